/*
 * End-to-end tests of OneChatNewActivity under Robolectric, run against BackendStub, which is a
 * class rule so one backend serves every test here. Each test logs a user in on a fresh device
 * database through ChatSteps, opens the chat from the app's own intent, and acts on its views. It
 * then checks both the chat's list and what the other user gets by polling the backend with that
 * user's token. Tests that expect messages pushed to the device run the IM service before the
 * message is sent. After each test, leave disconnects the IM connection and destroys every chat
 * screen opened, so no listener from one test reacts to the next test's events. Private fields of
 * the record button and of the activity are read through reflection, so renaming them breaks these
 * tests only at run time.
 */
package com.midenix.dongxin.one.chat;

import static com.midenix.dongxin.one.chat.ChatSteps.HER_ID;
import static com.midenix.dongxin.one.chat.ChatSteps.HER_PASSWORD;
import static com.midenix.dongxin.one.chat.ChatSteps.HER_PHONE;
import static com.midenix.dongxin.one.chat.ChatSteps.HIS_ID;
import static com.midenix.dongxin.one.chat.ChatSteps.last;
import static com.midenix.dongxin.one.chat.ChatSteps.lastWaiting;
import static com.midenix.dongxin.one.chat.ChatSteps.list;
import static com.midenix.dongxin.one.chat.ChatSteps.rows;
import static com.midenix.dongxin.one.chat.ChatSteps.settle;
import static com.midenix.dongxin.one.chat.ChatSteps.shows;
import static com.midenix.dongxin.one.chat.ChatSteps.token;
import static com.midenix.dongxin.one.chat.ChatSteps.type;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.PASSWORD;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.PHONE;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalmerel.common.utils.MediaPlayUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.one.OneSelectPictureActivity;
import com.midenix.dongxin.one.chat.gift.OneGiftDialogFragment;
import com.midenix.dongxin.one.chat.gift.OneGiftFragment;
import com.midenix.dongxin.one.home.OneHomeActivity;
import com.midenix.dongxin.one.myspace.Event.ImageCropEvent;
import com.midenix.dongxin.presenter.LogInPresenter;
import com.midenix.dongxin.util.IMConnect;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import stubserver.BackendStub;

/**
 * A chat between user 10001 (a man) and user 10002 (a woman), opened as a list opens it, against
 * the backend stand-in; the other side reads and writes through the stand-in as its own app would.
 */
@RunWith(RobolectricTestRunner.class)
public class OneChatNewActivityTest {

    /**
     * A class rule, so the backend starts once before the first test and stops after the last.
     */
    @ClassRule
    public static BackendStub backend = new BackendStub();

    @Test
    public void sentTextReachesHerAndShowsAsOwnRow() throws Exception {
        final OneChatNewActivity chat = ChatSteps.openChatWithHer(ChatSteps.logInAsHim());

        // The text has spaces on both sides, and both the row and her copy are expected to show it
        // trimmed.
        type(chat, "  你好呀  ");

        until("the sent row", () -> shows(list(chat), "你好呀"));
        MessageBean sent = last(chat);
        assertTrue(sent.isCreateByMyself());
        assertEquals(HER_ID, sent.getReceiveId());
        // Read with her own token, as her app would poll it; 10001 is the type the text send
        // produces.
        JSONObject got = lastWaiting(token(HER_PHONE, HER_PASSWORD), "10001");
        assertEquals("你好呀", got.getString("msg"));
        assertEquals(HIS_ID, got.getString("from"));
        // the row keeps the id the server gave the message
        assertEquals(got.getString("msgId"), sent.getMsgId());
    }

    @Test
    public void emptyTextSendsNothing() throws Exception {
        OneChatNewActivity chat = ChatSteps.openChatWithHer(ChatSteps.logInAsHim());
        String her = token(HER_PHONE, HER_PASSWORD);
        // Counts are taken on both sides before typing, so whatever earlier tests left does not
        // affect the comparison.
        int rowsBefore = rows(chat).size();
        int hersBefore = ChatSteps.waiting(her).size();

        type(chat, "   ");
        // settle gives any send time to happen, so that an empty result means nothing was sent,
        // not that it was still under way.
        settle();

        assertEquals(rowsBefore, rows(chat).size());
        assertEquals(hersBefore, ChatSteps.waiting(her).size());
    }

    @After
    public void leave() {
        // Ends the connection the IM service opened, so the next test's login starts without a
        // live socket from this one.
        IMConnect.disconnect();
        ChatSteps.closeChats();
    }

