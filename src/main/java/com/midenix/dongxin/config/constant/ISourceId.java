/*
 * Integer source ids: 900 marks a pairing invitation, 70 the meet feature, and 14 through 21
 * (skipping 17) the kinds of mass-sent message.
 */
package com.midenix.dongxin.config.constant;

public interface ISourceId {
    // 邀请聊配对来源
    int SOURCE_PAIR = 900;
    // 见面功能
    int SOURCE_MEET = 70;

    //灌群发的消息源头sourceId
    int SOURCE_MASS_MSG_VIDEO = 14;
    int SOURCE_MASS_MSG_AUDIO = 15;
    int SOURCE_MASS_MSG_IMAGE_TEXT = 16;
    int SOURCE_MASS_MSG_VIDEO_TEXT = 18;
    int SOURCE_MASS_MSG_AUDIO_TEXT = 19;
    int SOURCE_MASS_MSG_IMAGE = 20;
    int SOURCE_MASS_MSG_TEXT = 21;
}
