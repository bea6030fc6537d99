/*
 * Prompt dialog whose text and confirm action depend on the integer "type" argument. Types 1 and 6
 * lead to OnePaymentActivity, types 2, 3 and 7 lead to OneHeartCoinActivity, and cancel only
 * dismisses. The type read in onViewCreated drives both the text shown and what confirm does, so a
 * new type needs a branch in both methods.
 */
package com.midenix.dongxin.one.conversation;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.payment.OneHeartCoinActivity;
import com.midenix.dongxin.one.payment.OnePaymentActivity;

public class OneConversationJudgeDialog extends DialogFragment implements View.OnClickListener {

    private TextView contentText;
    private TextView noCoinText;
    private Button confirmButton;
    private Button cancelButton;

    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE hides the title bar, and theme 0 keeps the default theme for that style.
        setStyle(STYLE_NO_TITLE, 0);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.one_conversation_judge_dialog, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        noCoinText = (TextView) view.findViewById(R.id.judge_no_coin);

        contentText = (TextView) view.findViewById(R.id.judge_content);

        confirmButton = (Button) view.findViewById(R.id.judge_confirm_btn);
        confirmButton.setOnClickListener(this);

        cancelButton = (Button) view.findViewById(R.id.judge_cancel_btn);
        cancelButton.setOnClickListener(this);
        // Arguments must be set before showing, since getArguments() is used without a null check.
        // A missing "type" key reads as 0, which matches no branch and leaves the layout's default
        // text.
        type = getArguments().getInt("type");
        if (type == 1) {
            noCoinText.setVisibility(View.GONE);
            contentText.setText(R.string.one_judge_no_vip);
        } else if (type == 2) {
            noCoinText.setVisibility(View.VISIBLE);
            contentText.setText(R.string.one_judge_no_coin);
            // Types 2 and 3 differ only in the main text; both show the no-coin line and relabel
            // confirm as a top-up button.
            confirmButton.setText("去充值");
        } else if (type == 3) {
            noCoinText.setVisibility(View.VISIBLE);
            contentText.setText(R.string.one_secret_no_coin);
            confirmButton.setText("去充值");
        } else if (type == 6) {
            noCoinText.setVisibility(View.GONE);
            contentText.setText("成为会员，每天可以偷看五条回复哟~");
        } else if (type == 7) {
            noCoinText.setVisibility(View.GONE);
            contentText.setText("您的动心币余额不足，请先充值");
            confirmButton.setText("去充值");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.judge_confirm_btn:
                //调用支付界面
                // 启动支付页面
                if (type == 1 || type == 6) {
                    Intent intent = new Intent(getActivity(), OnePaymentActivity.class);
                    startActivityForResult(intent, 0);
                } else if (type == 2 || type == 3 || type == 7) {
                    Intent intent = new Intent(getActivity(), OneHeartCoinActivity.class);
                    getActivity().startActivityForResult(intent, 4121);
                }
                // Dismisses after starting the screen; a type outside these values only dismisses.
                dismiss();
                break;
            case R.id.judge_cancel_btn:
                dismiss();
                break;
        }
    }
}
