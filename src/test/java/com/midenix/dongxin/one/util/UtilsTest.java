/*
 * Checks Utils' daily send-to-all count, kept in preferences under a key made from
 * SEND_ALL_MSG_COUNT and the user id. The first test shows each saveSendAllMsgCount() lowering the
 * count by one and setSendAllMsgShow() leaving it unchanged. The second seeds a record from
 * another day; the count then reads 2, and the record is rewritten as today's date, '#', 2.
 */
package com.midenix.dongxin.one.util;

import static org.junit.Assert.assertEquals;

import com.midenix.dongxin.util.SharePreferenceUtil;
import com.midenix.dongxin.util.StringUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The send-to-all allowance: two batches a day, counted down by each batch sent. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void sendToAllAllowsTwoBatchesADay() {
        assertEquals(2, Utils.getSendAllMsgCount());
        Utils.saveSendAllMsgCount();
        assertEquals(1, Utils.getSendAllMsgCount());
        Utils.setSendAllMsgShow();
        assertEquals(1, Utils.getSendAllMsgCount());
        Utils.saveSendAllMsgCount();
        Utils.saveSendAllMsgCount();
        // Two saves starting from 1 still read 0, so the count stops at zero and does not go
        // negative.
        assertEquals(0, Utils.getSendAllMsgCount());
    }

    @Test
    public void aRecordFromAnotherDayStartsAFreshAllowance() {
        String key = "SEND_ALL_MSG_COUNT" + SharePreferenceUtil.getUserId();
        SharePreferenceUtil.saveString(key, "2000-01-01#0");
        assertEquals(2, Utils.getSendAllMsgCount());
        Utils.setSendAllMsgShow();
        assertEquals(StringUtil.getCurrentDate() + "#2", SharePreferenceUtil.getString(key, ""));
    }
}
