/*
 * Checks how Chat and NotifyCommonObj read their ext JSON string, and which fields of
 * NotifyCommonObj and MessageInboxBean survive being put in an Intent and read back. The round
 * trip goes through MessageBeanTest.marshal, which writes the Intent to a Parcel and builds a new
 * one from it. As a result, the copy holds only what the bean's own parcel code writes and reads.
 */
package com.midenix.dongxin.model.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Pushed chat and notify beans: the ext JSON and what survives an Intent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatBeansTest {

    @Test
    public void extObjectIsNullForBrokenExt() {
        Chat chat = new Chat();
        // Text that is not JSON makes getExtObject return null instead of throwing.
        chat.setExt("not json");
        assertNull(chat.getExtObject());
        // A later valid ext on the same object parses normally, so a failed parse leaves nothing
        // behind.
        chat.setExt("{\"realType\":\"10015\"}");
        assertEquals("10015", chat.getExtObject().getRealType());
    }

    @Test
    public void notifyExtrasComeFromTheExt() {
        NotifyCommonObj notify = new NotifyCommonObj();
        // With no ext set at all, every extra is null.
        assertNull(notify.getExtra("topicId"));
        notify.setExt("{\"topicId\":12,\"topicName\":\"run\"}");
        notify.setTitle("t");

        // The ext and title are set before parceling, so the extras below must come from the ext
        // string carried across in the parcel.
        NotifyCommonObj copy = MessageBeanTest.marshal(new Intent().putExtra("notiObj", notify)).getParcelableExtra("notiObj");

        // topicId is a JSON number in the ext, so the extra is compared through toString as "12".
        assertEquals("12", copy.getExtra("topicId").toString());
        assertEquals("run", copy.getExtra("topicName").toString());
        // A key missing from the ext gives null rather than an empty value.
        assertNull(copy.getExtra("topicType"));
        assertEquals("t", copy.getTitle());
    }

    /** A chat opened from the inbox keeps its message type, conversation type and secret flag. */
    @Test
    public void anInboxConversationSurvivesTheIntent() {
        MessageInboxBean inbox = new MessageInboxBean();
        inbox.setUserId("10002");
        inbox.setTypeId("10001");
        inbox.setConversationType(3);
        inbox.setIsSecret(1);

        // The inbox bean travels under key_inbox. Each field read back below must have been
        // written to and read from the parcel in the same order.
        MessageInboxBean copy = MessageBeanTest.marshal(new Intent().putExtra("key_inbox", inbox)).getParcelableExtra("key_inbox");

        assertEquals("10002", copy.getUserId());
        assertEquals("10001", copy.getTypeId());
        assertEquals(3, copy.getConversationType());
        assertEquals(1, copy.getIsSecret());
    }
}
