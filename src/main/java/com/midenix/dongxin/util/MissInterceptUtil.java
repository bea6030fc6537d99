/*
 * Decides whether an action is intercepted, based on a locally held intercept configuration. Each
 * public intercept method fixes a point number and an interval, then calls interceptByPoint. That
 * method checks the user, takes the configs from InterceptConfigModel.getConfig, picks one through
 * resolveConfig and applies a per-user call counter kept in PreferenceUtil. On success it calls
 * processIntercept, which sets the shared intercepted flag. switchByType separately maps a type
 * number to an IntentUtils navigation.
 */
package com.midenix.dongxin.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.model.bean.User;
import com.midenix.dongxin.model.response.InterceptConf;
import com.midenix.dongxin.model.response.InterceptConfResponse;
import com.midenix.dongxin.viewModel.InterceptConfigModel;

import java.util.List;

/**
 * <pre>
 *     desc   : 非当前页面拦截辅助类
 * </pre>
 */

public class MissInterceptUtil {
    /**
     * Declared volatile because it is shared across threads; this class only ever sets it to true.
     */
    @SuppressWarnings("all")
    static volatile boolean intercepted;
    /**
     * 选择指定拦截点中优先级最高（priority值最小）的拦截项
     *
     * @param configResponse 拦截配置
     * @param point 拦截点
     */
    public static InterceptConf resolveConfig(InterceptConfResponse configResponse, int point) {
        // The lowest priority value wins, and the strict comparison keeps the earliest of equal
        // values: priorities 3, 1, 1 at the point return the first 1. A null response, null
        // configs or no match returns null.
        InterceptConf conf = null;
        if (configResponse != null && configResponse.getConfigs() != null) {
            List<InterceptConf> configs = configResponse.getConfigs();
            for (InterceptConf con : configs) {
                if (con.getPoint() == point) {
                    if (conf == null) {
                        conf = con;
                    } else if (conf.getPriority() > con.getPriority()) {//优先级高
                        conf = con;
                    }
                }
            }
        }
        return conf;
    }

    /**
     * 检测是否已经在拦截状态
     *
     * @param conf 拦截项
     * @param fm   fragment管理器
     */
    public static void processIntercept(InterceptConf conf, FragmentManager fm) {
        if (!intercepted) intercepted = true;
    }

    public static void switchByType(Fragment fragment, int type) {
        // Types 1, 6 and unknown values do nothing. Types 3 and 10 both open voice editing, and 7,
        // 8 and 9 all open info editing.
        switch (type) {
            case 1:
                //嗨币
                break;
            case 2:
                //上传照片
                IntentUtils.toUploadPhoto(fragment);
                break;
            case 3:
                IntentUtils.toEditVoice(fragment);
                //录制音频
                break;
            case 4:
                //录制小视频
                IntentUtils.toRecordVideo(fragment);
                break;
            case 5:
                //微信认证
                IntentUtils.weChatCertification(fragment, null);
                break;
            case 6:

                break;
            case 7:
                IntentUtils.toEditInfo(fragment);
                //职业
                break;
            case 8:
                //学校
                IntentUtils.toEditInfo(fragment);
                break;
            case 9:
                IntentUtils.toEditInfo(fragment);
                break;
            case 10:
                IntentUtils.toEditVoice(fragment);
                //录制个性签名

                break;
            default:
                break;
        }
    }

    /**
     * 拦截搜索（复用一般拦截）
     */
    public static boolean interceptSearch(FragmentManager fm) {
        // Point 6 with interval 3 intercepts on the 4th, 7th and 10th counted call, and so on.
        return interceptByPoint(fm, 6, 3);
    }

    /**
     * 登录拦截
     */
    public static boolean interceptAfterLogin(FragmentManager fm) {
        com.dalmerel.common.utils.LogUtil.i("MissInterceptUtil","触发登录拦截");
        boolean isIntercept = false;
        // The check runs only when TimeUtil.anotherDay returns true for this key. Interval 0 then
        // intercepts whenever a point-1 config exists.
        if (TimeUtil.anotherDay("POINT_LOGIN_DAY_SWITCHER")) {
            com.dalmerel.common.utils.LogUtil.i("MissInterceptUtil","触发登录拦截 非当天，拦截！");
            isIntercept = interceptByPoint(fm, 1, 0);
        }
        return isIntercept;
    }

    /**
     * 拦截非当前页面的进入
     *
     * @return 是否已处理拦截(被拦截) true
     */
    public static boolean interceptInMan(FragmentManager fm) {
        //规则每12次拦截一次
        return interceptByPoint(fm, 2,12);
    }

    /**
     * 拦截邀请好友的进入
     */
    public static boolean interceptInvitMan(FragmentManager fm) {
        return interceptByPoint(fm, 3,0);
    }
    /**
     * 拦截点赞
     */
    public static boolean interceptOnPraise(FragmentManager fm) {
        //规则每5次拦截一次
        return interceptByPoint(fm, 4,5);
    }
    /**
     * 拦截发送信息
     */
    public static boolean interceptOnSendMessage(FragmentManager fm) {
        return interceptByPoint(fm, 5,0);
    }

    /**
     * 从配置中获取拦截项，
     * 有则决定是否拦截，即传递拦截配置数据
     *
     * @param fm
     * @param interceptPoint 拦截点
     * @param interval 拦截间隔
     * @return 是否已被拦截
     */
    private static boolean interceptByPoint(FragmentManager fm, int interceptPoint, int interval) {
        try {
            User user = MyApplication.getInstance().getUser_2();
            // Users whose sex value is 0 are never intercepted. A null user throws, is caught, and
            // yields false.
            if (user.getSex() != 0) {
                //本地全部配置
                InterceptConfResponse response = InterceptConfigModel.getConfig();
                //从中获取拦截项(拦截点)配置
                InterceptConf conf = resolveConfig(response, interceptPoint);
                if (null != conf) {
                    com.dalmerel.common.utils.LogUtil.i("MissInterceptUtil","  处理拦截 point:"+interceptPoint );
                    // A zero or negative interval means no counting: any matching config
                    // intercepts.
                    if(interval<=0){
                        processIntercept(conf, fm);
                        return true;
                    }else {
                        // The count is read before it is incremented, and both are keyed by user
                        // id and point, so each point counts separately for each user. With
                        // interval 5, the first call sees 0 and passes; the 6th sees 5 and
                        // intercepts, and so does the 11th. Calls where no config matches are not
                        // counted.
                        int count = com.dalmerel.common.utils.PreferenceUtil.getInt(user.getUserId(),"intercept_miss" + interceptPoint);
                        com.dalmerel.common.utils.PreferenceUtil.increment(user.getUserId(),"intercept_miss" + interceptPoint, 1);
                        if (count > 0 && count % interval == 0) {
                            processIntercept(conf, fm);
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
