/*
 * Exercises PreferenceUtil's static getters and setters under RecordingApplication. Missing keys
 * read as null, 0, 0L or false, saved values read back, and increment counts up from the stored
 * value. A name given as the first argument selects a separate preferences file.
 */
package com.dalmerel.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalmerel.ui.RecordingApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = RecordingApplication.class)
public class PreferenceUtilTest {

    @Test
    public void valuesPersistAndMissingKeysReadAsDefaults() {
        // These defaults hold because Robolectric gives each test a fresh application with empty
        // preferences.
        assertNull(PreferenceUtil.getString("k_release"));
        assertEquals(0, PreferenceUtil.getInt("k_fid"));
        assertEquals(0L, PreferenceUtil.getLong("KEY_DIFF_TIME"));
        assertFalse(PreferenceUtil.getBoolean("game_guide_first"));

        PreferenceUtil.saveString("k_release", "12");
        PreferenceUtil.saveInt("k_fid", 3);
        PreferenceUtil.saveLong("KEY_DIFF_TIME", -100L);
        PreferenceUtil.saveBoolean("game_guide_first", true);

        assertEquals("12", PreferenceUtil.getString("k_release"));
        assertEquals(3, PreferenceUtil.getInt("k_fid"));
        assertEquals(-100L, PreferenceUtil.getLong("KEY_DIFF_TIME"));
        assertTrue(PreferenceUtil.getBoolean("game_guide_first"));
    }

    @Test
    public void incrementCountsFromZeroPerFile() {
        // Two increments of 1 on a missing key give 2, so an absent count starts at 0.
        PreferenceUtil.increment("sayhi_times", 1);
        PreferenceUtil.increment("sayhi_times", 1);
        assertEquals(2, PreferenceUtil.getInt("sayhi_times"));

        // A named file (MissInterceptUtil keeps one per user) is separate from the default one.
        PreferenceUtil.increment("42", "sayhi_times", 5);
        assertEquals(5, PreferenceUtil.getInt("42", "sayhi_times"));
        assertEquals(2, PreferenceUtil.getInt("sayhi_times"));
    }

    @Test
    public void namedBooleansUseTheirDefaultAndFile() {
        assertTrue(PreferenceUtil.getBoolean("GiftStateManager", "gift_1_on_2", true));
        PreferenceUtil.saveBoolean("GiftStateManager", "gift_1_on_2", false);
        assertFalse(PreferenceUtil.getBoolean("GiftStateManager", "gift_1_on_2", true));
        // The same key in the default file is still unset and reads false, so the named file is
        // separate.
        assertFalse(PreferenceUtil.getBoolean("gift_1_on_2"));
    }

    @Test
    public void serverTimeOffsetGoesThroughPreferences() {
        // The server time is set 60000 ms ahead of the local clock. Correcting 1000 is expected to
        // give 61000 less the few ms between the two calls, so anything above 60000 and up to
        // 61000 passes.
        TimeSyncUtil.syncServerTime(System.currentTimeMillis() + 60000);
        long corrected = TimeSyncUtil.corretcServerTime(1000);
        assertTrue(corrected > 1000 + 59000 && corrected <= 1000 + 60000);
    }
}
