package com.midenix.dongxin.config.constant;

/**
 * Message type codes are kept as strings and compared as strings, so "10007" and "010007" are
 * different codes.
 */
public interface ITypeId {
    // 男编辑
    String MSG_MALE_EDITOR = "90101";
    // 女编辑
    String MSG_FEMALE_EDITOR = "90102";
    // 约会
    String MSG_FEMALE_DATE = "90103";
    // 红包
    String MSG_GIRL_RED_PACKET = "1008";
    String MSG_FEMALE_GET_GIFT = "60406";
    /**
     * This holds the same code, "60605", as MSG_GIFT_SINGED3, so a switch over these strings
     * cannot list both as separate cases.
     */
    String MSG_GIFT_RECEIVE1_GARY = "60605";
    /**
     * This holds the same code, "60705", as MSG_GIFT_SINGED4, so the same limit on switch cases
     * applies.
     */
    String MSG_GIFT_RECEIVE2_GARY = "60705";

    // 退散汇 开始咨询
    String MSG_ZHAOHU_REPLY1 = "60001";
    // 退散汇 开始动态
    String MSG_ZHAOHU_REPLY2 = "60101";
    // 退散汇 签到
    String MSG_GIFT_SINGED1 = "60407";
    /**
     * The sign-in codes are spread over four blocks, 604xx to 607xx, and the last two match the
     * gift-receive codes above.
     */
    String MSG_GIFT_SINGED2 = "60507";
    String MSG_GIFT_SINGED3 = "60605";
    String MSG_GIFT_SINGED4 = "60705";

    // 退散汇 接新招呼
    String MSG_HONGBAO_PASS1 = "60803";
    String MSG_HONGBAO_PASS2 = "60903";

    // 退散汇 领取红包
    String MSG_HONGBAO_SEND1 = "60805";
    String MSG_HONGBAO_SEND2 = "60906";


    // 退散汇 红包领取成功
    String MSG_HONGBAO_SUCEESS1 = "60804";
    String MSG_HONGBAO_SUCEESS2 = "60904";

    // 退散汇 红包领取失败
    String MSG_HONGBAO_LOSE = "60905";

    // 系统消息，取消搜索
    String MSG_SYSTEM = "10006";
    // 系统消息，等待编辑回复
    String MSG_QA = "10005";
    // 音频カード消息
    String MSG_AUDIO = "10003";
    // 图片カード消息
    String MSG_PIC = "10002";
    // 视频カード消息
    String MSG_VIDEO = "10004";
    // 系统默认文本
    String MSG_TEXT = "10001";
    // 礼物消息
    String MSG_GIFT = "10009";
    // 私密图片消息
    String MSG_SECRET_PIC = "10014";
    // 推荐视频消息
    String MSG_RECOMMEND_VIDEO = "16005";
    // 评论真心话成功
    String MSG_COMMENT_TRUTH_SUCC = "100061";
    // 批量补充真心话文字
    String MSG_SUPPLY_TRUHT_TEXT = "100064";
    // 批量补充真心话语音
    String MSG_SUPPLY_TRUTH_AUDIO = "100063";
    // 评论真心话成功 额外的女生消息
    String MSG_EXTRA_TRUTH_GIRL = "100062";

    // 答真心话 男
    String MSG_REPLY_TRUTH_BOY = "100058";
    // 答真心话 女
    String MSG_REPLY_TRUTH_GIRL = "100059";
    // 评论 答真心话成功
    String MSG_REPLY_TRUTH_SUCC = "100060";
    // 提交DMX 文字
    String MSG_DMX_TEXT = "100057";
    // 开始真心话搜索
    String MSG_START_TRUTH = "100056";
    // dmx 批量补充语音
    String MSG_SUPPLY_DMX_AUDIO = "100070";
    // dmx 批量补充文字
    String MSG_SUPPLY_DMX_TEXT = "100071";
    // dmx 回复成功
    String MSG_REPLY_DMX_SUCC = "100072";
    // dmx 额外投稿成功
    String MSG_EXTRA_DMX_SUCC = "100073";
    // 掌心候 灌群发文字
    String MSG_AUTO_ZXH_MB = "10074";
    //　拆开照片 和 视频 的点击事件响应 和展示界面 界面
    String MSG_AUTO_REPLY_ZXH_BOY = "10076";
    // 解锁照片 和 视频 的点击事件响应 和展示界面 界面
    String MSG_AUTO_REPLY_ZXH_GIRL = "10077";
    // 掌心候 补充单向的文字 自动的
    String MSG_AUTO_ASSESS_ZXH_AUDIO = "10078";
    /**
     * This is the text partner of MSG_AUTO_ASSESS_ZXH_AUDIO above, with a code one higher.
     */
    String MSG_AUTO_ASSESS_ZXH_TEXT = "10079";

