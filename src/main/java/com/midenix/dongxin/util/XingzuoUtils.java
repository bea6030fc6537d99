/*
 * Works out the Western zodiac sign of a birth date and returns its Chinese name, an icon token,
 * or both. The three arrays are parallel and share one index order starting with 摩羯座 (Capricorn).
 * parse is the one place that turns a date into that index, 0 to 11. The public methods differ
 * only in how they read the input, what they return for null and which arrays they use; exceptions
 * are printed and turned into null or index 0.
 */
package com.midenix.dongxin.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class XingzuoUtils {

    /**
     * Index 0 is Capricorn and each later entry is the next sign in calendar order, matching the
     * index parse produces.
     */
    static String[] signNames = { "摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座",
            "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};

    static String[] signIconsDp = new String[]{"{cc-horoscope-mojie 13dp}", "{cc-horoscope-shuiping 13dp}", "{cc-horoscope-shuangyu 13dp}", "{cc-horoscope-baiyang 13dp}", "{cc-horoscope-jinniu 13dp}",
            "{cc-horoscope-shuangzi 13dp}", "{cc-horoscope-juxie 13dp}", "{cc-horoscope-shizi 13dp}", "{cc-horoscope-chunv 13dp}", "{cc-horoscope-tiancheng 13dp}", "{cc-horoscope-tianxie 13dp}", "{cc-horoscope-sheshou 13dp}"};

    static String[] signIcons = new String[]{"{cc-horoscope-mojie}", "{cc-horoscope-shuiping}", "{cc-horoscope-shuangyu}", "{cc-horoscope-baiyang}", "{cc-horoscope-jinniu}",
            "{cc-horoscope-shuangzi}", "{cc-horoscope-juxie}", "{cc-horoscope-shizi}", "{cc-horoscope-chunv}", "{cc-horoscope-tiancheng}", "{cc-horoscope-tianxie}", "{cc-horoscope-sheshou}"};

    /**
     * Takes epoch milliseconds; 0 or a negative value returns null instead of a sign.
     */
    public static String parseBirthday(long time) {
        try {
            if (time < 1) return null;
            int index = parse(new Date(time));
            return signNames[index];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }    public static String parseBirthday(String birthday) {
        try {
            if (birthday == null) return null;
            int index = parse((new SimpleDateFormat("yyyy-MM-dd").parse(birthday)));
            return signIconsDp[index] + " " + signNames[index];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike parseBirthday, a null input returns the first sign's name instead of null; only a
     * parse failure returns null.
     */
    public static String parseByBirthday(String birthday) {
        try {
            if (birthday == null) return signNames[0];
            int index = parse((new SimpleDateFormat("yyyy-MM-dd").parse(birthday)));
            return signNames[index];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String parseBirthday2(String birthday) {
        try {
            if (birthday == null) return signIcons[0];
            int index = parse((new SimpleDateFormat("yyyy-MM-dd").parse(birthday)));
            return signIcons[index];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Starts from the zero-based month and moves one index forward once the day reaches that
     * month's cutoff, because the sign that begins within month m has index m+1. Examples: January
     * 15 stays 0 (摩羯座), March 21 becomes 3 (白羊座), December 25 becomes 12 and is wrapped to 0. The
     * Calendar reads the date in the default time zone.
     */
    public static int parse(Date birthday) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(birthday);
            int index = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            switch (index) {
                case Calendar.JANUARY:///< 1月 0
                    index = day < 20 ? index : index + 1;
                    break;
                case Calendar.FEBRUARY:///< 2月
                    index = day < 19 ? index : index + 1;
                    break;
                case Calendar.MARCH:///< 3月
                    index = day < 21 ? index : index + 1;
                    break;
                case Calendar.APRIL:///< 4月
                    index = day < 21 ? index : index + 1;
                    break;
                case Calendar.MAY:///< 5月
                    index = day < 21 ? index : index + 1;
                    break;
                case Calendar.JUNE:///< 6月
                    index = day < 22 ? index : index + 1;
                    break;
                case Calendar.JULY:///< 7月
                    index = day < 23 ? index : index + 1;
                    break;
                case Calendar.AUGUST:///< 8月
                    index = day < 23 ? index : index + 1;
                    break;
                case Calendar.SEPTEMBER:///< 9月
                    index = day < 23 ? index : index + 1;
                    break;
                case Calendar.OCTOBER:///< 10月
                    index = day < 23 ? index : index + 1;
                    break;
                case Calendar.NOVEMBER:///< 11月
                    index = day < 22 ? index : index + 1;
                    break;
                case Calendar.DECEMBER:///< 12月
                    index = day < 22 ? index : index + 1;
                    break;
                default:
                    index = 0;
                    break;
            }
            // 12 only comes from late December and is wrapped back to Capricorn at index 0.
            return index != Calendar.DECEMBER + 1 ? index : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
