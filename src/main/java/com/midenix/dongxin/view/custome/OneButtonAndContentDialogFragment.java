/*
 * Title-less single-button dialog whose text comes from an HTML string. The constructor stores the
 * markup, and onCreateView parses it with Html.fromHtml and binds the one button. A click calls
 * the optional MyDialogListener's onConfirm and then dismisses. Each dismissal reaches onDismiss,
 * which forwards to an optional ExtendDismissListener, so callers learn of closing by any route.
 */
package com.midenix.dongxin.view.custome;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.StringUtil;

@SuppressLint("ValidFragment")
public class OneButtonAndContentDialogFragment extends DialogFragment implements View.OnClickListener {


    private TextView contentView;
    private TextView rightButton;
    private MyDialogListener listener;
    /**
     * htmlContent holds markup, not plain text; it is parsed only in onCreateView.
     */
    private String htmlContent,  rightBtnText;

    public static OneButtonAndContentDialogFragment newInstance() {
        return new OneButtonAndContentDialogFragment();
    }

    public OneButtonAndContentDialogFragment(String content) {
        this.htmlContent = content;
    }

    public OneButtonAndContentDialogFragment() {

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

        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.one_button_content_dialog_layout, container,
                false);
        contentView = (TextView) view.findViewById(R.id.content);
        rightButton = (TextView) view.findViewById(R.id.btn_right);
        rightButton.setOnClickListener(this);

        // After recreation through the empty constructor the content is null, so an empty
        // string is parsed instead.
        contentView.setText(Html.fromHtml(htmlContent != null ? htmlContent : ""));
        if (!StringUtil.isEmpty(rightBtnText)) {
            rightButton.setText(rightBtnText);
        }
        // A transparent window background shows only the layout, not the default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(0x00000000));
        return view;

    }

    /**
     * Uses the tag "CommonOneChoiceDialogFragment" rather than "dialog", so the fallback removes
     * only an earlier fragment with this tag. If show throws IllegalStateException, it adds this
     * fragment in a transaction committed allowing state loss.
     */
    public void show(FragmentManager manager) {
        try {
            show(manager, "CommonOneChoiceDialogFragment");
        } catch (IllegalStateException e) {
            e.printStackTrace();

            FragmentTransaction transaction = manager.beginTransaction();
            Fragment dialogFragment = getFragmentManager().findFragmentByTag("CommonOneChoiceDialogFragment");
            if (dialogFragment != null) {
                transaction.remove(dialogFragment);
            }
            transaction.add(this, "CommonOneChoiceDialogFragment");
            transaction.commitAllowingStateLoss();
            LogUtil.e("MyDialogFragment", "", e);
        }
    }

    /**
     * Optional and package-private, set through setOnExtendDismissListener.
     */
    ExtendDismissListener dismissListener;

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super runs first so the base class finishes its dismissal handling before the callback
        // fires.
        super.onDismiss(dialog);
        LogUtil.e("d--------------------------------------");
        if (dismissListener != null) dismissListener.onExtendDismiss();
    }

    /**
     * dismissAllowingStateLoss avoids throwing after state has been saved; plain dismiss is only
     * the fallback.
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
     * Sets plain text, not parsed HTML, so tags passed here appear literally; it acts only once
     * the view exists.
     */
    public void setContent(String content) {
        if (contentView != null) {
            contentView.setText(content);
        }
    }

    public void setOnExtendDismissListener(ExtendDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setRightBtnText(String text) {
        if (rightButton != null) {
            rightButton.setText(text);
        }
    }

    /**
     * Null is ignored, so an existing listener cannot be cleared this way.
     */
    public void setonMyDialogBtnListener(MyDialogListener myBtnListener) {
        if (myBtnListener != null) {
            listener = myBtnListener;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The single button only ever leads to onConfirm; onCancel is not called from this
            // dialog.
            case R.id.btn_right:
                if (listener != null) {
                    listener.onConfirm(this);
                }
                dismiss();
                break;
        }
    }

    public interface ExtendDismissListener {
        void onExtendDismiss();
    }

}