    //证心候 提交解锁都语音
    String MSG_AUTO_SUPPLY_ZXH_AUDIO = "10080";
    //证心候 提交解锁都文字
    String MSG_AUTO_SUPPLY_ZXH_TEXT = "10081";

    //跨都的图片
    String MSG_AUTO_DMX_A_PIC = "10082";
    //跨都的语音
    String MSG_AUTO_DMX_A_AUDIO = "10083";
    //跨都的视频
    String MSG_AUTO_DMX_A_VIDEO = "10084";

    //跨都的补充回复 语音
    String MSG_AUTO_SUPPLY_AUDIO = "10085";
    //跨都的补充回复 语文字
    String MSG_AUTO_SUPPLY_TEXT = "10086";
    //脉搏的点赞消息 掌心候
    String MSG_AUTO_MS_ZXH = "10087";
    //赚钱的点赞消息 掌心候
    String MSG_AUTO_GET_MONEY_A_ZXH = "10088";
    //脉搏的点赞消息 跨都
    String MSG_AUTO_MS_DMX = "10089";
    //赚钱的点赞消息 跨都
    String MSG_AUTO_GET_MONEY_A_DMX = "10090";

    // 表情消息
    String MSG_EMOJI = "10114";
    //动图表情
    String MSG_GIF = "10115";

    // 搜索真心话对话回复等待
    String MSG_ASSESS_TRUTH_TEXT = "100066";
    /**
     * This is the audio partner of MSG_ASSESS_TRUTH_TEXT, and its code is one lower, not higher.
     */
    String MSG_ASSESS_TRUTH_AUDIO = "100065";

    // 跨都输入文字的回复
    String MSG_ASWER_DMX_PIC = "100067";
    String MSG_ASWER_DMX_AUDIO = "100068";
    String MSG_ASWER_DMX_VIDEO = "100069";

    // 自己发出去的消息
    String MSG_FROM_SELF = "99999";
    // 已读回执
    String MSG_READ_BACK = "-1212";
    //发图片妥协请
    String MSG_IMAGE_WITHDRAW_LETTER = "10008";
    //发文字妥协请
    String MSG_TEXT_WITHDRAW_LETTER = "10007";
    //视频通话取消
    String MSG_VIDEO_CALL = "10016";
    //语音通话取消
    String MSG_VOICE_CANCEL = "10012";
    //语音取消视频发送消息
    String MSG_VOICE_PHONE = "10015";
    //弹出选择主页视频界面
    String MSG_VIDEO_HANG_UP = "10017";
    //视频超时没接收
    String MSG_VIDEO_OUTTIME_HANG_UP = "10018";
    //提示去攻略视频主页
    String MSG_VIDEO_STRATEGY = "10019";

    /**
     * This code is used only for a system message click.
     */
    String MSG_SYSTEM_CLICK = "15002";//接口溢出

