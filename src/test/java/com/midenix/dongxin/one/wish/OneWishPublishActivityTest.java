/*
 * Tests the wish publish screen and its entry point on the wish tab against BackendStub.
 * openPublish() logs in, opens the screen with an explicit Intent, and waits for the screen's
 * sample wish to fill the content field. send() fills in coins and packets, clears the toast
 * record, taps publish and returns the first toast that follows, so each validation case reads its
 * own message. Successful wishes are checked on the server through newestWish(), which reads the
 * first entry of 10003's list. The recharge case answers with a dialog instead of a toast, so it
 * polls the fragment manager.
 */
package com.midenix.dongxin.one.wish;

import static com.midenix.dongxin.one.recommend.DiscoverSteps.logInHome;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.tapTab;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.midenix.dongxin.R;
import com.midenix.dongxin.one.chat.ChatSteps;
import com.midenix.dongxin.one.home.OneHomeActivity;
import com.midenix.dongxin.one.signinlogin.SignInSteps;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendStub;

/**
 * Publishing a wish as 10001 (1000 coins): the wish tab's publish button opens the screen for members
 * (OneWishUtils.goToPublishWish) and asks others to join; the screen sends the wish with its red packets.
 */
@RunWith(RobolectricTestRunner.class)
public class OneWishPublishActivityTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    /** The sample wish of the stand-in's findOneWishCase. */
    private static final String SAMPLE = "希望周末有人陪我去看一场电影";

    /** The publish screen opened with the Intent goToPublishWish sends, once its sample wish is in. */
    private static OneWishPublishActivity openPublish() throws Exception {
        return openPublish(SignInSteps.PHONE, SignInSteps.PASSWORD);
    }

    /**
     * Any account can be used here; the home screen only serves as the Context of the explicit
     * Intent.
     */
    private static OneWishPublishActivity openPublish(String phone, String password) throws Exception {
        OneHomeActivity home = logInHome(phone, password);
        final OneWishPublishActivity publish = SignInSteps.open(new Intent(home, OneWishPublishActivity.class));
        // The sample arrives after the screen opens, so the tests only edit the field once that
        // load has filled it.
        until("the sample wish", () -> SAMPLE.equals(content(publish).getText().toString()));
        return publish;
    }

    private static EditText content(OneWishPublishActivity publish) {
        return (EditText) publish.findViewById(R.id.wish_content);
    }

    /** Fills in 500 coins in one red packet and taps publish; returns the toast it gives. */
    private static String send(OneWishPublishActivity publish) throws Exception {
        return send(publish, "500", "1");
    }

    private static String send(OneWishPublishActivity publish, String coins, String packets) throws Exception {
        ((EditText) publish.findViewById(R.id.wish_redpacket_amount)).setText(coins);
        ((EditText) publish.findViewById(R.id.wish_redpacket_num)).setText(packets);
        // Cleared so that the wait below sees only this tap's toast. Without the reset, the second
        // send() in the red-packet test would return the first message at once.
        ShadowToast.reset();
        SignInSteps.click(publish, R.id.wish_publish_btn);
        until("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The newest open wish, as the wish list of 10003 (who serves) gets it. */
    private static JSONObject newestWish() throws Exception {
        // Index 0 is taken as the newest, which relies on the list coming back newest first, as
        // OneWishListAdapterTest also checks.
        return ChatSteps.post("/v2/getWishList.dx", ChatSteps.token("13800000003", "333333"), "pageNo", "1", "pageSize", "20")
                .getJSONArray("wishList").getJSONObject(0);
    }

    @Test
    public void aNonMemberIsAskedToJoinFirst() throws Exception {
        OneHomeActivity home = logInHome(SignInSteps.PHONE, SignInSteps.PASSWORD);
        tapTab(home, R.string.home_tab_wish);

        SignInSteps.click(home, R.id.wish_publish);

        assertEquals(home.getString(R.string.one_judge_no_vip), text(WishSteps.judge(home), R.id.judge_content));
        // Null means no screen was started: the non-member gets only the dialog and never the
        // publish screen.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theSampleWishAsksForAVoice() throws Exception {
        OneWishPublishActivity publish = openPublish();

        assertEquals("心愿发布成功", send(publish));
        assertTrue(publish.isFinishing());
        JSONObject wish = newestWish();
        assertEquals(SAMPLE, wish.getString("content"));
        // mediaType 3 is what the default request type stores, against 2 once the picture type is
        // chosen in the next test.
        assertEquals(3, wish.getIntValue("mediaType"));
    }

    @Test
    public void aTypedWishAsksForAPicture() throws Exception {
        final OneWishPublishActivity publish = openPublish();
        // Emptied first because the picture type's sample is the same text, so the wait below can
        // only pass once that sample has been loaded afresh.
        content(publish).setText("");
        SignInSteps.click(publish, R.id.wish_publish_request_btn);
        // The request button opens a PopupWindow, and text_2 in it selects the type that the label
        // check below reads as the picture type.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.text_2).performClick();
        until("the picture's sample wish", () -> SAMPLE.equals(content(publish).getText().toString()));
        assertEquals("图片", text(publish.getWindow().getDecorView(), R.id.wish_publish_request_type));
        content(publish).setText("想看看你窗外的风景");

        assertEquals("心愿发布成功", send(publish));
        JSONObject wish = newestWish();
        assertEquals("想看看你窗外的风景", wish.getString("content"));
        assertEquals(2, wish.getIntValue("mediaType"));
    }

    @Test
    public void anEmptyWishIsRefused() throws Exception {
        OneWishPublishActivity publish = openPublish();
        // Content made only of spaces is refused as empty, and the screen stays open.
        content(publish).setText("  ");

        assertEquals("心愿内容不能为空", send(publish));
        assertFalse(publish.isFinishing());
    }

    @Test
    public void redPacketsNeedFiveHundredCoinsInTenPacketsAtMost() throws Exception {
        OneWishPublishActivity publish = openPublish();

        // 499 is one coin below the lowest amount accepted, and 11 is one packet above the most
        // allowed in a single publish.
        assertEquals("心愿红包金额不可低于500动心币", send(publish, "499", "1"));
        assertEquals("一次最多发十个红包", send(publish, "500", "11"));
        assertFalse(publish.isFinishing());
    }

    /** An amount too long to count is refused like a small one, and the screen stays open. */
    @Test
    public void anOverLongAmountIsRefused() throws Exception {
        OneWishPublishActivity publish = openPublish();

        // 10000000000 is beyond Java's int range, which ends at 2147483647. Such an amount gets
        // the minimum-amount message, and such a count gets the message asking for a count to be
        // filled in.
        assertEquals("心愿红包金额不可低于500动心币", send(publish, "10000000000", "1"));
        assertEquals("请填写红包数量", send(publish, "500", "10000000000"));
        assertFalse(publish.isFinishing());
    }

    @Test
    public void withoutTheCoinsHeIsAskedToRecharge() throws Exception {
        // 10010, a man without coins
        final OneWishPublishActivity publish = openPublish("13800000010", "101010");
        ((EditText) publish.findViewById(R.id.wish_redpacket_amount)).setText("500");
        ((EditText) publish.findViewById(R.id.wish_redpacket_num)).setText("1");
        SignInSteps.click(publish, R.id.wish_publish_btn);

        // Here the answer is a dialog rather than a toast, so the wait is for any fragment to
        // appear in the screen's framework fragment manager.
        until("the answer", () -> publish.getFragmentManager().getFragments().size() > 0);
        assertEquals("您的动心币余额不足，请先充值", text(WishSteps.judge(publish), R.id.judge_content));
        assertFalse(publish.isFinishing());
    }
}
