/*
 * Checks the auth settings of user 10002 in two flows. The first chooses a question for the
 * letter, saves it through the prompt shown on leaving, and reads it back. The second turns the
 * greeting on during sign-up. Each test logs in through IdentitySteps and opens screens with no
 * extras. It then polls with until, because the settings load from the backend stub after the
 * screen opens.
 */
package com.midenix.dongxin.one.myspace.auth;

import static com.midenix.dongxin.one.signinlogin.SignInSteps.text;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.row;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.rows;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.click;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.Switch;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.home.OneHomeActivity;
import com.midenix.dongxin.one.myspace.identity.IdentitySteps;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendStub;

/**
 * The auth settings of user 10002 (none saved in the stand-in; its question list is in
 * replies.json): the question letter from settings, and the greeting step of sign-up.
 */
@RunWith(RobolectricTestRunner.class)
public class OneAuthActivityTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    /**
     * Opens the screen and blocks until the second question label has any text, which marks the
     * settings as loaded. Callers then expect "请选择", meaning nothing has been chosen yet.
     */
    private static OneAuthActivity openAuth() throws Exception {
        final OneAuthActivity auth = IdentitySteps.open(OneAuthActivity.class);
        until("the questions", () -> text(auth, R.id.auth_qa_question_text_2).length() > 0);
        return auth;
    }

    @Test
    public void theLetterIsSavedWithTheChosenQuestion() throws Exception {
        IdentitySteps.logIn("13800000002", "222222");
        OneAuthActivity auth = openAuth();
        assertEquals("请选择", text(auth, R.id.auth_qa_question_text_2));
        click(auth, R.id.auth_letter);
        click(auth, R.id.auth_qa_question_2);
        // The question chooser is a framework fragment registered under the empty tag. Its list
        // must hold two questions, and the second one is picked.
        android.app.Fragment choices = auth.getFragmentManager().findFragmentByTag("");
        row(rows(choices.getView(), R.id.auth_qa_content, 2), 1).performClick();
        assertEquals("你最想去哪里旅行？", text(auth, R.id.auth_qa_question_text_2));

        // After finish, the looper is idled so that the save prompt, a support fragment under the
        // empty tag, is in place before it is looked up.
        auth.finish();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment ask = auth.getSupportFragmentManager().findFragmentByTag("");
        // Toasts are cleared so that the latest one is the reply to the save.
        ShadowToast.reset();
        ask.getView().findViewById(R.id.positive).performClick();
        until("the save", () -> auth.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // A new instance reads the settings back, and both the chosen question and the checked
        // letter switch must survive.
        final OneAuthActivity again = IdentitySteps.open(OneAuthActivity.class);
        until("the saved question", () -> "你最想去哪里旅行？".equals(text(again, R.id.auth_qa_question_text_2)));
        assertTrue(((Switch) again.findViewById(R.id.auth_letter)).isChecked());
    }

    @Test
    public void turningTheGreetingOnGoesHome() throws Exception {
        IdentitySteps.logIn("13800000002", "222222");
        OneGreetActivity greet = IdentitySteps.open(OneGreetActivity.class);
        click(greet, R.id.auth_greet_on);
        // Turning the greeting on starts the home screen as the next activity and finishes the
        // greet step.
        assertEquals(OneHomeActivity.class.getName(), nextStarted("home").getComponent().getClassName());
        assertTrue(greet.isFinishing());
        // Reopening the auth screen shows whether the greeting flag was stored, and the check
        // polls until the switch is checked.
        final OneAuthActivity auth = IdentitySteps.open(OneAuthActivity.class);
        until("the greeting on", () -> ((Switch) auth.findViewById(R.id.auth_greet)).isChecked());
    }
}
