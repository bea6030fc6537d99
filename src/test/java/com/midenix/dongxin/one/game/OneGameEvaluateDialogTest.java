/*
 * Drives game judging end to end as user 10001. A broadcast to the voice receiver makes the home
 * screen show the judging dialog under the empty fragment tag. The test ticks two labels and
 * confirms. It waits for the success toast, then asks the backend stub for her label totals. The
 * totals are read only after the toast, so the save request has had its answer before they are
 * checked. The confirm button is disabled with no label ticked and enabled once two are.
 */
package com.midenix.dongxin.one.game;

import static com.midenix.dongxin.one.chat.ChatSteps.HER_ID;
import static com.midenix.dongxin.one.chat.ChatSteps.HER_NICK;
import static com.midenix.dongxin.one.chat.ChatSteps.HIS_ID;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.PASSWORD;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.PHONE;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.midenix.dongxin.R;
import com.midenix.dongxin.one.chat.ChatSteps;
import com.midenix.dongxin.one.home.OneHomeActivity;
import com.midenix.dongxin.one.replugin.voice.OneVoiceBroadCastReceiver;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendStub;

/**
 * Judging a turntable game: when the voice plugin reports that user 10001's game with user 10002
 * has ended, the app asks him for labels of her play, which the stand-in counts.
 */
@RunWith(RobolectricTestRunner.class)
public class OneGameEvaluateDialogTest {

    /**
     * One backend stub serves every test of the class, because a class rule wraps the whole class
     * rather than each test.
     */
    @ClassRule
    public static BackendStub backend = new BackendStub();

    @Test
    public void twoLabelsAreSavedForHer() throws Exception {
        OneHomeActivity home = ChatSteps.logInAsHim();
        // The extras carry what the receiver reads when a game ends: he is the sender and she the
        // receiver. The group id joins their two ids with an underscore, as in 10001_10002.
        home.sendBroadcast(new Intent(home, OneVoiceBroadCastReceiver.class)
                .putExtra("code", 100008)
                .putExtra("fromId", HIS_ID)
                .putExtra("receiveId", HER_ID)
                .putExtra("useIcon", ChatSteps.AVATAR)
                .putExtra("nickName", HER_NICK)
                .putExtra("groupId", HIS_ID + "_" + HER_ID));
        // The dialog appears some time after the broadcast, so the test polls for it rather than
        // looking it up once.
        until("the game's judging dialog", () -> home.getFragmentManager().findFragmentByTag("") instanceof OneGameEvaluateDialog);
        View view = ((OneGameEvaluateDialog) home.getFragmentManager().findFragmentByTag("")).getView();
        assertEquals(HER_NICK, ((TextView) view.findViewById(R.id.evaluate_nickname)).getText().toString());
        ViewGroup labels = (ViewGroup) view.findViewById(R.id.conversation_assess);
        assertEquals("声音好听", ((CheckBox) labels.getChildAt(0)).getText().toString());
        assertFalse(view.findViewById(R.id.evaluate_sure).isEnabled());

        // Children 1 and 2 are ticked and child 0 is left alone, which is why the totals below
        // expect 0, 1, 1 in that order.
        labels.getChildAt(1).performClick();
        labels.getChildAt(2).performClick();
        assertTrue(view.findViewById(R.id.evaluate_sure).isEnabled());
        view.findViewById(R.id.evaluate_sure).performClick();

        until("the thanks", () -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONArray totals = ChatSteps.post("/v1/getLabelList.dx", ChatSteps.token(PHONE, PASSWORD),
                "toUserId", HER_ID).getJSONArray("viewList");
        // The entries of viewList line up with the dialog's label order: the unticked first label
        // reads 0 and the two ticked ones read 1.
        assertEquals(0, totals.getJSONObject(0).getIntValue("total"));
        assertEquals(1, totals.getJSONObject(1).getIntValue("total"));
        assertEquals(1, totals.getJSONObject(2).getIntValue("total"));
    }
}
