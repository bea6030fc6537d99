/*
 * Turns epoch-millisecond times into the labels shown by the message list, the visit list and the
 * chat time rows, measured against the current clock. daysBeforeToday sorts a time into today,
 * yesterday or other by calendar day, and whatTime and getFormatDate build on it. whatTimeNew
 * counts elapsed units instead. anotherDay also keeps a date in SharePreferenceUtil so a caller
 * can act at most once a day.
 */
package com.midenix.dongxin.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates and times as the screens show them. Times are epoch milliseconds, read in the device's
 * time zone.
 */
public class TimeUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    /**
     * These are fixed lengths, so DAY is always 24 hours, even across a daylight-saving change.
     */
    private static final long DAY = 24 * HOUR;

    /** Two chat messages further apart than this get a time row between them. */
    private static final long SHOW_TIME_GAP = 5 * MINUTE;

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    /**
     * 0 when time is today, 1 when it is yesterday, 2 when earlier (or later than today).
     */
    private static int daysBeforeToday(long time, long now) {
        // Calendar.getInstance uses the default time zone, so the day borders are local midnights.
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long todayStart = day.getTimeInMillis();
        // day now holds tomorrow's midnight, the exclusive end of today.
        day.add(Calendar.DAY_OF_YEAR, 1);
        if (time >= todayStart && time < day.getTimeInMillis()) {
            return 0;
        }
        // Going back two days from tomorrow lands on yesterday's midnight. Example: at now
        // 2024-05-02 10:00, today runs from 05-02 00:00 to 05-03 00:00 and yesterday from 05-01
        // 00:00, so a time of 05-01 23:00 returns 1.
        day.add(Calendar.DAY_OF_YEAR, -2);
        return time >= day.getTimeInMillis() && time < todayStart ? 1 : 2;
    }

    private static boolean sameYear(long time, long now) {
        // Compared as four-digit year text in the default time zone.
        return format("yyyy", time).equals(format("yyyy", now));
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getRoughDate() {
        return getRoughDate(System.currentTimeMillis());
    }

    /**
     * The day of time as yyyy-MM-dd, e.g. "2024-05-01".
     */
    public static String getRoughDate(long time) {
        return format("yyyy-MM-dd", time);
    }

    /**
     * The day of time as yyyy-MM-dd, as the points lists show it.
     */
    public static String getCurrentDateYMD(long time) {
        return format("yyyy-MM-dd", time);
    }

    /**
     * Message list time: "刚刚" within a minute, "n分钟前" within the hour, HH:mm today, "昨天" for
     * yesterday, MM-dd this year, else yyyy-MM-dd.
     */
    public static String whatTime(long time) {
        long now = System.currentTimeMillis();
        long diff = now - time;
        // diff >= 0 keeps future times out of the relative labels; they fall through to the
        // calendar checks instead.
        if (diff >= 0 && diff < MINUTE) {
            return "刚刚";
        }
        if (diff >= 0 && diff < HOUR) {
            // Integer division rounds down, e.g. 125 seconds gives 2 minutes.
            return diff / MINUTE + "分钟前";
        }
        int days = daysBeforeToday(time, now);
        // Only times at least an hour old, or future times, get here, so a time today shows as a
        // clock time.
        if (days == 0) {
            return format("HH:mm", time);
        }
        if (days == 1) {
            return "昨天";
        }
        return sameYear(time, now) ? format("MM-dd", time) : format("yyyy-MM-dd", time);
    }

    /**
     * Visit time: "刚刚", "n分钟前", "n小时前" or "n天前" up to 30 days, then yyyy-MM-dd.
     */
    public static String whatTimeNew(long time) {
        long diff = System.currentTimeMillis() - time;
        // There is no lower bound, so a future time gives a negative diff and the "刚刚" label.
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        if (diff < 30 * DAY) {
            // Example: 3 days 5 hours ago gives 3. From exactly 30 days on the full date is shown.
            return diff / DAY + "天前";
        }
        return format("yyyy-MM-dd", time);
    }

    /**
     * Chat time row: HH:mm today, "昨天 HH:mm", MM-dd HH:mm this year, else yyyy-MM-dd HH:mm.
     */
    public static String getFormatDate(long time) {
        long now = System.currentTimeMillis();
        int days = daysBeforeToday(time, now);
        if (days == 0) {
            return format("HH:mm", time);
        }
        if (days == 1) {
            return "昨天 " + format("HH:mm", time);
        }
        return sameYear(time, now) ? format("MM-dd HH:mm", time) : format("yyyy-MM-dd HH:mm", time);
    }

    /**
     * True when the message at currTime came more than five minutes after the one at lastTime.
     */
    public static boolean isShowTime(long lastTime, long currTime) {
        // The test is strictly greater, so messages exactly five minutes apart get no time row; a
        // message with an earlier time than the last one never gets one.
        return currTime - lastTime > SHOW_TIME_GAP;
    }

    /**
     * Seconds as mm:ss, e.g. 65 gives "01:05".
     */
    public static String formatTimer(long seconds) {
        // Minutes are not capped at 59, e.g. 3725 gives "62:05".
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Hours as days and hours, e.g. 24 gives "1天", 30 gives "1天6小时", 5 gives "5小时".
     */
    public static String hoursToDay(int hours) {
        int days = hours / 24;
        int rest = hours % 24;
        if (days == 0) {
            return rest + "小时";
        }
        // Example: 49 hours gives 2 days and 1 hour, "2天1小时".
        return rest == 0 ? days + "天" : days + "天" + rest + "小时";
    }

    /**
     * The time the given number of hours before now.
     */
    public static long timeBeforInHours(int hours) {
        // HOUR is a long, so hours is widened before the multiplication and a large count does not
        // overflow int.
        return System.currentTimeMillis() - hours * HOUR;
    }

    /**
     * True at most once a day per key: true when the day saved under key is not today, and today
     * is saved then.
     */
    public static boolean anotherDay(String key) {
        String today = getRoughDate();
        // An absent key reads as "", which never equals a date, so the first call for a key
        // returns true.
        if (today.equals(SharePreferenceUtil.getString(key, ""))) {
            return false;
        }
        // Today is saved only on the true path, so the day counts as used as soon as the method
        // returns true.
        SharePreferenceUtil.saveString(key, today);
        return true;
    }
}
