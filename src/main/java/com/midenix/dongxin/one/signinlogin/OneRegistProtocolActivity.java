/*
 * Shows the registration agreement from a bundled HTML asset in a WebView behind a progress
 * dialog, and returns an agreement result to the caller when the agree button is tapped. The
 * progress dialog opened in onCreate is closed in the WebViewClient's onPageFinished, which also
 * makes the WebView and agree button visible and calls a JavaScript function in the page to fill
 * names into the text.
 */
package com.midenix.dongxin.one.signinlogin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.util.DialogUtils;

/**
 * 描述: 注册 用户协议Activity
 */

public class OneRegistProtocolActivity extends OneBaseActivity implements View.OnClickListener {

    Button agreeButton;
    WebView protocolWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_protocol);
        agreeButton = (Button) findViewById(R.id.agree_btn);
        protocolWebView = (WebView) findViewById(R.id.regist_protocol_webview);
        agreeButton.setOnClickListener(this);
        DialogUtils.showProgressFragment("", getSupportFragmentManager());
        // JavaScript has to be on for the javascript: URL loaded in onPageFinished to call the
        // page's modify function.
        protocolWebView.getSettings().setJavaScriptEnabled(true);
        protocolWebView.loadUrl("file:///android_asset/regist_protocol.html");
        // Returning true consumes every long press, so the WebView's own long-press handling, such
        // as text selection, does not start.
        protocolWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        protocolWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                DialogUtils.closeProgressFragment();
                protocolWebView.setVisibility(View.VISIBLE);
                agreeButton.setVisibility(View.VISIBLE);

                // Passes a fixed name and the app's new-name string resource as two single-quoted
                // string arguments to the page's modify function.
                protocolWebView.loadUrl("javascript:modify('示例数码工作室','" + UIUtils.getString(R.string.app_new_name) + "')");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agree_btn:
                Intent data = new Intent();
                data.putExtra("isAgree", true);
                // Result code 4435 with isAgree set to true tells the calling activity that the
                // user agreed; leaving with Back returns RESULT_CANCELED without this extra.
                setResult(4435, data);
                finish();
                break;
        }
    }
}
