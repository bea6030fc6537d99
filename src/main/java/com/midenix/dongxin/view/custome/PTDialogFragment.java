/*
 * Title-less dialog with a text and two buttons that reports clicks to a MyDialogListener.
 * Constructors store the content and button labels, onCreateView applies them when the view is
 * built, and the setters change only views that already exist. A custom left label is also greyed
 * with color_a0a0a0. Confirm calls onConfirm and then dismisses, while cancel dismisses and then
 * calls onCancel.
 */
package com.midenix.dongxin.view.custome;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.StringUtil;

@SuppressLint("ValidFragment")
public class PTDialogFragment extends DialogFragment implements View.OnClickListener {

    private TextView contentView;
    private TextView leftButton;
    private TextView rightButton;
    private MyDialogListener listener;
    private String content, leftBtnText, rightBtnText;
    /**
     * Initialised to true and read through isClearCache.
     */
    private boolean clearCache = true;


    /**
     * Used by newInstance and framework recreation; content and labels stay null, so the layout's
     * button texts and colours remain.
     */
    public PTDialogFragment() {

    }

    public PTDialogFragment(String content) {
        this.content = content;
    }

    public PTDialogFragment(String content, String leftBtnText, String rightBtnText) {
        this.content = content;
        this.leftBtnText = leftBtnText;
        this.rightBtnText = rightBtnText;
    }

    public static PTDialogFragment newInstance() {
        return new PTDialogFragment();
    }


    /**
     * 主要是设置dialog的样式 是否有边框等
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, 0);
    }


    /**
     * 装载dialog的 layout
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        getArguments();

        // attachToRoot is false because the DialogFragment adds the returned view itself.
        View view = inflater.inflate(R.layout.ptdialog_layout, container,
                false);
        contentView = (TextView) view.findViewById(R.id.mydialog_content);
        leftButton = (TextView) view.findViewById(R.id.mydialog_cancel_btn);
        rightButton = (TextView) view.findViewById(R.id.mydialog_confirm_btn);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        // No emptiness check, so null content shows an empty text.
        contentView.setText(content);
        // The grey colour is applied only together with a custom label; with null or empty
        // leftBtnText the layout's text and colour stay.
        if (!StringUtil.isEmpty(leftBtnText)) {
            leftButton.setText(leftBtnText);
            leftButton.setTextColor(getResources().getColor(R.color.color_a0a0a0));
        }
        if (!StringUtil.isEmpty(rightBtnText)) {
            rightButton.setText(rightBtnText);
        }
        // A transparent background leaves only the layout visible instead of the dialog frame.
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(0x00000000));
        return view;

    }


    /**
     * 用于打开对话框
     */
    public void show(FragmentManager manager) {
        // Shows under the tag "dialog". On IllegalStateException, a manual transaction removes any
        // fragment with that tag, adds this one and commits allowing state loss, then logs the
        // exception.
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
     * 用于关闭对话框
     */
    @Override
    public void dismiss() {
        // dismissAllowingStateLoss does not throw after state has been saved; plain dismiss runs
        // only if it throws.
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            super.dismiss();
        }
    }

    /**
     * Acts only after onCreateView; earlier calls are lost and store nothing.
     */
    public void setContent(String content) {
        if (contentView != null) {
            contentView.setText(content);
        }
    }

    public void setLeftBtnText(String text) {
        if (leftButton != null) {
            leftButton.setText(text);
        }
    }

    public void setRightBtnText(String text) {
        if (rightButton != null) {
            rightButton.setText(text);
        }
    }

    /**
     * Null is ignored, so the current listener cannot be cleared here.
     */
    public void setonMyDialogBtnListener(MyDialogListener myBtnListener) {
        if (myBtnListener != null) {
            listener = myBtnListener;
        }
    }

    public boolean isClearCache() {
        return clearCache;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Confirm notifies while still showing and then dismisses; cancel dismisses first,
            // then calls onCancel without a dialog reference.
            case R.id.mydialog_confirm_btn:
                if (listener != null) {
                    listener.onConfirm(this);
                }
                dismiss();
                break;
            case R.id.mydialog_cancel_btn:
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
                break;
        }
    }

}
