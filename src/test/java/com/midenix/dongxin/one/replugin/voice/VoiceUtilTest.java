/*
 * Logs in user 10002 and opens a conversation with 10001 through OneConversationUtil. Because the
 * voice plugin is missing, the install dialog appears instead of the call page. The intent the
 * dialog carries must target the plugin's voice chat activity and hold a parcelable protocol in
 * its bundle extra.
 */
package com.midenix.dongxin.one.replugin.voice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.midenix.dongxin.one.conversation.OneConversationUtil;
import com.midenix.dongxin.one.home.OneHomeActivity;
import com.midenix.dongxin.one.recommend.DiscoverSteps;
import com.midenix.dongxin.one.replugin.PluginSteps;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendStub;

/**
 * A voice call started by user 10002, a woman, to user 10001 against the backend stand-in: the
 * voice call plugin isn't installed, so the app shows its download and install dialog instead of
 * the call page.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceUtilTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    @Test
    public void voiceCallWithoutPluginOpensInstallDialog() throws Exception {
        OneHomeActivity home = DiscoverSteps.logInHome("13800000002", "222222");

        OneConversationUtil.openConversation(home, null, "10001", "阿杰");

        Intent page = PluginSteps.pluginPageAsked();
        assertEquals("com.dongxin.voicecall", page.getComponent().getPackageName());
        assertEquals("com.dongxin.voice1v1call.VoiceChatViewActivity", page.getComponent().getClassName());
        VoiceProtocol protocol = page.getBundleExtra("bundle").getParcelable("protocol");
        // The channel id puts the caller first, so here it is 10002_10001, the reverse of the
        // video test where 10001 calls.
        assertEquals("10002_10001", protocol.mChannelID);
        assertEquals(1, protocol.sex);
    }
}
