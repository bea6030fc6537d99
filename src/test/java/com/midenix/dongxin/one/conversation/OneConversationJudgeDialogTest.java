/*
 * Reaches the pay prompt from a chat with her in two ways: a voice call by the man without
 * membership, and a gift sent by an account with no coins. The judge helper idles the main looper
 * and finds the prompt by the empty tag on the framework fragment manager. The gift dialog, by
 * contrast, lives on the support fragment manager under its own tag, so each lookup must use the
 * right manager. Each test checks the prompt's text and then that its confirm button starts the
 * matching payment screen.
 */
package com.midenix.dongxin.one.conversation;

import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.chat.ChatSteps;
import com.midenix.dongxin.one.chat.OneChatNewActivity;
import com.midenix.dongxin.one.chat.gift.OneGiftDialogFragment;
import com.midenix.dongxin.one.chat.gift.OneGiftFragment;
import com.midenix.dongxin.one.payment.OneHeartCoinActivity;
import com.midenix.dongxin.one.payment.OnePaymentActivity;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendStub;

/**
 * The prompt that stops a man in a chat with user 10002 and sends him to pay: a voice call without
 * membership, or a gift dearer than his coins.
 */
@RunWith(RobolectricTestRunner.class)
public class OneConversationJudgeDialogTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    @After
    public void leave() {
        ChatSteps.closeChats();
    }

    private static OneConversationJudgeDialog judge(OneChatNewActivity chat) {
        // Idles first so that a dialog shown by the preceding click is committed before the
        // lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return (OneConversationJudgeDialog) chat.getFragmentManager().findFragmentByTag("");
    }

    @Test
    public void aVoiceCallWithoutMembershipAsksHimToJoin() throws Exception {
        OneChatNewActivity chat = ChatSteps.openChatWithHer(ChatSteps.logInAsHim());

        chat.findViewById(R.id.chat_input_conversation_layout).performClick();
        OneConversationJudgeDialog dialog = judge(chat);
        assertEquals(chat.getString(R.string.one_judge_no_vip),
                ((TextView) dialog.getView().findViewById(R.id.judge_content)).getText().toString());
        // The no-coin part stays hidden in the membership case.
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.judge_no_coin).getVisibility());

        dialog.getView().findViewById(R.id.judge_confirm_btn).performClick();
        assertEquals(OnePaymentActivity.class.getName(), nextStarted("membership").getComponent().getClassName());
    }

    @Test
    public void aGiftDearerThanHisCoinsSendsHimToRecharge() throws Exception {
        // user 10008 has no coins
        OneChatNewActivity chat = ChatSteps.openChatWithHer(ChatSteps.logIn("13800000008", "888888"));
        ChatSteps.settle();
        chat.findViewById(R.id.chat_input_gift_boy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final OneGiftDialogFragment gifts = (OneGiftDialogFragment) chat.getSupportFragmentManager().findFragmentByTag("gift");
        // Gift pages are child fragments whose views appear later, so tiles is polled until a page
        // has a view holding at least one tile.
        until("the gift tiles", () -> tiles(gifts) != null && tiles(gifts).getChildCount() > 0);
        // Picks the first tile; the test relies on it costing more than this account's coins.
        tiles(gifts).getChildAt(0).findViewById(R.id.gift_present_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        gifts.getView().findViewById(R.id.gift_send).performClick();

        OneConversationJudgeDialog dialog = judge(chat);
        assertEquals(chat.getString(R.string.one_secret_no_coin),
                ((TextView) dialog.getView().findViewById(R.id.judge_content)).getText().toString());
        assertEquals("去充值", ((TextView) dialog.getView().findViewById(R.id.judge_confirm_btn)).getText().toString());

        dialog.getView().findViewById(R.id.judge_confirm_btn).performClick();
        // The recharge screen is started for a result, so it is read with
        // getNextStartedActivityForResult rather than nextStarted.
        Intent recharge = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(OneHeartCoinActivity.class.getName(), recharge.getComponent().getClassName());
    }

    private static RecyclerView tiles(OneGiftDialogFragment dialog) {
        // Scans the dialog's child fragments and skips pages that have no view yet.
        for (Fragment page : dialog.getChildFragmentManager().getFragments()) {
            if (page instanceof OneGiftFragment && page.getView() != null) {
                return (RecyclerView) page.getView().findViewById(R.id.gift_chat_content);
            }
        }
        // Null means no gift page is ready, which the poll above treats as "not yet".
        return null;
    }
}
