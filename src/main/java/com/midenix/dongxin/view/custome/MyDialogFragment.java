/*
 * Title-less confirm and cancel dialog with a text and two buttons, reporting clicks to a
 * MyDialogListener. Constructors store the content, optional button texts and a flag that
 * highlights the left button, and onCreateView applies them when the view is built. The setters
 * store nothing and change only views that already exist, so calling them earlier has no effect.
 * Both buttons dismiss the dialog themselves; on confirm the listener runs before the dismissal,
 * on cancel after it.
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
import android.widget.Button;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.StringUtil;

@SuppressLint("ValidFragment")
public class MyDialogFragment extends DialogFragment implements View.OnClickListener {


    private TextView contentView;
    private Button leftButton;
    private Button rightButton;
    private MyDialogListener listener;
    /**
     * Read only in onCreateView; empty button texts keep the layout's own texts.
     */
    private String content, leftBtnText, rightBtnText;
    /**
     * When true, the left (cancel) button gets the selector_dynamic_sendgift background and white
     * text.
     */
    private boolean highlightLeft;

    public static MyDialogFragment newInstance() {
        return new MyDialogFragment();
    }

    public MyDialogFragment(String content) {
        this.content = content;
    }

    public MyDialogFragment(String content, String leftBtnText, String rightBtnText) {
        this.content = content;
        this.leftBtnText = leftBtnText;
        this.rightBtnText = rightBtnText;
    }
    /**
     * @param highlightLeft 高亮左边按钮
     */
    public MyDialogFragment(boolean highlightLeft, String content, String leftBtnText, String rightBtnText) {
        this.content = content;
        this.leftBtnText = leftBtnText;
        this.rightBtnText = rightBtnText;
        this.highlightLeft = highlightLeft;
    }
    /**
     * Used by newInstance and framework recreation; all fields keep their defaults, so content is
     * null and nothing is highlighted.
     */
    public MyDialogFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        getArguments();

        // attachToRoot is false because the DialogFragment adds the returned view itself.
        View view = inflater.inflate(R.layout.mydialog_layout, container,
                false);
        contentView = (TextView) view.findViewById(R.id.mydialog_content);
        leftButton = (Button) view.findViewById(R.id.mydialog_cancel_btn);
        rightButton = (Button) view.findViewById(R.id.mydialog_confirm_btn);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);


        if (highlightLeft) {
            leftButton.setBackgroundResource(R.drawable.selector_dynamic_sendgift);
            leftButton.setTextColor(getResources().getColor(R.color.white));
        }
        // No emptiness check here, so null content shows an empty text.
        contentView.setText(content);
        if (!StringUtil.isEmpty(leftBtnText)) {
            leftButton.setText(leftBtnText);
        }
        if (!StringUtil.isEmpty(rightBtnText)) {
            rightButton.setText(rightBtnText);
        }
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(0x00000000));
        return view;

    }

    /**
     * Shows under the tag "dialog". If show throws IllegalStateException, a manual transaction
     * removes any fragment with that tag, adds this one, commits allowing state loss and logs the
     * exception.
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
     * Tries dismissAllowingStateLoss so closing after state has been saved does not throw, and
     * falls back to the plain dismiss only if it throws.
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

    /**
     * Works only once onCreateView has bound contentView. Earlier calls are dropped, and a new
     * onCreateView still shows the constructor's content.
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
     * A null argument is ignored, so this cannot clear an existing listener.
     */
    public void setonMyDialogBtnListener(MyDialogListener myBtnListener) {
        if (myBtnListener != null) {
            listener = myBtnListener;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Confirm notifies before dismissing, while the dialog is still showing. Cancel below
            // dismisses first and then calls onCancel, which gets no dialog reference.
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
