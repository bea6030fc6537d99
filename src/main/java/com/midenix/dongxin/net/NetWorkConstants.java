/*
 * Holds the app's server base addresses, the relative endpoint paths joined to them, and the
 * integer result codes the server sends back. At class initialization four static getters each
 * read the api_host value through ToolsUtil.getMeta. From it they choose an API host, a push host,
 * and video and image upload hosts, and those results are stored in URL_HOST, URL_IM_HOST,
 * URL_VIDEO_UPLOAD_HOST and URL_IMAGE_UPLOAD_HOST for the life of the class. host() is evaluated
 * on each call instead, and lets a dev build replace URL_HOST with a host saved in preferences.
 * Most String constants are paths starting with a slash; a few are complete URLs and are used as
 * they stand.
 */
package com.midenix.dongxin.net;

import android.text.TextUtils;

import com.dalmerel.common.utils.PreferenceUtil;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.util.ToolsUtil;

/**
 * Every member is static and nothing reads instance state. Reading a non-constant field such as
 * URL_HOST, or calling a method, triggers class initialization. If one of the host getters throws
 * while that runs, Java reports ExceptionInInitializerError, and every later use of the class
 * fails with NoClassDefFoundError.
 */
public class NetWorkConstants {

    /**
     * These four fields are assigned in textual order during class initialization, once per loaded
     * class. Later changes to the api_host value or to preferences do not reach them; only host()
     * looks again. getHost can read URL_PREP and the other literal hosts even though they are
     * declared further down. String fields initialized with a literal are compile-time constants,
     * and Java sets them before any static initializer code runs.
     */
    public static final String URL_HOST = getHost();
    /**
     * getVideoUploadHost calls getHost() itself instead of reading URL_HOST. Its result therefore
     * does not depend on whether URL_HOST has been assigned yet, and reordering these four lines
     * changes nothing.
     */
    public static final String URL_VIDEO_UPLOAD_HOST = getVideoUploadHost();
    public static final String URL_IMAGE_UPLOAD_HOST = getImageUploadHost();
    /**
     * For most api_host values this gets the default push address with its explicit port 9095.
     * Only the paituo family of keys replaces it, as traced in getImHost.
     */
    public static final String URL_IM_HOST = getImHost();
    /**
     * From here down, each host literal is a compile-time constant. Java inlines such constants
     * into every class that reads them, so a change here is only seen by callers that are
     * recompiled too. That inlining does not apply to URL_HOST or STATISTICS_URL, which are
     * computed at runtime.
     */
    public static final String URL_YW_TEST = "http://test.service-c.example";
    /**
     * getHost returns this value when api_host equals "dqtest".
     */
    public static final String URL_DQ_TEST = "http://delta.dev.service-d.example";

    /**
     * The keys "ugctest", "hpftest", "prep" and "gztest" select these four values in getHost. Each
     * key is matched with exact, case-sensitive equality.
     */
    public static final String URL_UGC_TEST = "http://ugc.test.service-d.example";//UGC
    public static final String URL_HPF_TEST = "http://pre.test.service-d.example";
    public static final String URL_PREP = "http://node51.test.service-d.example";//prep线
    /**
     * The key "gztest" in getHost maps to this field.
     */
    public static final String URL_GZ_TEST = "http://beta.test.service-d.example";

    /**
     * URL_PAITUO and URL_PAITUO_QA are returned for the keys "paituo" and "paituo_qa". The same
     * two keys also select their own push host in getImHost and fixed upload hosts in the two
     * upload getters.
     */
    public static final String URL_PAITUO = "http://app.service-e.example";
    public static final String URL_PAITUO_QA = "http://app.qa.service-e.example";

    /**
     * Keys "paituo71" to "paituo76" map one-to-one to URL_PAITUO71 to URL_PAITUO76 in getHost.
     * From 74 onward, the number in the field name differs from the number in the host label of
     * its value: 74 holds app8, 75 holds app7 and 76 holds app6. Pick one by its value, not its
     * name. All six keys share one push host, and each uses its own API host as its upload host.
     */
    public static final String URL_PAITUO71 = "http://app1.test.service-e.example";
    public static final String URL_PAITUO72 = "http://app2.test.service-e.example";
    public static final String URL_PAITUO73 = "http://app3.test.service-e.example";
    public static final String URL_PAITUO74 = "http://app8.test.service-e.example";
    public static final String URL_PAITUO75 = "http://app7.test.service-e.example";
    public static final String URL_PAITUO76 = "http://app6.test.service-e.example";


    /**
     * URL_DEV is chosen for the key "dev" and URL_TEST for "test". Neither key changes the push
     * host in getImHost, and the upload getters return an empty string for both.
     */
    public static final String URL_DEV = "http://dev.service-c.example";//Dev
    public static final String URL_TEST = "http://test.service-d.example";//Test线
    /**
     * The key "lmtest" selects URL_LM_TEST and "sttest" selects URL_ST_TEST.
     */
    public static final String URL_LM_TEST = "http://gamma.dev.service-d.example";
    public static final String URL_ST_TEST = "http://touch.staging.service-d.example";

    /**
     * URL_YHB_TEST holds exactly the same string as URL_ZD_TEST. The keys "yhbtest" and "zdtest"
     * therefore resolve to one host, and editing only one of the two fields makes them diverge.
     */
    public static final String URL_YHB_TEST = "http://stage.test.service-d.example";

    /**
     * The keys "hulu1" to "hulu5" each select the field with the same digit. URL_HULU5 is the only
     * one of them on a dev label instead of a test label.
     */
    public static final String URL_HULU2 = "http://node2.test.service-d.example";//test
    public static final String URL_HULU3 = "http://node3.test.service-d.example";//test
    public static final String URL_HULU4 = "http://node4.test.service-d.example";//test
    public static final String URL_HULU5 = "http://node5.dev.service-d.example";//test

    /**
     * URL_OFFICAL holds the same string as URL_WZ_TEST. getHost never returns URL_OFFICAL by name,
     * but the key "wztest" yields this value through URL_WZ_TEST.
     */
    public static final String URL_OFFICAL = "http://main.service-c.example";
    /**
     * Returned by getHost for the key "hulu1".
     */
    public static final String URL_HULU1 = "http://node1.test.service-d.example";//线上测试线


    /**
     * Returned by getHost for the key "pritest", which is a different key from "prep" (URL_PREP).
     */
    public static final String URL_PRIMARY_STATION_PREP = "http://main.service-d.example";//prep主站

    /**
     * Same value as URL_YHB_TEST; the key "zdtest" selects it.
     */
    public static final String URL_ZD_TEST = "http://stage.test.service-d.example";
    /**
     * Same value as URL_OFFICAL; the key "wztest" selects it.
     */
    public static final String URL_WZ_TEST = "http://main.service-c.example";
    /**
     * Returned for the key "wytest".
     */
    public static final String URL_WY_TEST = "http://alpha.test.service-d.example";

    /**
     * 签到获取任务数
     */
    public static final String GET_USER_SIGN_STATUS = "/sign/getUserSignStatus.dx";
    /**
     * 签到
     */
    public static final String USER_SIGN = "/sign/userSign.dx";


    /**
     * Like the other entries here, this is a path with a leading slash, meant to follow a base
     * host such as URL_HOST or the result of host(). It is not a full URL by itself.
     */
    public static final String GIFT_RED_HISTORY = "/point/getGiftRedHistory.dx";


    /**
     * 微关隐私凭证支付接口
     */
    public static final String URL_WEIGUAN_PAY = "/plugin/hiGirl/weiGuanPay.dx";

    /**
     * Returns the base host to use right now. It starts from URL_HOST, which was fixed at class
     * initialization, and overrides it with the preference stored under "host" only when
     * ToolsUtil.isDev() is true and that preference is non-empty. For example, in a dev build with
     * "host" set to a local address, that address is returned; with "host" unset, URL_HOST is
     * returned. Because the check runs on every call, a saved host takes effect without
     * restarting. Fields built from URL_HOST at class initialization, such as STATISTICS_URL, do
     * not follow it.
     */
    public static String host() {
        String host = NetWorkConstants.URL_HOST;
        // The && short-circuits, so preferences are read only when isDev() is true. The preference
        // is read twice: once for the emptiness check and once for the value that is returned.
        if (ToolsUtil.isDev() && !StringUtils.isEmpty(PreferenceUtil.getString("host"))) {
            host = PreferenceUtil.getString("host");
        }
        return host;
    }

    /**
     * Resolves the API base host from the api_host value. The result is the default address unless
     * the value exactly equals one of the listed keys. For example, "hulu3" returns URL_HULU3,
     * while "HULU3", a value with trailing spaces, or an unknown key like "staging" all fall
     * through to the default, because String.equals is case-sensitive. The method keeps no cache:
     * it reads the value again on each call. That happens once for URL_HOST, and again inside the
     * upload getters for the paituo71 to paituo76 keys.
     */
    public static String getHost() {
        String hostName = ToolsUtil.getMeta("api_host", UIUtils.getContext());
        String baseUrl = "https://api.service-a.example";
        // Android's TextUtils.isEmpty is true for both null and a zero-length string. The equals
        // chain below therefore only runs on a non-null value, and a missing api_host yields the
        // default host. Keys are tested in order and the first match wins; since all keys differ,
        // order does not change the result.
        if (!TextUtils.isEmpty(hostName)){
            if (hostName.equals("prep")) {
                baseUrl = URL_PREP;
            } else if (hostName.equals("dev")) {
                baseUrl = URL_DEV;
            } else if (hostName.equals("test")) {
                baseUrl = URL_TEST;
            } else if (hostName.equals("lmtest")) {
                baseUrl = URL_LM_TEST;
            } else if (hostName.equals("yhbtest")) {
                // "yhbtest" and "zdtest" resolve to the same string, because URL_YHB_TEST and
                // URL_ZD_TEST hold identical values.
                baseUrl = URL_YHB_TEST;
            } else if (hostName.equals("gztest")) {
                baseUrl = URL_GZ_TEST;
            } else if (hostName.equals("hpftest")) {
                baseUrl = URL_HPF_TEST;
            } else if (hostName.equals("dqtest")) {
                baseUrl = URL_DQ_TEST;
            } else if (hostName.equals("ugctest")) {
                baseUrl = URL_UGC_TEST;
            } else if (hostName.equals("wytest")) {
                baseUrl = URL_WY_TEST;
            } else if (hostName.equals("hulu4")) {
                baseUrl = URL_HULU4;
            } else if (hostName.equals("hulu3")) {
                baseUrl = URL_HULU3;
            } else if (hostName.equals("hulu2")) {
                baseUrl = URL_HULU2;
            } else if (hostName.equals("hulu1")) {
                baseUrl = URL_HULU1;
            } else if (hostName.equals("wztest")) {
                // The key "wztest" returns URL_WZ_TEST, whose value is identical to URL_OFFICAL.
                baseUrl = URL_WZ_TEST;
            } else if (hostName.equals("hulu5")) {
                baseUrl = URL_HULU5;
            } else if (hostName.equals("pritest")) {
                // "pritest" maps to URL_PRIMARY_STATION_PREP, whose label has no test segment,
                // unlike most keys in this chain.
                baseUrl = URL_PRIMARY_STATION_PREP;
            }else if(hostName.equals("sttest")){
                baseUrl = URL_ST_TEST;
            }else if(hostName.equals("zdtest")){
                baseUrl = URL_ZD_TEST;
            }else if(hostName.equals("paituo")){
                baseUrl = URL_PAITUO;
            }else if(hostName.equals("paituo_qa")){
                baseUrl = URL_PAITUO_QA;
            }else if(hostName.equals("paituo71")){
                baseUrl = URL_PAITUO71;
            }else if(hostName.equals("paituo72")){
                baseUrl = URL_PAITUO72;
            }else if(hostName.equals("paituo73")){
                baseUrl = URL_PAITUO73;
            }else if(hostName.equals("paituo74")){
                baseUrl = URL_PAITUO74;
            }else if(hostName.equals("paituo75")){
                baseUrl = URL_PAITUO75;
            }else if(hostName.equals("paituo76")){
                baseUrl = URL_PAITUO76;
            }
        }
        // baseUrl is never null here. It is either the default literal or one of the constant
        // fields, all of which are assigned before this method can run.
        return baseUrl;
    }

    /**
     * Resolves the push host from the same api_host value as getHost. The default, with its
     * explicit port 9095, is kept for every value outside the paituo family, including "dev" and
     * "test". So "test" gives the default push host even though it changes the API host. "paituo"
     * and "paituo_qa" each get their own host, and "paituo71" to "paituo76" share one.
     */
    public static String getImHost() {
        String hostName = ToolsUtil.getMeta("api_host", UIUtils.getContext());
        String baseUrl = "http://push.service-a.example:9095";
        // A switch on a String throws NullPointerException when the value is null, so this isEmpty
        // guard is what lets a missing api_host fall back to the default. The switch compares with
        // equals, so matching is case-sensitive, the same as in getHost.
        if (!TextUtils.isEmpty(hostName)) {
            switch (hostName) {
                case "paituo":
                    baseUrl = "http://push.service-e.example";
                    break;
                case "paituo_qa":
                    baseUrl = "http://push.qa.service-e.example";
                    break;
                // These six labels have no statements or break between them, so each falls through
                // to the one shared assignment. The host is the same whatever the numeric suffix.
                case "paituo71":
                case "paituo72":
                case "paituo73":
                case "paituo74":
                case "paituo75":
                case "paituo76":
                    baseUrl = "http://push.test.service-e.example";
                    break;
            }
        }
        return baseUrl;
    }

