/*
 * A tap on either method shows a progress dialog and asks the presenter for an order for pId. The
 * presenter answers through one of the four order callbacks, and each of them hides the dialog.
 * The Alipay path runs the SDK's pay call on a worker thread and brings its result map back to the
 * main thread through payHandler, which shows the outcome. The WeChat path hands the order to the
 * WeChat SDK or an H5 page. Its result arrives as the local WX_PAY_ACTION broadcast, which only
 * finishes this screen.
 */
package com.midenix.dongxin.one.payment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.basemvp.MvpBaseActivity;
import com.midenix.dongxin.util.LogUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import java.util.Map;

/**
 * Payment-method screen. It shows the product ("coin") and price (in fen) it was started with,
 * orders product pId through Alipay or WeChat and reports the pay result. A WeChat pay broadcast
 * closes it.
 */
public class OneSelectMethodOfPaymentActivity extends MvpBaseActivity<OneSelectMethodPaymentPresenter>
        implements OneSelectMethodPaymentView, View.OnClickListener {

    private int pId;
    private IWXAPI wxApi;
    private OnePayProgressDialogFragment progressDialog;
    /**
     * It is created during construction on the main thread, so its messages are handled there and
     * it may touch views and fragments.
     */
    PayResultHandler payHandler = new PayResultHandler();

    private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_select_method_of_payment_activity);
        // A missing pId reads as 0 and is still sent with the order request.
        pId = getIntent().getIntExtra("pId", 0);
        int price = getIntent().getIntExtra("price", 0);
        String coin = getIntent().getStringExtra("coin");
        ((TextView) findViewById(R.id.pay_product)).setText(coin == null ? "" : coin);
        // price is in fen: 600 shows as "6元", 650 as "6.5元".
        ((TextView) findViewById(R.id.pay_price)).setText((price % 100 == 0 ? price / 100 + "" : price / 100f + "") + "元");
        findViewById(R.id.pay_alipay).setOnClickListener(this);
        findViewById(R.id.pay_wechat).setOnClickListener(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(payResultReceiver, new IntentFilter(OnePayConstant.WX_PAY_ACTION));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(payResultReceiver);
    }

    @Override
    protected OneSelectMethodPaymentPresenter createPresenter() {
        return new OneSelectMethodPaymentPresenter();
    }

    @Override
    public void onClick(View v) {
        // Each tap makes a new dialog, and hideProgress cancels only the latest one.
        progressDialog = new OnePayProgressDialogFragment();
        progressDialog.show(getSupportFragmentManager());
        // Every clicked view other than the Alipay button means WeChat; only these two are
        // registered.
        if (v.getId() == R.id.pay_alipay) {
            mBasePresenter.getAliOrder(pId);
        } else {
            mBasePresenter.wechatPay(pId);
        }
    }

    /**
     * PayTask.payV2 blocks, so it runs on a new thread; its result map goes to payHandler.
     */
    @Override
    public void getAliPayOrderSuccess(final String sign) {
        hideProgress();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This call blocks the worker thread until the Alipay flow ends.
                Map<String, String> result = new PayTask(OneSelectMethodOfPaymentActivity.this).payV2(sign, true);
                // The result map rides as the message object to payHandler on the main thread; the
                // handler does not check the message code.
                payHandler.obtainMessage(1, result).sendToTarget();
            }
        }).start();
    }

    @Override
    public void getAliPayOrderFail() {
        UIUtils.showToast("创建订单失败");
        hideProgress();
    }

    /**
     * An order starting with "http" opens the WeChat H5 page; else it holds the SDK pay parameters.
     */
    @Override
    public void getWeChatOrderSuccess(String order) {
        hideProgress();
        // For H5 the dialog is already hidden and nothing else is sent.
        if (order.startsWith("http")) {
            PayUtil.startWXH5Pay(this, order);
            return;
        }
        try {
            JSONObject result = new JSONObject(order);
            // The API object is made once from the first reply's appid and then reused. The appid
            // is also kept in OnePayConstant.APP_ID for other code.
            if (wxApi == null) {
                wxApi = WXAPIFactory.createWXAPI(this, result.getString("appid"));
                OnePayConstant.APP_ID = result.getString("appid");
            }
            PayReq req = new PayReq();
            req.appId = result.getString("appid");
            req.partnerId = result.getString("partnerid");
            req.prepayId = result.getString("prepayid");
            req.nonceStr = result.getString("noncestr");
            req.timeStamp = result.getString("timestamp");
            req.packageValue = result.getString("package");
            req.sign = result.getString("sign");
            wxApi.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getWechatOrderFail() {
        UIUtils.showToast("创建订单失败");
        hideProgress();
    }

    @Override
    public void YdPay(String order) {
    }

    private void hideProgress() {
        // This is null before the first tap, when there is nothing to cancel.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    final class PayResultHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            OneAliPayResult payResult = new OneAliPayResult((Map<String, String>) msg.obj);
            String resultStatus = payResult.getResultStatus();
            LogUtil.i("OneSelectMethodOfPaymentActivity", payResult.toString());
            // "9000" paid, "6001" cancelled; anything else is unpaid.
            if (TextUtils.equals(resultStatus, "9000")) {
                OneAliPayResultFragment.newInstance(true).show(getSupportFragmentManager());
            } else if (TextUtils.equals(resultStatus, "6001")) {
                UIUtils.showToast("支付取消");
            } else {
                UIUtils.showToast("支付失败");
                OneAliPayResultFragment.newInstance(false).show(getSupportFragmentManager());
            }
        }
    }
}
