/*
 * A title-less dialog fragment that shows a message with a close icon and cancel and confirm
 * buttons. Text comes from the constructor or the setters and is copied into the views only in
 * onCreateView, so it must be set before the dialog is shown. Button clicks go to a
 * CommonDialogListener, which then decides on dismissal; without one, the buttons just dismiss.
 * show and dismiss are wrapped so they still work after the host has saved its state.
 */
package com.midenix.dongxin.view.custome;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.util.LogUtil;

/**
 * The lint check is silenced because of the argument constructor; content and listener live only
 * in fields, so they are lost if the system recreates the fragment through the no-argument
 * constructor.
 */
@SuppressLint("ValidFragment")
public class ContentTwoButtonDialog extends DialogFragment implements View.OnClickListener {

    private TextView contentText;
    private ImageView closeImage;
    private Button confirmButton;
    private Button cancelButton;

    private String content;
    private String confirmText;
    private String cancelText;

    private CommonDialogListener listener;

    public static ContentTwoButtonDialog newInstance() {
        return new ContentTwoButtonDialog();
    }

    public ContentTwoButtonDialog() {
    }

    public ContentTwoButtonDialog(String content, CommonDialogListener listener) {
        this.content = content;
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's title bar; theme 0 keeps the default theme for that
        // style.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getArguments();
        View v = inflater.inflate(R.layout.dialog_content_two_button, container, false);
        closeImage = (ImageView) v.findViewById(R.id.close);
        contentText = (TextView) v.findViewById(R.id.tv_dialog_content);
        cancelButton = (Button) v.findViewById(R.id.btn_cancel);
        confirmButton = (Button) v.findViewById(R.id.btn_confirm);

        closeImage.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Empty or null text leaves the layout's own wording in place; the same holds for both
        // button labels.
        if (!StringUtils.isEmpty(content) && contentText != null) {
            contentText.setText(content);
        }

        if (!StringUtils.isEmpty(cancelText) && cancelButton != null) {
            cancelButton.setText(cancelText);
        }

        if (!StringUtils.isEmpty(confirmText) && confirmButton != null) {
            confirmButton.setText(confirmText);
        }

        // A transparent window background lets only the layout's own background show around the
        // content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return v;
    }

    /**
     * The tag is always "dialog". When show throws IllegalStateException, as it does after the
     * host has saved its state, the fallback removes any fragment under that tag and adds this one
     * in a single transaction that tolerates state loss.
     */
    public void show(FragmentManager manager) {
        try {
            super.show(manager, "dialog");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            FragmentTransaction ft = manager.beginTransaction();
            Fragment fragment = getFragmentManager().findFragmentByTag("dialog");
            if (fragment != null) {
                ft.remove(fragment);
            }
            ft.add(this, "dialog");
            ft.commitAllowingStateLoss();
            LogUtil.e("MyDialogFragment", "", e);
        }
    }

    @Override
    public void dismiss() {
        try {
            // dismissAllowingStateLoss avoids the exception a plain dismiss raises after state is
            // saved; plain dismiss runs only if it throws.
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            super.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // The close icon dismisses without telling the listener; cancel and confirm pass the
        // dialog to the listener, which must dismiss it itself.
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.btn_cancel:
                if (listener != null) {
                    listener.onCancel(this);
                } else {
                    dismiss();
                }
                break;
            case R.id.btn_confirm:
                if (listener != null) {
                    listener.onConfirm(this);
                } else {
                    dismiss();
                }
                break;
        }
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Read only in onCreateView, like the other text setters.
     */
    public void setBtnCancleText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setBtnConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setListener(CommonDialogListener listener) {
        this.listener = listener;
    }
}
