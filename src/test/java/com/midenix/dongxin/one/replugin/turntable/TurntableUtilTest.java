/*
 * Logs in user 10002 and asks TurntableUtil to open a turntable preview against user 10001. With
 * the plugin missing, PluginSteps returns the page intent held by the install dialog. The test
 * checks that this intent targets the plugin's turntable activity and still carries the protocol
 * built here.
 */
package com.midenix.dongxin.one.replugin.turntable;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.midenix.dongxin.one.home.OneHomeActivity;
import com.midenix.dongxin.one.recommend.DiscoverSteps;
import com.midenix.dongxin.one.replugin.PluginSteps;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendStub;

/**
 * The turntable game started by user 10002, a woman, with user 10001 against the backend
 * stand-in: the voice call plugin isn't installed, so the app shows its download and install
 * dialog instead of the turntable page.
 */
@RunWith(RobolectricTestRunner.class)
public class TurntableUtilTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    @Test
    public void turntableWithoutPluginOpensInstallDialog() throws Exception {
        OneHomeActivity home = DiscoverSteps.logInHome("13800000002", "222222");
        TurntableProtocol protocol = new TurntableProtocol();
        protocol.mUserID = "10002";
        protocol.mNickName = "小雨";
        protocol.otherUserID = "10001";
        protocol.otherNickName = "阿杰";

        // The call gets the home activity as its context and returns before any plugin page
        // exists.
        TurntableUtil.openTTPreviewPage(home, protocol);

        Intent page = PluginSteps.pluginPageAsked();
        assertEquals("com.dongxin.voice1v1call.turntable.TurntableVoiceChatViewActivity",
                page.getComponent().getClassName());
        // The protocol sits as a parcelable inside a bundle extra; the other user's id shows it is
        // the same request built above.
        TurntableProtocol sent = page.getBundleExtra("bundle").getParcelable("protocol");
        assertEquals("10001", sent.otherUserID);
    }
}