    @Test
    public void aReceivedMessageArrivesInTheOpenChat() throws Exception {
        OneHomeActivity home = ChatSteps.logInAsHim();
        // runImService returns only once the backend reports him online, so her message below goes
        // out while his socket is connected.
        ChatSteps.runImService(PHONE, PASSWORD);
        final OneChatNewActivity chat = ChatSteps.openChatWithHer(home);

        ChatSteps.sendAs(token(HER_PHONE, HER_PASSWORD), HIS_ID, "10001", "在吗？");

        until("her row", () -> shows(list(chat), "在吗？"));
        MessageBean got = last(chat);
        assertEquals(HER_ID, got.getSendId());
        // The row carries her as sender, and the comparison with the stored user id says it is not
        // his.
        assertTrue(!got.isSendFromSelf());
    }

    @Test
    public void aMessageSentWhileHeWasAwayArrivesAfterHisLogin() throws Exception {
        // Sent before he logs in, so the message waits on the backend and has to reach the chat
        // after his sign-in.
        ChatSteps.sendAs(token(HER_PHONE, HER_PASSWORD), HIS_ID, "10001", "回来了吗？");
        OneHomeActivity home = ChatSteps.logInAsHim();
        ChatSteps.runImService(PHONE, PASSWORD);
        final OneChatNewActivity chat = ChatSteps.openChatWithHer(home);
        until("her row", () -> shows(list(chat), "回来了吗？"));
    }

    @Test
    public void aPictureFromTheAlbumIsSentAsImage() throws Exception {
        final OneChatNewActivity chat = ChatSteps.openChatWithHim(ChatSteps.logInAsHer());

        // Tapping the picture button starts the picker, and nextStarted takes the intent it
        // queued.
        chat.findViewById(R.id.chat_input_pic_layout).performClick();
        Intent picker = nextStarted("the picture picker");
        assertEquals(OneSelectPictureActivity.class.getName(), picker.getComponent().getClassName());
        // the picked picture comes back cropped, as the crop screen posts it for the chat ("8193")
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 40 by 30 JPEG is written so the crop event points at an actual image file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageCropEvent cropped = new ImageCropEvent(picture.getAbsolutePath());
        cropped.from = "8193";
        // The open chat takes the crop event from EventBus and uploads and sends the picture.
        EventBus.getDefault().post(cropped);

        final String him = token(PHONE, PASSWORD);
        // Polled with his token until a type 10002 message waits for him.
        until("the picture at his side", () -> lastWaiting(him, "10002") != null);
        JSONObject ext = JSON.parseObject(lastWaiting(him, "10002").getString("ext"));
        // The ext of his message carries the uploaded picture's url.
        assertTrue(ext.getString("url").startsWith("http://"));
        until("the picture row", () -> ChatSteps.lastIs(chat, "10002"));
        assertTrue(last(chat).isSendFromSelf());
    }

    @Test
    public void aHeldRecordButtonSendsAVoiceNote() throws Exception {
        final OneChatNewActivity chat = ChatSteps.openChatWithHim(ChatSteps.logInAsHer());
        // The permission is granted before the hold, since the hold is what starts recording.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        // action_switcher swaps the text input for the hold-to-record button, which must then be
        // visible.
        chat.findViewById(R.id.action_switcher).performClick();
        View record = chat.findViewById(R.id.record_press_botton);
        assertEquals(View.VISIBLE, record.getVisibility());
        long down = SystemClock.uptimeMillis();
        // ACTION_DOWN at (10, 10), inside the button, starts the hold.
        record.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // the microphone: the recorder's output file gets some sound
        Field savePath = record.getClass().getDeclaredField("savePath");
        savePath.setAccessible(true);
        try (FileOutputStream out = new FileOutputStream((String) savePath.get(record))) {
            out.write("#!AMR\n".getBytes("US-ASCII"));
            out.write(new byte[320]);
        }
        // 3200 ms of real time makes the hold last just over three seconds, which the sent note
        // reports as time 3.
        Thread.sleep(3200);
        // ACTION_UP with the same down time ends the gesture, and the button sends the note.
        record.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        // Idling the main looper runs what the release posted before the test starts polling his
        // side.
        shadowOf(Looper.getMainLooper()).idle();

        final String him = token(PHONE, PASSWORD);
        until("the voice note at his side", () -> lastWaiting(him, "10003") != null);
        JSONObject ext = JSON.parseObject(lastWaiting(him, "10003").getString("ext"));
        assertEquals(3, ext.getIntValue("time"));
        until("the voice row", () -> ChatSteps.lastIs(chat, "10003"));
        // The device's own row carries the same 3 seconds in its ext.
        assertEquals(3, last(chat).getExtObject().getTime());
    }

