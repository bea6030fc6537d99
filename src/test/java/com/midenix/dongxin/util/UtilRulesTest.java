/*
 * Pins the behaviour of the static helpers in util/ by calling each with fixed or clock-relative
 * inputs and comparing the exact string, number or pixel it returns. The covered rules are date
 * formatting and relative-time wording, per-day counters kept in preferences, format checks for
 * phone numbers, codes and passwords, string and path helpers, level thresholds, a base-26
 * conversion, a star-sign lookup and circular bitmap cropping. Expected values built from the
 * current clock rely on the test running close to the moment they were computed.
 */
package com.midenix.dongxin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

/** The rules in util/ that screens and jobs rest on: dates, daily records, text checks, levels. */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    /**
     * Returns a local timestamp `days` calendar days back, set to `hour`:05, with seconds and
     * milliseconds kept from now. For example, daysAgo(1, 12) is yesterday at 12:05:xx, which
     * getFormatDate renders as "昨天 12:05".
     */
    private static long daysAgo(int days, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 5);
        return c.getTimeInMillis();
    }

    @Test
    public void datesAndDurations() throws Exception {
        // Parsed in the JVM default time zone, so the round trip back to "2024-05-01" and
        // "2024-05-01 13:30" holds only while TimeUtil formats in that same zone.
        long may1 = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2024-05-01 13:30").getTime();
        assertEquals("2024-05-01", TimeUtil.getRoughDate(may1));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), TimeUtil.getRoughDate());

        long now = System.currentTimeMillis();
        assertEquals("刚刚", TimeUtil.whatTime(now - 10 * 1000));
        assertEquals("5分钟前", TimeUtil.whatTime(now - 5 * 60 * 1000));
        assertEquals("昨天", TimeUtil.whatTime(daysAgo(1, 12)));
        // The extra second puts the gap just past three hours, so the expected "3小时前" does not
        // rest on how an exact hour boundary is treated.
        assertEquals("3小时前", TimeUtil.whatTimeNew(now - 3 * 3600 * 1000L - 1000));
        // 50 hours is 2 days and 2 hours, and only the whole days show in "2天前".
        assertEquals("2天前", TimeUtil.whatTimeNew(now - 50 * 3600 * 1000L));
        assertEquals("昨天 12:05", TimeUtil.getFormatDate(daysAgo(1, 12)));
        assertEquals("2024-05-01 13:30", TimeUtil.getFormatDate(may1));

        // chat rows show a time only after a pause of more than five minutes
        assertFalse(TimeUtil.isShowTime(may1, may1 + 5 * 60 * 1000));
        // Exactly 300000 ms apart gives false and one millisecond more gives true, so the gap must
        // be strictly greater than five minutes.
        assertTrue(TimeUtil.isShowTime(may1, may1 + 5 * 60 * 1000 + 1));

        // 65 seconds is one minute and five seconds, with each part padded to two digits.
        assertEquals("01:05", TimeUtil.formatTimer(65));
        assertEquals("5小时", TimeUtil.hoursToDay(5));
        assertEquals("1天", TimeUtil.hoursToDay(24));
        // 53 hours is 2 × 24 + 5. An exact day, as in the 24-hour case, shows no hours part.
        assertEquals("2天5小时", TimeUtil.hoursToDay(53));
        long cutoff = TimeUtil.timeBeforInHours(53);
        // The one-second tolerance absorbs the clock moving between the call and this second read
        // of the time.
        assertEquals(System.currentTimeMillis() - 53 * 3600 * 1000L, cutoff, 1000);
    }

    @Test
    public void dailyRecordsCountPerDay() {
        assertTrue(TimeUtil.anotherDay("InterceptConf_miss"));
        assertFalse(TimeUtil.anotherDay("InterceptConf_miss"));

        // The count starts at 0 because nothing is stored yet under key "7" in this test's
        // preferences.
        assertEquals(0, SharePreferenceUtil.getLoginCountByDay("7"));
        SharePreferenceUtil.saveLoginCountByDay("7");
        SharePreferenceUtil.saveLoginCountByDay("7");
        assertEquals(2, SharePreferenceUtil.getLoginCountByDay("7"));
        // a record from another day counts as no login today
        SharePreferenceUtil.saveString("login_count_by_day8", "2000-01-01#5");
        // The stored value is a date and a count joined by '#'. A date other than today makes the
        // count read as 0.
        assertEquals(0, SharePreferenceUtil.getLoginCountByDay("8"));
    }

    @Test
    public void textChecks() {
        assertTrue(ToolsUtil.checkMobile("13812345678"));
        assertFalse(ToolsUtil.checkMobile("17812345678"));
        assertTrue(ToolsUtil.checkCode("1234"));
        assertFalse(ToolsUtil.checkCode("12345"));
        assertTrue(ToolsUtil.checkPwd("abc123"));
        assertFalse(ToolsUtil.checkPwd("abc 123"));

        assertTrue(StringUtil.isEmpty(null));
        assertFalse(StringUtil.isEmpty(" "));
        assertTrue(StringUtil.isUrl("https://img.example.com/a.jpg"));
        assertFalse(StringUtil.isUrl("/sdcard/DCIM/a.jpg"));
        assertEquals("1,2,3", StringUtil.listToString(Arrays.asList("1", "2", "3")));
        assertEquals("", StringUtil.defaultString(null));

        assertTrue(PhotoUtils.isPhotoPath("IMG_1.JPG"));
        assertTrue(PhotoUtils.isPhotoPath("a.png"));
        assertFalse(PhotoUtils.isPhotoPath("a.gif"));
    }

    @Test
    public void levelsAndSigns() throws Exception {
        assertEquals(1, LevelUtils.getLevel(10, false));
        assertEquals(2, LevelUtils.getLevel(11, false));
        assertEquals(2, LevelUtils.getLevel(11, true));
        assertEquals(10, LevelUtils.getLevel(821, false));
        // 27 is 1 × 26 + 1, and both digits map to the letter 'B'.
        assertEquals("BB", ToolsUtil.to26Jinzhi(27));
        assertEquals(0, XingzuoUtils.parse(new SimpleDateFormat("yyyy-MM-dd").parse("1990-12-25")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCroppedPictureIsRoundOnItsShortSide() {
        Bitmap wide = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.RED);
        Bitmap round = BitmapUtil.getCroppedBitmap(wide);
        assertEquals(Color.RED, round.getPixel(50, 30));
        // The red input is 100×60, so the circle's diameter is the short side. The centre pixel
        // stays red, while (5, 30) falls outside the circle and is transparent.
        assertEquals(Color.TRANSPARENT, round.getPixel(5, 30));
    }
}