    /**
     * Resolves the video upload host. Unlike the other getters, its default is an empty string,
     * which is what every value outside the paituo family produces, including a missing api_host.
     * "paituo" and "paituo_qa" both give the same fixed video host. "paituo71" to "paituo76" give
     * the API host for that key; for example "paituo73" yields URL_PAITUO73, the same value
     * URL_HOST gets.
     */
    public static String getVideoUploadHost() {
        String hostName = ToolsUtil.getMeta("api_host", UIUtils.getContext());
        String baseUrl = "";
        if (!TextUtils.isEmpty(hostName)) {
            switch (hostName) {
                // The "paituo" and "paituo_qa" cases assign an identical literal, so both keys end
                // up with one video host even though their API hosts differ.
                case "paituo":
                    baseUrl = "http://video.static.service-e.example";
                    break;
                case "paituo_qa":
                    baseUrl = "http://video.static.service-e.example";
                    break;
                case "paituo71":
                case "paituo72":
                case "paituo73":
                case "paituo74":
                case "paituo75":
                case "paituo76":
                    // getHost() runs its own lookup again instead of reading URL_HOST. For these
                    // keys the result matches URL_HOST, because both read the same api_host value
                    // through the same chain.
                    baseUrl = getHost();
                    break;
            }
        }
        // The result is either a full host or an empty string.
        return baseUrl;
    }


    /**
     * Follows the same rules as getVideoUploadHost, but with an image host for "paituo" and
     * "paituo_qa". Every other value, including a missing one, gives an empty string, and
     * "paituo71" to "paituo76" reuse the API host from getHost. Keep the two upload getters in
     * step when adding a key, since the code does not share their case lists.
     */
    public static String getImageUploadHost() {
        String hostName = ToolsUtil.getMeta("api_host", UIUtils.getContext());
        String baseUrl = "";
        if (!TextUtils.isEmpty(hostName)) {
            switch (hostName) {
                case "paituo":
                    baseUrl = "http://image.static.service-e.example";
                    break;
                case "paituo_qa":
                    baseUrl = "http://image.static.service-e.example";
                    break;
                case "paituo71":
                case "paituo72":
                case "paituo73":
                case "paituo74":
                case "paituo75":
                case "paituo76":
                    // For these keys the image upload host is the same as the video upload host,
                    // because both come from getHost().
                    baseUrl = getHost();
                    break;
            }
        }
        // Stored once in URL_IMAGE_UPLOAD_HOST at class initialization; later changes to api_host
        // or preferences do not update it.
        return baseUrl;
    }


    /**
     * This path points to an .html page instead of a .dx endpoint like most entries here, though
     * it is still relative and needs a host in front of it.
     */
    public static final String MSG_NOTIFY_URL = "/resources/html/msgSetting/help.html";
    /**
     * The endpoint paths from here to the result-code block are plain literals. Renaming a field
     * only affects Java callers, but editing a value changes the request sent to the server.
     */
    public static final String USER_INTERCEPTCONF = "/user/interceptConf.dx";
    /**
     * URL_UPLOAD_IMAGE and URL_UPLOAD_UPLOADIMAGE hold identical paths. Code using either reaches
     * the same endpoint, and changing one leaves the other untouched.
     */
    public static final String URL_UPLOAD_IMAGE = "/upload/uploadImage.dx";
    /**
     * 在线支付界面H5
     */
    public static final String PAYINFOH5_URL = "/pay/payInfoh5.dx";
    /**
     * WX 支付
     */
    public static final String WECHAT_PAY = "/v1/wxUnifyOrder.dx";
    /**
     * WX支付补单
     */
    public static final String YD_WX = "/v1/wxH5YD.dx";


    /**
     * URO_OPEN_AUTO and URO_CLOSE_AUTO sit under the same /lightTouch prefix as the fast-upload,
     * adventure, canPlay, sendMsg, supply and loginReadyData paths elsewhere in this class.
     */
    public static final String URO_OPEN_AUTO = "/lightTouch/openAuto.dx";
    public static final String URO_CLOSE_AUTO = "/lightTouch/closeAuto.dx";

    /**
     * The add, delete and get fast-upload paths are a set under /lightTouch. URL_TRUTH_FAST_UPLOAD
     * and URL_TRUTH_GET_FAST_UPLOAD are a separate pair under /truth.
     */
    public static final String URL_FAST_UPLOAD = "/lightTouch/fastUpload.dx";
    public static final String URL_DELETE_FAST_UPLOAD = "/lightTouch/delFastUpload.dx";
    public static final String URl_GET_FAST_UPLOAD = "/lightTouch/getFastUpload.dx";
    public static final String URL_START_BIG_ADVENTURE = "/lightTouch/startBigAdventure.dx";
    /**
     * The misspelled segment "uploadVedio" is part of the path value itself, so correcting the
     * spelling would change the request, not just the field's look. SPACE_PUTVEDIO,
     * SPACE_GETUSERVEDIO and URL_VEDIO_TEMLATE carry the same spelling in their values.
     */
    public static final String URL_UPLOAD_UPLOADVEDIO = "/upload/uploadVedio.dx"; //上传视频
    /**
     * Registration is spread over several fields with different values: register, registerV3,
     * registerV4, registerSC, female/user/register, plus step0. Choose by the exact path the
     * server expects.
     */
    public static final String URL_USER_REGISTERV4 = "/user/registerV4.dx";

    public static final String USER_INVITE = "/user/userInvite.dx"; //邀请

    /**
     * 提现
     */
    public static final String URL_INTEGRAL_WITH_DRAW = "/v1/integralWithdraw.dx";
    /**
     * The integral (points) paths sit under /v1, while the other point-history entries,
     * GIFT_RED_HISTORY and URL_POINT_GETPOINTHISTORYLIST, sit under /point.
     */
    public static final String URL_GET_INTEGRAL_AMOUNT = "/v1/getIntegralAmount.dx";
    public static final String URL_GET_VOICE_DEMO = "/v1/getDemoAmr.dx";
    public static final String URL_GET_INTEGRAL_HISTORY = "/v1/selectMyIntegralHistory.dx";


    /**
     * The field name and the path differ in wording (getSystemMsg); callers only see the value.
     */
    public static final String URL_GET_NOTICLIST = "/msg/getSystemMsg.dx";


    /**
     * 签到功能
     */
    public static final String URL_SET_SIGNIN = "/v1/setSignin.dx";
    /**
     * URL_SET_SIGNIN and URL_GET_SIGNIN use /v1/setSignin and /v1/getSignin. That is a different
     * route from GET_USER_SIGN_STATUS and USER_SIGN under /sign, and from URL_SIGN_TODAY under
     * /plugin/yuehui.
     */
    public static final String URL_GET_SIGNIN = "/v1/getSignin.dx";
    /**
     * 排行榜
     */
    public static final String IN_COME_RANK = "/point/getIncomeRankingV1.dx";

    /**
     * The field name and the path it holds (randomNickName) describe different things; the value
     * decides which endpoint is called.
     */
    public static final String URL_GET_PAIR_HEADER = "/user/randomNickName.dx";


    /* ----- 手机验证码 ----- */
    public static final String URL_GET_SMS_CODE= "/v1/getSmsCode.dx";

    /**
     * The misspelled "CETIFY" is only in the field name; the path value spells videoCertifyRecord
     * correctly.
     */
    public static final String URL_VIDEO_CETIFY_RECORD = "/gift/videoCertifyRecord.dx";


    /**
     * URL_GET_VOICE_CALL_STATUS reads call status and URL_UPDATE_CALLSTATUS writes it; both live
     * under /v1.
     */
    public static final String URL_GET_VOICE_CALL_STATUS = "/v1/getCallStatus.dx";

    public static final String URL_UPDATE_CALLSTATUS = "/v1/updateCallStatus.dx";

    /**
     * Despite its name, URL_SIGIN_SIMPLE holds registerV3, one of several registration paths
     * listed in this class.
     */
    public static final String URL_SIGIN_SIMPLE = "/user/registerV3.dx"; //简单注册


    /* ----- 登入等 ----- */
    public static final String URL_REGISTER = "/user/register.dx";   //注册
    /**
     * URL_VALIDATE, URL_USER_VALIDATECHECK and URL_USER_VALIDATEWHENMOBILELOGIN are three distinct
     * validate endpoints under /user.
     */
    public static final String URL_VALIDATE = "/user/validate.dx";   //激活
    /**
     * The main login uses loginV3. URL_LOGIN_GUIDE, URL_BG_LOGIN and URL_USER_THIRDPARTYLOGIN are
     * separate login paths with their own values.
     */
    public static final String URL_LOGIN = "/user/loginV3.dx";     //登入

    /**
     * URL_USER_REGISTERSCV2 holds exactly "/user/register.dx", the same as URL_REGISTER, not the
     * registerSC path in URL_USER_REGISTERSC.
     */
    public static final String URL_USER_REGISTERSCV2 = "/user/register.dx";  //注册SC
    public static final String URL_LOGIN_GUIDE = "/user/loginGuide.dx";  //登入
    public static final String URL_ESTABLISHINFO = "/user/establishInfo.dx";   //完成新用户注册
    /**
     * URL_USER_NEWBANDPHONE (newBandPhone) and URL_BINDLE_MOBILE (bandPhone) are two different
     * phone-binding paths.
     */
    public static final String URL_USER_NEWBANDPHONE = "/user/newBandPhone.dx";   //绑定手机号码
    public static final String URL_USER_VALIDATECHECK = "/user/validateCheck.dx";
    public static final String URL_USER_VALIDATEWHENMOBILELOGIN = "/user/validateWhenMobileLogin.dx";
    public static final String URL_BINDLE_MOBILE = "/user/bandPhone.dx";  //绑定手机号码

    /**
     * URL_RESET_PWD_GET_CODE, URL_RESET_PWD and URL_USER_BACKSETPASSWORD are three different
     * password-related paths under /user.
     */
    public static final String URL_RESET_PWD_GET_CODE = "/user/backPasswordValidate.dx"; // 重置用户密码

    public static final String URL_GET_INVITATION_STATUS = "/confidante/getMyInvitationStatus.dx";

    public static final String URL_BG_LOGIN = "/user/bgLogin.dx"; // 登入
    public static final String URL_GET_NOTICETASK_STATUS = "/confidante/getNoviceTaskStatus.dx";
    public static final String URL_TAKE_INVITATION_RECORD = "/confidante/takeInvitationRecord.dx";
    /**
     * The /confidante ranking paths (charm, active, gold, count) each have their own field; they
     * do not share a prefix constant.
     */
    public static final String URL_GET_CHARM_RANKING = "/confidante/charmRanking.dx";
    public static final String URL_RECEIVE_SCORE = "/v1/receiveScore.dx";//积分领取

    /* ----- 首页 ----- */
    public static final String URL_LIKESOMEONE = "/love/likeSomeOne.dx";  //刚刚喜欢的人
    /**
     * URL_LIKEME, URL_LIKESOMEONE and the other /love entries form one group with their own
     * prefix.
     */
    public static final String URL_LIKEME = "/love/likeMe.dx";  //喜欢我的人
    public static final String URL_GET_NOTIFYLIKE = "/love/getNotifyLike.dx";  //互相喜欢通知
    /**
     * URL_NOTE_PRAISE holds the same path as URL_SPACE_NOTESPRAISE, so both names reach one
     * endpoint.
     */
    public static final String URL_NOTE_PRAISE = "/space/notesPraise.dx";   //点赞
    public static final String URL_SEND_FLOWER = "/msg/sendFlower.dx";   //送花
    public static final String URL_QUICKLOOK = "/love/quickLook.dx";   //快速关注
    public static final String URL_GET_RECOMMEND = "/love/getRecommend.dx";   //推荐
    public static final String URL_RECOMMENDAREA = "/love/recommendArea.dx";   //推荐查询页
    /**
     * URL_GET_RECOMMEND_USERS uses /v2 and sits apart from the /love recommend paths above it.
     */
    public static final String URL_GET_RECOMMEND_USERS = "/v2/getRecommendUsers.dx";


    public static final String URL_UNFOLLOW = "/relationship/unfollow.dx";   //取消关注
    /**
     * FLUSH_FOLLOWER_COUNT is grouped with the /relationship paths; like them it is a relative
     * path with no host.
     */
    public static final String FLUSH_FOLLOWER_COUNT = "/relationship/flushFollowerCount.dx";
    public static final String URL_FOLLOW = "/relationship/follow.dx";   //关注
    public static final String URL_FOLLOWER_INNER = "/relationship/followerInners.dx";   //粉丝倒计时
    public static final String URL_GET_RELATIONSHIP_STATUS = "/relationship/getFollowStatus.dx";   //关注关系接口
    /**
     * URL_MODIFY_BLACKLIST and URL_MODIFY_REPORTLIST also use the /relationship prefix, while the
     * other blacklist paths use /space.
     */
    public static final String ATTENT_EACHOTHER_LIST = "/relationship/friends.dx";   //达成的关注列表
    public static final String MY_VISITOR_LIST = "/space/getMyVisitor.dx";   //我的访客列表
    public static final String MY_ATTENT_LIST = "/relationship/followings.dx";   //我的关注列表
    public static final String MY_FANS_LIST = "/relationship/followers.dx";   //我的粉丝列表
    public static final String VISITOR_COUNT = "/space/getVisitorCount.dx";
    /**
     * BATCH_FOLLOW and URL_BATCH_FOLLOW hold the same path, so either name works and each must be
     * edited separately.
     */
    public static final String BATCH_FOLLOW = "/user/batchFollow.dx";   //批量关注
    public static final String SEE_COMMON_GREETING = "/user/seeCommonGreeting.dx";
    public static final String REPLAY_ALL_LIKES = "/user/batchReplyLike.dx";   //一键爱全回关

