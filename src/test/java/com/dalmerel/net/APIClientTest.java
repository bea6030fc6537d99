/*
 * Each test starts a fresh local HTTP server and points APIClient at it with user 10086 and token
 * tok42. The server records every request by API path as URI, Content-Type and raw body, and
 * answers with reply under replyCode. Asynchronous calls are awaited through Recorder, which pumps
 * the main looper where the callbacks are expected to arrive; postImme is called directly and
 * returns the parsed response. Tests cover the request shape, success and error mapping, and
 * per-path interceptors. APIClient is static, so the host changed in the refused-connection test
 * stays changed until the next setUp sets it again.
 */
package com.dalmerel.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.utils.SecurityUtil;
import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.model.response.topic.TopicOnlineStatusResponse;
import com.midenix.dongxin.model.response.topic.TopicOnlineUserResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The network layer against a plain server on 127.0.0.1: what it sends, how the reply reaches
 * the callback, and how failures do.
 */
@RunWith(RobolectricTestRunner.class)
public class APIClientTest {

    private HttpServer server;
    /**
     * Base URL with the chosen port and no trailing slash.
     */
    private String host;
    /** What the server got, by API path (the app may send its own requests meanwhile). */
    private final Map<String, String[]> requests = new ConcurrentHashMap<>();
    /**
     * Volatile since the server thread reads these while the test thread sets them; each new test
     * instance starts at 200 and "{}".
     */
    private volatile int replyCode = 200;
    private volatile String reply = "{}";

