/*
 * Walks the invite-back flow of user 10001. The row on the my-space tab opens the screen, and one
 * sign-in moves the progress from 0/7 to 1/7 and disables the button. The rules link then opens
 * the rules screen. mySpace and tap come from OneMySpaceFragmentTest, and what tap returns is
 * passed straight to SignInSteps.open.
 */
package com.midenix.dongxin.one.myspace.back;

import static com.midenix.dongxin.one.myspace.OneMySpaceFragmentTest.mySpace;
import static com.midenix.dongxin.one.myspace.OneMySpaceFragmentTest.tap;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.text;
import static com.midenix.dongxin.one.myspace.identity.IdentitySteps.toastAfterClick;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.click;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.signinlogin.SignInSteps;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendStub;

/** Invite back as user 10001, from the my-space tab's entry: a day's sign-in and the rules. */
@RunWith(RobolectricTestRunner.class)
public class OneBackActivityTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    @Test
    public void signingInCountsTheDayOnceAndTheRulesOpen() throws Exception {
        // a man's my-space tab shows the row, which opens the screen
        final View tab = mySpace();
        // The row shows only once the tab has loaded the user, so its visibility is polled.
        until("the invite-back row", () -> tab.findViewById(R.id.back).getVisibility() == View.VISIBLE);
        final OneBackActivity back = SignInSteps.open(tap(tab, R.id.back));
        // 0/7 and the "签到" label mean no day has been counted yet.
        until("the sign-in state", () -> "0/7".equals(text(back, R.id.back_progress_text)));
        assertEquals("签到", text(back, R.id.back_signin));

        // toastAfterClick clears the toasts, taps the button and waits for the reply toast.
        assertEquals("签到成功", toastAfterClick(back, R.id.back_signin));
        until("the new count", () -> "1/7".equals(text(back, R.id.back_progress_text)));
        assertEquals("已签到", text(back, R.id.back_signin));
        // The disabled button is what keeps a second tap from counting the same day twice.
        assertFalse(back.findViewById(R.id.back_signin).isEnabled());

        click(back, R.id.back_rule);
        // The rules text is checked by its first line only.
        OneBackRuleActvity rules = SignInSteps.open(nextStarted("the rules"));
        assertTrue(text(rules, R.id.back_rule_content).startsWith("1.活动期间每天可签到一次"));
    }
}
