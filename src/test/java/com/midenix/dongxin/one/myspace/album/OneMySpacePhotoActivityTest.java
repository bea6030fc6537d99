/*
 * Follows user 10001's only album photo from the my-space tab through the album and detail screens
 * to its deletion, checking the result handed back at each step. Robolectric does not pass results
 * between these activities, so the test relays each one itself with receiveResult. The detail's
 * result goes to the album, then the album's result goes to the home, whose tab reloads the album.
 */
package com.midenix.dongxin.one.myspace.album;

import static com.midenix.dongxin.one.myspace.OneMySpaceFragmentTest.mySpace;
import static com.midenix.dongxin.one.myspace.OneMySpaceFragmentTest.tap;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.text;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.row;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.rows;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.click;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.view.View;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.signinlogin.SignInSteps;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendStub;

/**
 * User 10001's album (one photo in the stand-in): opened from the my-space tab, the photo viewed
 * and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class OneMySpacePhotoActivityTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    @Test
    public void aPhotoIsViewedAndDeleted() throws Exception {
        final View tab = mySpace();
        final View strip = tab.findViewById(R.id.photo);
        // Tapping before the count reads 1 could open an album with no row to click.
        until("my album", () -> "1".equals(text(strip, R.id.myspace_phone_count)));
        Intent albumIntent = tap(strip, R.id.myspace_phone_count);
        OneMySpacePhotoActivity album = SignInSteps.open(albumIntent);
        // Row 0 is the only photo; tapping it starts the detail screen.
        row(rows(album.getWindow().getDecorView(), R.id.recycler_view, 1), 0).performClick();

        Intent detailIntent = nextStarted("the photo");
        // The detail opens at the tapped position, 0. Its title shows that position one-based over
        // the total, as 1/1.
        assertEquals(0, detailIntent.getIntExtra("position", -1));
        final OneSpacePhotoDetailActivity detail = SignInSteps.open(detailIntent);
        assertEquals("相册(1/1)", ((TextView) detail.findViewById(R.id.title)).getText().toString());

        click(detail, R.id.photo_delete);
        // the last photo gone, the screen goes back; Robolectric's back skips the screen's own
        // finish(), which Android's back calls
        until("the delete", detail::isFinishing);
        // Calling finish directly runs the screen's own closing work, including setting its
        // result, before the result is read.
        detail.finish();
        Intent result = shadowOf(detail).getResultIntent();
        // With the only photo deleted, the list handed back is empty.
        assertEquals(0, result.getParcelableArrayListExtra("data").size());

        // the album takes the shorter list and passes the change on when it closes
        shadowOf(album).receiveResult(detailIntent, Activity.RESULT_OK, result);
        // Finishing the album makes it hand on the result it built from the shorter list.
        album.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());

        // the home hands the album's result on to the tab, which reloads the album
        shadowOf((Activity) tab.getContext()).receiveResult(albumIntent, Activity.RESULT_OK, shadowOf(album).getResultIntent());
        // The count view is hidden once the reloaded album is empty.
        until("the album reloaded empty", () -> strip.findViewById(R.id.myspace_phone_count).getVisibility() == View.GONE);
    }
}
