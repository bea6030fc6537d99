/*
 * Opens a web page in a JavaScript-enabled WebView and hands any WeChat pay link the page
 * navigates to over to the system.
 */
package com.midenix.dongxin.one.payment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.OneBaseActivity;

public class OneWechatH5HeavenActivity extends OneBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_wechat_h5_heaven_activity);

        WebView webview = (WebView) findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link with the weixin pay prefix goes out as an ACTION_VIEW intent, so an app
                // that handles it opens. Returning true stops the WebView from loading it.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                // Other links fall to the default, so the WebView loads them itself.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // The whole request is fixed in this string, and nothing from the intent changes it.
        webview.loadUrl("http://pay-gateway.example/platform/pay/unifiedorder?sign=YOUR_SIGN&body=动心会员购买&mch_id=YOUR_MCH_ID&notify_url=http://pay-notify.example:3020/api/notify/notifyNEWHJ&out_trade_no=DX20181517230647915&redirect_url=null&spbill_create_ip=203.0.113.10&total_fee=12900&trade_type=WX");
    }

}
