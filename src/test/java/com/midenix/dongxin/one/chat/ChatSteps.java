/*
 * Test-side steps for the chat screen. They log a user in on a fresh database, run the IM service,
 * open OneChatNewActivity from the intent the app itself starts, read the rows of its list
 * adapter, and type and send. They also act as the other user by POSTing forms to the backend stub
 * at HOST. Chat screens opened through opened() are kept in CHATS and must be taken down with
 * closeChats after each test. Every HTTP helper funnels into request, which adds the token as a
 * query parameter and parses the JSON reply with fastjson; a test gets a token from token() before
 * calling sendAs, waiting or lastWaiting.
 */
package com.midenix.dongxin.one.chat;

import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midenix.dongxin.R;
import com.midenix.dongxin.dao.TestSteps;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.one.home.OneHomeActivity;
import com.midenix.dongxin.one.recommend.DiscoverSteps;
import com.midenix.dongxin.one.signinlogin.SignInSteps;
import com.midenix.dongxin.service.IMService;
import com.midenix.dongxin.util.IntentUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Steps the chat tests share: opening a chat as the app opens it, typing and sending, reading the
 * rows, and acting as the other user (stubs/server/data/users.json) with plain HTTP calls to the
 * backend stand-in, as that user's own app would.
 */
public final class ChatSteps {

    /** The stand-in's user 10001 (a man, 1000 coins), as SignInSteps signs in. */
    public static final String HIS_ID = "10001";

    /** The stand-in's user 10002 (a woman), whom user 10001 chats with. */
    public static final String HER_ID = "10002";
    /**
     * Her phone and password serve two purposes: logging her in on the device, and getting her
     * token over HTTP.
     */
    public static final String HER_PHONE = "13800000002";
    public static final String HER_PASSWORD = "222222";
    public static final String HER_NICK = "小雨";
    /** Every stand-in user's picture. */
    public static final String AVATAR = "http://test.service-d.example/files/avatar.png";

    /**
     * Base of every HTTP call; request appends the path and, when given, the token query to it.
     */
    private static final String HOST = "http://test.service-d.example";

    private ChatSteps() {
    }

    /** Logs in as user 10001 on a fresh device and returns the home screen the app opens. */
    public static OneHomeActivity logInAsHim() throws Exception {
        return logIn(SignInSteps.PHONE, SignInSteps.PASSWORD);
    }

    /** Logs in as user 10002 on a fresh device and returns the home screen the app opens. */
    public static OneHomeActivity logInAsHer() throws Exception {
        return logIn(HER_PHONE, HER_PASSWORD);
    }

    /** Logs in on a fresh device (no messages kept from an earlier test) and returns home. */
    public static OneHomeActivity logIn(String phone, String password) throws Exception {
        TestSteps.freshDatabase();
        return DiscoverSteps.logInHome(phone, password);
    }