    /* ----- 私聊等 ----- */
    public static final String URL_GET_MSG_INBOX = "/msg/getMsgInbox.dx";    //获取私聊粉箱
    /**
     * URL_SAY_HI and SAY_HI_NEW hold the same path. SAY_HI_NEW_GIFT, URL_IS_CAN_SAYHI and the
     * sayHi variants further down are different endpoints.
     */
    public static final String URL_SAY_HI = "/msg/sayHi.dx";    //打招呼
    public static final String URL_IS_CAN_SAYHI = "/msg/isCanSayHi.dx";
    public static final String URL_GET_MSG = "/msg/getMsg.dx";    //获取私聊内容
    /**
     * URL_GET_MSG_STATE_LOOP and URL_SEND_TEMPLATEMSG are under /main, not /msg like their
     * neighbours.
     */
    public static final String URL_GET_MSG_STATE_LOOP = "/main/getClientMsgStateLoop.dx";
    public static final String URL_SEND_TEMPLATEMSG = "/main/sendTemplateMsg.dx";
    public static final String URL_GET_AUTO_REPLY = "/user/getAutoReply.dx";    //用户托管时获取回复数据接口
    public static final String URL_SET_AUTO_REPLY = "/user/setAutoReply.dx";
    public static final String URL_DELETE_MSG = "/msg/deleteMsg.dx";    //删除私聊信息
    public static final String URL_DELETE_ALL_MSG = "/msg/deleteAllMsg.dx";    //删除全部信息
    public static final String URL_DELETE_MSGINBOX = "/msg/deleteMsgInbox.dx";    //删除全部方箱
    /**
     * The field name says voice while the path value is sendTextMessage; requests go to the path
     * in the value.
     */
    public static final String URL_SEND_VOICE_MSG = "/msg/sendTextMessage.dx";    //发送语音信息
    public static final String URL_READ_NOTIFY = "/main/readNotify.dx";
    public static final String URL_READ_MSG = "/msg/readMsg.dx";
    /**
     * URL_RECEIVE_POSTCARD is under /plugin/groupMsg; URL_POSTCARD, which shares the word, points
     * to /plugin/loveLetter instead.
     */
    public static final String URL_RECEIVE_POSTCARD = "/plugin/groupMsg/getPostcard.dx";    //私密信件


    /* ----- 自己等 ----- */
    public static final String URL_GETCOLLECTNUM = "/msg/getCollectNum.dx";    //点赞数
    public static final String URL_GET_VISITOR = "/msg/getVisitorList.dx";    //访客列表
    public static final String URL_GET_PRAISELIST = "/msg/getPraiseList.dx";    //点赞列表
    public static final String URL_GET_LIKELIST = "/msg/getCollectList.dx";    //获取喜欢列表
    /**
     * URL_COLLECT and URL_SPACE_COLLECT hold the same path. URL_SPACE_CANCELCOLLECT is its undo.
     */
    public static final String URL_COLLECT = "/space/collect.dx";    //喜欢
    public static final String URL_SPACE_CANCELCOLLECT = "/space/cancelCollect.dx";    //取消喜欢
    public static final String URL_SPACE_PHOTOPRAISE = "/space/photoPraise.dx";
    public static final String URL_GET_RED_PACKERLIST = "/v2/redPacket/getRedPacketList.dx";
    /**
     * URL_GET_ORDER_LIST and URL_PAY_GETPOINTORDERLIST hold identical paths. URL_PAY_NEWPOINTORDER
     * creates orders on a different path.
     */
    public static final String URL_GET_ORDER_LIST = "/pay/pointsOrderList.dx";
    /**
     * The SPACE_ prefix here and on nearby fields is only a naming group; SPACE_PUTINTEREST
     * actually points under /v1.
     */
    public static final String SPACE_GETUSERPARAM = "/space/getUserParam.dx";   // 获取desc label 接口
    public static final String SPACE_PUTINTEREST = "/v1/putInterest.dx";   // 修改兴趣爱好接口
    public static final String URL_FIND_INTEREST= "/v1/findInterest.dx";  //获取兴趣列表接口

    public static final String SPACE_GETUSERSUBTITLE = "/space/getUserSubtitle.dx";   //获取标题 名称接口
    public static final String SPACE_EXTENDUSERINFO = "/space/extendUserInfo.dx";   //获取个人信息接口
    public static final String SPACE_GETUSERVEDIO = "/space/getUserVedio.dx";   //获取视频列表接口
    public static final String SPACE_PUTVEDIO = "/space/putVedio.dx";   //上传视频
    public static final String URL_MODIFY_SET = "/v1/modifySet.dx";
    public static final String SPACE_GETUSERAUDIOSIGN = "/space/getUserAudioSign.dx";   //获取音频标题
    public static final String SPACE_PUTAUDIOSIGN = "/space/putAudioSign.dx";   //上传音频 标签
    public static final String SPACE_PUTSUBTITLE = "/space/putSubtitle.dx";
    /**
     * URL_PAYMENT_QUERY_ALL_PRODUCT is under /v1, while PAY_URL and the other payment pages sit
     * under /pay or /cost.
     */
    public static final String URL_PAYMENT_QUERY_ALL_PRODUCT = "/v1/queryAllProduct.dx";
    public static final String URL_GET_PLUGIN = "/v2/getPlugin.dx";
    public static final String URL_GET_PLUGIN_INFO = "system/getPluginInfo.dx";
    public static final String RED_BAG_HISTORY = "/pay/redPacketRecord.dx";
    /**
     * The two field names do not follow their paths' wording: URL_GET_REWARD_LIST holds
     * getHiGirling and URL_GET_REWARD_GIRL_LIST holds getHiBoiing. URL_GET_HI_GIRLING_V2 and
     * URL_GET_HI_GIRLED_V2 are the /v2-suffixed relatives.
     */
    public static final String URL_GET_REWARD_LIST = "/plugin/hiGirl/getHiGirling.dx";
    public static final String URL_GET_REWARD_GIRL_LIST = "/plugin/hiGirl/getHiBoiing.dx";
    public static final String URL_GET_WEIGUAN_PAGE = "/plugin/hiGirl/getWeiGuanPage.dx";     //微关按钮分页
    public static final String URL_GET_MALE_IS_FREE = "/v1/getMaleIsFree.dx";
    public static final String URL_GET_TRUTH_PRICE = "/truth/getTruthPrice.dx";     //获取真心话定价

    public static final String SPACE_PUTLOCATION = "/space/putLocation.dx";
    public static final String URL_SPACE_GETMEDALLIST = "/space/getMedalList.dx";   //获取自己的勋章列表

    /**
     * URL_GET_REWARD_THEME and URL_REWARD_LAYOUT_ITEM are both under /plugin/hiGirl.
     */
    public static final String URL_GET_REWARD_THEME= "/plugin/hiGirl/getCategory.dx";     //群发话题分类
    public static final String URL_REWARD_LAYOUT_ITEM= "/plugin/hiGirl/get.dx";

    public static final String URL_REWARD = "/plugin/hiGirl/reward.dx";     //打赏接口
    public static final String URL_PUT_REWARD = "/plugin/hiGirl/addGirlAnswerOrder.dx";
    /**
     * The three /tool seduce-material paths are upload, list and delete. URL_TOOL_REWARD_DELETE is
     * the delete step for what URL_PUT_REWARD_TOOL uploads.
     */
    public static final String URL_PUT_REWARD_TOOL= "/tool/uploadSeduceMaterial.dx";
    public static final String URL_TOOL_REWARD_LIST= "/tool/getMySeduceMaterialList.dx";
    public static final String URL_TOOL_REWARD_DELETE= "/tool/delMySeduceMaterial.dx";     //女生删除道具列表
    public static final String URL_MY_REWARD_GIRL_LIST = "/plugin/hiGirl/getHiBoied.dx";
    public static final String URL_GET_HI_GIRLED_V2 = "/plugin/hiGirl/getHiGirledV2.dx";


    /**
     * The /female/authorization prefix is shared by these template paths and by the authorize,
     * media-tips, revolve-praise and love-question paths further down.
     */
    public static final String URL_LBQTEMP_DATA = "/female/authorization/getHelloTemplateList.dx";     //获取

    public static final String URL_REAPPEND_TEMP_DATA= "/female/authorization/getReAppendTemplate.dx";     //获取
    public static final String URL_AUTH_REAPPEND_TEMP_DATA= "/female/authorization/authorizeReAppendTemplate.dx";

    /**
     * The path includes the suffix "getUserInfo1"; URL_SPACE_GETMEUSERINFO and
     * URL_GET_SIMPLEUSERINFO are different user-info endpoints.
     */
    public static final String URL_SPACE_GETUSERINFO = "/space/getUserInfo1.dx";   //获取用户信息
    public static final String URL_SPACE_GETILIKEUSERINFO = "/space/getILikeUserInfo.dx";
    public static final String URL_SPACE_GETUSERNOTESLIST = "/space/getUserNotesList.dx";   //获取用户的纸条
    public static final String URL_SPACE_GETUSERSENDGIFTLIST = "/space/getUserSendGiftList.dx";   //获取用户送的礼物列表
    public static final String URL_SPACE_GETUSERRECEIVEGIFTLIST = "/space/getUserReceiveGiftList.dx";   //获取用户收的礼物列表
    public static final String URL_USER_GET_PHOTOS = "/user/getPhotosV2.dx";   //获取用户相册列表
    public static final String URL_USER_GET_SECRET_PHOTOS = "/user/getPrivatePhotos.dx";   //获取用户的亲密相册列表
    public static final String URL_USER_EXITAPP = "/user/exitApp.dx";   //请求服务器,用户已退出
    public static final String URL_USER_ISONLINE = "/user/isOnline.dx";   //判断用户是否在线
    public static final String URL_USER_GETUSERBIGICON = "/user/getUserBigIcon.dx";

    /**
     * URL_SAVE_MOBILE_NO and URL_SAVE_AUTH_ANSWER use /v1.
     */
    public static final String URL_SAVE_MOBILE_NO = "/v1/saveMobileNo.dx";   //保存手机号码
    public static final String URL_SAVE_AUTH_ANSWER = "/v1/saveAuthAnswer.dx";

    public static final String URL_SPACE_GETMENOTESLIST = "/space/getMeNotesList.dx";   //获取自己的纸条
    public static final String URL_RECOMMEND_NOTES = "/recommend/recommendNotes.dx";   //获取推荐的纸条
    public static final String URL_SENDNOTES = "/recommend/sendNotes.dx";   //发送文字纸条
    public static final String URL_SENDPHOTONOTES = "/recommend/sendPhotoNotes.dx";   //发送图片纸条
    public static final String URL_SPACE_DELUSERNOTES = "/space/delUserNotes.dx";   //删除纸条
    public static final String URL_SENDRECORDMSG = "/msg/sendRecordMsg.dx";   //发送语音私聊

    /**
     * The /qa group covers public QA reads and answer unlocks. URL_ANSWER_QA and
     * URL_QA_ANSWERTALKQA add two more /qa answer paths, and URL_LOVE_ANSWERQA is a separate /v1
     * answer path.
     */
    public static final String URL_SPACE_GETCOMMONQALIST = "/qa/getCommonQAList.dx";   //公开的问题和答案
    public static final String URL_SPACE_GETCOMMONQA = "/qa/getCommonQA.dx";   //获取指定的公开的问题和答案
    public static final String URL_SPACE_GETQABYID = "/qa/getQAById.dx";   //根据ID获取公开的QA
    public static final String URL_SPACE_GETUSERQUESTION = "/qa/getUserQuestion.dx";   //获取用户未解锁的问题
    public static final String URL_SPACE_GETRANDOMQUESTION = "/qa/getRandomQuestion.dx";   //随机获取一个问题
    public static final String URL_SPACE_ANSWER = "/qa/answer.dx";   //解锁问题
    public static final String URL_SPACE_GETMEQALIST = "/qa/getMeQAList.dx";   //获取自己的公开列表
    public static final String URL_USER_GETMOODLABEL = "/user/getMoodLabel.dx";   //获取表情分类列表
    public static final String URL_ID_VERIFY = "/user/idverify.dx";   //身份认证1
    public static final String URL_GET_CHARM = "/confidante/getMyCharm.dx";
    public static final String URL_GET_ACTIVE_RANKING = "/confidante/activeRanking.dx";
    public static final String URL_ADD_LIKE = "/v2/addLike.dx";
    public static final String URL_SAVE_COMMENT = "/v1/saveComment.dx";


