/*
 * Holds app-wide constants and shared static state: key and secret pairs for the video recording
 * setup, recording settings, flags that carry state between screens, and extra keys and result
 * codes for the photo, video and voice preview pages. getQuPaiAppKey and getQuPaiAppSecret pick a
 * pair by comparing the running app's package name against the same list in the same order, and
 * any package not listed falls back to the JP pair. The non-final static fields are shared by the
 * whole process, so any code can change them, and a change stays in effect until something resets
 * it.
 */
package com.midenix.dongxin.util;

import com.dalmerel.common.utils.UIUtils;

import java.util.UUID;

public class Constant {


    public static final String APP_KEY = "YOUR_QUPAI_APP_KEY";
    public static final String APP_SECRET = "YOUR_QUPAI_APP_SECRET";
    // jp
    public static final String APP_KEY_JP = "YOUR_QUPAI_APP_KEY_JP";
    public static final String APP_SECRET_JP = "YOUR_QUPAI_APP_SECRET_JP";
    // paituo
    public static final String APP_KEY_PAITUO = "YOUR_QUPAI_APP_KEY_PAITUO";
    public static final String APP_SECRET_PAITUO = "YOUR_QUPAI_APP_SECRET_PAITUO";
    public static final String APP_KEY_PAITUO1 = "YOUR_QUPAI_APP_KEY_PAITUO1";
    public static final String APP_SECRET_PAITUO1 = "YOUR_QUPAI_APP_SECRET_PAITUO1";
    public static final String APP_KEY_PAITUO2 = "YOUR_QUPAI_APP_KEY_PAITUO2";
    public static final String APP_SECRET_PAITUO2 = "YOUR_QUPAI_APP_SECRET_PAITUO2";
    public static final String APP_KEY_PAITUO2_NEW = "YOUR_QUPAI_APP_KEY_PAITUO2_NEW";
    public static final String APP_SECRET_PAITUO2_NEW = "YOUR_QUPAI_APP_SECRET_PAITUO2_NEW";
    public static final String APP_KEY_PAITUO3 = "YOUR_QUPAI_APP_KEY_PAITUO3";
    public static final String APP_SECRET_PAITUO3 = "YOUR_QUPAI_APP_SECRET_PAITUO3";
    /**
     * These two pairs hold the same strings as the PAITUO2 and PAITUO1 pairs, so choosing PAITUO4
     * or PAITUO5 returns identical values.
     */
    public static final String APP_KEY_PAITUO4 = "YOUR_QUPAI_APP_KEY_PAITUO2";
    public static final String APP_SECRET_PAITUO4 = "YOUR_QUPAI_APP_SECRET_PAITUO2";
    public static final String APP_KEY_PAITUO5 = "YOUR_QUPAI_APP_KEY_PAITUO1";
    public static final String APP_SECRET_PAITUO5 = "YOUR_QUPAI_APP_SECRET_PAITUO1";
    // DSJY
    public static final String APP_KEY_DSJY = "YOUR_QUPAI_APP_KEY_DSJY";
    public static final String APP_SECRET_DSJY = "YOUR_QUPAI_APP_SECRET_DSJY";

    public static final String APP_KEY_MY = "YOUR_QUPAI_APP_KEY_MY";
    public static final String APP_SECRET_MY = "YOUR_QUPAI_APP_SECRET_MY";

    // jrtt
    public static final String APP_KEY_PAITUO6 = "YOUR_QUPAI_APP_KEY_PAITUO6";
    public static final String APP_SECRET_PAITUO6 = "YOUR_QUPAI_APP_SECRET_PAITUO6";

    /**
     * Reads the package name from the UIUtils context on every call and checks it against each
     * literal in turn. For example, "com.zywx.apollo.paituo2" returns APP_KEY_PAITUO2_NEW, and
     * "com.hzcs.ptctrl" and "com.zywx.apollo.paituo5" both return APP_KEY_PAITUO5.
     */
    public static String getQuPaiAppKey() {
        String packageName = UIUtils.getContext().getPackageName();
        // Calling equals on the literal means a null package name throws nothing. It matches no
        // branch and reaches the JP default.
        if ("com.huizheng.lasq".equals(packageName)) {
            return APP_KEY;
        } else if ("com.midenix.peanut".equals(packageName)) {//jp
            return APP_KEY_JP;
        } else if ("com.zywx.apollo".equals(packageName)) {//paituo
            return APP_KEY_PAITUO;
        } else if ("com.hzcs.ptctrl".equals(packageName)) {
            return APP_KEY_PAITUO5;
        } else if ("com.hzcs.ptmw".equals(packageName)) {
            return APP_KEY_PAITUO4;
        } else if ("com.zywx.apollo.paituo3".equals(packageName)) {//paituo3
            return APP_KEY_PAITUO3;
        } else if ("com.zywx.apollo.paituo4".equals(packageName)) {//paituo4
            return APP_KEY_PAITUO4;
        } else if ("com.zywx.apollo.paituo5".equals(packageName)) {//paituo5
            return APP_KEY_PAITUO5;
        } else if ("com.hzsj.dsjy".equals(packageName)) {//dsjy
            return APP_KEY_DSJY;
        } else if ("com.huizheng.jrtt".equals(packageName)) {//jrtt
            return APP_KEY_PAITUO6;
        } else if ("com.huizheng.miaoyuan".equals(packageName)) {
            return APP_KEY_MY;
        } else if ("com.zywx.apollo.paituo2".equals(packageName)) {//paituo2新key
            return APP_KEY_PAITUO2_NEW;
        } else {
            // Every unmatched package, including the JP package itself, gets this key.
            return APP_KEY_JP;
        }
    }

