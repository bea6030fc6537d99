/*
 * Starts the app through UmsSteps and runs a ProfileScreen, a subclass of UmsActivity, through
 * setup. It then marks home as on top and pauses and stops the screen, which counts as leaving the
 * app. The uploaded events are read back from the BackendStub: a leave for the page
 * activity_ProfileScreen and a come for the same page, both of type v.
 */
package com.yy.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import stubserver.BackendStub;

/**
 * A screen's visit as statistics: its start posts a come with its page, and leaving the app from
 * it posts a leave, which sends the queued events to the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MountedStorageApplication.class)
public class UmsActivityTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    /** A screen of the app, as the app's screens extend UmsActivity (OneBaseActivity). */
    public static class ProfileScreen extends UmsActivity {
    }

    @Test
    public void aVisitedScreenAndLeavingTheAppArePosted() throws Exception {
        Application app = UmsSteps.started();
        ActivityController<ProfileScreen> screen = Robolectric.buildActivity(ProfileScreen.class).setup();

        // Home is put on top before the stop, so that stop counts as leaving the app.
        UmsSteps.homeOnTop(app);
        screen.pause().stop();

        JSONObject leave = UmsSteps.uploaded(backend, "leave", "activity_ProfileScreen");
        assertEquals("v", leave.getString("type"));
        JSONObject come = null;
        // Scans all uploaded events and keeps the last one whose page matches and whose target
        // ends in come.
        for (JSONObject e : UmsSteps.events(backend)) {
            if ("activity_ProfileScreen".equals(e.getString("page")) && e.getString("target").endsWith("come")) {
                come = e;
            }
        }
        assertNotNull("the come of the screen", come);
        assertEquals("v", come.getString("type"));
    }
}