    /**
     * URL_UPLOAD_IDNO and URL_ID_VERIFY are separate steps under /user for card upload and
     * identity verification.
     */
    public static final String URL_UPLOAD_IDNO= "/user/uploadCard.dx";
    public static final String URL_USER_PUTMOODLABEL = "/user/putMoodLabel.dx";   //获取我的表情列表
    public static final String URL_SPACE_GETUSERTAGLIST = "/space/getUserTagList.dx";   //获取用户的标签
    public static final String URL_SPACE_GETCOMMENDREASON = "/space/getCommendReason.dx";   //推荐原因
    public static final String URL_SPACE_GETPERSONALDATAOPTIONS = "/space/getPersonalDataOptions.dx";   //获取用户资料
    public static final String URL_SPACE_GETUSERBLACKLIST = "/space/getUserBlackList.dx";   //获取我的黑名单信息
    public static final String URL_SPACE_UPDATEUSERINFO = "/space/updateUserInfo.dx";   //更新用户信息
    public static final String URL_UPLOADICON = "/user/uploadIcon.dx";   //设置用户头像
    public static final String URL_USER_GETUSERBYDEVICEID = "/user/getUserByDeviceId.dx";
    public static final String URL_SPACE_DELBLACKLIST = "/space/delBlackList.dx";
    public static final String URL_SPACE_SAVEBLACKLIST = "/space/saveBlackList.dx";   //把用户添加到黑名单
    public static final String URL_SPACE_UPDATENEWINFO = "/space/updateNewInfo.dx";   //更新用户的最新状态信息
    public static final String URL_SPACE_UPDATEILIKEUSERINFO = "/space/updateILikeUserInfo.dx";
    public static final String URL_SPACE_UPDATEUSERSIGN = "/space/updateUserSign.dx";
    public static final String URL_SPACE_UPDATEPASSWORD = "/space/updatePassword.dx";   //更改密码
    public static final String URL_USERDATA = "/user/userData.dx";   //获取用户的基本资料
    public static final String URL_SPACE_UPDATEUSERTAG = "/space/updateUserTag.dx";   //更新心情标签
    public static final String URL_SPACE_UPDATEUSERWISHGIFT = "/space/updateUserWishGift.dx";
    /**
     * URL_SAYGROUPHELLO (/msg) and URL_SAY_GROUP_HELLO (/v1) differ only by their first path
     * segment, so pick by value; they are not interchangeable.
     */
    public static final String URL_SAYGROUPHELLO = "/msg/sayGroupHello.dx";

    public static final String URL_SAY_GROUP_HELLO = "/v1/sayGroupHello.dx";
    public static final String URL_SPACE_GETCOLLECTME = "/space/getCollectMe.dx";   //聊天箱显示的喜欢我的列表
    public static final String URL_SPACE_GETMECOLLECT = "/space/getMeCollect.dx";   //聊天箱显示的我喜欢的列表


    /* ----- 秘信界面 ----- */
    public static final String URL_REDPACKET_SERVICE = "/redPacket/toVerifyTask.dx";   //红包充值界面

    /**
     * Paths here mix /cost, /pay, /space and /v1 prefixes for recharge and payment; each field
     * holds only its own route.
     */
    public static final String RECHARGEABLE_URL = "/cost/indexh5.dx";   //充值
    public static final String URL_ALIPAY_SIGN = "/pay/alipaySign.dx";   //充值 网关接口
    public static final String URL_ALIPAY_WITH_HOLD = "/pay/alipayWithHold.dx";   //充值 网关接口
    public static final String URL_INVITE_UPLOD_PIC = "/user/inviteUploadPhoto.dx";   //邀请上传图片
    public static final String PAY_URL = "/pay/productH5.dx";
    public static final String URL_GETMY_ALIPAY_SIGN = "/space/getMyAlipaySign.dx";
    public static final String ALIPAY = "/v1/alipayApp.dx";

    public static final String URL_GET_OTHER_SCODE = "/score/getByScore.dx";
    /**
     * The /pair group covers round lists, notifications and URL_CONFIRM_USER_NOTIFY.
     * URL_VIP_SWITCH and URL_GET_ONCE_TOKEN also use /pair.
     */
    public static final String URL_GET_PAIR_LIST = "/pair/generateUserPairRoundList.dx";// 获取推荐列表
    public static final String URL_GET_USER_NOTIFYLIST = "/pair/getUserNotifyList.dx";// 获取更新列表
    public static final String URL_GET_USER_NOTIFY_HISTORYLIST = "/pair/getUserNotifyHistoryList.dx";// 获取更新列表
    public static final String URL_SELECT_ONE_CANDIDATE = "/pair/updateUserRound.dx";// 选择感兴趣的人
    public static final String URL_CONFIRM_USER_NOTIFY = "/pair/updateUserNotify.dx";// 读取更新列表
    public static final String URL_GET_GUIDE_PAIR = "/pair/getGuideUserPairRound.dx";
    /**
     * URL_GET_MY_SCODE reads one's own score and URL_GET_OTHER_SCODE reads another's. URL_SCORE
     * and URL_SCORE_USERLIST share the /score prefix.
     */
    public static final String URL_GET_MY_SCODE = "/score/getScore.dx";// 我的积分
    public static final String URL_SCORE = "/score/score.dx";// 打赏
    public static final String URL_SCORE_USERLIST = "/score/getScoreUserList.dx";// 积分排行


    /* ----- 任务 ----- */
    public static final String URL_GET_ADVENTURE = "/v1/getAdventureStatus.dx";// 任务-冒险
    /**
     * URL_GET_ADVENTURE_SET_LIST pairs with URL_GET_ADVENTURE under /v1; URL_GET_BIG_ADVENTURE and
     * URL_START_BIG_ADVENTURE use /lightTouch instead.
     */
    public static final String URL_GET_ADVENTURE_SET_LIST = "/v1/getAdventureSetList.dx";// 任务-冒险 套餐

    /* ----- 积分兑换币 ----- */

    public static final String URL_GET_POINT = "/pay/point.dx"; // 积分余额
    /**
     * reduceCoin and reduceCoinV2 are separate endpoints, and so are subtractCoin
     * (URL_TURNTABLE_REDUCE_COIN) and subtractCoinForGroundGlass (URL_SUBTRACT_COIN). Choosing a
     * field picks the exact server route.
     */
    public static final String URL_REDUCE_COIN = "/v1/reduceCoin.dx"; // 转盘减币V1
    public static final String URL_REDUCE_COIN_V2 = "/v1/reduceCoinV2.dx"; // 转盘减币V2
    public static final String URL_SEND_ALL_MESSAGE = "/v2/sendMsgs.dx";


    /* ----- 首页 更多 ----- */
    public static final String URL_SEARCH_USER = "/person/searchUser.dx";

    /**
     * URL_LOG, URL_APP_LOG, URL_PRINT_LOG, URL_LOG_MSGIN and URL_ACTIVATE are separate logging
     * paths under /system or /log.
     */
    public static final String URL_LOG = "/system/setStatLog.dx";

    /*----------- app统计相关url-------------*/
    public static final String STATISTICS_URL_BASE = "/log/clientBehavior.dx";
    /**
     * Unlike the relative paths, STATISTICS_URL is a full address. It is built once at class
     * initialization from URL_HOST, the literal "/(unknow)" and the same path as
     * STATISTICS_URL_BASE. With URL_HOST set to URL_DEV it reads URL_DEV +
     * "/(unknow)/log/clientBehavior.dx". Since URL_HOST is not a compile-time constant, this line
     * must stay below it; declared earlier, it would concatenate null and start with "null". A
     * host chosen through host() never reaches it.
     */
    public static final String STATISTICS_URL = URL_HOST + "/(unknow)" + "/log/clientBehavior.dx";

    /**
     * URL_ACTIVATE is another relative /log path, unlike STATISTICS_URL just above.
     */
    public static final String URL_ACTIVATE = "/log/activate.dx";//注册激活计数器

    //获取首页配置信息
    public static final String URL_USER_GETTHECITYUSERS = "/user/getTheCityUsers.dx";

    /* ----- 视频聊天下麦申请 ----- */
    public static final String URL_THROUGH = "/envGirl/through.dx";

    //开启活动
    public static final String URL_START_HIGIRL = "/plugin/hiGirl/start.dx";
    //离开
    public static final String URL_EXIT_DATING = "/plugin/yuehui/exitDate.dx";

    /*---------------------------- 约会 start ----------------------------*/
    //男接口
    //发布约会
    public static final String URL_MAN_PUBLISH_DATE = "/plugin/yuehui/manPublishDate.dx";
    //是否发布过约会
    public static final String URL_IS_PUBLISHED_DATE = "/plugin/yuehui/isPublishedDate.dx";
    //获取约会ing
    public static final String URL_GOING_DATING = "/plugin/yuehui/getOngoingDateByUser.dx";
    /**
     * URL_MAN_IS_CERTIFIED is one of several certification paths: this /plugin/yuehui check,
     * URL_CERTIFICATE and URL_GET_CERTIFICATE under /user, and URL_GET_CERTIFICATE_STATUS under
     * /v1.
     */
    public static final String URL_MAN_IS_CERTIFIED = "/plugin/yuehui/manIsCertified.dx";//是否认证

    //女接口
    public static final String URL_SIGIN_FEMALE = "/female/user/register.dx";//女用户注册
    /**
     * URL_SIGN_TODAY is separate from the /sign and /v1 sign-in paths near the top of the class.
     */
    public static final String URL_SIGN_TODAY = "/plugin/yuehui/signToday.dx";//签到
    public static final String URL_GET_ONLINE_USER_LIST = "/dynamic/getOnlineUserList.dx";
    public static final String URL_GET_DATE_LABLE = "/plugin/yuehui/getDateLabel.dx";
    public static final String URL_SELECT_LABLE = "/plugin/yuehui/selectLabel.dx";
    public static final String URL_GET_DATE_TYPE_AND_TIME = "/plugin/yuehui/getDateTypeAndTime.dx";//获取约会类型、时间接口
    /**
     * URL_SELECT_FAMALE (manual) and URL_START_SELECT_FEMALE (automatic) are distinct yuehui match
     * endpoints; the misspelling lives only in the field name.
     */
    public static final String URL_SELECT_FAMALE = "/plugin/yuehui/selectFemale.dx";//手动匹配
    public static final String URL_UPLOAD_GIRL_DATE = "/plugin/yuehui/uploadGirlDate.dx";//约会信息上传
    public static final String URL_CHANGE_DATE_TYPE = "/plugin/yuehui/changeDateType.dx";//刷约会
    public static final String URL_START_SELECT_FEMALE = "/plugin/yuehui/startSelectFemale.dx";//自动匹配
    public static final String URL_RESPONSE_DATE_CHAT = "/plugin/beautifulDate/responseDating.dx";//响应聊天-点击发送
    /**
     * URL_QUESTION_FEMALE_GRAB is under /plugin/groupMsg, and URL_MEET_GRAB under /meet is a
     * different grab endpoint.
     */
    public static final String URL_QUESTION_FEMALE_GRAB= "/plugin/groupMsg/grab.dx";//抢投递接口

    /**
     * The path is getUserInfo under /plugin/yuehui, which is not the same route as
     * URL_DATING_BAR_GETUSERINFO under /plugin/datingBar.
     */
    public static final String URL_DATING_GET_ANSWER_INFO = "/plugin/yuehui/getUserInfo.dx";//获取女答题约会信息
    public static final String URL_DATING_COMMENT = "/plugin/yuehui/respDateComment.dx";
    public static final String URL_DATING_BOY_NOTIFY_LIST = "/plugin/yuehui/manNotify.dx";
    public static final String URL_DATING_BOY_MORE_INFO = "/plugin/yuehui/getMoreInfo.dx";
    public static final String URL_DATING_PLAY = "/v2/datingPlay.dx";
    /**
     * SAY_HI_NEW is identical to URL_SAY_HI; only SAY_HI_NEW_GIFT points to a new sayGiftHi path.
     */
    public static final String SAY_HI_NEW = "/msg/sayHi.dx";
    public static final String SAY_HI_NEW_GIFT = "/msg/sayGiftHi.dx";
    public static final String URL_FEMALE_RESPONSE_INFO = "/plugin/yuehui/getFemaleResponseInfo.dx";//女用户回页面接口


    /*---------------------------- 约会 end ----------------------------*/


    /*----------- 秘信 -------------*/
    public static final String URL_INIT_LOVER_LETTER = "/plugin/loveLetter/init.dx";//秘信红点接口
    /**
     * URL_INIT_LOVER_LETTER and URL_GET_LOVER_LETTER are different endpoints under
     * /plugin/loveLetter, even though their trailing comments read the same.
     */
    public static final String URL_GET_LOVER_LETTER = "/plugin/loveLetter/get.dx";//秘信红点接口
    public static final String URL_RELEASE_LOVER_LETTER = "/plugin/loveLetter/release.dx";//秘信投递
    public static final String URL_REPLY_LETTER = "/plugin/loveLetter/replyLetter.dx";//秘信回复
    public static final String URL_LOVER_LETTER_SEND_MSG = "/plugin/loveLetter/sendMsg.dx";//秘信私信
    public static final String URL_UPLOADVOICE_LOVER_LETTER = "/plugin/loveLetter/putAudio.dx";//发布语音秘信
    public static final String URL_UPLOADVIDEO_LOVER_LETTER = "/plugin/loveLetter/putVedio.dx";//发布视频秘信
    /**
     * This is a complete address on its own host, not a relative path. Joining it to URL_HOST or
     * host() would produce a malformed address, and host() overrides never reach it.
     */
    public static final String URL_UPLOADVIDEO_LOVER_LETTER_NEW_SERVER = "http://upload.service-c.example/upload";//发布视频秘信的新服务器
    /**
     * URL_POSTCARD and URL_TRPLY_TOMAIL hold the same getMyLetter path.
     */
    public static final String URL_POSTCARD = "/plugin/loveLetter/getMyLetter.dx";//回信

