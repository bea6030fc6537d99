/*
 * Shows a UmsFragment inside a UmsActivity under Robolectric, sends the app to the background and
 * checks the uploaded come and leave events for the fragment's page. The tab's visibility is
 * signalled with setUserVisibleHint. homeOnTop runs before pause and stop, so the process already
 * reads as cached when the screen stops.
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
 * A tab shown in a screen counts as its own page: the come carries the fragment's name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MountedStorageApplication.class)
public class UmsFragmentTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    /**
     * An empty subclass; its simple name gives the from value activity_HomeScreen that is checked
     * at the end.
     */
    public static class HomeScreen extends UmsActivity {
    }

    public static class MessagesTab extends UmsFragment {
    }

    @Test
    public void aShownTabIsPostedAsItsPage() throws Exception {
        Application app = UmsSteps.started();
        ActivityController<HomeScreen> screen = Robolectric.buildActivity(HomeScreen.class).setup();
        MessagesTab tab = new MessagesTab();
        // commitNow attaches the tab at once, before its visibility hint is set below.
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        // as a ViewPager's adapter tells the tab it is shown
        tab.setUserVisibleHint(true);
        UmsSteps.homeOnTop(app);
        screen.pause().stop();

        // the page is the fragment's class name after its package
        UmsSteps.uploaded(backend, "leave", "fragment_UmsFragmentTest$MessagesTab");
        JSONObject come = null;
        // Keeps the last match, not the first: events come oldest first, so a later come of the
        // same page wins. Any target that ends in come counts.
        for (JSONObject e : UmsSteps.events(backend)) {
            if ("fragment_UmsFragmentTest$MessagesTab".equals(e.getString("page")) && e.getString("target").endsWith("come")) {
                come = e;
            }
        }
        assertNotNull("the come of the tab", come);
        assertEquals("activity_HomeScreen", come.getString("from"));
    }
}