    @Before
    public void setUp() throws Exception {
        // Port 0 asks the system for any free port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                String uri = exchange.getRequestURI().toString();
                // Requests arrive as /(!masked)/path?query, so the text after the first ')' and
                // before '?' is the key. For example, /(!x)/log/printLog.dx?token=tok42 gives
                // /log/printLog.dx. With no ')' indexOf returns -1, so the whole path before '?'
                // is used.
                String path = uri.substring(uri.indexOf(')') + 1).split("\\?")[0];
                // ISO-8859-1 maps each byte to one char, so binary multipart bodies survive as
                // strings for the contains checks.
                requests.put(path, new String[]{uri, exchange.getRequestHeaders().getFirst("Content-Type"),
                        new String(read(exchange.getRequestBody()), StandardCharsets.ISO_8859_1)});
                byte[] out = reply.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(replyCode, out.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(out);
                }
            }
        });
        server.start();
        host = "http://127.0.0.1:" + server.getAddress().getPort();
        // Static setters: every later APIClient call in the process goes to this server as user
        // 10086 until changed.
        APIClient.setHost(host);
        APIClient.setUser("10086");
        // The token saved here is the one the tests expect as token=tok42 in each query.
        UserPreference.saveCurrentToken("tok42");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static byte[] read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Reads until read returns -1 at end of stream; with a non-empty buffer, read blocks
        // rather than returning 0.
        for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        return bytes.toByteArray();
    }

    /** Records the first event and lets the main looper run until it arrives. */
    private static class Recorder extends DefaultCallBack {
        volatile Object result;
        volatile HttpException error;
        volatile String tag;
        volatile boolean done;

        @Override
        public boolean onSuccess(String tag, Object result) {
            this.tag = tag;
            this.result = result;
            done = true;
            return false;
        }

        @Override
        public boolean onFailure(String tag, HttpException e) {
            this.tag = tag;
            this.error = e;
            done = true;
            return false;
        }

        Recorder await() throws InterruptedException {
            // Waits up to ten seconds. Each step advances the main looper by 50 ms and sleeps 10
            // ms of real time so the network thread can finish. Fails with "no callback" on
            // timeout.
            long end = System.currentTimeMillis() + 10000;
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
            }
            assertTrue("no callback", done);
            return this;
        }
    }

    @Test
    public void postSendsSignedUrlAndBodyAndParsesReply() throws Exception {
        // count sits at the top level of the reply, and getCount is expected to read it from
        // there.
        reply = "{\"isSucceed\":1,\"errorCode\":0,\"errorMsg\":\"\",\"count\":7}";
        Map<String, Object> params = new HashMap<>();
        params.put("tid", "3");
        Recorder back = new Recorder();
        APIClient.post("/dynamic/getOnlineStatus.dx", params, TopicOnlineStatusResponse.class, back);
        back.await();

        assertEquals("/dynamic/getOnlineStatus.dx", back.tag);
        TopicOnlineStatusResponse response = (TopicOnlineStatusResponse) back.result;
        assertTrue(response.isSuccessful());
        assertEquals(7, response.getCount());

        // path carries the masked user id; the query the token, the signature and the user id
        String[] request = requests.get("/dynamic/getOnlineStatus.dx");
        String requestUri = request[0];
        String prefix = "/(!" + SecurityUtil.mask(10086L) + ")/dynamic/getOnlineStatus.dx?token=tok42&oh=";
        assertTrue(requestUri, requestUri.startsWith(prefix));
        // oh is the text between the prefix and &sid=, expected to be three parts joined by
        // underscores, the last 32 characters long.
        String[] oh = requestUri.substring(prefix.length(), requestUri.indexOf("&sid=")).split("_");
        assertEquals(3, oh.length);
        assertEquals(32, oh[2].length());
        assertTrue(requestUri.endsWith("&sid=10086"));
        // startsWith allows a charset suffix after the media type.
        assertTrue(request[1].startsWith("application/json"));
        JSONObject body = JSON.parseObject(request[2]);
        assertEquals("3", body.getString("tid"));
        // The client adds a platformInfo object to the JSON body next to the caller's params.
        assertNotNull(body.getJSONObject("platformInfo"));
    }

    @Test
    public void failedReplyIsNotSuccessful() throws Exception {
        // A 200 with isSucceed 0 still reaches onSuccess; the error code and message travel in the
        // response object.
        reply = "{\"isSucceed\":0,\"errorCode\":-995,\"errorMsg\":\"busy\"}";
        Recorder back = new Recorder();
        APIClient.post("/dynamic/getOnlineStatus.dx", new HashMap<String, Object>(), TopicOnlineStatusResponse.class, back);
        back.await();
        TopicOnlineStatusResponse response = (TopicOnlineStatusResponse) back.result;
        assertTrue(!response.isSuccessful());
        assertEquals(-995, response.getErrorCode());
        assertEquals("busy", response.getErrorMsg());
    }

    @Test
    public void serverErrorReachesOnFailureWithItsStatus() throws Exception {
        // A 500 status goes to onFailure with the status as the error code and no result, and the
        // tag is still the path.
        replyCode = 500;
        reply = "oops";
        Recorder back = new Recorder();
        APIClient.post("/dynamic/getOnlineStatus.dx", new HashMap<String, Object>(), TopicOnlineStatusResponse.class, back);
        back.await();
        assertNull(back.result);
        assertEquals("/dynamic/getOnlineStatus.dx", back.tag);
        assertEquals(500, back.error.code);
    }

    @Test
    public void refusedConnectionReachesOnFailure() throws Exception {
        // Binding and then closing a socket yields a port that is most likely free, so connecting
        // to it is refused.
        ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        int port = socket.getLocalPort();
        socket.close();
        APIClient.setHost("http://127.0.0.1:" + port);
        Recorder back = new Recorder();
        APIClient.post("/dynamic/getOnlineStatus.dx", new HashMap<String, Object>(), TopicOnlineStatusResponse.class, back);
        back.await();
        assertNull(back.result);
        // A refused connection has no HTTP status, so the client reports its own
        // ERROR_REQUEST_ERROR code.
        assertEquals(APIConstant.ERROR_REQUEST_ERROR, back.error.code);
    }

    @Test
    public void postImmeBlocksAndAppliesTheResponseRule() throws Exception {
        // a user list without data is not a success, whatever isSucceed says
        reply = "{\"isSucceed\":1,\"errorCode\":0,\"content\":{\"hasNext\":1}}";
        // postImme takes null params and hands back the parsed response directly; no Recorder is
        // needed.
        TopicOnlineUserResponse empty = APIClient.postImme("/dynamic/getOnlineUserList.dx", null, TopicOnlineUserResponse.class);
        assertTrue(!empty.isSuccessful());
        reply = "{\"isSucceed\":1,\"errorCode\":0,\"content\":{\"hasNext\":1,\"data\":[{\"userId\":\"5\",\"nickName\":\"A\"}]}}";
        TopicOnlineUserResponse full = APIClient.postImme("/dynamic/getOnlineUserList.dx", null, TopicOnlineUserResponse.class);
        assertTrue(full.isSuccessful());
        // hasNext is 1 in the JSON and reads as true.
        assertTrue(full.hasNext());
        assertEquals("A", full.getContent().getData().get(0).getNickName());
    }

    @Test
    public void getAddsParamsToTheQuery() throws Exception {
        reply = "{\"isSucceed\":1,\"errorCode\":0}";
        Map<String, Object> params = new HashMap<>();
        params.put("log", "a b");
        Recorder back = new Recorder();
        APIClient.get("/log/printLog.dx", params, BaseResponse.class, back);
        back.await();
        String requestUri = requests.get("/log/printLog.dx")[0];
        // GET params are appended after sid with spaces encoded as %20, so log=a b becomes
        // log=a%20b.
        assertTrue(requestUri, requestUri.endsWith("&sid=10086&log=a%20b"));
        assertTrue(((BaseResponse) back.result).isSuccessful());
    }

    @Test
    public void uploadSendsTheFileAndQueryParams() throws Exception {
        reply = "{\"isSucceed\":1,\"errorCode\":0}";
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.amr");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("#!AMR-voice".getBytes(StandardCharsets.ISO_8859_1));
        }
        Map<String, Object> params = new HashMap<>();
        // An Integer param appears in the query as its decimal text, duration=4.
        params.put("duration", 4);
        Recorder back = new Recorder();
        // The upload keeps the common query from token to sid, appends params to it, and sends the
        // file in a multipart body under its own file name.
        APIClient.upload("/space/putAudioSign.dx", params, file.getAbsolutePath(),
                BaseResponse.class, back, MediaType.AUDIO);
        back.await();
        String[] request = requests.get("/space/putAudioSign.dx");
        String requestUri = request[0];
        assertTrue(requestUri, requestUri.startsWith("/(!" + SecurityUtil.mask(10086L) + ")/space/putAudioSign.dx?token=tok42&"));
        assertTrue(requestUri, requestUri.endsWith("&sid=10086&duration=4"));
        assertTrue(request[1].startsWith("multipart/form-data"));
        assertTrue(request[2].contains("filename=\"voice.amr\""));
        assertTrue(request[2].contains("#!AMR-voice"));
    }

    @Test
    public void interceptorsApplyToTheirPathOnly() throws Exception {
        reply = "{\"isSucceed\":1,\"errorCode\":-99,\"errorMsg\":\"x\"}";
        // Registers a filter for getUserParam.dx alone that turns any reply containing errorCode
        // -99 into null.
        APIClient.addInterceptor("/space/getUserParam.dx", new ApiInterceptor() {
            @Override
            protected String onResponseFilter(String path, String content) {
                return content.contains("\"errorCode\":-99") ? null : content;
            }
        }, false);
        try {
            Recorder other = new Recorder();
            APIClient.post("/space/getUserInfo1.dx", new HashMap<String, Object>(), BaseResponse.class, other);
            other.await();
            // A different path with the same -99 reply is untouched and reaches onSuccess.
            assertEquals(-99, ((BaseResponse) other.result).getErrorCode());

            // a reply that the path's interceptor filters to null reaches no callback
            Recorder filtered = new Recorder();
            APIClient.post("/space/getUserParam.dx", new HashMap<String, Object>(), BaseResponse.class, filtered);
            // There is no event to wait for, so the main looper is pumped for a fixed 1.5 seconds
            // before checking that the request was sent yet no callback ran.
            long end = System.currentTimeMillis() + 1500;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
            }
            assertNotNull(requests.get("/space/getUserParam.dx"));
            assertTrue(!filtered.done);
        } finally {
            // the default client is shared: leave the path without a filter
            APIClient.addInterceptor("/space/getUserParam.dx", new ApiInterceptor() {
            }, false);
        }
    }
}