    //----------------------- 优男约会-------------
    public static final String URL_GET_B_LIST = "/plugin/beautifulDate/getDateList.dx";//优男list
    public static final String URL_SEND_DATE = "/plugin/beautifulDate/sendDate.dx";//发约会
    public static final String URL_DATE_SEND_COUNT = "/plugin/beautifulDate/getSendCount.dx";//剩余次数接口
    public static final String URL_SEND_DATE_TO_MALE = "/plugin/yuehui/sendDateToMale.dx";
    public static final String URL_SEND_DIARY = "/plugin/beautifulDate/sendDiary.dx";
    public static final String URL_GIFT_ASKFORGIFT= "/gift/askForGift.dx";
    public static final String URL_VIDEO_CERTIFICATE= "/user/videoCertificate.dx";
    public static final String URL_DATE_SENDMATERIALMSG= "/plugin/beautifulDate/sendMaterialMsg.dx";
    /**
     * The path updates a secret-notify switch under /pair, not a path under /plugin.
     */
    public static final String URL_VIP_SWITCH= "/pair/updateSecretNotifySwitch.dx";//私信开关条件
    /**
     * The /bbs comment, remind and delete paths form one group; URL_DEL_USER_REMIND removes one
     * reminder and URL_DEL_ALL_USER_REMIND removes all.
     */
    public static final String URL_GET_BBS_COMMENT_LIST = "/bbs/getBbsCommentList.dx";// 评论列表
    public static final String URL_SEND_COMMENT = "/bbs/sendComment.dx";
    public static final String URL_GET_BBS_USER_REMIND = "/bbs/getBbsUserRemind.dx";// 提醒列表
    public static final String URL_DEL_USER_REMIND = "/bbs/delUserRemind.dx";// 提醒列表
    public static final String URL_DEL_ALL_USER_REMIND = "/bbs/delAllUserRemind.dx";// 提醒列表


    //----------------------- 约会-------------
    public static final String URL_HAS_FREE_TIMES = "/plugin/hiGirl/hasFreeTimes.dx";//甄选是否还有约会
    /**
     * The /v2/user prefix here has one more segment than most /v2 paths.
     */
    public static final String URL_GET_USER_AUTH = "/v2/user/getUserAuth.dx";
    public static final String URL_HAS_HI_BOI_CHANCE = "/plugin/hiGirl/hasHiBoiChance.dx";//进入微关是否还有请求次数接口
    public static final String URL_WONDERFUL_REVIEW = "/plugin/hiGirl/wonderfulReview.dx";

    //视频信息
    public static final String URL_GET_STRATEGY_VIDEO = "/v2/liveVideo/getStrategyVideo.dx";
    public static final String URL_GET_LIVE_VIDEO_RECOMMEND = "/v2/liveVideo/getLiveVideoRecommend.dx";
    public static final String URL_GET_DETAIL_INTERACTION = "/v2/liveVideo/getInteract.dx";
    public static final String URL_USER_THIRDPARTYLOGIN = "/user/thirdPartyLogin.dx";
    public static final String USER_SETFAVORITETOPIC= "/user/setFavoriteTopic.dx";

    /**
     * URL_GET_GIFT_COUNT (/toolKit) and URL_GET_GIFT_LIST (/v1) are separate gift lists;
     * URL_SPACE_GETGIFTLIST and its V2 add two more under /space.
     */
    public static final String URL_GET_GIFT_COUNT  = "/toolKit/getGiftCount.dx";//礼物列表和个数
    public static final String URL_GET_GIFT_LIST  = "/v1/getGiftList.dx";//礼物列表
    public static final String URL_GIVE_GIFT  = "/v1/giveGift.dx";//送礼物
    public static final String URL_GET_INTERACTION  = "/v1/getAllInteraction.dx";
    public static final String URL_GET_USER_INTERACTION  = "/v1/getUserByInteraction.dx";
    public static final String URL_GET_FILTER_PARAM  = "/person/getFilterParam.dx";//首页筛选获取数据
    public static final String URL_GET_FEMALE_USER_LIST  = "/v1/getRecommendWomenUserList.dx";//女生列表
    public static final String URL_GET_RECOMMENT_MEN_USER_LIST  = "/v1/getRecommendMenUserList.dx";//男生列表
    public static final String URL_GET_OHTERS_DYNAMICS= "/dynamic/getOtherDynamics.dx";//刷别人的动态
    /**
     * URL_GET_RECOMMEND_MEN_USERS and URL_GET_RECOMMENT_MEN_USER_LIST point to different /v1 paths
     * despite their similar names.
     */
    public static final String URL_GET_RECOMMEND_MEN_USERS = "/v1/getRecommendMenUsers.dx";//男生列表
    public static final String URL_ENCOUNTER_STRATEGY_TRIGGER= "/plugin/groupMsg/trigger.dx";
    /**
     * The /fastMatch status path belongs with the getUserList, preCondition and their V1 variants
     * defined later.
     */
    public static final String URL_FASTMATCH_GETUSERSTATUS= "/fastMatch/getUserStatus.dx";//快聊 状态

    /**
     * The red-packet paths are scattered: this /plugin/yuehui one, several under /v2 or
     * /v2/redPacket, and /pay/redPacketList and /pay/redPacketRecord.
     */
    public static final String URL_OPEN_RED_PACKET  = "/plugin/yuehui/openRedPacket.dx";//服务心约的红包领取状态

    public static final String URL_USER_UPDATEDYNAMICCREATETIME  = "/user/updateDynamicCreateTime.dx";
    public static final String URL_TURNTABLE_ASYNC  = "/v1/getSync.dx";//接受积分通知

    public static final String URL_SELECT_LEADER_BOARDLIST  = "/v2/selectLeaderboardList.dx";

/*---------------------------- 群发 start ----------------------------*/

    public static final String URL_QUESTION_FEMALE_UNSELECTLIST = "/plugin/groupMsg/unselectList.dx";//群发列表接口
    /**
     * URL_FEMALE_CHECK_LOVER_LETTER (hasLetter) sits under /plugin/loveLetter like the other
     * letter paths.
     */
    public static final String URL_FEMALE_CHECK_LOVER_LETTER = "/plugin/loveLetter/hasLetter.dx";//收件箱红点


    /*----------------------答题约会--------------------------------*/
    public static final String URL_HAD_ADD_DATE_TEMP = "/plugin/yuehui/hadAddDateTemp.dx";
    /**
     * The girl-answer date paths come in plain, V1 and Hi forms, such as URL_GET_GIRL_ANSWER_DATE,
     * URL_GET_GIRL_ANSWER_DATEV1 and URL_GET_GIRL_ANSWER_DATE_HI. Each is its own endpoint.
     */
    public static final String URL_HASB_GIRL_ANSWER_TMEP = "/plugin/yuehui/hasBGirlAnswerTemplate.dx";
    public static final String URL_GET_GIRL_ANSWER_DATEV1 = "/plugin/yuehui/girlAnswerDateV1.dx";
    public static final String URL_UPLOAD_GIRL_ANSWER_DATE_HI= "/plugin/yuehui/uploadGirlAnswerDateHi.dx";
    public static final String URL_PLUGIN_YUEHUI_UPLOADGIRLANSWERDATEHIV1 = "/plugin/yuehui/uploadGirlAnswerDateHiV1.dx";     //问答约会
    public static final String URL_GET_GIRL_ANSWER_DATE_HI= "/plugin/yuehui/getGirlAnswerDateHi.dx";
    public static final String URL_GET_GIRL_ANSWER_DATE_HI_LIST= "/plugin/yuehui/getGirlAnswerDateHiList.dx";// 问答约会

/*---------------------------- 秘信 start ----------------------------*/
    public static final String URL_SELECT_MY_WISH_TASK = "/v2/selectMyWishTask.dx";//查询创建过的女神计划
    /**
     * The wish-task paths mix /v2 and /space prefixes: create, select, reply, wall, peep and list
     * use /v2, and gift lists use /space.
     */
    public static final String URL_CREATE_WISH = "/v2/createWishTask.dx";//创建女神心愿计划
    public static final String URL_GET_WISH_GIFT_LIST = "/space/getWishGiftList.dx";//查询女神心愿礼物
    public static final String URL_SPACE_GETGIFTLIST = "/space/getGiftList.dx";
    /**
     * The field name uses a lowercase "l" in URl_ like URl_GET_FAST_UPLOAD; callers must type it
     * exactly, as Java names are case-sensitive.
     */
    public static final String URl_TRUTH_STARTMASSTRUTH= "/truth/startMassTruth.dx";//写信接口
    public static final String URL_FIRST_PUBLISH_STATUS = "/plugin/yuehui/isFirstPublicDate.dx";
    public static final String URL_WISH_REPLY = "/v2/wishReply.dx";//女神回复
    public static final String URL_GET_WISH_WALL_LIST= "/v2/getWishWallList.dx";
    public static final String URL_DYNAMIC_SENDGOUDA= "/dynamic/sendGouda.dx";
    /**
     * URL_DYNAMIC_SENDGOUDA and URL_DYNAMIC_SENDZHAOHU are sibling /dynamic send paths.
     */
    public static final String URL_DYNAMIC_SENDZHAOHU= "/dynamic/sendZhaohu.dx";//发送打招呼

/*-------------------------------定时任务 start------------------------------*/
    public static final String URL_TRUTH_GET_FAST_UPLOAD= "/truth/getFastUpload.dx";//获取定时任务
    /**
     * URL_GET_ACTIVE and URL_GET_ACTIVE_RANKING are different /confidante endpoints.
     */
    public static final String URL_GET_ACTIVE= "/confidante/getActive.dx";

    //----------------------详情听视频特权-------------------------------------/

    public static final String URL_SPACE_NOTESPRAISE= "/space/notesPraise.dx";
    public static final String URL_AUTH_GET_MEDIA_TIPS= "/female/authorization/getMediaTips.dx";
    public static final String URL_VOICE_TEMLATE= "/female/user/voiceTemplate.dx";
    public static final String URL_GET_WISH_PEEP= "/v2/wishPeep.dx";//偷瞄愿望
    public static final String URL_USER_GETQUICKREPLY= "/user/getQuickReply.dx";
    /**
     * URL_PUTPHOTO and URL_AUTH_PUT_PHOTO hold identical paths. URL_AUTH_PUT_AUDIO uses
     * /female/space, while SPACE_PUTAUDIOSIGN uses plain /space.
     */
    public static final String URL_PUTPHOTO= "/female/space/putPhoto.dx";//上传技能照片
    public static final String URL_AUTH_PUT_AUDIO= "/female/space/putAudioSign.dx";
    /**
     * URL_SEND_MSG (sendMsg), URL_SEND_MESSAGE (sendMessageV3), URL_SEND_VOICE_MSG and
     * URL_SEND_MSG_MEDIA are four distinct message-send paths under /msg.
     */
    public static final String URL_SEND_MSG= "/msg/sendMsg.dx";//发送消息
    /**
     * URL_SET_OFFLINE_MSG and URL_GET_OFFLINE_MSG are the set and get sides of the same /msg
     * offline poll.
     */
    public static final String URL_SET_OFFLINE_MSG = "/msg/setOffLineMsgPoll.dx";//标识上传
    public static final String URL_ONLINE_USER_DATING= "/plugin/yuehui/getOnlineUserForDate.dx";


    /*-----------------------------升级版本地址------------------------------*/

    public static final String URL_CLIENT_UPGRADE = "/client/upgrade.dx";


