/*
 * Drives a LoadingPage whose load() only counts calls and whose loaded view is one fixed TextView,
 * so each test decides the outcome itself by calling onLoadFinish. The tests follow the page's
 * states: repeated show() starts one load, data puts the loaded view inside the page, null gives
 * an error view whose click loads again, and an empty list gives the empty view.
 */
package com.dalmerel.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;

import com.dalmerel.ui.RecordingApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = RecordingApplication.class)
public class LoadingPageTest {
    private int loads;
    private View loaded;
    private LoadingPage page;

    @Before
    public void setUp() {
        loaded = new TextView(RuntimeEnvironment.getApplication());
        // load() never finishes by itself, and createLoadedView always returns the same view, so
        // the test can check that view's parent and visibility afterwards.
        page = new LoadingPage(RuntimeEnvironment.getApplication()) {
            @Override
            public void load() {
                loads++;
            }

            @Override
            public View createLoadedView(Object data) {
                return loaded;
            }
        };
    }

    @Test
    public void showLoadsOnceUntilTheResultArrives() {
        page.show();
        page.show();
        assertEquals(1, loads);
        assertEquals(LoadingPage.STATE_LOADING, page.getState());

        // Non-null, non-empty data moves the page to success and attaches the loaded view as the
        // page's child.
        page.onLoadFinish("data");
        assertEquals(LoadingPage.STATE_SUCCESS, page.getState());
        assertSame(page, loaded.getParent());
        assertEquals(View.VISIBLE, loaded.getVisibility());
    }

    @Test
    public void nullIsAnErrorAndATapOnTheErrorRetries() {
        page.show();
        page.onLoadFinish(null);
        assertEquals(LoadingPage.STATE_ERROR, page.getState());

        // The error view is found as the one visible child, and a click on it calls load() a
        // second time.
        View error = visibleChild();
        error.performClick();
        assertEquals(2, loads);
        assertEquals(LoadingPage.STATE_LOADING, page.getState());
    }

    @Test
    public void anEmptyListShowsTheEmptyView() {
        page.show();
        // The assertion after this reads the text of the single visible child, which is the empty
        // view.
        page.onLoadFinish(Collections.emptyList());
        assertEquals(LoadingPage.STATE_EMPTY, page.getState());
        assertEquals("暂无数据", ((TextView) visibleChild()).getText().toString());
    }

    /**
     * Returns the one visible child, or null if none; the assertion inside fails as soon as a
     * second visible child is found, so each state must show exactly one view.
     */
    private View visibleChild() {
        View found = null;
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i).getVisibility() == View.VISIBLE) {
                assertEquals(null, found);
                found = page.getChildAt(i);
            }
        }
        return found;
    }
}
