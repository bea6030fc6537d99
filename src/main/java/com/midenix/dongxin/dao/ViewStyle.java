/*
 * Defines the message type codes as String constants, so a type is matched by string value, not by
 * number. Codes are grouped by leading digit: 1xx text, 2xx pictures, 3xx audio, 4xx short video,
 * 5xx question and answer, 6xx system messages, 7xx messages of the meeting day, 8xx business card
 * and video call, and 9xx rewards, explanations, word prompts and dating cards. PHONE is the one
 * four-digit code.
 */
package com.midenix.dongxin.dao;

public interface ViewStyle {
	public static final String NONE = "";
	// 消息类型--文本消息/图片消息/语音消息/回复消息
	public static final String TEXT = "100";// 文本
	public static final String TEXT_WITH_SYSTEM = "101";// 带系统提示的文本(不可单独传)
	public static final String VIDEO_CALL_STATUS = "102";// 视频通话(不可单独传，只能传递processDes)

	public static final String PIC = "200";// 图片
	public static final String GIF = "201";// gif
	public static final String SECRET = "202";// 密图
	public static final String GIFT_PHOTO = "";// 礼物相册（小视频）

	public static final String AUDIO = "300";// 语音
	public static final String VIDEO = "400";// 小视频

	public static final String QA = "500";// 问答
	public static final String QA_SYSTEM = "501";// 系统问答（新手训练营）
	public static final String MOJI = "502"; // 萌娘摇骰子
	public static final String QA_WORD = "503";// 图文问答
	public static final String QA_WORD_GIFT = "504";// 图文问答加礼物

	public static final String SYSTEM = "600";// 系统
	public static final String SYSTEM_ACTION = "601";// 系统带相关操作
	public static final String SYSTEM_CLICK = "602";// 系统带点击事件

	// 相遇当天的消息
	public static final String ICE_BREAK = "700";// 破冰
	public static final String ICE_BREAK_VIDEO = "701";// 破冰视频
	public static final String MONEY = "702";// 红包
	public static final String QA_QUESTION = "703";// 系统为你准备了几个问题（相遇当天）
	public static final String RECOMMEND_VIDEO = "704";// 推荐视频列表
	public static final String LOVER_VIDEO = "705";// 甜蜜视频
	public static final String LOVER_AUDIO = "706";// 甜蜜语音
	public static final String LOVER_IMAGE = "707";// 为你准备了几张日常生活照
	public static final String LOVER_HAHA = "708";// 笑话

	public static final String DATE_MSG_CARD = "709";// 约会消息卡片
	public static final String DATE_MSG_PROMPT = "710";// 约会提示

	public static final String QA_QUESTION_STR = "711";// 系统为你准备了几个问题 string直接展示

	// PHONE-- 交换微信或者qq
	public static final String PHONE = "1101";

    //商家位置消息
	public static final String BUSINESS_CARD = "800";

    //视频发起
	public static final String VIDEO_CALL = "801";

	// HB-- 妹子发送的副业消息
	public static final String DYNAMIC_ONE = "902";// 动态，只有动态内容，没有红包瓜分
	public static final String HONG_BAO = "901";// 红包瓜分，自己未打赏，显示瓜分按钮
	public static final String GIFT = "900";// 一般手机版的打赏，知道是哪个礼物
	public static final String INTERVIEW_QA = "903";// 录制的问答
	public static final String WISH_GIFT_FEMALE = "904";// 愿望：女生未完成
	public static final String DYNAMIC_BREAK = "905";// 打动妹子

	/**
	 * 906 to 910 start from 908 here; 911 to 913 follow in order.
	 */
	public static final String EXPLAIN_DYNAMIC = "908";// 说说你的动态
	public static final String EXPLAIN_FOLLOW = "907";// 为啥关注我
	public static final String EXPLAIN_UPLOAD_AVATAR = "906";// 说说你的头像
	public static final String EXPLAIN_LIKE_DYNAMIC = "909";// 说说你喜欢的动态
	public static final String EXPLAIN_LIKE_DATE = "910";// 和聊喜欢约会

	public static final String WORD_Q = "911";// 两个文字/来自随机的妹子
	public static final String ADVENTURE_Q = "912";// 两个留言/冒险问题
	public static final String WORD_A = "913";// 两个文字/来自搭档

	//  约会协议
	public static final String DATING_BOY_PPUBLISH_DATING_SHOW_CARD_1="922";//用户发布一个约会，撩妹页要显示的clazz=WordSelection
	/**
	 * The dating codes run from 920 to 924, with 922 and 923 declared first.
	 */
	public static final String DATING_BOY_PPUBLISH_DATING_SHOW_CARD_2="923";//用户发布一个约会，撩妹页要显示的clazz=BoyLetterSendCard
	public static final String DATING_GIRL_PUBLISH_DATING_CARD_1="920";//作为男朋友你做过的那些文艺的事。clazz=TextCard
	public static final String DATING_GIRL_PUBLISH_DATING_CARD_2="921";//作为男朋友你做过的那些文艺的事。clazz=BoyLetterShowCard
	public static final String DATING_GIRL_PBTIP="924";//系统tips。按妹子公开还是双方公开，提示不同
}
