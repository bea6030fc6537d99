/*
 * Runs a payment web page and bridges it to the app. The order text from the intent is exposed to
 * the page through a JavaScript object named Android, and the page reports back by setting a pay
 * flag. A WeChat pay link is handed to the system, which leaves this screen. When the user comes
 * back, onResume checks the flag and, if it is set, shows a result dialog whose button closes the
 * activity.
 */
package com.midenix.dongxin.one.payment;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.one.OneBaseActivity;

public class OneWechatH5PayActivity extends OneBaseActivity {

    /**
     * Intent extra key under which PayUtil.startWXH5Pay puts the order.
     */
    public static final String KEY_ORDER = "order";

    private String payOrder;

    /**
     * Written by the page through setPayFlag, on a WebView thread, and read in onResume on the UI
     * thread.
     */
    public boolean PAY_FLAG = false;

    public final String redirectURL = "http://dev.paysite.example/redirect.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_h5_pay_activity);

        // This is null when the activity is started without the extra, and the page then receives
        // null from getOrder.
        payOrder = getIntent().getStringExtra(KEY_ORDER);

        WebView webview = (WebView) findViewById(R.id.webview);

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.addJavascriptInterface(new WebAppInterface(), "Android");
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.i(TAG, "shouldOverrideUrlLoading = " + url);
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();// 证书校验失败时停止加载
            }
        });
        LogUtil.i(TAG, "order == " + payOrder);
        webview.loadUrl("https://app.paysite.example/resources/html/pay.html");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first one after onCreate. A flag left true
        // shows the dialog again on each later resume.
        if (PAY_FLAG) {
            OneH5PayResultFragment fragment = OneH5PayResultFragment.newInstance();
            fragment.setListener(new OneH5PayResultFragment.OneH5PayListener() {
                @Override
                public void onButtonClick() {
                    finish();
                }
            });
            fragment.show(getSupportFragmentManager());
        }
    }

    /**
     * Only the methods marked JavascriptInterface can be called by the page on the Android object.
     */
    public class WebAppInterface {
        @JavascriptInterface
        public void showToast(String msg){
            UIUtils.showToast(msg);
        }

        @JavascriptInterface
        public String getOrder() {
            return payOrder;
        }

        @JavascriptInterface
        public boolean getPayFlag() {
            return PAY_FLAG;
        }

        @JavascriptInterface
        public void setPayFlag(boolean flag) {
            PAY_FLAG = flag;
        }
    }
}
