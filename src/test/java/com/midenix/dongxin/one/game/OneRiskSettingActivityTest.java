/*
 * Checks the turntable game's adventure settings screen as user 10001. The four adventures load
 * with the first two ticked. A changed choice is saved and read back on a fresh screen. The rules
 * dialog opens and closes. openList is shared by both tests. It opens a new screen each time and
 * waits until all four rows are present, so no check runs on a half-filled list.
 */
package com.midenix.dongxin.one.game;

import static com.midenix.dongxin.one.signinlogin.SignInSteps.click;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.chat.ChatSteps;
import com.midenix.dongxin.one.signinlogin.SignInSteps;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendStub;

/**
 * The turntable game's adventure settings as user 10001: the stand-in's four adventures (the first
 * two chosen, stubs/server/data/replies.json), changed and saved, then read again.
 */
@RunWith(RobolectricTestRunner.class)
public class OneRiskSettingActivityTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    private static LinearLayout openList() throws Exception {
        OneRiskSettingActivity screen = SignInSteps.open(
                new Intent(RuntimeEnvironment.getApplication(), OneRiskSettingActivity.class));
        final LinearLayout list = (LinearLayout) screen.findViewById(R.id.risk_list);
        // Rows arrive after the request is answered; indexing before four are present would reach
        // children that do not exist yet.
        until("the adventures", () -> list.getChildCount() == 4);
        return list;
    }

    @Test
    public void savedChoicesAreReadBack() throws Exception {
        SignInSteps.logIn();
        LinearLayout list = openList();
        assertEquals("唱一首歌", ((CheckBox) list.getChildAt(0)).getText().toString());
        assertTrue(((CheckBox) list.getChildAt(0)).isChecked());
        assertFalse(((CheckBox) list.getChildAt(2)).isChecked());

        ((CheckBox) list.getChildAt(0)).setChecked(false);
        ((CheckBox) list.getChildAt(2)).setChecked(true);
        // The list's context is the screen openList opened, so the test gets the screen back
        // without openList returning it.
        final OneRiskSettingActivity screen = (OneRiskSettingActivity) list.getContext();
        click(screen, R.id.risk_save);
        // The screen finishing marks the end of the save; reopening before it could read the old
        // choices.
        until("the save", screen::isFinishing);

        // A second screen is opened so the choices come from the backend again, not from the boxes
        // just ticked. The expected state is child 0 off, child 1 still on and child 2 on.
        list = openList();
        assertFalse(((CheckBox) list.getChildAt(0)).isChecked());
        assertTrue(((CheckBox) list.getChildAt(1)).isChecked());
        assertTrue(((CheckBox) list.getChildAt(2)).isChecked());
    }

    @Test
    public void rulesShowAndClose() throws Exception {
        SignInSteps.logIn();
        OneRiskSettingActivity screen = (OneRiskSettingActivity) openList().getContext();
        click(screen, R.id.risk_rule);
        // The dialog is read right after the click without waiting, so the click is expected to
        // add it under the empty tag at once.
        OneRiskRuliDialog rules = (OneRiskRuliDialog) screen.getFragmentManager().findFragmentByTag("");
        assertTrue(ChatSteps.shows(rules.getView(), screen.getString(R.string.risk_rule_text)));

        rules.getView().findViewById(R.id.risk_rule_know).performClick();
        // Closing removes the fragment later, hence the wait until the tag finds nothing.
        until("the rules closed", () -> screen.getFragmentManager().findFragmentByTag("") == null);
    }
}
