/*
 * Plays back WeChat returning a payment result: answer() puts a PayResp with the given error code
 * into a bundle with the SDK's token entry and sends it through MMessageActV2 to
 * WXPayEntryActivity. It then builds that activity from the recorded start intent. The tests check
 * that a failure shows the result panel, whose button closes the screen, and that a cancel closes
 * the screen at once with a toast.
 */
package com.drasaria.fjmmy.wxapi;

import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drasaria.fjmmy.R;
import com.midenix.dongxin.one.signinlogin.SignInSteps;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The WeChat pay callback screen, started as WeChat starts it (the SDK's own message channel,
 * carrying a PayResp): it shows the result or closes on a cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /** Sends a pay answer with this WeChat code to the app's callback screen and opens it. */
    private static WXPayEntryActivity answer(int errCode) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx1";
        Bundle bundle = new Bundle();
        // toBundle writes the response fields in the SDK's own keys, so the activity reads them
        // back as a PayResp.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=wx0000000000000000";
        args.bundle = bundle;
        // Under Robolectric the start is only recorded; nextStarted picks up that intent and open
        // builds the screen from it.
        MMessageActV2.send(app, args);
        return SignInSteps.open(nextStarted("the pay callback screen"));
    }

    @Test
    public void aFailedPaymentIsShown() throws Exception {
        // -1 is the SDK's common error code, which should give the failure panel rather than
        // closing.
        WXPayEntryActivity screen = answer(-1);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.container).getVisibility());
        assertEquals("支付失败", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.prompt).getVisibility());
        // The result button is the only way out of the failure panel, so the screen is finishing
        // only after this click.
        SignInSteps.click(screen, R.id.button);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCancelClosesTheScreen() throws Exception {
        // -2 is the SDK's user-cancel code; no panel is shown and the screen finishes on its own.
        WXPayEntryActivity screen = answer(-2);

        assertTrue(screen.isFinishing());
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
    }
}