    /**
     * Must mirror getQuPaiAppKey branch for branch, so a key and its secret always come from the
     * same pair. Adding a package to only one of the two methods would pair a key with the wrong
     * secret.
     */
    public static String getQuPaiAppSecret() {
        String packageName = UIUtils.getContext().getPackageName();
        if ("com.huizheng.lasq".equals(packageName)) {
            return APP_SECRET;
        } else if ("com.midenix.peanut".equals(packageName)) {//jp
            return APP_SECRET_JP;
        } else if ("com.zywx.apollo".equals(packageName)) {//paituo
            return APP_SECRET_PAITUO;
        } else if ("com.hzcs.ptctrl".equals(packageName)) {
            return APP_SECRET_PAITUO5;
        } else if ("com.hzcs.ptmw".equals(packageName)) {
            return APP_SECRET_PAITUO4;
        } else if ("com.zywx.apollo.paituo3".equals(packageName)) {//paituo3
            return APP_SECRET_PAITUO3;
        } else if ("com.zywx.apollo.paituo4".equals(packageName)) {//paituo4
            return APP_SECRET_PAITUO4;
        } else if ("com.zywx.apollo.paituo5".equals(packageName)) {//paituo5
            return APP_SECRET_PAITUO5;
        } else if ("com.hzsj.dsjy".equals(packageName)) {//dsjy
            return APP_SECRET_DSJY;
        } else if ("com.huizheng.jrtt".equals(packageName)) {//jrtt
            return APP_SECRET_PAITUO6;
        } else if ("com.huizheng.miaoyuan".equals(packageName)) {
            return APP_SECRET_MY;
        } else if ("com.zywx.apollo.paituo2".equals(packageName)) {//paituo2新key
            return APP_SECRET_PAITUO2_NEW;
        } else {
            return APP_SECRET_JP;
        }
    }

    // --------------------------
    // 给拍摄设置参数
    // --------------------------
    /**
     * 水印
     */
    public static String WATER_MARK_PATH = "assets://Qupai/watermark/qupai-logo.png";
    /*** 作用域 */
    public static final String SPACE = UUID.randomUUID().toString().replace("-", "");
    /**
     * Has no initial value, so reads before any assignment return null.
     */
    public static String accessToken;
    /**
     * Starts at 0, and because it is static, any value set here stays shared across screens until
     * reset.
     */
    public static int shareType = 0;

    public static String domain = "customui.s.qupai.me";
    public static String tags = "tags";
    public static String description = "description";
    /**
     * These three 0/1 flags are plain static ints, so a 1 set on one screen stays visible
     * everywhere until something sets it back to 0.
     */
    public static int isFromDynamicToPublish = 0;//状态页带参数跳转到发布页（0 不是               1是）
    public static int isFromRewardToPublish = 0;//发悬赏带参数跳转到发布页（0 不是               1是）
    public static int isTool = 0;//悬赏动态中 是否是工具（0 不是               1是）


    /********** 相亲视频发布页面 *************/
    public static final String DATING_SHOW = "DATING_SHOW";
    /**
     * Each tag value is a distinct string, so each one can identify a single recording or
     * publishing case.
     */
    public static final String LOVER_LETTER_VIDEO_TAG = "lover_letter_video";
    public static final String SOMEBODY_TO_LOVE_VIDEO_TAG = "somebody_to_love_video";
    public static final String CHAT_TAG = "chat_tag";
    public static final String USER_VIDEO_DATING_REPLY = "dating_reply_video";
    public static final String USER_VIDEO_DATING_REPLY_KIT = "dating_reply_kit";
    public static final String CHAT_LIGHT_DMX_ANSWER = "chat_light_dmx_answer";
    public static final String USER_VIDEO_DMX_LIGHT_KIT = "dmx_light_kit";
    public static final String USER_VIDEO_IDENTIFICATION = "user_video_identification";
    public static final String USER_VIDEO_IDENTIFICATION_PAIR = "USER_VIDEO_IDENTIFICATION_PAIR";
    public static final String USER_VIDEO_REWARD = "user_video_reward";
    public static final String USER_VIDEO_REWARD_TOOL = "user_video_reward_tool";

    /********** 照片预览页 *************/
    public static String DATING_PUBLISH_PHOTO = "datingPublishPhoto";
    /**
     * The preview result codes are 2 for photo, 3 for video and 4 for voice. They must stay
     * distinct to tell the results apart, yet they are non-final and can be reassigned.
     */
    public static int DATING_PUBLISH_PHOTO_RESULTECODE = 2;
    public static String DATING_PUBLISH_PHOTO_PATH = "datingPublishPhotoPath";
    /********** 视频预览页 *************/
    public static String DATING_PUBLISH_VOIDE = "datingPublishVideo";
    /**
     * Extra keys for the video preview. The field names spell VOIDE, but the string values spell
     * Video.
     */
    public static String DATING_PUBLISH_VOIDE_KEY = "datingPublishVideoKey";
    public static int DATING_PUBLISH_VOIDE_RESULTECODE = 3;
    public static String DATING_PUBLISH_VOIDE_PATH = "datingPublishVideoPath";
    public static String DATING_PUBLISH_VOIDE_PATH_IMG = "datingPublishVideoPathImg";
    /********** 语音预览页 *************/
    public static int DATING_PUBLISH_VOICE_RESULTECODE = 4;
    public static String DATING_PUBLISH_VOICE_PATH = "datingPublishVoicePath";
    public static String DATING_PUBLISH_VOICE_LENGTH = "datingPublishVoiceLength";

    /**
     * The key and its value are the same text.
     */
    public static String FAST_REPLY_REMARK = "FAST_REPLY_REMARK";

}
