/*
 * Drives UmsAgent under Robolectric and reads back what reached BackendStub at the statistics
 * upload path. Each test first waits in UmsSteps.started for the app's own activation post. It
 * then calls UmsAgent and polls the backend through SignInSteps.until, because nothing here waits
 * on an upload directly.
 */
package com.yy.analytics;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;

import com.midenix.dongxin.one.signinlogin.SignInSteps;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.concurrent.Callable;

import stubserver.BackendStub;

/**
 * Clicks as statistics events: they are queued and sent together, and an H5 page's click is
 * read from its JSON.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MountedStorageApplication.class)
public class UmsAgentTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    @Test
    public void theFirstStartPostsAnActivation() throws Exception {
        UmsSteps.started();
        UmsSteps.uploaded(backend, "activation", null);
    }

    @Test
    public void clicksAreSentTogetherOnceTenAreQueued() throws Exception {
        Application app = UmsSteps.started();
        // leaving sends whatever the app has queued so far
        UmsAgent.onExit(app);
        // Ten clicks carry n from 1 to 10. The wait below passes only when all ten sit in one
        // upload, not when they are spread over several.
        for (int i = 1; i <= 10; i++) {
            UmsAgent.onEvent(app, "greeting_btn", Collections.singletonMap("n", String.valueOf(i)));
        }

        SignInSteps.until("ten clicks in one upload", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return clicksInOneUpload() == 10;
            }
        });
        // event picks the first greeting_btn across all uploads, oldest first, so n reads 1 only
        // if the first click queued was also uploaded first.
        JSONObject click = UmsSteps.event(backend, "greeting_btn", null);
        assertEquals("a", click.getString("type"));
        assertEquals("1", click.getJSONObject("params").getString("n"));
    }

    /** The most greeting_btn clicks that one upload held. */
    private static int clicksInOneUpload() {
        // Counts per upload and keeps the largest count. Uploads of 6 and 4 clicks give 6, so the
        // ten-click wait keeps polling.
        int most = 0;
        for (JSONObject upload : backend.statistics(UmsSteps.UPLOAD)) {
            int n = 0;
            for (Object e : upload.getJSONArray("events")) {
                if ("greeting_btn".equals(((JSONObject) e).getString("target"))) {
                    n++;
                }
            }
            most = Math.max(most, n);
        }
        return most;
    }

    @Test
    public void anH5ClickIsPostedWithItsNames() throws Exception {
        Application app = UmsSteps.started();
        // The click is handed over as JSON text. The test expects its target to become the
        // uploaded event's target and its infos to arrive as the same array, in the same order.
        UmsAgent.onWBtn(app, "{\"target\":\"h5_banner\",\"infos\":[\"vip\",\"top\"]}");
        UmsAgent.onExit(app);

        JSONObject click = UmsSteps.uploaded(backend, "h5_banner", null);
        assertEquals("[\"vip\",\"top\"]", click.getJSONArray("infos").toJSONString());
    }
}