    /**
     * URL_TURNTABLE_REDUCE_COIN holds subtractCoin, not the reduceCoin paths its name resembles.
     */
    public static final String URL_TURNTABLE_REDUCE_COIN = "/v1/subtractCoin.dx";//星球转盘
    public static final String URL_GET_LABEL_LIST = "/v1/getLabelList.dx";//约会标签
    public static final String URL_GET_CONTENT_ADDR = "/v1/getShowAdvImg.dx";
    public static final String URL_GET_POPUP_STATUS = "/v1/getPopUpStatus.dx";//获取微信弹窗
    public static final String URL_GET_COMMENT_LABEL = "/v1/getCommentLabel.dx";// 关系资料页 多标签接口
    public static final String URL_GET_FLOOW_ADV= "/v1/getAdvList.dx";
    public static final String URL_SET_PUSH_SERVER = "/user/setPushServer.dx";//上传token(最新接口)
    public static final String URL_COMPLETEINFO = "/user/perfectInfo.dx";//注册后完善信息1 and 2
    /**
     * URL_USER_REGISTERSC is the only field holding registerSC; URL_USER_REGISTERSCV2 holds the
     * plain register path.
     */
    public static final String URL_USER_REGISTERSC = "/user/registerSC.dx";//注册2.0
    public static final String URL_PRINT_LOG = "/log/printLog.dx";
    public static final String URL_PLUGIN_CUP2CUP_CUP2CUP= "/plugin/cup2cup/cup2cup.dx";//帮杯主意
    public static final String URL_POINT_GETTASKLIST = "/point/getTaskList.dx";//获取任务列表
    public static final String URL_GET_GIRL_QUICK_REPLY= "/plugin/yuehui/getGirlQuickReplyAnswer.dx";
    public static final String URL_ASSESS_TRUTH= "/truth/assessTruth.dx";//时时真检测
    public static final String URL_SEND_TOPIC = "/bbs/sendTopic.dx";//发布话题接口
    public static final String URL_GET_ALL_TOPIC= "/topic/getAllTopic.dx";//话题接口
    public static final String URL_SYSTEM_SETTING= "/system/setting.dx";//系统设置
    public static final String URL_GET_INFO = "/v1/getInfo.dx";
    public static final String URL_GET_COUNT_RANKING = "/confidante/countRanking.dx";
    public static final String URL_GETCOMMENDGIRL = "/user/getCommendGirl.dx";// 推荐女生 单身等级
    public static final String URL_GIRL_PUBLISH_DATE = "/plugin/yuehui/girlPublishDateV2.dx";//答题约会(发布)
    public static final String URL_GET_CHAT_THEMES = "/plugin/yuehui/getChatTheme.dx";//答题约会(聊天主题)
    public static final String URL_GET_IDENT_STATUS= "/v1/getIdentStatus.dx";//判断是否是大v

    //答题约会新添加的接口。
    public static final String URL_GIRL_DATE_TEMP = "/plugin/yuehui/girlAddDateTemp.dx";//女孩答题约会编辑约会
    /**
     * URL_DELETE_DATE_TEMP and URL_DELETE_B_GIRL_TEMPLATE delete different template kinds under
     * /plugin/yuehui.
     */
    public static final String URL_DELETE_DATE_TEMP = "/plugin/yuehui/deleteDateTemp.dx";//女孩删除约会
    public static final String URL_DELETE_B_GIRL_TEMPLATE = "/plugin/yuehui/delBGirlTemplate.dx";
    public static final String URL_PLUGIN_YUEHUI_SETBGIRLTEMPLATE= "/plugin/yuehui/setBGirlTemplate.dx";
    public static final String URL_PLUGIN_YUEHUI_GETNOREPLYDATE = "/plugin/yuehui/getNoReplyDate.dx";//被拒绝约会列表
    public static final String URL_GET_DATE_INVITED= "/plugin/yuehui/getDateInvited.dx";//男生发布的邀约，拉取邀约列表
    public static final String URL_PLUGIN_YUEHUI_MANRESPONSEMEET = "/plugin/yuehui/manResponseMeet.dx";//男响应女生发的手动约会，应答接口
    public static final String URL_PLUGIN_YUEHUI_MANYINGYUELIST = "/plugin/yuehui/manYingyueList.dx";//男显示所有赢约详情列表
    public static final String URL_PLUGIN_YUEHUI_GETRECOMMENDGIRLDATE = "/plugin/yuehui/getRecommendGirlDate.dx";//约会被推荐之后，拉取推荐女生列表
    public static final String URL_PLUGIN_YUEHUI_DELGIRLQUICKREPLY= "/plugin/yuehui/delGirlQuickReply.dx";//删除自定义回复接口
    public static final String URL_PLUGIN_YUEHUI_UPLOADGIRLQUICKREPLY= "/plugin/yuehui/uploadGirlQuickReply.dx";//自定义快捷回复接口
    public static final String URL_PLUGIN_YUEHUI_SAYHELLO = "/plugin/yuehui/sayHello.dx";//打一个招呼
    public static final String URL_FMALE_AUTH_REPLY_PRAISE = "/female/authorization/authorizeRevolvePraise.dx";//扭转战局
    public static final String URL_GIRL_GET_QUESTION = "/plugin/yuehui/girlGetQuestion.dx";//获取女神答题接口

    //时时真
    public static final String URL_TRUTH_FAST_UPLOAD = "/truth/fastUpload.dx";//快速定时上传任务
    /**
     * URL_REPLY_TRUTH, URL_SUPPLEY_TRUTH, URL_ASSESS_TRUTH and URL_START_TRUTH are separate /truth
     * endpoints.
     */
    public static final String URL_REPLY_TRUTH = "/truth/replyTruth.dx";//回复时时真
    public static final String URL_SUPPLEY_TRUTH = "/truth/supplyTruth.dx";

    //来电有约详情
    public static final String URL_PLUGIN_YUEHUI_ANSWERYUIHUIQESTION = "/plugin/yuehui/answerYuehuiQestion.dx";     //答题约会回复接口
    /**
     * URL_PLUGIN_YUEHUI_FINDMANPUBLISHEDLIST and its V1 counterpart further down are two different
     * paths.
     */
    public static final String URL_PLUGIN_YUEHUI_FINDMANPUBLISHEDLIST= "/plugin/yuehui/findManPublishedList.dx";     //男生回答列表接口
    public static final String URL_PLUGIN_YUEHUI_GETGIRLQUICKREPLY= "/plugin/yuehui/getGirlQuickReply.dx";

    public static final String URL_USER_GETMYALLFANS = "/user/getMyAllFans.dx";
    /**
     * URL_PAY_BINDPTWC is a /pay path.
     */
    public static final String URL_PAY_BINDPTWC = "/pay/bindPtwc.dx";   //绑定主播

    //新话题
    public static final String URL_GETTOPICCONTENTDETAIL = "/topic/getTopicContentDetail.dx"; // 根据评论id获取评论下的回复list

    //扭转战局 推荐话题
    public static final String URL_PRAISE_GET_RECOMMEND = "/main/getRecommend.dx";
    /**
     * The /main praise paths (recommend, user notify, praise, revolvePraise) are distinct from
     * /love and /space praise paths.
     */
    public static final String URL_PRAISE_GET_USERNOTI = "/main/getUserNotify.dx";
    public static final String URL_PRAISE_PRAISE = "/main/praise.dx";
    public static final String URL_PRAISE_REVOLVEPRAISE = "/main/revolvePraise.dx";


    //推荐私信 查看私信
    public static final String URL_SEND_MSG_MEDIA = "/msg/sendMedia.dx";


    public static final String URL_POINT_GETPOINTHISTORYLIST= "/point/getPointHistoryList.dx";     //消费记录点数

    public static final String URL_SPACE_INVITEPERFECTINFO = "/space/invitePerfectInfo.dx";
    public static final String URL_SPACE_INTERESTEDPERSON = "/space/interestedPerson.dx";
    public static final String URL_SPACE_SAYINTERESTHAIL = "/space/sayInterestHail.dx";


    /**
     * The /plugin/datingBar paths cover room creation, heartbeat, media upload and QA;
     * URL_DATING_BAR_SETHERATBEAT is misspelled only in its field name.
     */
    public static final String URL_DATING_BAR_CREATEROOM = "/plugin/datingBar/createRoom.dx";
    public static final String URL_DATING_BAR_LIGHTINGOFF = "/plugin/datingBar/lightingOff.dx";
    public static final String URL_DATING_BAR_HASFREETIME = "/plugin/datingBar/hasFreeTime.dx";

    //马上约
    public static final String URL_DATING_BAR_GETQA = "/plugin/datingBar/getQA.dx";
    public static final String URL_DATING_BAR_GETUSERINFO = "/plugin/datingBar/getUserInfo.dx";
    public static final String URL_DATING_BAR_PUTAUDIO = "/plugin/datingBar/putAudio.dx";
    public static final String URL_DATING_BAR_PUTVIDEO= "/plugin/datingBar/putVideo.dx";
    public static final String URL_DATING_BAR_SETHERATBEAT= "/plugin/datingBar/setHeartbeat.dx";


    public static final String URL_DYNAMIC_LIKEDYNAMIC= "/dynamic/likeDynamic.dx";
    public static final String URL_DELETE_MY_DYNAMIC= "/dynamic/delDynamicById.dx";
    public static final String URL_TOPIC_SENDTOPICMSG= "/topic/sendTopicMsg.dx";
    /**
     * URL_ORDERID holds a /pay path whose last segment matches neither the field name nor the
     * other order paths.
     */
    public static final String URL_ORDERID= "/pay/juepei.dx";

    /*-------------------------个人空间------------------------*/
    public static final String URL_SPACE_COLLECT= "/space/collect.dx";
    /**
     * The three /tool interest settings paths are get, set and config reads.
     */
    public static final String URL_TOOL_GETMYINTERESTTOOLSETTINGS= "/tool/getMyInterestToolSettings.dx";
    public static final String URL_TOOL_SETMYINTERESTTOOLSETTINGS= "/tool/setMyInterestToolSettings.dx";
    public static final String URL_TOOL_GETINTERESTTOOLCONFIG= "/tool/getInterestToolConfig.dx";
    public static final String URL_START_TRUTH = "/truth/startTruth.dx";
    public static final String URL_PATH_REBIRTH= "/v1/thePathToRebirth.dx";
    public static final String URL_GET_SYSTEM_SETTING= "/system/getSetting.dx";//获取功能开关

    //订场地
    public static final String URL_MEET_GETRANDOMUSERICON = "/meet/getRandomUserIcon.dx";
    /**
     * The /meet group includes grab, select, counts, points and exit. URL_MEET_GETTODAYGROUPMSG
     * and URL_MEET_INFINITEGROUP use /plugin/groupMsg instead.
     */
    public static final String URL_MEET_GETONLINECOUNT= "/meet/getOnlineCount.dx";
    public static final String URL_MEET_GRAB = "/meet/grab.dx";
    public static final String URL_MEET_GETGRABLIST= "/meet/getGrabList.dx";
    public static final String URL_MEET_SELECTMEETFEMALE = "/meet/selectMeetFemale.dx";
    public static final String URL_MEET_GETMEETFEMALELIST= "/meet/getMeetFemaleList.dx";
    public static final String URL_MEET_GETTODAYMEETCOUNT = "/meet/getTodayMeetCount.dx";
    public static final String URL_MEET_ADDPOINT = "/meet/addPoint.dx";
    public static final String URL_MEET_GETTODAYGROUPMSG= "/plugin/groupMsg/getTodaygroupMsgCount.dx";
    public static final String URL_MEET_GETSPARETIME = "/meet/getSpareTime.dx";
    public static final String URL_MEET_INFINITEGROUP = "/plugin/groupMsg/infiniteGroup.dx";
    public static final String URL_MEET_INFINITEMEET= "/meet/infiniteMeet.dx";
    public static final String URL_MEET_GETRHISTORY= "/meet/getHistoryCount.dx";
    public static final String URL_MEET_EXIT= "/meet/exit.dx";

    /**
     * The /popularity paths cover task lists, unfinished tasks, privilege exchange and the user's
     * own popularity.
     */
    public static final String URL_POPULARITY_GETALLUSERTASKS= "/popularity/getAllUserTasks.dx";
    public static final String URL_POPULARITY_GETMYUNDONETASKS= "/popularity/getMyUndoneTasks.dx";
    public static final String URL_POPULARITY_EXCHANGEPRIVILEGE= "/popularity/exchangePrivilege.dx";
    public static final String URL_POPULARITY_GETMYPOPULARITY= "/popularity/getMyPopularity.dx";

    /*----------------------头条约会-------------------------------*/
    public static final String URL_GET_DAILY_RECOMMENDB1= "/topic/getDailyRecommendB1.dx";
    /**
     * The daily recommend paths differ only by their B1, B2 and B2Q suffixes.
     */
    public static final String URL_GET_DAILY_RECOMMENDB2= "/topic/getDailyRecommendB2.dx";
    public static final String URL_GET_DAILY_RECOMMENDB2Q= "/topic/getDailyRecommendB2Q.dx";
    public static final String URL_FIND_DATE_QA_CONTENT= "/plugin/yuehui/findDateQAContent.dx";

    /*----------------------竖版首页-------------------------------*/
    public static final String FIND_GIRL_DATE_TEMP= "/plugin/yuehui/findGirlDateTemp.dx";
    /*----------------------赢约狂欢-------------------------------*/
    public static final String URL_FIND_ONE_WISH_CASE= "/v2/findOneWishCase.dx";
    /*----------------------问答约会-------------------------------*/
    public static final String URL_GETINDEXRECOMMEND= "/topic/getIndexRecommend.dx";//关注
    /**
     * The LASQ variants share the numeric segment 49231 in their path; the V2 form adds a suffix.
     */
    public static final String URL_GETINDEXRECOMMENDLASQ= "/topic/getIndexRecommend49231.dx";//LASQ
    public static final String URL_GETINDEXRECOMMENDLASQV2= "/topic/getIndexRecommend49231V2.dx";//统计拿LASQ头条数据

    public static final String URL_GET_ONCE_TOKEN= "/pair/getOnceToken.dx";
    public static final String URL_GET_ALL_INTEREST= "/v1/getAllInterest.dx";


