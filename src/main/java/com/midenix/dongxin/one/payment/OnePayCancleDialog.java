/*
 * A confirmation dialog without a title and with two buttons. The cancel button forwards the click
 * to a listener, and the think button only dismisses the dialog. The optional arguments
 * KEY_CONTENT and KEY_POSITIVE replace the message and the think-button label. The listener is set
 * through setListener and read only at click time, so it may be attached after show().
 */
package com.midenix.dongxin.one.payment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midenix.dongxin.R;

public class OnePayCancleDialog extends DialogFragment implements View.OnClickListener {
    public static final String KEY_CONTENT = "content";
    public static final String KEY_POSITIVE = "positive";
    public static final String KEY_NEGATIVE = "negative";

    private TextView cancelButton;
    private TextView thinkButton;

    public static interface OnPaymentCancelListener {
        public void onCancelClick();
    }

    private OnPaymentCancelListener cancelListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.one_pay_pop_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A transparent window background lets the layout's own background shape show instead of
        // the default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        TextView textView = (TextView) view.findViewById(R.id.pay_pop_desc);
        TextView t2 = (TextView) view.findViewById(R.id.pay_pop_cancel);
        TextView t3 = (TextView) view.findViewById(R.id.pay_pop_think);

        // Without arguments, the message and label keep the layout's default text.
        if (getArguments() != null) {
            String content = getArguments().getString(KEY_CONTENT);
            String pos = getArguments().getString(KEY_POSITIVE);

            textView.setText(content);
            t3.setText(pos);
        }

        cancelButton = (TextView) view.findViewById(R.id.pay_pop_cancel);
        thinkButton = (TextView) view.findViewById(R.id.pay_pop_think);

        cancelButton.setOnClickListener(this);
        thinkButton.setOnClickListener(this);
    }

    public void setListener(OnPaymentCancelListener l) {
        this.cancelListener = l;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_pop_cancel:
                // A cancel click does not dismiss the dialog here; closing is left to the
                // listener, and a null listener makes the click do nothing.
                if (cancelListener != null) {
                    cancelListener.onCancelClick();
                }
                break;
            case R.id.pay_pop_think:
                dismiss();
                break;
        }
    }
}
