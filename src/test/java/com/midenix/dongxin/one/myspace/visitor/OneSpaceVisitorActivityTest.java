/*
 * Opens the visitor list from the my-space tab for the default user, whom one other user has
 * visited in the backend data. The tab's visitor entry shows the count, and tapping it gives the
 * Intent that opens the list. The test reads the single row's fields and checks that the
 * empty-page view is hidden.
 */
package com.midenix.dongxin.one.myspace.visitor;

import static com.midenix.dongxin.one.myspace.OneMySpaceFragmentTest.mySpace;
import static com.midenix.dongxin.one.myspace.OneMySpaceFragmentTest.tap;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.text;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.row;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.rows;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.signinlogin.SignInSteps;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendStub;

/** Who looked at user 10001's page: 小雨 (10002), the visit the stand-in holds for 10001. */
@RunWith(RobolectricTestRunner.class)
public class OneSpaceVisitorActivityTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    @Test
    public void myVisitorsAreListed() throws Exception {
        // mySpace() signs in and returns the view of the tab that is showing.
        View tab = mySpace();
        // The count is followed by its unit, so one visitor shows as "1人".
        assertEquals("1人", text(tab.findViewById(R.id.visitor), R.id.content));
        OneSpaceVisitorActivity visitors = SignInSteps.open(tap(tab, R.id.visitor));
        // A list of exactly one row, for the one visit the backend holds.
        View first = row(rows(visitors.getWindow().getDecorView(), R.id.recycler_view, 1), 0);
        assertEquals("小雨", text(first, R.id.nickname));
        assertEquals("34", text(first, R.id.age));
        // With at least one visitor, the empty-page view is gone and takes no space.
        assertEquals(View.GONE, visitors.findViewById(R.id.space_visitor_empty_page).getVisibility());
    }
}
