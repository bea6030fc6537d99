/*
 * Shows the result of a payment as a dialog. The success flag passed to newInstance picks the
 * success or failure icon and title, and the extra prompt appears only on failure. The single
 * button closes the dialog, first broadcasting a local WX_PAY_SUCCESS action if the payment
 * succeeded. Every dismissal then broadcasts WX_PAY_COMPLETE. show(FragmentManager) falls back to
 * a commit that allows state loss when a normal show is refused.
 */
package com.midenix.dongxin.one.payment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.util.LogUtil;

/**
 * 支付结果回调
 */

public class OneAliPayResultFragment extends DialogFragment implements View.OnClickListener {

    private static final String ARG_PARAM1 = "param1";
    private boolean paySuccess; // 是否支付成功
    private ImageView iconView; // 状态图片
    private TextView titleView; // 标题
    private TextView promptView; // 提示
    private TextView buttonView; // 按钮
    private LinearLayout containerLayout;

    public OneAliPayResultFragment() {}

    /**
     * The flag is stored in the arguments bundle, so it comes back with the fragment after
     * recreation.
     */
    public static OneAliPayResultFragment newInstance(boolean param1) {
        OneAliPayResultFragment fragment = new OneAliPayResultFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WxPayTheme);
        if (getArguments() != null) {
            // Missing arguments leave paySuccess false, so the failure layout is shown.
            paySuccess = getArguments().getBoolean(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.one_ali_pay_result_fagment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        containerLayout = (LinearLayout) view.findViewById(R.id.container);
        iconView = (ImageView) view.findViewById(R.id.icon);
        titleView = (TextView) view.findViewById(R.id.title);
        promptView = (TextView) view.findViewById(R.id.prompt);
        buttonView = (TextView) view.findViewById(R.id.button);
        buttonView.setOnClickListener(this);
        containerLayout.setVisibility(View.INVISIBLE);
        boolean pay = paySuccess;
        containerLayout.setVisibility(View.VISIBLE);
        // Success hides the prompt; failure shows it.
        if (pay) {
            iconView.setBackgroundResource(R.drawable.one_pay_popicon_succ);
            titleView.setText("支付成功");
            promptView.setVisibility(View.GONE);
        } else {
            iconView.setBackgroundResource(R.drawable.one_pay_popicon_fail);
            titleView.setText("支付失败");
            promptView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only a successful payment sends the success broadcast; both cases then dismiss, which
        // triggers onDismiss.
        if (paySuccess) {
            LogUtil.i("vip_status", "home_vip_service0");
            Intent intent = new Intent("com.dongxin.WX_PAY_SUCCESS");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        }
        dismiss();
    }

    public void show(FragmentManager manager) {
        try {
            show(manager, "OneAliPayResultFragment");
        } catch (java.lang.IllegalStateException e) {
            try {
                FragmentTransaction ft = manager.beginTransaction();
                Fragment prev = getFragmentManager().findFragmentByTag("OneAliPayResultFragment");
                if (prev != null)
                    ft.remove(prev);
                ft.add(this, "OneAliPayResultFragment");
                ft.commitAllowingStateLoss();
                LogUtil.e("MyDialogFragment", "", e);
            } catch (Exception ignored) {
                ;
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Sent on every dismissal, whatever the result or however the dialog was closed.
        Intent i = new Intent("com.dongxin.WX_PAY_COMPLETE");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(i);
    }
}
