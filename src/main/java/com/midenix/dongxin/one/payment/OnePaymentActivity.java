/*
 * onCreate asks the presenter for the type 1 product list and registers a local receiver. The
 * reply comes back through setProList, which builds one tappable row per product. A tapped row
 * starts the payment-method screen with the product's name, price and id, and the order itself is
 * placed there. The receiver is registered in onCreate and unregistered in onDestroy, so it
 * listens for the whole life of the screen.
 */
package com.midenix.dongxin.one.payment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.basemvp.MvpBaseActivity;

/**
 * Membership (VIP) store screen. It lists the membership products (type 1), sends the tapped one
 * to the payment-method screen and links to the membership agreement. A WeChat pay broadcast
 * closes it with RESULT_OK.
 */
public class OnePaymentActivity extends MvpBaseActivity<OnePaymentPresenter> implements OnePaymentView, View.OnClickListener {

    private LinearLayout productLayout;

    /**
     * setResult has to come before finish for the caller to receive RESULT_OK. Any broadcast on
     * the WeChat pay action counts, whatever it carries.
     */
    private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            OnePaymentActivity.this.setResult(RESULT_OK);
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_payment_activity);
        productLayout = (LinearLayout) findViewById(R.id.vip_product_list);
        findViewById(R.id.vip_agreement).setOnClickListener(this);
        mBasePresenter.queryAllProduct(1);
        LocalBroadcastManager.getInstance(this).registerReceiver(payResultReceiver, new IntentFilter(OnePayConstant.WX_PAY_ACTION));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(payResultReceiver);
    }

    @Override
    protected OnePaymentPresenter createPresenter() {
        return new OnePaymentPresenter();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.vip_agreement) {
            startActivity(new Intent(this, OneMembershipAgreementActivity.class));
        }
    }

    @Override
    public void setProList(OnePaymentResponse response) {
        // Clearing first makes a repeated reply replace the rows instead of adding a second set.
        productLayout.removeAllViews();
        // A null or empty list leaves the area empty and only shows a toast.
        if (response.proList == null || response.proList.isEmpty()) {
            UIUtils.showToast("拉取商品列表失败");
            return;
        }
        for (final OnePayProduct product : response.proList) {
            // The row is inflated against the list for its layout params but not attached; addView
            // at the end of the loop attaches it.
            View item = getLayoutInflater().inflate(R.layout.one_vip_product_item, productLayout, false);
            ((TextView) item.findViewById(R.id.vip_name)).setText(product.pName);
            // money is in fen: 600 shows as "6元", 650 as "6.5元".
            ((TextView) item.findViewById(R.id.vip_money)).setText((product.money % 100 == 0 ? product.money / 100 + "" : product.money / 100f + "") + "元");
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(OnePaymentActivity.this, OneSelectMethodOfPaymentActivity.class);
                    // These three keys are the ones OneSelectMethodOfPaymentActivity reads; price
                    // stays an int in fen.
                    i.putExtra("coin", product.pName);
                    i.putExtra("price", product.money);
                    i.putExtra("pId", product.pId);
                    startActivity(i);
                }
            });
            productLayout.addView(item);
        }
    }

    // Orders are placed on the payment-method screen, so these never come here.
    @Override
    public void getWeChatOrderSuccess(String orderNo) {
    }

    @Override
    public void getAliPayOrderSuccess(String orderNo) {
    }

    @Override
    public void getAliPayOrderFail() {
    }

    @Override
    public void getWechatOrderFail() {
    }

    @Override
    public void YdPay(String orderNo) {
    }
}
