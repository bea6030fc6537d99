/*
 * Shows a title-less dialog with an optional image, a text, a close image and two buttons, and
 * passes button clicks to a CommonDialogListener. Constructors and setters keep content, image
 * resource and button texts in fields. onCreateView binds the views and then replays the stored
 * values through the same setters. So a setter called before the view exists only stores its
 * value, while a later call also updates the view. The close image dismisses, and cancel and
 * confirm go to the listener when one is set, otherwise they dismiss.
 */
package com.midenix.dongxin.view.custome;

import android.annotation.SuppressLint;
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
import com.midenix.dongxin.util.StringUtil;

/**
 * 两个按钮以及content内容显示将close按钮显示为图片
 */
@SuppressLint("ValidFragment")
public class ImageTwoButtonDialog extends DialogFragment implements View.OnClickListener {


    private ImageView closeView;
    private ImageView imageView;
    private TextView contentView;
    private Button cancelButton;
    private Button confirmButton;
    private CommonDialogListener listener;
    private String content;
    /**
     * Image resource id. It stays 0 unless a constructor or setImg sets it, and it is applied only
     * while imageUrl is empty.
     */
    private int imageRes;
    /**
     * Only its emptiness is checked: a non-empty value hides the image view.
     */
    private String imageUrl;
    private String btnCancelText;
    private String btnConfirmText;

    public static ImageTwoButtonDialog newInstance() {
        return new ImageTwoButtonDialog();
    }

    /**
     * Used by newInstance and when the framework recreates the fragment. Values given to the other
     * constructors live only in fields, not in arguments, so such an instance starts with null
     * content and no listener.
     */
    public ImageTwoButtonDialog() {
    }

    public ImageTwoButtonDialog(String content, int imageRes, CommonDialogListener listener) {
        this.content = content;
        this.imageRes = imageRes;
        this.listener = listener;
    }

    public ImageTwoButtonDialog(String content, String imageUrl, CommonDialogListener listener) {
        this.content = content;
        this.imageUrl = imageUrl;
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's title area; theme 0 keeps the default theme for that
        // style.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getArguments();

        View view = inflater.inflate(R.layout.dialog_image_two_button, container, false);
        closeView = (ImageView) view.findViewById(R.id.close);
        imageView = (ImageView) view.findViewById(R.id.iv_dialog_img);
        contentView = (TextView) view.findViewById(R.id.tv_dialog_content);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        confirmButton = (Button) view.findViewById(R.id.btn_confirm);

        // All three clicks go to onClick, which tells them apart by view id.
        closeView.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // The setters now see non-null views. Each text setter skips null or empty text, so the
        // layout's own texts remain in that case.
        setContent(content);
        // Example: the (content, imageRes, listener) constructor leaves imageUrl null, so the
        // resource is shown; the (content, imageUrl, listener) constructor hides the image view.
        if (StringUtil.isEmpty(imageUrl)) {
            setImg(imageRes);
        } else {
            imageView.setVisibility(View.GONE);
        }
        setBtnCancleText(btnCancelText);
        setBtnConfirmText(btnConfirmText);
        // A transparent window background leaves only the inflated layout visible instead of the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        return view;

    }

    /**
     * Shows under the tag "dialog". If the normal show throws IllegalStateException, it builds its
     * own transaction instead. That transaction removes any fragment already holding the tag, adds
     * this one, commits allowing state loss and then logs the exception.
     */
    public void show(FragmentManager manager) {
        try {
            show(manager, "dialog");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            FragmentTransaction transaction = manager.beginTransaction();
            Fragment dialogFragment = getFragmentManager().findFragmentByTag("dialog");
            if (dialogFragment != null) {
                transaction.remove(dialogFragment);
            }
            transaction.add(this, "dialog");
            transaction.commitAllowingStateLoss();
            LogUtil.e("MyDialogFragment", "", e);
        }
    }

    /**
     * dismissAllowingStateLoss comes first so closing after state has been saved does not throw;
     * the plain dismiss runs only if that call throws.
     */
    @Override
    public void dismiss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            super.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.btn_cancel:
                // With a listener set, closing is left to it; it receives this instance so it can
                // dismiss.
                if (listener != null)
                    listener.onCancel(this);
                else
                    dismiss();
                break;
            case R.id.btn_confirm:
                if (listener != null)
                    listener.onConfirm(this);
                else
                    dismiss();
                break;
        }
    }

    public void setContent(String content) {
        this.content = content;
        if (!StringUtils.isEmpty(content) && contentView != null) {
            contentView.setText(content);
        }
    }

    /**
     * Unlike the text setters this has no emptiness check, so any id, 0 included, goes to the
     * image view once it exists.
     */
    public void setImg(int imgId) {
        this.imageRes = imgId;
        if (imageView != null) {
            imageView.setImageResource(imgId);
        }
    }

    public void setBtnCancleText(String btnCancelText) {
        this.btnCancelText = btnCancelText;
        if (!StringUtils.isEmpty(btnCancelText) && cancelButton != null) {
            cancelButton.setText(btnCancelText);
        }
    }

    public void setBtnConfirmText(String btnConfirmText) {
        this.btnConfirmText = btnConfirmText;
        if (!StringUtils.isEmpty(btnConfirmText) && confirmButton != null) {
            confirmButton.setText(btnConfirmText);
        }
    }

    /**
     * Replaces the listener, null included; with null, cancel and confirm just dismiss.
     */
    public void setListener(CommonDialogListener listener) {
        this.listener = listener;
    }
}