    // 带卡片消息类型
    String MSG_MALE_QA_ANS = "10507";          //男生自己发的 使用接口10404回复的视频 回复后自动家码模式
    String MSG_LOVERLETTER_VOICE = "10404";    //专属情书语音 回复后 自动家码
    String MSG_LOVERLETTER_QA_ANS = "10410";   //专属情书语音 男生显示 我的回复
    String MSG_LOVERLETTER_VIDEO = "10401";    //专属情书视频消息
    String MSG_LOVERLETTER_ANS = "10406";      //专属情书视频 女生回复后自动发的消息
    /**
     * This holds the same code, "10007", as MSG_TEXT_WITHDRAW_LETTER, so the two cannot be told
     * apart by their code.
     */
    String MSG_PHONE = "10007";                //科大讯飞，转语音失败
    String MSG_DYNAMIC_BREAK = "80002";        //动态好像没了
    String MSG_FORBIDDEN = "90704";            //已经（您已经）被禁言
    String MSG_WISH_LIST = "30001";            //愿望墙卡片
    String MSG_WISH_MINE = "30002";            //我的愿望
    String MSG_CARD_MSG = "30206";             //专属卡片
    String MSG_TT_VOICE_CALL = "10013";        //tt通话邀请
    String MSG_VOICE_CALL = "10011";           //语音通话邀请
    /**
     * Some codes are negative, such as -800, -1212, -2301 and -700, so checks that a code is
     * numeric or positive would reject them.
     */
    String MSG_ANSWER_BOY_DATING = "-800";     //男生接受对方的约会邀请
    String MSG_GIFT_CLICK = "90204";           //免费立即使用，出发盲约
    String MSG_SYSYTEM_GIFT = "90105";         //收到礼物回赠消息（该消息是一个礼物卡片）
    String MSG_MALE_FOLLOW = "100013";         //被男生关注上报
    String MSG_LIKE_DYNAMIC = "100053";        //男生点赞女生动态
    String MSG_INTEREST_SAYHI = "100121";      //兴趣一键打招呼
    String MSG_SET_INTEREST_REPLY = "100122";  //设置兴趣成功回复
    String MSG_SHOW_SEND_GIFT = "100054";      //送礼物弹窗提示 无开关
    String MSG_LIKE_DATE = "100052";           //约会点赞 无开关
    String MSG_PAIR_GAME_CHAT = "100111";      //感应配对游戏聊天
    String MSG_PAIR_GAME_BIG = "100112";       //感应配对游戏大弹窗点击
    /**
     * The negative codes sit in the same string space as the server codes, so a new negative code
     * must not reuse one already in use.
     */
    String MSG_APPLY_END = "-2301";          //申请结束
    String MSG_DATING_YINYUE_TA_GET_MONEY = "100705";    //约会赱钱
    String MSG_DATING_YAOYUE_TA_GET_MONEY = "100604";    //约会赱钱
    String MSG_BOY_CHOOSEHER_DATING_EXCHANGE = "100601";    //男生选了女生 邀约交换次数
    String MSG_BOY_ANSWER_DATING_EXCHANGE = "100401";    //男生回答女生 邀约交换次数
    String MSG_DATING_ANSWER = "100702";    //男生回答女生邀请约会
    String MSG_BOY_ANTHPRITY_AUDIO = "17011";    //男生认证卡片消息
    String MSG_BOY_ANTHPRITY_TEXT = "17002";    //男生认证卡片消息
    String MSG_PIC_FANS = "90013";          //跨都 图片消息 关注颜色
    String MSG_VIDEO_FANS = "90011";          //跨都 视频消息，音频消息 关注颜色
    String MSG_AUDIO_FANS = "90012";          //跨都 视频消息，音频消息 关注颜色
    String MSG_TEXT_FANS = "90014";          //跨都 文字消息 关注颜色

    //人生游戏 女生动态了 发的买点卡片
    String MSG_NATURE_Girl_GET_YINYUE = "-1213";

    /**
     * This is a switch code rather than a displayed message type, but it shares the same string
     * space as the message codes.
     */
    String LIGHT_AUTO_CL_PLUS = "-700";      //曝光开启关闭

    String AT_PUBLIC_QA_REPLY_MSG = "10306";   //视频通话连接异常  告诉男生你自己回复

    // tips
    String MSG_VIDEO_NO_RECIEVE = "303122";
    String MSG_VIBRATE = "18010";
    String MSG_VIDEO_DROP = "303121";

    //关闭举报那个icon
    String MSG_CONTENT_REPORT = "90401";
}
