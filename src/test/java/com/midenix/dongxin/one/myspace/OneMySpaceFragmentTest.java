/*
 * Checks user 10001's my-space tab. It covers the profile fields shown once loaded, and the path
 * from tapping the avatar through the edit dialog and the picture picker to an uploaded avatar
 * that waits for review. mySpace and tap are public static so the album test can reuse them.
 * mySpace logs in, opens the tab and waits for the profile. tap clears Robolectric's record of
 * started screens before clicking, so the Intent it returns comes from that click alone.
 */
package com.midenix.dongxin.one.myspace;

import static com.midenix.dongxin.one.signinlogin.SignInSteps.text;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.logInHome;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.shownTab;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.tapTab;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.home.OneHomeActivity;
import com.midenix.dongxin.one.myspace.Event.ImageCropEvent;
import com.midenix.dongxin.one.signinlogin.SignInSteps;

import org.greenrobot.eventbus.EventBus;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import stubserver.BackendStub;

/**
 * The my-space tab of user 10001 (阿杰, stubs/server/data/users.json): the profile it shows, and a
 * picked picture made the avatar.
 */
@RunWith(RobolectricTestRunner.class)
public class OneMySpaceFragmentTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    /** Logs in as 10001 and opens the my-space tab once the profile has come; returns its view. */
    public static View mySpace() throws Exception {
        OneHomeActivity home = logInHome(SignInSteps.PHONE, SignInSteps.PASSWORD);
        tapTab(home, R.string.home_tab_my_space);
        final View tab = shownTab(home).getView();
        // The id counts as loaded once its text is longer than three characters, as ID:10001 is,
        // which skips whatever short text the field holds before the profile comes.
        until("my profile", () -> text(tab, R.id.user_id).length() > 3);
        return tab;
    }

    /** Taps the view with this id and returns the intent of the screen it starts. */
    public static Intent tap(View root, int id) throws Exception {
        // Each call pops one recorded Intent; the empty loop drains them all, so nextStarted sees
        // only what this click starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // earlier screens
        }
        root.findViewById(id).performClick();
        // Idling lets the click's posted work run, so the screen has been started before it is
        // looked for.
        shadowOf(Looper.getMainLooper()).idle();
        // The id's resource entry name is passed as the name of what nextStarted waits for.
        return nextStarted(root.getResources().getResourceEntryName(id));
    }

    @Test
    public void myProfileIsShown() throws Exception {
        final View tab = mySpace();
        assertEquals("阿杰", text(tab, R.id.user_name));
        assertEquals("ID:10001", text(tab, R.id.user_id));
        assertEquals("喜欢旅行和电影", text(tab.findViewById(R.id.signature), R.id.content));
        // The album count comes from a separate load, so it is polled rather than read once.
        until("my album", () -> "1".equals(text(tab.findViewById(R.id.photo), R.id.myspace_phone_count)));
        // no voice signature yet: the tab asks for one
        assertEquals(View.VISIBLE, tab.findViewById(R.id.user_voice_go).getVisibility());
    }

    @Test
    public void aPickedPictureBecomesMyAvatar() throws Exception {
        final View tab = mySpace();
        assertEquals(View.GONE, tab.findViewById(R.id.icon_state_check).getVisibility());
        // The avatar tap shows a dialog tagged editicon; idling lets it be added before the lookup
        // by tag.
        tab.findViewById(R.id.user_icon_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OneHomeActivity home = (OneHomeActivity) tab.getContext();
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("editicon");
        dialog.getView().findViewById(R.id.positive).performClick();
        Intent picker = nextStarted("the picture picker");
        // The picker is opened with openType 8194, the same value the crop event's from field
        // carries below. It is limited to one picture.
        assertEquals(8194, picker.getIntExtra("key_open_selectpic", 0));
        assertEquals(1, picker.getIntExtra("KEY_SELECTPIC_LIMIT", 0));

        // the picture picked, as the crop screen hands it back for openType 8194
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.jpg");
        // A real 8 by 8 JPEG is written to the cache so the upload has a readable file at the path
        // the event names.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        ImageCropEvent cropped = new ImageCropEvent(picture.getPath());
        cropped.from = "8194";
        // Clearing toasts first keeps an older toast from satisfying the wait below.
        ShadowToast.reset();
        // The tab is set up as the subscriber before posting, because EventBus delivers a plain
        // post only to subscribers registered at that moment.
        SignInSteps.onlySubscriber(shownTab(home));
        EventBus.getDefault().post(cropped);
        until("the upload", () -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // the new avatar waits for review
        until("the profile reloaded", () -> tab.findViewById(R.id.icon_state_check).getVisibility() == View.VISIBLE);
    }
}
