package com.midenix.dongxin.one.payment;

import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.signinlogin.SignInSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/**
 * The WeChat H5 pay pages: an H5 order opens the pay page, which hands the order to its script
 * and, once the script has set the pay flag, asks for the result on return; the "heaven" page
 * sends weixin:// pay links to WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class OneWechatH5PayActivityTest {

    /**
     * Only its exact value matters: it must come back unchanged from the bridge's getOrder.
     */
    private static final String ORDER = "https://wx.tenpay.example/cgi-bin/mmpayweb-bin/checkmweb?prepay_id=wx1";

    @Test
    public void anH5OrderOpensThePayPageWithTheOrder() throws Exception {
        // the payment-method screen gets an order that is an H5 page
        Intent method = new Intent(RuntimeEnvironment.getApplication(), OneSelectMethodOfPaymentActivity.class);
        OneSelectMethodOfPaymentActivity pay = SignInSteps.open(method);
        // Called directly, as if the order request had succeeded, so no backend is needed; because
        // the order is an H5 page, the screen starts the pay page.
        pay.getWeChatOrderSuccess(ORDER);
        Intent next = nextStarted("the H5 pay page");
        // Built with a controller rather than SignInSteps.open, so the test can pause and resume
        // the page later.
        ActivityController<OneWechatH5PayActivity> controller = Robolectric.buildActivity(OneWechatH5PayActivity.class, next).setup();
        OneWechatH5PayActivity page = controller.get();

        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webview));
        assertEquals("https://app.paysite.example/resources/html/pay.html", web.getLastLoadedUrl());
        // The bridge is looked up under the name the page registered for its script.
        OneWechatH5PayActivity.WebAppInterface script = (OneWechatH5PayActivity.WebAppInterface) web.getJavascriptInterface("Android");
        assertEquals(ORDER, script.getOrder());

        // the page's script marks the payment as started, then WeChat returns to the app
        script.setPayFlag(true);
        // Pausing and resuming mimics leaving for WeChat and coming back; with the pay flag set,
        // resuming is what brings up the result fragment tagged H5.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        OneH5PayResultFragment result = (OneH5PayResultFragment) page.getSupportFragmentManager().findFragmentByTag("H5");
        // btn2 is the result fragment's button that ends the page; idling lets the click's posted
        // work run before isFinishing is checked.
        result.getView().findViewById(R.id.btn2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aWeixinPayLinkGoesToWechat() throws Exception {
        OneWechatH5HeavenActivity page = SignInSteps.open(new Intent(RuntimeEnvironment.getApplication(), OneWechatH5HeavenActivity.class));
        WebView webView = (WebView) page.findViewById(R.id.webview);
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("http://pay-gateway.example/platform/pay/unifiedorder?"));

        String link = "weixin://wap/pay?prepayid%3Dwx1";
        // A true return means the client handled the link itself instead of loading it in the
        // WebView, and it started the intent read below.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
        Intent wechat = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, wechat.getAction());
        assertEquals(link, wechat.getDataString());
    }
}
