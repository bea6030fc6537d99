/*
 * Shows a dialog with an image, a text, a single confirm button and a close icon. The content,
 * image, button text and text size are kept by setters and applied once in onCreateView, so they
 * must be set before the dialog is shown. If a spannable content is set, it wins over plain text.
 * Confirm hands control to the CommonDialogListener, which then decides whether to close the
 * dialog, and without a listener confirm just dismisses. Dismissals are reported through the
 * optional OnDismissListener from onDismiss.
 */
package com.midenix.dongxin.view.custome;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.util.LogUtil;

@SuppressLint("ValidFragment")
public class ImageOneButtonDialog extends DialogFragment implements View.OnClickListener {
    private ImageView closeView;
    private ImageView imageView;
    private TextView contentView;
    private Button confirmButton;
    /**
     * content and contentSpannable are alternatives. When both are set, the spannable is applied
     * last and is the one shown.
     */
    private String content;
    private SpannableString contentSpannable;
    private int imageRes;
    private String confirmText;
    private CommonDialogListener listener;
    private OnDismissListener dismissListener;

    /**
     * Zero keeps the layout's text size. A positive value is applied in dip, so setContentSize(16)
     * gives 16 dip.
     */
    private int contentSize = 0;

    /**
     * The framework needs a public no-argument constructor to recreate the fragment.
     */
    public ImageOneButtonDialog() {
    }

    /**
     * These values are kept only in fields, not in the fragment arguments, so a recreated fragment
     * does not get them.
     */
    public ImageOneButtonDialog(String content, int imgRes, CommonDialogListener listener) {
        this.content = content;
        this.imageRes = imgRes;
        this.listener = listener;
    }

    public static ImageOneButtonDialog newInstance() {
        ImageOneButtonDialog dialogFragment = new ImageOneButtonDialog();
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getArguments();
        View view = inflater.inflate(R.layout.dialog_image_one_button, container, false);
        closeView = (ImageView) view.findViewById(R.id.close);
        imageView = (ImageView) view.findViewById(R.id.iv_dialog_img);
        contentView = (TextView) view.findViewById(R.id.tv_dialog_content);
        confirmButton = (Button) view.findViewById(R.id.btn_confirm);
        closeView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        if (!StringUtils.isEmpty(content)) {
            if (contentView != null) {
                contentView.setText(content);
            }
        }
        // Runs after the plain text, so the spannable replaces it whatever order the setters were
        // called in.
        if (contentSpannable != null) {
            if (contentView != null) {
                contentView.setText(contentSpannable);
            }
        }
        if (imageView != null) {
            imageView.setImageResource(imageRes);
        }
        if (!StringUtils.isEmpty(confirmText)) {
            if (confirmButton != null) {
                confirmButton.setText(confirmText);
            }
        }
        if (contentSize > 0) {
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, contentSize);
        }

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return view;
    }

    /**
     * If show throws IllegalStateException, it removes any fragment already tagged "dialog" and
     * adds this one with commitAllowingStateLoss. The tag is shared with the other dialogs that
     * use this pattern.
     */
    public void show(FragmentManager manager) {
        try {
            show(manager, "dialog");
        } catch (IllegalStateException e) {
            e.printStackTrace();

            FragmentTransaction ft = manager.beginTransaction();
            Fragment prevFrag = getFragmentManager().findFragmentByTag("dialog");
            if (prevFrag != null) {
                ft.remove(prevFrag);
            }
            ft.add(this, "dialog");
            ft.commitAllowingStateLoss();
            LogUtil.e("MyDialogFragment", "", e);
        }
    }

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
    public void onDismiss(DialogInterface dialog) {
        // The callback runs after the base class has handled the dismissal, and only if a listener
        // was set.
        super.onDismiss(dialog);
        if (dismissListener != null){
            dismissListener.onDismiss();
        }
    }

    public void setOnDismissListener(OnDismissListener listener){
        this.dismissListener = listener;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.btn_confirm:
                // With a listener, the dialog stays open unless the listener closes it, which is
                // why the dialog itself is passed to onConfirm.
                if (listener != null) {
                    listener.onConfirm(this);
                } else {
                    dismiss();
                }
                break;
        }
    }

    public interface OnDismissListener{
        public void onDismiss();
    }

    public void setContent(String content){
        this.content = content;
    }

    /**
     * This overload takes priority over the String one in onCreateView, regardless of call order.
     */
    public void setContent(SpannableString ss){
        this.contentSpannable = ss;
    }

    public void setImg(int resId){
        this.imageRes = resId;
    }

    public void setBtnConfirmText(String text) {
        confirmText = text;
    }

    public void setListener(CommonDialogListener listener) {
        this.listener = listener;
    }

    /**
     * 设置内容字号
     */
    public void setContentSize(int size) {
        // Stored only, and applied when the view is created.
        contentSize = size;
    }
}
