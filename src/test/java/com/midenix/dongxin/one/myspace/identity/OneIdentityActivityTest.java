/*
 * Checks verification for user 10003 starting from the overview screen. The phone path sends a
 * code and refuses a wrong one. The ID card path fills three picture slots and goes to review.
 * Each test logs in through overview(), follows the intents the screens start, and opens them
 * itself. Pictures are handed back by posting ImageCropEvent on the default EventBus instead of
 * going through the picker and crop screens.
 */
package com.midenix.dongxin.one.myspace.identity;

import static com.midenix.dongxin.one.signinlogin.SignInSteps.text;
import static com.midenix.dongxin.one.myspace.identity.IdentitySteps.toastAfterClick;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.click;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.OneSelectPictureActivity;
import com.midenix.dongxin.one.myspace.Event.ImageCropEvent;
import com.midenix.dongxin.one.signinlogin.SignInSteps;

import org.greenrobot.eventbus.EventBus;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import stubserver.BackendStub;

/**
 * Verification as user 10003 (no verified phone or ID card in the stand-in), from the overview
 * that settings opens (OneSpaceSetActivity.onIdentity).
 */
@RunWith(RobolectricTestRunner.class)
public class OneIdentityActivityTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    /**
     * Logs in as 10003, opens the overview and waits until the card state label has text, which
     * marks the states as loaded.
     */
    private static OneIdentityActivity overview() throws Exception {
        IdentitySteps.logIn("13800000003", "333333");
        final OneIdentityActivity screen = IdentitySteps.open(OneIdentityActivity.class);
        until("the states", () -> text(screen, R.id.identity_card_state).length() > 0);
        return screen;
    }

    @Test
    public void aCodeIsSentToThePhoneAndAWrongOneIsRefused() throws Exception {
        OneIdentityActivity overview = overview();
        // "去认证" means the phone is not verified yet.
        assertEquals("去认证", text(overview, R.id.identity_phone_state));
        click(overview, R.id.identity_phone);
        OnePhoneIdentityActivity phone = SignInSteps.open(nextStarted("the phone step"));
        ((EditText) phone.findViewById(R.id.phone_input)).setText("13800000003");
        // Going on starts the code step with the number as its "phone" extra and finishes the
        // phone step.
        click(phone, R.id.phone_next);

        Intent codeStep = nextStarted("the code step");
        assertEquals("13800000003", codeStep.getStringExtra("phone"));
        assertTrue(phone.isFinishing());
        OnePhoneAuthActivity code = SignInSteps.open(codeStep);
        assertEquals("验证码已经发送到: 13800000003", text(code, R.id.phone_auth_show));
        // The send button is not clickable right after arrival, since a code was just sent.
        assertFalse(code.findViewById(R.id.phone_auth_send).isClickable());
        ((EditText) code.findViewById(R.id.phone_auth_input)).setText("000000");
        // The wrong code is refused with a toast, and the code step stays open.
        assertEquals("验证码错误", toastAfterClick(code, R.id.phone_auth_bind));
        assertFalse(code.isFinishing());
    }

    @Test
    public void anIdCardWithItsThreePicturesGoesToReview() throws Exception {
        click(overview(), R.id.identity_card);
        OneCardActivity card = SignInSteps.open(nextStarted("the ID card screen"));
        ((EditText) card.findViewById(R.id.card_num)).setText("11010119900101123X");
        // One 8×8 RGB PNG in the cache directory serves all three slots.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
        // In each round, commit is still not clickable, the slot tap starts the picker, and a crop
        // event is posted for that slot.
        for (int slot : new int[]{R.id.card_select_1, R.id.card_select_2, R.id.card_select_3}) {
            assertFalse(card.findViewById(R.id.card_commit).isClickable());
            click(card, slot);
            assertEquals(OneSelectPictureActivity.class.getName(),
                    nextStarted("the picker").getComponent().getClassName());
            // the crop screen hands back the picked picture, tagged with the picker's open type
            ImageCropEvent picked = new ImageCropEvent(picture.getPath());
            // The from value is compared as it stands against what the card screen expects.
            picked.from = "4387";
            EventBus.getDefault().post(picked);
        }
        // Commit becomes clickable only after all three slots are filled.
        assertTrue(card.findViewById(R.id.card_commit).isClickable());
        assertEquals("上传成功", toastAfterClick(card, R.id.card_commit));
        assertTrue(card.isFinishing());

        // A new overview shows "审核中" for the card, and its row no longer takes taps.
        final OneIdentityActivity again = IdentitySteps.open(OneIdentityActivity.class);
        until("the card's state", () -> "审核中".equals(text(again, R.id.identity_card_state)));
        assertFalse(again.findViewById(R.id.identity_card).isClickable());
    }
}
