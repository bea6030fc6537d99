/*
 * Checks three things about MessageBean: that a message put in an Intent comes back whole after a
 * parcel round trip, that syncSendTime shifts a local time by the server clock offset, and that
 * isSendFromSelf compares the sender id with the stored user id. The marshal helper is
 * package-visible and is also used by ChatBeansTest for its own beans.
 */
package com.midenix.dongxin.model.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;

import com.dalmerel.common.utils.TimeSyncUtil;
import com.dalmerel.utils.UserPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A chat message: what survives an Intent, the server clock and the sender check. */
@RunWith(RobolectricTestRunner.class)
public class MessageBeanTest {

    /**
     * Writes the intent to a parcel and reads it back, as the alarm that delivers a delayed message
     * or starting another screen does.
     */
    static Intent marshal(Intent intent) {
        // A parcel taken from the system pool; it is returned to the pool below once the copy is
        // built.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The read must start from the beginning. Without rewinding, createFromParcel would start
        // after the data just written.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Without the test's class loader, reading the app's own Parcelable beans out of the
        // extras fails, because the default loader does not know those classes.
        copy.setExtrasClassLoader(MessageBeanTest.class.getClassLoader());
        return copy;
    }

    @Test
    public void delayedMessageSurvivesTheIntent() {
        MessageBean bean = new MessageBean();
        bean.setMsgId("m1");
        bean.setTypeId("15002");
        bean.setSendId("7");
        bean.setReceiveId("42");
        bean.setContent("hello");
        bean.setSendTime(1000L);
        bean.setSex(2);
        bean.setIsCreateByMyself(true);
        // delayTime lives only in the ext JSON, so the last assertion also shows that the ext
        // string crossed the parcel.
        bean.setExt("{\"delayTime\":30}");
        // boxText is set through the field directly and read back through getBoxText on the copy.
        bean.boxText = "box";

        MessageBean copy = marshal(new Intent().putExtra("KEY_MESSAGE", bean)).getParcelableExtra("KEY_MESSAGE");

        assertEquals("m1", copy.getMsgId());
        assertEquals("15002", copy.getTypeId());
        assertEquals("7", copy.getSendId());
        assertEquals("42", copy.getReceiveId());
        assertEquals("hello", copy.getContent());
        assertEquals(1000L, copy.getSendTime());
        assertEquals(2, copy.getSex());
        assertTrue(copy.isCreateByMyself());
        assertEquals("box", copy.getBoxText());
        assertEquals(30, copy.getExtObject().delayTime);
    }

    @Test
    public void sendTimeFollowsTheServerClock() {
        long local = System.currentTimeMillis();
        // Tells TimeSyncUtil the server clock is 60000 ms ahead of the local time just read.
        TimeSyncUtil.syncServerTime(local + 60000);
        MessageBean bean = new MessageBean();
        bean.syncSendTime(local);
        long offset = bean.getSendTime() - local;
        // The window allows the offset to come out slightly under 60000, since time passes between
        // reading local and syncing. For example, 3 ms in between gives 59997.
        assertTrue("offset " + offset, offset >= 59000 && offset <= 60000);
    }

    @Test
    public void sentFromSelfComparesTheSenderWithTheSignedInUser() {
        // Stores user 42 as the signed-in user that isSendFromSelf compares against.
        UserPreference.saveUserId("42");
        MessageBean bean = new MessageBean();
        // A bean with no sender id is not from self.
        assertFalse(bean.isSendFromSelf());
        bean.setSendId("7");
        // A different sender id is not from self either; only the matching id "42" below is.
        assertFalse(bean.isSendFromSelf());
        bean.setSendId("42");
        assertTrue(bean.isSendFromSelf());
    }}