    /** A second hold right after a too short one keeps recording when the first one's popup would close. */
    @Test
    public void aQuickSecondHoldKeepsRecordingAfterATooShortOne() throws Exception {
        final OneChatNewActivity chat = ChatSteps.openChatWithHim(ChatSteps.logInAsHer());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        chat.findViewById(R.id.action_switcher).performClick();
        View record = chat.findViewById(R.id.record_press_botton);

        long down = SystemClock.uptimeMillis();
        record.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Captured before the release, so this is the popup the first hold opened.
        Dialog popup = ShadowDialog.getLatestDialog();
        // Released with the same timestamp as the press, so the first hold lasts no time at all;
        // the second press follows at once.
        record.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, 10, 10, 0));
        record.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // the first hold's popup was to close a second after it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        // 1100 ms of looper time is past the one-second delay, so a close scheduled by the first
        // hold would already have run.
        assertTrue(popup.isShowing());
        // recorder is a private field of the button; non-null means the second hold is still
        // recording.
        Field recorder = record.getClass().getDeclaredField("recorder");
        recorder.setAccessible(true);
        assertTrue(recorder.get(record) != null);
        // let go
        record.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void aGiftFromTheDialogIsPaidAndReachesHer() throws Exception {
        final OneChatNewActivity chat = ChatSteps.openChatWithHer(ChatSteps.logInAsHim());
        // Lets the chat lay out its rows before the gift button is tapped.
        settle();

        chat.findViewById(R.id.chat_input_gift_boy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click shows OneGiftDialogFragment, which is found by its fragment tag, gift, once
        // the looper has run.
        final OneGiftDialogFragment dialog = (OneGiftDialogFragment) chat.getSupportFragmentManager().findFragmentByTag("gift");
        // The tiles exist only after the dialog's child gift page has created its view and its
        // RecyclerView has laid out rows.
        until("the gift tiles", () -> tiles(dialog) != null && tiles(dialog).getChildCount() > 0);
        // Selects the first tile, which the assertions below expect to be the rose.
        tiles(dialog).getChildAt(0).findViewById(R.id.gift_present_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getView().findViewById(R.id.gift_send).performClick();

        final String her = token(HER_PHONE, HER_PASSWORD);
        // Polled until a type 10009 message waits for her.
        until("the gift at her side", () -> lastWaiting(her, "10009") != null);
        assertEquals("玫瑰", JSON.parseObject(lastWaiting(her, "10009").getString("ext")).getString("giftName"));
        // the rose costs 10 of his 1000 coins
        assertEquals(990, ChatSteps.post("/v1/getBalance.dx", token(PHONE, PASSWORD)).getIntValue("balance"));
        // The device's own chat also gets the gift as its newest row, sent by him.
        until("the gift row", () -> ChatSteps.lastIs(chat, "10009"));
        assertTrue(last(chat).isSendFromSelf());
    }

    /**
     * A greeting reply (60001), as the service sends it, links to the say-hi gift popup: the gift
     * chosen there is paid for and reaches her.
     */
    @Test
    public void aGreetingReplysLinkSendsAGiftFromThePopup() throws Exception {
        // Logs in as the user whose id is 10009, to whom her reply below is addressed.
        OneHomeActivity home = ChatSteps.logIn("13800000009", "999999");
        ChatSteps.runImService("13800000009", "999999");
        final OneChatNewActivity chat = ChatSteps.openChatWithHer(home);
        // his own 500 coins, which the popup offers to spend
        until("his balance", () -> LogInPresenter.getUserDatas() != null
                && LogInPresenter.getUserDatas().getBaseInfo().getBeibi() == 500);

        String reply = "小雨回复了你的招呼，送她一份礼物吧";
        ChatSteps.sendAs(token(HER_PHONE, HER_PASSWORD), "10009", "60001", reply);
        until("the reply row", () -> shows(list(chat), reply));
        // Taps every laid-out row whose ll_click view shows the reply; rows without that view
        // return null from findViewById and are skipped.
        for (int i = 0; i < list(chat).getChildCount(); i++) {
            View link = list(chat).getChildAt(i).findViewById(R.id.ll_click);
            if (link != null && shows(link, reply)) {
                link.performClick();
            }
        }

        // A one-element array, so the lambda, which can only capture effectively final locals, can
        // hand the found pager out.
        final ViewPager[] pages = new ViewPager[1];
        until("the gifts of the popup", () -> {
            // The latest popup window the app showed; its content holds a ViewPager of gift grids.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            pages[0] = popup == null ? null : (ViewPager) popup.getContentView().findViewById(R.id.viewpager);
            // Waits until the pager has created its first page and that page's grid has child
            // views.
            return pages[0] != null && pages[0].getChildCount() > 0 && ((GridView) pages[0].getChildAt(0)).getChildCount() > 0;
        });
        // nine gifts: eight on the first page, one on the second
        assertEquals(2, pages[0].getAdapter().getCount());
        GridView gifts = (GridView) pages[0].getChildAt(0);
        assertEquals(8, gifts.getChildCount());
        assertTrue(shows(gifts, "巧克力"));
        // The second tile of the first page, which the test expects to be the chocolate; its root
        // view takes the click.
        gifts.getChildAt(1).findViewById(R.id.root).performClick();
        // The tile click opens a confirmation dialog, and its ok button pays and sends.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();

        final String her = token(HER_PHONE, HER_PASSWORD);
        // The from check makes sure the gift found is the one from 10009, not one another test
        // already sent her.
        until("the gift at her side", () -> lastWaiting(her, "10009") != null
                && "10009".equals(lastWaiting(her, "10009").getString("from")));
        assertEquals("巧克力", JSON.parseObject(lastWaiting(her, "10009").getString("ext")).getString("giftName"));
        // the chocolate costs 50 of his 500 coins
        assertEquals(450, ChatSteps.post("/v1/getBalance.dx", token("13800000009", "999999")).getIntValue("balance"));
    }

    /** His voice note plays on a tap, stops on the next and plays again on the third, also once it has played out. */
    @Test
    public void aVoiceNoteTapPlaysStopsAndPlaysAgain() throws Exception {
        // Sent before she logs in, so the note waits on the backend and reaches her after sign-in
        // with the IM service running.
        ChatSteps.sendVoiceAs(token(PHONE, PASSWORD), HER_ID, 5);
        OneHomeActivity home = ChatSteps.logInAsHer();
        ChatSteps.runImService(HER_PHONE, HER_PASSWORD);
        final OneChatNewActivity chat = ChatSteps.openChatWithHim(home);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final View[] note = new View[1];
        // The lambda stores the bubble in note[0] while testing it, so the wait ends holding the
        // view to tap.
        until("his voice note", () -> (note[0] = voiceNote(chat)) != null);
        // ShadowMediaPlayer needs media info registered for a data source before it can prepare
        // it. This gives the note's url, taken from the received row's ext, a 5000 ms duration and
        // no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(last(chat).getExtObject().getUrl()),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        // mediaPlayUtils is a private field of the activity, read by reflection so the test can
        // ask whether it is playing.
        Field field = OneChatNewActivity.class.getDeclaredField("mediaPlayUtils");
        field.setAccessible(true);
        MediaPlayUtils player = (MediaPlayUtils) field.get(chat);

        // Three taps in a row: the first plays, the second stops, the third plays again.
        note[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
        note[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.isPlaying());
        note[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
        // As its clock runs, the shadow player plays the 5000 ms out; once it has finished, the
        // next tap must start playback again rather than be taken as a stop.
        until("the note played out", () -> !player.isPlaying());
        note[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
    }

    /** The bubble of the first received voice note the chat's list shows, or null. */
    private static View voiceNote(OneChatNewActivity chat) {
        // Only the rows the ListView has laid out are scanned, top first; chat_recv_voice marks a
        // received voice row, and its content layout is the bubble to tap.
        for (int i = 0; i < list(chat).getChildCount(); i++) {
            View row = list(chat).getChildAt(i);
            if (row.findViewById(R.id.chat_recv_voice) != null) {
                return row.findViewById(R.id.chat_list_item_content_layout);
            }
        }
        return null;
    }

    /** The list of gift tiles on the dialog's first page. */
    private static RecyclerView tiles(OneGiftDialogFragment dialog) {
        for (Fragment page : dialog.getChildFragmentManager().getFragments()) {
            // A gift page whose view does not exist yet is skipped.
            if (page instanceof OneGiftFragment && page.getView() != null) {
                return findList(page.getView());
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first RecyclerView in the tree, counting the view itself; null
     * when there is none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
