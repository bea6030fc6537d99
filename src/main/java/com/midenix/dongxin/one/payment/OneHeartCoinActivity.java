/*
 * Lists coin packages, shows the user's coin balance and turns the presenter's order callbacks
 * into Alipay or WeChat payments. On create it stores the caller's payFrom and fromId in the
 * shared static Constants, asks the presenter for products and listens for the WeChat-pay
 * broadcast; onDestroy undoes all three. Tapping a row's buy button opens
 * OneSelectMethodOfPaymentActivity. An Alipay order runs the Alipay SDK on a worker thread and
 * reports back through PayResultHandler on the main thread. A WeChat order goes to the WeChat SDK
 * or to an H5 page. Leaving through finish() first asks for confirmation, while a WeChat-pay
 * broadcast closes the screen at once.
 */
package com.midenix.dongxin.one.payment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.basemvp.MvpBaseActivity;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.UmsUitl;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OneHeartCoinActivity extends MvpBaseActivity<OnePaymentPresenter> implements OnePaymentView {

    private TextView coinNumText;
    private CoinAdapter adapter;
    private OnePayProgressDialogFragment progressDialog;
    private IWXAPI wxApi;
    public static final String FROM_VALUE = "coin";
    public static final String KEY_FROM = "key_from";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_heart_coin_activity);

        // Only the values 11, 12 and 13 are copied into the static Constants; any other value, or
        // a missing extra (which defaults to 0), leaves what Constants already holds.
        int from = getIntent().getIntExtra("payFrom", 0);
        if (from == 11) {
            Constants.payFrom = 11;
            Constants.payId = getIntent().getStringExtra("fromId");
        } else if (from == 12) {
            Constants.payFrom = 12;
            Constants.payId = getIntent().getStringExtra("fromId");
        } else if (from == 13) {
            Constants.payFrom = 13;
            Constants.payId = getIntent().getStringExtra("fromId");
        }

        coinNumText = (TextView) findViewById(R.id.coin_num);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CoinAdapter();
        recyclerView.setAdapter(adapter);

        // The product data is shown by setProList, the view callback for the product list, which
        // fills the adapter and the balance text.
        mBasePresenter.queryAllProduct(2);

        // The receiver is registered here and unregistered in onDestroy, so it only listens while
        // this activity exists; LocalBroadcastManager delivers only broadcasts sent inside this
        // app.
        LocalBroadcastManager.getInstance(this).registerReceiver(payResultReceiver,new IntentFilter(OnePayConstant.WX_PAY_ACTION));
        // The flag stays true for this screen's lifetime and is cleared again in onDestroy.
        Constants.phoneShow=true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(payResultReceiver);
        Constants.phoneShow=false;
        // Resetting the payment source keeps later screens from seeing this screen's values.
        Constants.payId = "";
        Constants.payFrom = 0;
    }

    @Override
    protected OnePaymentPresenter createPresenter() {
        return new OnePaymentPresenter();
    }

    /**
     * The handler is created while the activity is constructed on the main thread, so its
     * no-argument Handler binds to the main looper and handleMessage may touch views.
     */
    PayResultHandler payHandler = new PayResultHandler();
    private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Calling Activity.finish directly skips the confirmation dialog that this class's own
            // finish() shows.
            OneHeartCoinActivity.super.finish();
        }
    };

    @Override
    public void setProList(OnePaymentResponse response) {
        // Concatenating with "" forces the text overload of setText, so a numeric bei is not read
        // as a string resource id.
        coinNumText.setText(response.bei + "");
        // A null or empty list keeps the current rows and only shows a failure toast.
        if (response.proList != null && response.proList.size() > 0) {
            adapter.setList(response.proList);
        } else {
            UIUtils.showToast("拉取商品列表失败");
        }
    }

    @Override
    public void getAliPayOrderSuccess(final String s) {
        UmsUitl.onClick("pay_back_order");
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs off the main
                // thread; the true flag lets the SDK show its own loading UI.
                PayTask alipay = new PayTask(OneHeartCoinActivity.this);
                Map<String, String> result = alipay.payV2(s, true);

                // The value what = 1 matches the only case PayResultHandler handles, and the raw
                // result map travels in obj.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
        // This runs right after the thread starts, not after the payment ends.
        hideProgress();
    }

    @Override
    public void YdPay(String s) {

    }

    @Override
    public void getAliPayOrderFail() {
        UIUtils.showToast("创建订单失败");
        hideProgress();
    }

    @Override
    public void getWeChatOrderSuccess(String s) {
        UmsUitl.onClick("pay_back_order");

        // The progress dialog is hidden before branching, so it also closes when the JSON parsing
        // below fails.
        hideProgress();
        // An order string that starts with "http" is treated as a WeChat H5 payment URL; anything
        // else must be the JSON parameters for in-app payment.
        if (s.startsWith("http")) {
            PayUtil.startWXH5Pay(this, s);
        } else {
            try {
                JSONObject result = new JSONObject(s);
                String appId = result.getString("appid");

                // The API is created once per activity from the first order's appid, and later
                // orders reuse it. The same appid is also published in the static
                // OnePayConstant.APP_ID.
                if (wxApi == null) {
                    wxApi = WXAPIFactory.createWXAPI(this, appId);
                    OnePayConstant.APP_ID = appId;
                }

                // Each getString throws if its key is missing. Control then lands in the catch
                // below, so no request is sent.
                PayReq req = new PayReq();
                req.appId = result.getString("appid");
                req.partnerId = result.getString("partnerid");
                req.prepayId = result.getString("prepayid");
                req.nonceStr = result.getString("noncestr");
                req.timeStamp = result.getString("timestamp");
                req.packageValue = result.getString("package");
                req.sign = result.getString("sign");
                // extData is a fixed string that WeChat hands back with its payment response.
                req.extData = "app data";
                wxApi.sendReq(req);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getWechatOrderFail() {
        UIUtils.showToast("创建订单失败");
        hideProgress();
    }

    /**
     * Maps the Alipay resultStatus: "9000" shows the success fragment, "6001" shows only a cancel
     * toast, and any other code shows a failure toast plus the failure fragment.
     */
    final class PayResultHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    OneAliPayResult payResult = new OneAliPayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    LogUtil.i("OneSelectMethodOfPaymentActivity", payResult.toString());
                    if (TextUtils.equals(resultStatus, "9000")) {
                        OneAliPayResultFragment.newInstance(true).show(getSupportFragmentManager(), "alipay");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        UIUtils.showToast("支付取消");
                    } else {
                        UIUtils.showToast("支付失败");
                        OneAliPayResultFragment.newInstance(false).show(getSupportFragmentManager(), "alipay");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * 检测微信  是否已存在
     */
    public boolean weixin_isMobile_spExist() {
        // Scans the installed packages and stops at the first one named com.tencent.mm, compared
        // case-insensitively; it returns false when none matches.
        PackageManager PM = getPackageManager();
        List<PackageInfo> packInfos = PM.getInstalledPackages(0);
        boolean isWeixin_exsit = false;
        for (int i = 0; i < packInfos.size(); i++) {
            if (packInfos.get(i).packageName.equalsIgnoreCase("com.tencent.mm")) {
                isWeixin_exsit = true;
                break;
            }
        }
        return isWeixin_exsit;
    }

    /**
     * Cancels the progress dialog only if it exists and is visible, so every order callback can
     * call this without checks.
     */
    private void hideProgress() {
        if (progressDialog != null) {
            if (progressDialog.Showing()) {
                progressDialog.cancel();
            }
        }
    }

    @Override
    public void finish() {
        // Back navigation and any other finish() call land here and only open the dialog. The
        // activity closes when the user picks cancel, through super.finish(). Setting the listener
        // after show() works because the dialog reads it only when clicked.
        OnePayCancleDialog dialog = new OnePayCancleDialog();
        dialog.show(getSupportFragmentManager(), "pay");
        dialog.setListener(new OnePayCancleDialog.OnPaymentCancelListener() {
            @Override
            public void onCancelClick() {
                OneHeartCoinActivity.super.finish();
            }
        });
    }

    final class CoinViewHolder extends RecyclerView.ViewHolder {
        TextView coinText;
        ImageView iconView;
        TextView moneyText;
        RelativeLayout itemLayout;
        TextView buyButton;
        TextView tipText;

        public CoinViewHolder(View itemView) {
            super(itemView);
            coinText = (TextView) itemView.findViewById(R.id.coin);
            iconView = (ImageView) itemView.findViewById(R.id.icon);
            moneyText = (TextView) itemView.findViewById(R.id.money);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.heart_coin_item_layout);
            buyButton = (TextView) itemView.findViewById(R.id.btn);
            tipText = (TextView) itemView.findViewById(R.id.heart_tip);
        }
    }

    final class CoinAdapter extends RecyclerView.Adapter {
        List<OnePayProduct> list = new ArrayList<>();
        /**
         * There are six drawables, picked by row position.
         */
        int[] icons = new int[]{R.drawable.one_icon_coin01, R.drawable.one_icon_coin02, R.drawable.one_icon_coin03, R.drawable.one_icon_coin04, R.drawable.one_icon_coin05, R.drawable.one_icon_coin06};

        public CoinAdapter() {
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CoinViewHolder h = (CoinViewHolder) holder;
            try {
                final OnePayProduct product = list.get(position);
                ImageView v = h.iconView;
                // The icon size depends on the row: 22x22 dp for row 0, 36x23 dp for row 1 and
                // 36x56 dp for the rest. The params are reset on every bind because row views are
                // recycled.
                LinearLayout.LayoutParams l = (LinearLayout.LayoutParams) v.getLayoutParams();
                if (position == 0) {
                    l.width = UIUtils.dip2px(22);
                    l.height = UIUtils.dip2px(22);
                } else if (position == 1) {
                    l.width = UIUtils.dip2px(36);
                    l.height = UIUtils.dip2px(23);
                } else {
                    l.width = UIUtils.dip2px(36);
                    l.height = UIUtils.dip2px(56);
                }
                v.setLayoutParams(l);
                h.iconView.setImageResource(icons[position]);

                h.coinText.setText(product.bei + "");

                String price = "";
                // money is in fen. For example, 600 gives "6", while 650 fails the modulo test and
                // becomes 6.5f, shown as "6.5".
                if (product.money % 100 == 0) {
                    price = product.money / 100 + "";
                } else {
                    price = product.money / (float) 100 + "";
                }
                // The price is shown enlarged in red, followed by the yuan unit.
                h.moneyText.setText(Html.fromHtml("<font color=#fb3942><big>" + price + "</big></font>元"));


                // With both notes, the tip shows salesInfor, four spaces, then moneyInfor; with
                // one note, it shows that note alone. With neither, the tip is hidden explicitly,
                // because a recycled row may still show an earlier tip.
                if (!StringUtils.isEmpty(product.moneyInfor) && !StringUtils.isEmpty(product.salesInfor)) {
                    h.tipText.setVisibility(View.VISIBLE);
                    h.tipText.setText(product.salesInfor + "    " + product.moneyInfor);
                } else if (!StringUtils.isEmpty(product.moneyInfor)) {
                    h.tipText.setVisibility(View.VISIBLE);
                    h.tipText.setText(product.moneyInfor);
                } else if (!StringUtils.isEmpty(product.salesInfor)) {
                    h.tipText.setVisibility(View.VISIBLE);
                    h.tipText.setText(product.salesInfor);
                } else {
                    h.tipText.setVisibility(View.GONE);
                }

                // Passes pName, the price in fen and pId to the payment-method screen. product is
                // final, so each row's listener keeps its own product.
                h.buyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(OneHeartCoinActivity.this, OneSelectMethodOfPaymentActivity.class);
                        i.putExtra("coin", product.pName);
                        i.putExtra("price", product.money);
                        i.putExtra("pId", product.pId);
                        startActivity(i);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the view itself; parent still
            // supplies the layout params.
            View itemview = LayoutInflater.from(getApplicationContext()).inflate(R.layout.one_heart_coin_item, parent, false);
            RecyclerView.ViewHolder viewHolder = new CoinViewHolder(itemview);
            return viewHolder;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Replaces the contents rather than the reference, so later changes to the caller's list
         * do not reach the adapter; every row is then redrawn.
         */
        public void setList(List<OnePayProduct> list) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }
}
