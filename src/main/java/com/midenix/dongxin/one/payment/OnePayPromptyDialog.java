/*
 * Thank-you dialog built on the platform DialogFragment. It reads the total recharge "amount" in
 * fen and a "qq" contact from its arguments, so arguments must be set before it is shown.
 */
package com.midenix.dongxin.one.payment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midenix.dongxin.R;

public class OnePayPromptyDialog extends DialogFragment {

    private TextView qqText;
    private TextView totalText;
    private TextView sureButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.one_pay_prompt_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        totalText = (TextView) view.findViewById(R.id.pay_prompt_t1);
        qqText = (TextView) view.findViewById(R.id.pay_prompt_t2);
        sureButton = (TextView) view.findViewById(R.id.pay_prompt_sure);

        Bundle b = getArguments();
        int amount = b.getInt("amount");
        String qb = b.getString("qq");
        // Dividing by 100 as a double converts fen to yuan, so 12345 is shown as 123.45.
        totalText.setText("您的累计充值已达" + amount/(double) 100 + "元人民币。非常感谢您的支持。");

        // The QQ number is inserted as HTML in red; a null qq prints as "null".
        CharSequence t = Html.fromHtml("您可以添加我们的大V专属客服QQ:<font color=#fb3942>" + qb + "</font>，您有任何问题都可以向她提出。");
        qqText.setText(t);

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
