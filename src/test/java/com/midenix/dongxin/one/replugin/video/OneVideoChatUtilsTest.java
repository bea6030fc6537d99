/*
 * Logs in the default user, marks them VIP in preferences and grants audio and camera permissions,
 * then starts a video call to 10002. The call first shows an enter dialog fragment. Confirming it
 * leads to the install dialog, because the plugin is missing. The intent the dialog carries is
 * checked for the plugin package, the video activity and a JSON video protocol.
 */
package com.midenix.dongxin.one.replugin.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.R;
import com.midenix.dongxin.one.home.OneHomeActivity;
import com.midenix.dongxin.one.recommend.DiscoverSteps;
import com.midenix.dongxin.one.replugin.PluginSteps;
import com.midenix.dongxin.one.signinlogin.SignInSteps;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendStub;

/**
 * A video call started by user 10001, a VIP man with 1000 coins, to user 10002, who has video
 * enabled, against the backend stand-in: the voice call plugin isn't installed, so the app
 * shows its download and install dialog instead of the call page.
 */
@RunWith(RobolectricTestRunner.class)
public class OneVideoChatUtilsTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    @Test
    public void videoCallWithoutPluginOpensInstallDialog() throws Exception {
        OneHomeActivity home = DiscoverSteps.logInHome(SignInSteps.PHONE, SignInSteps.PASSWORD);
        // VIP is saved under the logged-in user's own id, which is read back from preferences
        // after login.
        UserPreference.saveUserVip(UserPreference.getUserId(), 1);
        // Both permissions are granted before the call, so the permission checks along the way
        // pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA);

        OneVideoChatUtils.openVideoChat(home, "10002", null, "小雨");
        // The enter dialog is added by a fragment transaction that only runs once the looper
        // idles.
        shadowOf(Looper.getMainLooper()).idle();
        OneVideoChatEnterDialog enter = null;
        // The last matching fragment is kept; if none was added, enter stays null and the click
        // below throws.
        for (Fragment f : home.getFragmentManager().getFragments()) {
            if (f instanceof OneVideoChatEnterDialog) {
                enter = (OneVideoChatEnterDialog) f;
            }
        }
        enter.getView().findViewById(R.id.enter_confirm_btn).performClick();

        Intent page = PluginSteps.pluginPageAsked();
        assertEquals("com.dongxin.voicecall", page.getComponent().getPackageName());
        assertEquals("com.dongxin.voice1v1call.video.VideoChatViewActivity", page.getComponent().getClassName());
        // The video protocol travels as a JSON string extra, not a parcelable, so it is parsed
        // back with fastjson.
        VideoProtocol protocol = JSON.parseObject(page.getStringExtra("videoProtocol"), VideoProtocol.class);
        // The channel id joins the caller's and callee's ids with an underscore, caller first:
        // 10001_10002.
        assertEquals("10001_10002", protocol.mChannelID);
        assertEquals(1, protocol.pageState);
    }
}