    /**
     * Runs the IM service that sign-in started (IMConnect.startIMService), as the system would, and
     * waits for its socket to reach the push stand-in, so that messages to the signed-in user
     * arrive.
     */
    public static void runImService(String phone, String password) throws Exception {
        Intent started;
        do {
            // Started services are queued on the application's shadow. The loop pops them until it
            // meets IMService and drops any other service started before it.
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (started != null && !IMService.class.getName().equals(started.getComponent().getClassName()));
        // Null here means the queue ran empty before an IMService intent turned up.
        if (started == null) {
            throw new AssertionError("sign-in started no IM service");
        }
        // The service is built from the very intent sign-in queued and given its first start
        // command, with flags 0 and startId 1.
        Robolectric.buildService(IMService.class, started).create().startCommand(0, 1);
        final String token = token(phone, password);
        // This is a second login over HTTP, separate from the one token() makes, and it is used
        // only for the userId of the reply.
        final String userId = post("/user/loginV3.dx", null, "mobileNo", phone, "password", password).getString("userId");
        // Polls isOnline until it reports 1, that is, until the service's socket has registered
        // this user with the backend.
        until("the IM socket", () -> post("/user/isOnline.dx", token, "userId", userId).getIntValue("isOnline") == 1);
    }

    /** Opens the chat with user 10002 as a list row does (IntentUtils.toChat) and waits for its rows. */
    public static OneChatNewActivity openChatWithHer(Activity from) throws Exception {
        // Under the test runner, toChat only queues the activity start; opened() then builds the
        // screen from that queued intent.
        IntentUtils.toChat(from, HER_ID, AVATAR, HER_NICK, "");
        return opened();
    }

    /** Opens the chat with user 10001 as a list row does. */
    public static OneChatNewActivity openChatWithHim(Activity from) throws Exception {
        IntentUtils.toChat(from, HIS_ID, AVATAR, "阿杰", "");
        return opened();
    }

    /**
     * Every chat screen opened through opened(), kept so closeChats can take each one down. The
     * list is static, so it spans tests until it is cleared.
     */
    private static final List<ActivityController<OneChatNewActivity>> CHATS = new ArrayList<>();

    /** Opens the chat screen the app has just started and waits for its rows. */
    public static OneChatNewActivity opened() throws Exception {
        // setup drives the screen through create, start, post-create, resume and visible, like a
        // screen the system opened.
        ActivityController<OneChatNewActivity> screen =
                Robolectric.buildActivity(OneChatNewActivity.class, nextStarted("the chat screen")).setup();
        CHATS.add(screen);
        final OneChatNewActivity chat = screen.get();
        // The list gets its adapter once the messages have loaded, and rows() cannot read anything
        // before that.
        until("the chat's messages loaded", () -> list(chat).getAdapter() != null);
        return chat;
    }

    /**
     * Takes down the chat screens a test opened, as the system does once the user leaves them,
     * so that they stop listening for new messages and crop results.
     */
    public static void closeChats() {
        for (ActivityController<OneChatNewActivity> screen : CHATS) {
            // Pause and stop run before destroy, in the order the system would use when the user
            // leaves.
            screen.pause().stop().destroy();
        }
        // Cleared so that a later test does not try to destroy these screens again.
        CHATS.clear();
    }

    /** The newest message of the chat's list, null while it has none. */
    public static MessageBean last(OneChatNewActivity chat) {
        List<MessageBean> rows = rows(chat);
        // An empty list gives null instead of indexing position -1.
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    /** True once the newest message of the chat's list has this type. */
    public static boolean lastIs(OneChatNewActivity chat, String typeId) {
        // The null check keeps getTypeId off an empty chat; last is read twice, from the adapter's
        // current data each time.
        return last(chat) != null && typeId.equals(last(chat).getTypeId());
    }

    /** The newest of the messages of this type waiting for the user of this token, or null. */
    public static JSONObject lastWaiting(String token, String typeId) throws Exception {
        JSONArray list = waiting(token);
        // Walks the waiting list from its end, so of several messages of this type the one
        // furthest down the list wins; null when none has the type.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (typeId.equals(list.getJSONObject(i).getString("type"))) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    public static ListView list(OneChatNewActivity chat) {
        return (ListView) chat.findViewById(R.id.chat_listview);
    }

    /** The messages the chat's list holds, oldest first. */
    @SuppressWarnings("unchecked")
    public static List<MessageBean> rows(OneChatNewActivity chat) {
        // The ListView wraps the chat adapter in a HeaderViewListAdapter because the list carries
        // header or footer views. Unwrapping reaches OneChatNewAdapter and its data list, which is
        // the live list, not a copy.
        return ((OneChatNewAdapter) ((android.widget.HeaderViewListAdapter) list(chat).getAdapter())
                .getWrappedAdapter()).getData();
    }

    /** Types the text into the input box and taps send. */
    public static void type(OneChatNewActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.chat_input_et)).setText(text);
        // The click runs the send handler at once, and idling the main looper then runs whatever
        // that handler posted.
        chat.findViewById(R.id.chat_input_send_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for a while, its clock included, so that lists lay out their rows. */
    public static void settle() throws InterruptedException {
        // Ten rounds: the looper clock moves 50 ms each time, 500 ms in all, while the 20 ms real
        // sleeps give background threads about 200 ms to post their results.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** True when a TextView under view shows this text. */
    public static boolean shows(View view, String text) {
        // A matching TextView counts only if isShown, so text in a hidden view, or under a hidden
        // parent, is not seen.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        // Depth-first search through the children, which stops at the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Logs in over HTTP as the app does and returns the session token. */
    public static String token(String phone, String password) throws Exception {
        // Every call logs in afresh and returns the token field of the reply.
        JSONObject reply = post("/user/loginV3.dx", null, "mobileNo", phone, "password", password);
        return reply.getString("token");
    }

    /** Sends a text message as the user of this token, as that user's app does. */
    public static JSONObject sendAs(String token, String to, String typeId, String text) throws Exception {
        // Goes through the same form path as post; clientMsgId is always "1" here.
        return post("/msg/sendMessageV3.dx", token, "receiveId", to, "typeId", typeId, "message", text,
                "clientMsgId", "1");
    }

    /** The messages waiting for the user of this token, as its app polls them. */
    public static JSONArray waiting(String token) throws Exception {
        // The list array of the poll reply, which holds whatever is waiting for that user at the
        // moment of the call.
        return post("/msg/getOffLineMsgPoll.dx", token).getJSONArray("list");
    }

    /** Posts form fields to a path of the stand-in as the user of this token (null: signed out). */
    public static JSONObject post(String path, String token, String... fields) throws Exception {
        StringBuilder form = new StringBuilder();
        // Fields come in name and value pairs, and only the values are URL-encoded. For example,
        // fields "userId", "7" give the body userId=7, no fields give an empty body, and an odd
        // count runs past the end of the array.
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                    .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        return request(path, token, "application/x-www-form-urlencoded", form.toString());
    }

    /**
     * Sends a voice note of this many seconds as the user of this token, as that user's app
     * uploads it.
     */
    public static JSONObject sendVoiceAs(String token, String to, int seconds) throws Exception {
        StringBuilder form = new StringBuilder();
        // The same fields a text send uses, but with typeId 10003, an empty message and the note's
        // length in seconds in the time field.
        String[] fields = {"receiveId", to, "typeId", "10003", "message", "", "time", String.valueOf(seconds),
                "clientMsgId", "1"};
        for (int i = 0; i < fields.length; i += 2) {
            // Builds the multipart body by hand: each field becomes a section opened by --part
            // with a Content-Disposition naming it, followed by a blank line and the value.
            form.append("--part\r\nContent-Disposition: form-data; name=\"").append(fields[i]).append("\"\r\n\r\n")
                    .append(fields[i + 1]).append("\r\n");
        }
        // The file section is named voice.amr and holds only an AMR header line; --part-- closes
        // the body.
        form.append("--part\r\nContent-Disposition: form-data; name=\"file\"; filename=\"voice.amr\"\r\n\r\n")
                .append("#!AMR\n\r\n--part--\r\n");
        // The Content-Type has to name the same boundary, part, that separates the sections above.
        return request("/msg/sendMessageV3.dx", token, "multipart/form-data; boundary=part", form.toString());
    }

    private static JSONObject request(String path, String token, String type, String form) throws Exception {
        // The token travels URL-encoded in the query; with a null token the URL is HOST plus the
        // path alone.
        URL url = new URL(HOST + path + (token == null ? "" : "?token=" + URLEncoder.encode(token, "UTF-8")));
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        // setDoOutput allows a request body, and opening the output stream below sends the POST.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        // Closing the output stream ends the body before the reply is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // getInputStream throws an IOException when the reply has an error status, so a failing
        // call reaches the test as an exception instead of JSON.
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            // Reads in 4096-byte chunks until read reports the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
        }
        // The whole reply is decoded as UTF-8 and parsed as one JSON object.
        return JSON.parseObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
    }
}
