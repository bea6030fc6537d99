package com.midenix.dongxin.util;

/**
 * <pre>
 *     desc   : item message type
 * </pre>
 */

public interface MessageConstants {
    /**
     * Values 10, 12 and 17 are unused; add new types with values that do not collide with existing
     * ones.
     */
    int SUBTITLE_DEFAULT = 0;//默认状态
    int SUBTITLE_HEART = 1;//心跳
    int SUBTITLE_POINT = 2;//搭讪
    int SUBTITLE_EMPTY = 3;//显示无任何数据
    int SUBTITLE_TEXT1 = 4;//显示期待见面青涩
    int SUBTITLE_TEXT2 = 5;//在等待中
    int SUBTITLE_TEXT3 = 6;//同意见面
    int SUBTITLE_TEXT4 = 7;//拒绝见面
    int SUBTITLE_MEET = 8;//开始见面
    int SUBTITLE_SECRET = 9;//已保密真实数据
    int SUBTITLE_DATE = 11;//显示见面时间
    int SUBTITLE_RESPONSE = 13;//对女人的点赞
    int SUBTITLE_FOLLOW = 14;//对女人的关注
    int SUBTITLE_ACTION = 15;//是否显示动作
    int SUBTITLE_WAITING = 16;//在等待中
    int SUBTITLE_YOU_TO_TA = 18;//你对他点赞
    int SUBTITLE_TA_TO_YOU = 19;//他对你点赞
}
