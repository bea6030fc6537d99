/*
 * Starts one local HTTP server for the whole class. It reads each request body as JSON, records it
 * in calls, and answers with a fixed success body under the status held in replyCode. Each test
 * sets replyCode first, builds a fresh reporter bound to the server's URL, and checks both the
 * returned outcome and the recorded operationType. The server and calls are static and shared, so
 * tests look at the latest or newly appended calls, never fixed indexes.
 */
package com.alipay.b.a.a.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The device-data reporter against a plain server on 127.0.0.1 in the place of Alipay's RPC
 * gateway (not the app's backend): reports and logs go there, and its answer decides the result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class b_2Test {

    private static HttpServer gateway;
    private static String url;
    /** The calls the gateway got. */
    private static final List<JSONObject> calls = new CopyOnWriteArrayList<>();
    /**
     * Volatile because the server's handler thread reads it while the test thread writes it.
     */
    private static volatile int replyCode = 200;

    @BeforeClass
    public static void startGateway() throws IOException {
        // Port 0 lets the system pick a free port, read back below to build url.
        gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gateway.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                InputStream in = exchange.getRequestBody();
                byte[] buf = new byte[4096];
                // Drains the whole body; read returns -1 at end of stream, which ends the loop.
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
                calls.add(JSON.parseObject(new String(body.toByteArray(), StandardCharsets.UTF_8)));
                // The body always claims success, so the 500 test shows the status code alone is
                // what makes the result unsuccessful.
                byte[] out = "{\"success\":true}".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(replyCode, out.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(out);
                }
            }
        });
        gateway.start();
        url = "http://127.0.0.1:" + gateway.getAddress().getPort() + "/mgw.htm";
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop(0);
    }

    /**
     * A new reporter per test, built through b_2.a from the application context and the local url.
     */
    private static b_2 reporter() {
        return b_2.a(RuntimeEnvironment.getApplication(), url);
    }

    @Test
    public void deviceDataIsReportedToTheGateway() throws Exception {
        replyCode = 200;
        assertTrue(reporter().a(new DataReportRequest()).success);
        assertEquals("com.alipay.tscenter.biz.rpc.report.general.DataReportService.reportData",
                calls.get(calls.size() - 1).getString("operationType"));
    }

    @Test
    public void aFailedReportEndsWithAnUnsuccessfulResult() throws Exception {
        replyCode = 500;
        assertFalse(reporter().a(new DataReportRequest()).success);
    }

    @Test
    public void aLogIsSentUnlessBlank() throws Exception {
        replyCode = 200;
        // The size is taken only after the blank call, so the index below points at the call made
        // for "device log".
        assertFalse(reporter().a("  "));
        int before = calls.size();

        assertTrue(reporter().a("device log"));
        JSONObject call = calls.get(before);
        assertEquals("com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService.logCollect", call.getString("operationType"));
        assertEquals("[\"device log\"]", call.getJSONArray("requestData").toJSONString());
    }
}
