/*
 * Shared integer codes. The ERROR_* values describe client-side failures such as lost connectivity
 * and go into HttpException, while the SERVERCODE_* values are server return codes, with 1 meaning
 * success, 0 failure and negative numbers specific errors. The two groups overlap, because
 * ERROR_NO_INTERNET and SERVERCODE_SUCCESS are both 1, so a code must be read together with where
 * it came from.
 */
package com.dalmerel.net;

public interface APIConstant {

    /**
     * APIClient passes this to HttpException when checkNetwork finds no connection, and also when
     * an upload file is missing.
     */
    public static final int ERROR_NO_INTERNET = 1;
    public static final int ERROR_RESPONSE_NULL = 2;
    public static final int ERROR_REQUEST_ERROR = 3;


    /*****服务器返回码定义*****/
    public static final int SERVERCODE_SUCCESS = 1;//服务器成功返回
    public static final int SERVERCODE_FAILURE = 0;//服务器返回失败
    public static final int SERVERCODE_PWD_ERROR = -2;//密码验证失败
    public static final int SERVERCODE_USERNAME_USED = -3;//用户名被占用
    public static final int SERVERCODE_PWDORUSERNAME_NULL = -4;//输入密码或账号有误
    public static final int SERVERCODE_SIGIN_FAILURE = -5;//登录失败
    public static final int SERVERCODE_GETCODE_FAILURE = -6;//获取验证码失败
    public static final int SERVERCODE_CODE_NULL = -7;//输入验证码有误
    public static final int SERVERCODE_VALIDATE_FAILURE = -8;//验证失败
    public static final int SERVERCODE_ESTABLISH_USERINFO_FAILURE = -9;//创建用户数据失败
    public static final int SERVERCODE_PICTURE_FORMAT_ERROR = -10;//图片格式错误
    public static final int SERVERCODE_FILE_OVERRUN = -11;//文件超出限制
    public static final int SERVERCODE_MSGBOX_NULL = -12;//消息列表为空
    public static final int SERVERCODE_DOUBLEUSER_UNCORRELATED = -13;//双方无相关内容
    public static final int SERVERCODE_NOT_MSGDETAIL = -14;//未查询到聊天信息
    public static final int SERVERCODE_NOT_UPLOADFILE = -15;//文件上传失败
    public static final int SERVERCODE_SENDNOTES_FAILURE = -16;//发送心情失败
    public static final int SERVERCODE_NOTECONTENT_NULL = -17;//发表的心情内容为空
    public static final int SERVERCODE_USER_CONDITION_NOTFOUNT = -18;
    public static final int SERVERCODE_USER_GREND_FAILURE = -19;//用户生成失败
    public static final int SERVERCODE_NOTFOUND_TOPICLIST = -20;//话题列表为空
    public static final int SERVERCODE_NOTFOUND_TOPIC = -21;//话题为空
    public static final int SERVERCODE_NOTFOUNDF_DISCUSSLIST = -22;//话题评论列表为空
    public static final int SERVERCODE_SENDTOPIC_FAILURE = -23;//发表话题失败
    public static final int SERVERCODE_SENDTOPICDISCUSS_FAILURE = -24;//话题评论发表失败
    public static final int SERVERCODE_PRAISELIST_NULL = -25;//表扬列表为空
    public static final int SERVERCODE_LIKELIST_ME_NULL = -26;//喜欢列表为空
    public static final int SERVERCODE_ME_LIKELIST_NULL = -27;//爱好列表为空
    public static final int SERVERCODE_USER_NOTESLIST_NULL = -28;//用户心情列表为空
    public static final int SERVERCODE_VISITLIST_NULL = -29;//最近访客列表为空
    /**
     * The negative codes are not contiguous: -30, -34 and -38 to -41 have no constant, and -37,
     * -36 and -35 are listed in descending order, so check by value, not by position, before
     * adding a code.
     */
    public static final int SERVERCODE_GET_COMMON_QALIST_NOTFOUND = -31;//获取所有标签的问答为空
    public static final int SERVERCODE_USER_TAGLIST_NOTFOUND = -32;//获取用户标签列表为空
    public static final int SERVERCODE_COLLECT_AREADY = -33;//问答已经收藏过
    public static final int SERVERCODE_ARREDY_ANSWER = -37;//题目已经回答
    public static final int SERVERCODE_QUESTION_END = -36;//答案已过期
    public static final int SERVERCODE_HITTING_SENSITIVE_WORD = -35;//命中屏蔽词
    public static final int SERVERCODE_ARREDY_ANSWER_OR = -42;
    public static final int SERVERCODE_SENDED_GIFTLIST_NULL = -43;//所送出的礼物列表为空
    public static final int SERVERCODE_RECEIVED_GIFTLIST_NULL = -44;//所接收的礼物列表为空
    public static final int SERVERCODE_BLACKLIST_NULL = -45;//黑名单为空
    /**
     * The codes -992 to -995 and -500 sit far outside the small negative range, and both -500 and
     * -995 mark server-side errors.
     */
    public static final int SERVERCODE_USER_NOTFOUND = -992; //用户不存在
    public static final int SERVERCODE_PLATFORMINFO_ERROR = -993; //平台信息错误
    public static final int SERVERCODE_CONTENT_FORBID = -994; //动态内容违规
    public static final int SERVERCODE_SERVERERROR_1 = -500; //服务器出错
    public static final int SERVERCODE_SERVERERROR_2 = -995; //     服务器繁忙 请稍后重试
    public static final int SERVERCODE_TOKEN_OVERDUE=-99;//token失效
    public static final int SERVERCODE_ID_VERIFY_ERROR=-49;//用户认证信息有误
    public static final int SERVERCODE_UPLOAD_ICON_LIMITE=-301;//头像认证次数超过限制
    public static final int SERVERCODE_INTERCEPT_AVATAR=-51;//头像涉嫌违规
    public static final int SERVERCODE_INTERCEPT_USERINFO=-52;//填写信息涉嫌违规
    public static final int SERVERCODE_INTERCEPT_MOMENTS=-53;//问答动态涉嫌违规
    public static final int SERVERCODE_INTERCEPT_AUTONYM=-54;//实名信息涉嫌违规
    public static final int SERVERCODE_INTERCEPT_UPPER_LIMIT=-55;
    /*****自定义的错误提示码*****/
    public static final int UPLOADFILE_NOTFOUND_ERROR = 1002; //文件上传未找到

    /**
     * These five are negative like the server codes and take values, -60 to -62, -71 and -72, that
     * no constant above uses.
     */
    public static final int NO_NOTI = -61;
    public static final int NO_NOTI_HISTORY = -62;
    public static final int NO_PAIR = -60;
    public static final int NO_MONEY = -71;
    public static final int SEND_MSG_ERROR = -72;

}
