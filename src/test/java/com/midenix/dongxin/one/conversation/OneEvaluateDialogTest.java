/*
 * Tests the call-judging dialog by broadcasting an end-of-call intent straight at the voice
 * receiver, which makes the home screen show the dialog under the empty tag. The extras carry
 * caller, receiver, icon, nickname, a duration string the dialog shows as given, and a group id
 * built as caller id, underscore, receiver id. One test saves a star score with two labels and
 * reads the per-label totals back from the backend. The other checks that saving needs a score
 * first and that a fourth label is refused.
 */
package com.midenix.dongxin.one.conversation;

import static com.midenix.dongxin.one.chat.ChatSteps.HER_ID;
import static com.midenix.dongxin.one.chat.ChatSteps.HER_NICK;
import static com.midenix.dongxin.one.chat.ChatSteps.HIS_ID;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.PASSWORD;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.PHONE;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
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
 * Judging a voice call: when the voice plugin reports that user 10001's call with user 10002 has
 * ended, the app asks him to score her and pick up to three labels, which the stand-in counts.
 */
@RunWith(RobolectricTestRunner.class)
public class OneEvaluateDialogTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    /** Signs in as 10001 and lets the voice plugin report the end of his call with 10002. */
    private static OneEvaluateDialog callEnded(OneHomeActivity home) throws Exception {
        // The intent names the receiver class as its component, so it reaches that receiver
        // directly without any intent filter.
        Intent ended = new Intent(home, OneVoiceBroadCastReceiver.class)
                .putExtra("code", 100005)
                .putExtra("fromId", HIS_ID)
                .putExtra("receiveId", HER_ID)
                .putExtra("useIcon", ChatSteps.AVATAR)
                .putExtra("nickName", HER_NICK)
                .putExtra("groupId", HIS_ID + "_" + HER_ID)
                .putExtra("time", "03:20");
        home.sendBroadcast(ended);
        // The dialog appears asynchronously after the broadcast, so the tag lookup is polled until
        // it finds this dialog type.
        until("the judging dialog", () -> home.getFragmentManager().findFragmentByTag("") instanceof OneEvaluateDialog);
        return (OneEvaluateDialog) home.getFragmentManager().findFragmentByTag("");
    }

    private static CheckBox label(View dialog, int index) {
        // The labels are the direct children of the assess group, in order, so index 0 is the
        // first label and index 2 the third.
        return (CheckBox) ((ViewGroup) dialog.findViewById(R.id.conversation_assess)).getChildAt(index);
    }

    /**
     * A real touch at (5, 5) lands at the star bar's left edge, over the first star.
     */
    private static void tapFirstStar(View dialog) {
        View stars = dialog.findViewById(R.id.evaluate_score);
        long now = SystemClock.uptimeMillis();
        // DOWN and UP share one down time and are 50 ms apart, so the pair reads as a single short
        // tap.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void aScoreAndTwoLabelsAreSavedForHer() throws Exception {
        OneHomeActivity home = ChatSteps.logInAsHim();
        OneEvaluateDialog dialog = callEnded(home);
        View view = dialog.getView();
        assertEquals(HER_NICK, ((TextView) view.findViewById(R.id.evaluate_nickname)).getText().toString());
        assertEquals("03:20", ((TextView) view.findViewById(R.id.evaluate_time)).getText().toString());
        assertEquals("声音好听", label(view, 0).getText().toString());

        tapFirstStar(view);
        label(view, 0).performClick();
        label(view, 2).performClick();
        view.findViewById(R.id.evaluate_sure).performClick();

        until("the thanks", () -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        // The totals are read from the backend with his token and come back in the same order as
        // the checkboxes.
        JSONArray labels = ChatSteps.post("/v1/getLabelList.dx", ChatSteps.token(PHONE, PASSWORD),
                "toUserId", HER_ID).getJSONArray("viewList");
        // Labels 0 and 2 were ticked and 1 was not, so the totals read 1, 0, 1.
        assertEquals(1, labels.getJSONObject(0).getIntValue("total"));
        assertEquals(0, labels.getJSONObject(1).getIntValue("total"));
        assertEquals(1, labels.getJSONObject(2).getIntValue("total"));
    }

    @Test
    public void savingWantsAScoreFirstAndAtMostThreeLabels() throws Exception {
        OneHomeActivity home = ChatSteps.logInAsHim();
        View view = callEnded(home).getView();

        // A label is ticked but no star is set, so the save is refused with a toast.
        label(view, 0).performClick();
        view.findViewById(R.id.evaluate_sure).performClick();
        assertEquals("您还没有给对方打分哦", ShadowToast.getTextOfLatestToast());

        // Label 0 is already ticked, so ticking 1, 2 and 3 makes the last one the fourth and goes
        // over the limit of three.
        for (int i = 1; i < 4; i++) {
            label(view, i).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("最多只能选3个哦", ShadowToast.getTextOfLatestToast());
        // The refused checkbox is set back to unchecked, so no more than three stay checked.
        assertEquals(false, label(view, 3).isChecked());
    }
}