    /*-------------------------问答接口替换--------------------------*/
    public static final String URL_GETFOLLOWTOPICCONTENT= "/topic/getFollowingTopicContent.dx";//更多
    /**
     * The /topic content paths in this block are separate from the /bbs and /dynamic topic paths,
     * though several have similar names.
     */
    public static final String URL_GETINDEXLOCAL= "/topic/getTopicContentsLocal.dx";//获取同城话题列表
    public static final String URL_TOPIC_GETDISCOVERINDEX= "/topic/getDiscoverIndex.dx";//获取话题列表
    public static final String URL_TOPIC_GETDISCOVERBYTOPIC= "/topic/getDiscoverByTopic.dx";//获取热点动态
    public static final String URL_TOPIC_GETDISCOVERBYTOPIC_NOTIFY = "/topic/getDiscoverByTopicLast.dx";//最新反馈
    public static final String URL_TOPIC_DELTOPICCONTENTBYID= "/topic/delTopicContentById.dx";
    public static final String URL_TOPIC_PUTTOPICCONTENT= "/topic/putTopicContent.dx";//发布话题接口
    /**
     * URL_TOPIC_PUTTOPICCONTENT_JIJIAN points to putTopicVideo, not putTopicContent.
     */
    public static final String URL_TOPIC_PUTTOPICCONTENT_JIJIAN= "/topic/putTopicVideo.dx";
    public static final String URL_LIKETOPICCONTENT= "/topic/likeTopicContent.dx";//打赏 or 点赞
    public static final String URL_GET_BBS_TOPIC= "/bbs/getBbsTopic.dx";
    public static final String URL_GET_ALL_TOPIC_AND_COUNT= "/dynamic/getAllTopicAndCount.dx";
    public static final String URL_TOPIC_GETTOPICMSGQUSB= "/topic/getTopicMsgQusB.dx";//获取话题
    public static final String URL_TOPIC_GETLASTRECOMMENDCONTENTS= "/topic/getLastRecommendContents.dx";
    public static final String URL_GET_USER_SUB= "/user/getUserSub.dx";



    /**
     * URL_GET_TOPICLIST and URL_TOPIC_GETTOPICLIST hold the same /topic path;
     * URL_GET_DYNAMIC_TOPICLIST uses /dynamic instead.
     */
    public static final String URL_GET_TOPICLIST= "/topic/getTopicList.dx";//话题列表


    public static final String URL_GET_BBS_THEME= "/bbs/getBbsTheme.dx";

    public static final String URL_SEND_PHOTO_TOPIC  = "/bbs/sendPhotoTopic.dx";

    /**
     * GET_NINE holds a V2 path under /user.
     */
    public static final String GET_NINE= "/user/getNineV2.dx";
    public static final String URL_PLUGIN_BEAUTIFULDATE_GETCOUNTDOWN= "/plugin/beautifulDate/getCountdown.dx";
    public static final String URL_GET_DYNAMICLIST_BY_TOPIC = "/dynamic/getDynamicListByTopic.dx";//获取话题列表通过话题
    public static final String URL_PUT_DYNAMIC = "/dynamic/putDynamic.dx";
    public static final String URL_DEL_TOPIC_COMMENT= "/bbs/delTopicComment.dx";
    public static final String URL_DEL_TOPIC= "/bbs/delTopic.dx";



    /**
     * The path says getMyInvited while the field says INVITES.
     */
    public static final String URL_GET_MY_INVITES= "/user/getMyInvited.dx";


    public static final String URL_GET_MY_CONFIDANTE= "/confidante/getMyConfidante.dx";

    public static final String URL_ANSWER_INTERACTION= "/v1/answerInteraction.dx";
    public static final String URL_GET_AUTH_QA_LIST= "/v1/getAuthQAList.dx"; // 获取问题answerList
    public static final String URL_SAVE_AUTH_INFO= "/v1/saveAuthInfo.dx"; //保存用户信息
    /**
     * URL_GET_AUTH_STATUS is a /v1 auth path, unlike URL_GET_USER_AUTH under /v2/user.
     */
    public static final String URL_GET_AUTH_STATUS= "/v1/getAuthStatus.dx";


    /**
     * URL_MSG_SENDGIFT and URL_GIVE_GIFT (/v1) are separate gift-sending paths.
     */
    public static final String URL_MSG_SENDGIFT = "/msg/sendGift.dx";


    /**
     * preCondition and preConditionV1, and getUserList and getUserListV1, are separate /fastMatch
     * endpoints.
     */
    public static final String URL_FASTMATCH_PRECONDITION = "/fastMatch/preCondition.dx";
    public static final String URL_FASTMATCH_GETUSERLISTV1 = "/fastMatch/getUserListV1.dx";
    public static final String URL_FASTMATCH_PRECONDITIONV1 = "/fastMatch/preConditionV1.dx";


    /* ----- 服务端返回码 ----- */
    public static final int DISABLE_SEND_MSG = -3602;
    /**
     * These codes come back from the server as result values. SERVERCODE_SUCCESS is 1,
     * SERVERCODE_FAILURE is 0, and most specific errors are negative. Each value in this block
     * appears only once, so a switch over these constants compiles without duplicate-label errors.
     */
    public static final int DISABLE_SEND_MSG_24_HOURS = -3601;
    public static final int DISABLE_SEND_MSG_5_MINUTES = -3600;
    /**
     * ERROR_CODE (1000) and UPLOADFILE_NOTFOUND_ERROR (1002) are the only positive values other
     * than SERVERCODE_SUCCESS. A "negative means error" check would miss them.
     */
    public static final int ERROR_CODE = 1000;
    public static final int FORBIDDEN_ERROR = -178;
    public static final int NO_MONEY = -71;
    public static final int NO_NOTI = -61;
    public static final int NO_NOTI_HISTORY = -62;
    public static final int NO_PAIR = -60;
    public static final int SEND_MSG_ERROR = -72;
    public static final int SEND_MSG_HAD_REPORT = -2003;
    public static final int SEND_MSG_NO_CHANCE = -2000;
    public static final int SEND_MSG_NO_GROUP = -2004;
    public static final int SEND_MSG_PP = -2001;
    public static final int SERVERCODE_ARREDY_ANSWER = -37;
    public static final int SERVERCODE_ARREDY_ANSWER_OR = -42;
    public static final int SERVERCODE_BLACKLIST_NULL = -45;
    public static final int SERVERCODE_CODE_NULL = -7;
    public static final int SERVERCODE_COLLECT_AREADY = -33;
    public static final int SERVERCODE_CONTENT_FORBID = -994;
    public static final int SERVERCODE_DOUBLEUSER_UNCORRELATED = -13;
    public static final int SERVERCODE_ERROR_ILLIGE = -39;
    public static final int SERVERCODE_ESTABLISH_USERINFO_FAILURE = -9;
    /**
     * Zero is assigned to failure, so a code that defaults to zero would be read as a failure, not
     * as success.
     */
    public static final int SERVERCODE_FAILURE = 0;
    public static final int SERVERCODE_FILE_OVERRUN = -11;
    public static final int SERVERCODE_GETCODE_FAILURE = -6;
    public static final int SERVERCODE_GET_COMMON_QALIST_NOTFOUND = -31;
    public static final int SERVERCODE_HITTING_SENSITIVE_WORD = -35;
    public static final int SERVERCODE_ID_VERIFY_ERROR = -49;
    public static final int SERVERCODE_INTERCEPT_AUTONYM = -54;
    public static final int SERVERCODE_INTERCEPT_AVATAR = -51;
    public static final int SERVERCODE_INTERCEPT_MOMENTS = -53;
    public static final int SERVERCODE_INTERCEPT_UPPER_LIMIT = -55;
    public static final int SERVERCODE_INTERCEPT_USERINFO = -52;
    public static final int SERVERCODE_LIKELIST_ME_NULL = -26;
    public static final int SERVERCODE_ME_LIKELIST_NULL = -27;
    public static final int SERVERCODE_MSGBOX_NULL = -12;
    public static final int SERVERCODE_NOTECONTENT_NULL = -17;
    public static final int SERVERCODE_NOTFOUNDF_DISCUSSLIST = -22;
    public static final int SERVERCODE_NOTFOUND_TOPIC = -21;
    public static final int SERVERCODE_NOTFOUND_TOPICLIST = -20;
    public static final int SERVERCODE_NOT_MSGDETAIL = -14;
    public static final int SERVERCODE_NOT_UPLOADFILE = -15;
    public static final int SERVERCODE_PICTURE_FORMAT_ERROR = -10;
    public static final int SERVERCODE_PLATFORMINFO_ERROR = -993;
    public static final int SERVERCODE_PRAISELIST_NULL = -25;
    public static final int SERVERCODE_PWDORUSERNAME_NULL = -4;
    public static final int SERVERCODE_PWD_ERROR = -2;
    public static final int SERVERCODE_QUESTION_END = -36;
    public static final int SERVERCODE_RECEIVED_GIFTLIST_NULL = -44;
    public static final int SERVERCODE_SENDED_GIFTLIST_NULL = -43;
    public static final int SERVERCODE_SENDNOTES_FAILURE = -16;
    public static final int SERVERCODE_SENDTOPICDISCUSS_FAILURE = -24;
    public static final int SERVERCODE_SENDTOPIC_FAILURE = -23;
    /**
     * Two distinct values, -500 and -995, are both named as server errors; a handler checking only
     * one of them will not catch the other.
     */
    public static final int SERVERCODE_SERVERERROR_1 = -500;
    public static final int SERVERCODE_SERVERERROR_2 = -995;
    public static final int SERVERCODE_SIGIN_FAILURE = -5;
    /**
     * Success is exactly 1. Other positive values such as 1000 and 1002 are defined as errors.
     */
    public static final int SERVERCODE_SUCCESS = 1;
    /**
     * SERVERCODE_TOKEN_OVERDUE is -99.
     */
    public static final int SERVERCODE_TOKEN_OVERDUE = -99;
    public static final int SERVERCODE_UPLOAD_ICON_LIMITE = -301;
    public static final int SERVERCODE_USERNAME_USED = -3;
    public static final int SERVERCODE_USER_CONDITION_NOTFOUNT = -18;
    public static final int SERVERCODE_USER_GREND_FAILURE = -19;
    public static final int SERVERCODE_USER_NOTESLIST_NULL = -28;
    /**
     * -992 to -995 are consecutive codes, each with its own constant name.
     */
    public static final int SERVERCODE_USER_NOTFOUND = -992;
    public static final int SERVERCODE_USER_TAGLIST_NOTFOUND = -32;
    public static final int SERVERCODE_VALIDATE_FAILURE = -8;
    public static final int SERVERCODE_VISITLIST_NULL = -29;
    /**
     * UPLOADFILE_NOTFOUND_ERROR sits in the positive range next to ERROR_CODE;
     * SERVERCODE_NOT_UPLOADFILE (-15) is a different code.
     */
    public static final int UPLOADFILE_NOTFOUND_ERROR = 1002;


