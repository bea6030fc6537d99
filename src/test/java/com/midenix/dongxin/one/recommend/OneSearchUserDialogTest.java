/*
 * Opens the user search dialog through a long press on the About screen under Robolectric, then
 * checks both outcomes of its search button. A typed id starts the detail screen with that id in
 * the "userData" extra. An empty field only shows a toast, starts nothing and leaves the dialog
 * attached. The class rule keeps one backend stub running for every test in the class.
 */
package com.midenix.dongxin.one.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.detail.OneDetailActivity;
import com.midenix.dongxin.one.myspace.set.OneSpaceAboutActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendStub;

/** Searching a user by id: the dialog that a long press on the About screen's picture opens. */
@RunWith(RobolectricTestRunner.class)
public class OneSearchUserDialogTest {

    /**
     * JUnit only honours a class rule on a public static field, so one stub serves every test
     * here.
     */
    @ClassRule
    public static BackendStub backend = new BackendStub();

    /**
     * Idling the main looper lets the dialog's fragment transaction run, so the dialog is in the
     * fragment manager under the empty tag before the lookup; without the idle the lookup returns
     * null.
     */
    private static OneSearchUserDialog openSearch(OneSpaceAboutActivity about) {
        about.findViewById(R.id.space_about_surprise).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (OneSearchUserDialog) about.getFragmentManager().findFragmentByTag("");
    }

    @Test
    public void anIdOpensThatUsersPage() {
        OneSpaceAboutActivity about = Robolectric.buildActivity(OneSpaceAboutActivity.class).setup().get();
        OneSearchUserDialog search = openSearch(about);

        ((EditText) search.getView().findViewById(R.id.search_user_edit)).setText("10002");
        search.getView().findViewById(R.id.search_user_btn).performClick();

        // getNextStartedActivity takes the oldest recorded start, so this is the first activity
        // launched after the click.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OneDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("10002", detail.getStringExtra("userData"));
    }

    @Test
    public void emptyInputOnlySaysSoAndStaysOpen() {
        OneSpaceAboutActivity about = Robolectric.buildActivity(OneSpaceAboutActivity.class).setup().get();
        OneSearchUserDialog search = openSearch(about);

        search.getView().findViewById(R.id.search_user_btn).performClick();

        assertEquals("内容为空", ShadowToast.getTextOfLatestToast());
        // Null means no activity start was recorded, so the empty input led nowhere.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(search.isAdded());
    }
}
