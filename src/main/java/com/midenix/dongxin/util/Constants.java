/*
 * Nothing here is synchronized or persisted. Every value lives only as long as the process, and a
 * new process starts again from these defaults. The final fields are fixed once, START_APP_TIME at
 * the moment the class first loads. The rest are written by one screen and read by another, so the
 * order in which screens run decides what a reader sees.
 */
package com.midenix.dongxin.util;

import com.midenix.dongxin.model.bean.MeetDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide values shared between screens. Most fields are plain mutable statics: a screen sets
 * them and a later screen (payment, upload, chat) reads them.
 */
public class Constants {

    /** Time the app process loaded this class; incoming call pushes in the first 50 s are ignored. */
    public static final long START_APP_TIME = System.currentTimeMillis();

    /** Value of a dynamic's lock field while its content is locked (0 is unlocked). */
    public static final int LOCK_TYPE_LOCKED = 1;

    /** fromPage sent with every published dynamic. */
    public static final int FROM_PAGE_TO_SEND_DYNAMIC = 1;

    /** Paths of the pictures picked in the picture selector, in pick order. */
    public static List<String> mSelectedImage = new ArrayList<String>();

    /** Where a payment was started from (0: none) and the user id it concerns. */
    public static int payFrom = 0;
    /**
     * Empty until a payment sets it.
     */
    public static String payId = "";

    /** Pay switches from the system setting: 0 hides the pay entries. */
    public static int IS_SHOW_ALIPAY = 0;
    public static int IS_SHOW_ALIPAY_ZERO = 0;

    /** True while a call screen (phone, voice or video) is showing. */
    public static boolean phoneShow = false;

    /** Counts of new wishes and replies not yet seen on the wish tabs. */
    public static int WISH_LIST = 0;
    public static int WISH_MINE = 0;

    /** Coins one secret picture costs; the sender earns half as points. */
    public static int secretCoin = 15;
    /** Coins a video call costs a minute; 0 lets OneVideoChatUtils use its default. */
    public static int videoCoin = 0;
    /** Current coin balance as last read with the gift list. */
    public static int coin = 0;

    public static boolean videoAuth = false;
    public static boolean isWxOpen = false;

    /** Location of the user, filled by LocationUtils. */
    public static String province = "";
    public static String city = "";

    /** Users already greeted on the detail screen shown last. */
    public static List<String> sayHiUsers;

    /** Seconds between advertisement pages; negative means not set. */
    public static long advTime = -1L;

    /**
     * Starts at -1, the same not-set marker that advTime uses.
     */
    public static long lastSendTime = -1L;

    /** Host of the deep link the app was opened with. */
    public static String browsable_host;

    /** Id of the third-party account when logging in with login type 2. */
    public static String THIRD_PARTY_ID = "";

    /** Meeting permissions received by push, one per user, and the one chosen first. */
    public static List<MeetDetail> meetDetails = new ArrayList<MeetDetail>();
    /**
     * Null until a choice is made, while meetDetails starts as an empty list.
     */
    public static MeetDetail selectMeetDetail;
}
