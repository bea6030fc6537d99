/*
 * Checks that the analytics agent keeps events in the session file while it cannot deliver them.
 * Each test runs under MountedStorageApplication against a stub backend that records what the
 * agent uploads. The first test takes the network away, reports a crash, and waits for it to reach
 * the file. It then brings the network back and calls onExit, and waits until the file is deleted
 * and the events reach the backend. The second test rewrites the old upload URL's answers to 500
 * through an APIClient interceptor and waits for the refused upload and the long pool to finish.
 * It then checks that the click is still in the file and absent from every new-format upload. The
 * agent works on background threads, so each step polls with SignInSteps.until.
 */
package com.yy.analytics.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alibaba.fastjson.JSONObject;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.net.APIClient;
import com.dalmerel.net.ApiInterceptor;
import com.yy.analytics.MountedStorageApplication;
import com.yy.analytics.UmsAgent;
import com.midenix.dongxin.one.signinlogin.SignInSteps;
import com.yy.analytics.UmsSteps;
import com.yy.analytics.common.CommonUtil;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.Response;
import okio.Buffer;
import stubserver.BackendStub;

/**
 * Statistics without a network: the events stay in the session's file and go up with the next
 * send once the network is back, and the file is then removed. Events the log server refuses stay
 * there too, not yet sent in the new log format.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MountedStorageApplication.class)
public class SaveInfoTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    @Test
    public void eventsSavedOfflineAreSentLater() throws Exception {
        final Application app = UmsSteps.started();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saves the current network info so it can be restored after the offline part.
        NetworkInfo network = cm.getActiveNetworkInfo();
        // A null active network makes the agent see the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);

        UmsAgent.reportError(app, new IllegalStateException("offline crash"));
        final File file = new File(CommonUtil.getFilePath(app));
        SignInSteps.until("the crash kept in the file", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Reads the whole file as UTF-8 and looks for the crash message, since the write
                // happens on another thread.
                return file.isFile() && new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("offline crash");
            }
        });
        // While offline, no crash event has reached the backend.
        assertNull(UmsSteps.event(backend, "crash", null));

        shadowOf(cm).setActiveNetworkInfo(network);
        // Exiting the session with the network back triggers the send of everything kept in the
        // file.
        UmsAgent.onExit(app);

        SignInSteps.until("the file sent", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both must hold: the file has been removed and the leave event has arrived.
                return !file.exists() && UmsSteps.event(backend, "leave", null) != null;
            }
        });
        // The kept crash arrives with type "e".
        assertEquals("e", UmsSteps.event(backend, "crash", null).getString("type"));
    }

    @Test
    public void eventsTheLogServerRefusedAreNotSentInTheNewFormatYet() throws Exception {
        final Application app = UmsSteps.started();
        // the old-format log server answers with an error while this click goes up
        final String upload = CommonUtil.getPrefString(app, CommonUtil.KEY_UPLOAD_URL);
        final CountDownLatch refused = new CountDownLatch(1);
        APIClient.addInterceptor(upload, new ApiInterceptor() {
            @Override
            protected Response onResponseIntercept(Response response) {
                // Every answer on this path is turned into a 500 "down", whatever the server
                // really replied.
                return response.newBuilder().code(500).message("down").build();
            }

            @Override
            protected void onResponseAfter(Response response) {
                Buffer body = new Buffer();
                try {
                    // Copies the request body into a buffer so it can be searched. An IOException
                    // becomes an AssertionError so the test fails visibly.
                    response.request().body().writeTo(body);
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
                // Only the upload that carries the click counts down; any other upload on the same
                // path is ignored.
                if (body.readUtf8().contains("refused_click")) {
                    refused.countDown();
                }
            }
        }, false);
        try {
            UmsAgent.onEvent(app, "refused_click");
            UmsAgent.onExit(app);
            SignInSteps.until("the refused upload", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return refused.getCount() == 0;
                }
            });
        } finally {
            // the default client is shared: leave the path without a hook
            APIClient.addInterceptor(upload, new ApiInterceptor() {
            }, false);
        }
        // Waits until the long pool has completed every task it was given, so any write-back of
        // the refused events is finished before the file is read.
        final ThreadPoolExecutor longPool = ThreadManager.getLongPool().getPool();
        SignInSteps.until("the long pool's work done", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return longPool.getCompletedTaskCount() == longPool.getTaskCount();
            }
        });

        File file = new File(CommonUtil.getFilePath(app));
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("refused_click"));
        // Every statistics body the stub recorded for the new log path must be free of the refused
        // click.
        for (JSONObject sent : backend.statistics("/log/appLog.dx")) {
            assertFalse("sent in the new format", sent.toJSONString().contains("refused_click"));
        }
    }
}
