/*
 * Plain JUnit without Robolectric, since neither StringUtils call tested needs an Android context.
 */
package com.dalmerel.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void onlyNullAndEmptyAreEmpty() {
        assertTrue(StringUtils.isEmpty(null));
        assertTrue(StringUtils.isEmpty(""));
        // Callers rely on whitespace alone counting as input (OneRobPacketDialog).
        assertFalse(StringUtils.isEmpty(" "));
    }

    @Test
    public void compareDiffGivesTheOtherParty() {
        // When the first argument matches one of the other two, the other is returned; with null,
        // which matches neither, the second comes back.
        assertEquals("9", StringUtils.compareDiff("7", "7", "9"));
        assertEquals("9", StringUtils.compareDiff("7", "9", "7"));
        assertEquals("9", StringUtils.compareDiff(null, "9", "7"));
    }
}