    /* ----- 其他接口 ----- */
    public static final String ADMIN_ICON = "http://res.service-a.example/resources/image/administrator.png";
    /**
     * The block below mixes relative paths with a few complete addresses, such as ADMIN_ICON and
     * GUIDEURL. Those are used as they stand and are never joined to a host.
     */
    public static final String GIRL_BATVH_REPLY_SAYHI = "/msg/girlBatchReplySayHi.dx";
    /**
     * GUIDEURL is a complete address on its own host, so host() overrides do not change it.
     */
    public static final String GUIDEURL = "http://image.service-b.example/download/new-people/start.html";
    public static final String TELEPHONE_RATE_URL = "/pay/payTaskEnd.dx";
    public static final String URL_AD = "/cost/getAdv.dx";
    public static final String URL_ADD_GF_PIN = "/confidante/addInvitation.dx";
    public static final String URL_ANSWER_DMX_SEND_MSG = "/lightTouch/sendMsg.dx";
    public static final String URL_ANSWER_QA = "/qa/answerQA.dx";
    public static final String URL_APP_LOG = "/log/appLog.dx";
    public static final String URL_AUTH_ANSWER = "/female/authorization/authorizeAnswer.dx";
    public static final String URL_AUTH_JH_QUESTION = "/female/authorization/authorizeQuestion.dx";
    /**
     * Same value as URL_PUTPHOTO.
     */
    public static final String URL_AUTH_PUT_PHOTO = "/female/space/putPhoto.dx";
    public static final String URL_BATCH_FOLLOW = "/user/batchFollow.dx";
    public static final String URL_BEFOREMSG = "/topic/getTopicMsgQuestions.dx";
    public static final String URL_CAN_PLAY = "/lightTouch/canPlay.dx";
    public static final String URL_CERTIFICATE = "/user/certificate.dx";
    public static final String URL_DATE_CHAT_QUESTION = "/plugin/yuehui/getDateChatQuestion.dx";
    public static final String URL_DATE_CHAT_QUESTION_SET = "/plugin/yuehui/setDateChatQuestion.dx";
    public static final String URL_DATE_RECEIVE_LIST = "/plugin/yuehui/yingYueReceivedList.dx";
    public static final String URL_DYNAMIC_GETDYNAMIC = "/dynamic/getDynamic.dx";
    public static final String URL_FASTMATCH_GETUSERLIST = "/fastMatch/getUserList.dx";
    /**
     * URL_GET_BALANCE (/v1) and URL_GET_POINT (/pay/point) are separate balance reads.
     */
    public static final String URL_GET_BALANCE = "/v1/getBalance.dx";
    public static final String URL_GET_BBS_TOPIC_LIST = "/bbs/getBbsTopicList.dx";
    public static final String URL_GET_BIG_ADVENTURE = "/lightTouch/getBigAdventure.dx";
    public static final String URL_GET_CERTIFICATE = "/user/getCertificate.dx";
    public static final String URL_GET_CERTIFICATE_STATUS = "/v1/getCertificateStatus.dx";
    public static final String URL_GET_DYNAMICINDEX = "/dynamic/getDynamicIndex.dx";
    public static final String URL_GET_DYNAMICS = "/dynamic/getMyDynamics.dx";
    public static final String URL_GET_DYNAMIC_TOPICLIST = "/dynamic/getTopicList.dx";
    public static final String URL_GET_EVERYDAY_DYNAMICS = "/dynamic/getEveryDayDynamic.dx";
    public static final String URL_GET_GIRL_ANSWER_DATE = "/plugin/yuehui/girlAnswerDate.dx";
    public static final String URL_GET_GOLD_RANKING = "/confidante/goldRanking.dx";
    public static final String URL_GET_HIGIRLED = "/plugin/hiGirl/getHiGirled.dx";
    public static final String URL_GET_HI_GIRLING_V2 = "/plugin/hiGirl/getHiGirlingV2.dx";
    public static final String URL_GET_HI_GIRL_GIFT_LIST = "/space/getHiGirlGiftList.dx";
    public static final String URL_GET_METOPIC_LIST = "/bbs/getMeTopicList.dx";
    public static final String URL_GET_MY_LIKE_DYNAMICS = "/dynamic/getMyLikeDynamics.dx";
    /**
     * URL_GET_NEW_VERSION is a /v2 path, separate from URL_CLIENT_UPGRADE under /client.
     */
    public static final String URL_GET_NEW_VERSION = "/v2/getVersion.dx";
    public static final String URL_GET_OFFLINE_MSG = "/msg/getOffLineMsgPoll.dx";
    public static final String URL_GET_ONLINE_LIST = "/envGirl/onlineList.dx";
    public static final String URL_GET_ONLINE_STATUS = "/dynamic/getOnlineStatus.dx";
    public static final String URL_GET_RED_RECORD_STATUS = "/plugin/yuehui/getRedRecordStatus.dx";
    public static final String URL_GET_REWARD_GIFT_LIST = "/space/getGiftList.dx";
    public static final String URL_GET_SIMPLEUSERINFO = "/user/simpleInfo.dx";
    public static final String URL_GET_THE_CITY_USERS = "/v2/getTheCityUsers.dx";
    public static final String URL_GET_TOPIC_BY_ID = "/dynamic/getListByTopicId.dx";
    public static final String URL_GET_UNDONE_TASK = "/user/getUndoneUserTask.dx";
    public static final String URL_GET_USERTREM = "/recommend/getUserTerm.dx";
    public static final String URL_GET_WISH_LIST = "/v2/getWishList.dx";
    public static final String URL_GET_WX_REC_ID = "/v2/getRecommendWechatId.dx";
    public static final String URL_GET_WX_REC_ID_BACK = "/v2/getWechatPaySucceed.dx";
    public static final String URL_GIRL_DATE_TEMP_UPDATE = "/plugin/yuehui/girlUpdateDateTemp.dx";
    public static final String URL_GIRL_PUBLISH_STEP0 = "/plugin/yuehui/step0.dx";
    /**
     * The two grab paths differ in prefix: URL_GRAB_RED_PACKET is directly under /v2, and
     * URL_GRAB_RED_PACKET_MEMBER is under /v2/redPacket.
     */
    public static final String URL_GRAB_RED_PACKET = "/v2/grabRedPacket.dx";
    public static final String URL_GRAB_RED_PACKET_MEMBER = "/v2/redPacket/grabRedPacketMember.dx";
    /**
     * The field name uses mixed case Get_ and must be referenced exactly as written.
     */
    public static final String URL_Get_HISTORY = "/plugin/groupMsg/getHistory.dx";
    public static final String URL_IDENTIFY_VIDEO = "/user/uploadVideoCertify.dx";
    public static final String URL_IS_PHOTOPRAISE = "/space/isPhotoPraise.dx";
    public static final String URL_LOAD_SPECAIL_TIME = "/plugin/groupMsg/specialTime.dx";
    public static final String URL_LOGIN_READY_DATA = "/lightTouch/loginReadyData.dx";
    public static final String URL_LOG_MSGIN = "/log/msgInLog.dx";
    public static final String URL_LOVER_SEND_MEDIA = "/plugin/groupMsg/generalSend.dx";
    public static final String URL_LOVE_ANSWERQA = "/v1/answerQA.dx";
    public static final String URL_LOVE_QUESTION = "/female/authorization/getLoveQuestion.dx";
    public static final String URL_MODIFY_BLACKLIST = "/relationship/modifyBlackList.dx";
    public static final String URL_MODIFY_REPORTLIST = "/relationship/modifyReportList.dx";
    public static final String URL_MSG_SAYHIDAYRECOMMEND = "/msg/sayHiDayRecommend.dx";
    public static final String URL_MSG_SAYHITOFOUR = "/msg/sayHiToFour.dx";
    public static final String URL_MSG_SENDGROUPMSG = "/msg/sendGroupMsg.dx";
    public static final String URL_MSG_SENDGROUPMSGTOUSERLIST = "/msg/sendGroupMsgToUserList.dx";
    public static final String URL_MSG_SEND_CARD = "/msg/sendFamousCard.dx";
    /**
     * URL_PAY_FLOWERS holds the generic /pay/pay path.
     */
    public static final String URL_PAY_FLOWERS = "/pay/pay.dx";
    public static final String URL_PAY_GETPOINTORDERLIST = "/pay/pointsOrderList.dx";
    public static final String URL_PAY_NEWPOINTORDER = "/pay/newPointsOrder.dx";
    public static final String URL_PAY_REDPACKETLIST = "/pay/redPacketList.dx";
    public static final String URL_PAY_STATUS = "/pay/status.dx";
    public static final String URL_PAY_VIPSTATUS = "/pay/vipStatus.dx";
    public static final String URL_PLUGIN_BEAUTIFULDATE_GETBEAUTIFULDATEINDEX = "/plugin/beautifulDate/getBeautifulDateIndex.dx";
    public static final String URL_PLUGIN_BEAUTIFULDATE_GETMYBEAUTIFULDATEHISTORY = "/plugin/beautifulDate/getMyBeautifulDateHistory.dx";
    public static final String URL_PLUGIN_BEAUTIFULDATE_GETNEWDATECOUNT = "/plugin/beautifulDate/getNewDateCount.dx";
    public static final String URL_PLUGIN_BEAUTIFULDATE_GETRINGLETINDEX = "/plugin/beautifulDate/getRingletIndex.dx";
    public static final String URL_PLUGIN_BEAUTIFULDATE_INVITED = "/plugin/beautifulDate/invited.dx";
    public static final String URL_PLUGIN_BEAUTIFULDATE_LIKEBEAUTIFULDATE = "/plugin/beautifulDate/likeBeautifulDate.dx";
    public static final String URL_PLUGIN_BEAUTIFULDATE_RESPONSEBEAUTIFULDATE = "/plugin/beautifulDate/responseBeautifulDate.dx";
    public static final String URL_PLUGIN_YUEHUI_DIRECTCHAT = "/plugin/yuehui/directChat.dx";
    public static final String URL_PLUGIN_YUEHUI_FINDMANPUBLISHEDLISTV1 = "/plugin/yuehui/findManPublishedListV1.dx";
    public static final String URL_PLUGIN_YUEHUI_MANYINGYUEDETAIL = "/plugin/yuehui/manYingyueDetail.dx";
    public static final String URL_PLUGIN_YUEHUI_MANYINGYUELISTV2 = "/plugin/yuehui/manYingyueListV2.dx";
    public static final String URL_QA_ANSWERTALKQA = "/qa/answerTalkQA.dx";
    public static final String URL_QA_GETUSERTALKQA = "/qa/getUserTalkQa.dx";
    public static final String URL_RECOMMEND = "/recommend/recommend.dx";
    public static final String URL_REPLY_RED_PACKET_MEMBER = "/v2/redPacket/replyRedPacketMember.dx";
    public static final String URL_REPORT_REPORTCONTENT = "/report/reportContent.dx";
    public static final String URL_REPORT_REPORTUSER = "/report/reportUser.dx";
    /**
     * URL_RESET_PWD resets the password; the code-request step is URL_RESET_PWD_GET_CODE.
     */
    public static final String URL_RESET_PWD = "/user/resetPassword.dx";
    /**
     * sendMessageV3 is one of several distinct message-send endpoints.
     */
    public static final String URL_SEND_MESSAGE = "/msg/sendMessageV3.dx";
    public static final String URL_SEND_NO_UPLOAD_MSG = "/msg/sendNoUploadMsg.dx";
    public static final String URL_SEND_RECEIPT_MSG = "/msg/sendReceipt.dx";
    public static final String URL_SIGIN_STEP0 = "/user/step0.dx";
    public static final String URL_SPACE_DELPHOTO = "/user/delUserPhoto.dx";
    public static final String URL_SPACE_GETGIFTLIST_V2 = "/space/getGiftListV2.dx";
    public static final String URL_SPACE_GETMEUSERINFO = "/space/getMeUserInfo.dx";
    public static final String URL_SPACE_SENDINVITELETTER = "/space/sendInviteLetter.dx";
    public static final String URL_SPACE_UPDATEINTERESTS = "/space/updateInterests.dx";
    public static final String URL_STRATEGY_PREPARETALKANSWERTOFANS = "/strategy/prepareTalkAnswerToFans.dx";
    public static final String URL_STRATEGY_SENDDATINGTOFANS = "/strategy/sendDatingToFans.dx";
    public static final String URL_STRATEGY_SENDGIFTTOGIRL = "/strategy/sendGiftToGirl.dx";
    public static final String URL_STRATEGY_TRIGGERPLUS = "/strategy/triggerPlus.dx";
    /**
     * URL_SUBTRACT_COIN and URL_SUBTRACT_FEMALE_COUNT are separate subtract paths under /v1.
     */
    public static final String URL_SUBTRACT_COIN = "/v1/subtractCoinForGroundGlass.dx";
    public static final String URL_SUBTRACT_FEMALE_COUNT = "/v1/subtractFemaleCount.dx";
    public static final String URL_SUPPLY_DMX_ANSWER_MSG = "/lightTouch/supply.dx";
    public static final String URL_SYSTEM_LIVE = "/system/userLively.dx";
    public static final String URL_TOPIC_GETHERSPACETOPIC = "/topic/getHomePageTopicContents.dx";
    public static final String URL_TOPIC_GETTOPICLIST = "/topic/getTopicList.dx";
    /**
     * The /trigger paths are distinct from URL_ENCOUNTER_STRATEGY_TRIGGER (/plugin/groupMsg) and
     * URL_STRATEGY_TRIGGERPLUS (/strategy).
     */
    public static final String URL_TRIGGER_ONE_ZHUI = "/trigger/oneZhui.dx";
    public static final String URL_TRIGGER_RED_MAN = "/trigger/giftRedMan.dx";
    public static final String URL_TRPLY = "/plugin/groupMsg/reply.dx";
    /**
     * Same value as URL_POSTCARD.
     */
    public static final String URL_TRPLY_TOMAIL = "/plugin/loveLetter/getMyLetter.dx";
    public static final String URL_UPDATEUSERTERM = "/recommend/updateUserTerm.dx";
    public static final String URL_UPLOADVOICE_DYNAMIC = "/upload/uploadAudio.dx";
    public static final String URL_UPLOAD_MEDIA = "/upload/uploadMedia.dx";
    /**
     * Same value as URL_UPLOAD_IMAGE.
     */
    public static final String URL_UPLOAD_UPLOADIMAGE = "/upload/uploadImage.dx";
    /**
     * URL_UPTATETEEM (/female/recommend) and URL_UPDATEUSERTERM (/recommend) differ only by the
     * /female prefix.
     */
    public static final String URL_UPTATETEEM = "/female/recommend/updateUserTerm.dx";
    public static final String URL_USER_BACKRUN = "/user/backRun.dx";
    public static final String URL_USER_BACKSETPASSWORD = "/user/backSetPassword.dx";
    public static final String URL_USER_GETUSERVIPMARK = "/user/getUserVipMark.dx";
    public static final String URL_USER_GETVERIFYPHONESTATUS = "/user/getVerifyPhoneStatus.dx";
    public static final String URL_USER_SETQUICKREPLY = "/user/setQuickReply.dx";
    public static final String URL_VEDIO_TEMLATE = "/female/user/vedioShow.dx";
    public static final String URL_WECHAT_AUTH = "/user/authWeiXin.dx";
    /**
     * WITHDRAW_URL is under /cash/wallet, apart from URL_INTEGRAL_WITH_DRAW under /v1.
     */
    public static final String WITHDRAW_URL = "/cash/wallet/walletIndex.dx";


}
