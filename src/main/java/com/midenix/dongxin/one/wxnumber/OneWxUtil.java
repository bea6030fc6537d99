/*
 * Fetches a recommended private WeChat id from the server and, when the reply qualifies, opens the
 * WeChat number screen after a delay. Nothing is fetched unless the feature flag is on and
 * ToolsUtil reports a man. For users with the login_user preference set, the screen appears at
 * most three times per rough date, tracked in the preference wx_login_record as "date#count". For
 * other users, each qualifying reply schedules one showing after 90 seconds, with no record kept.
 * The delayed runnables capture the given context and start the activity from it.
 */
package com.midenix.dongxin.one.wxnumber;

import android.content.Context;
import android.content.Intent;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.DefaultCallBack;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.SharePreferenceUtil;
import com.midenix.dongxin.util.StringUtil;
import com.midenix.dongxin.util.TimeUtil;
import com.midenix.dongxin.util.ToolsUtil;

public class OneWxUtil {

    /**
     * 拉取推荐的私人微信号
     *
     */
    public static void wxIdRecmmondTask(Context context){
        if (!Constants.isWxOpen || !ToolsUtil.isMan()){
            return;
        }
        NetworkDataApi.getInstance().getRecWXId(new DefaultCallBack(){
            @Override
            public boolean onSuccess(String url, Object o) {
                if (url.equals("/v2/getRecommendWechatId.dx") && o instanceof GetWxRecResponse){
                    GetWxRecResponse wxRecResponse = (GetWxRecResponse) o;
                    // The screen is scheduled only when the reply succeeded, isPay is not 1 and
                    // userId parses to a nonzero int; a non-numeric userId makes parseInt throw
                    // NumberFormatException inside the callback.
                    if (wxRecResponse.isSuccessful() && wxRecResponse.isPay != 1 && Integer.parseInt(wxRecResponse.userId) != 0){
                        if (SharePreferenceUtil.getBoolean("login_user",false)){
                            //老用户
                            //延迟2s显示私人微信
                            UIUtils.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The record is read when the runnable runs, two seconds
                                    // later, not when the reply arrives.
                                    String wxLogin = SharePreferenceUtil.getString("wx_login_record","");
                                    if (StringUtil.isEmpty(wxLogin)){
                                        //没有记录，第一次显示
                                        startWxNumberActivity(context);
                                        SharePreferenceUtil.saveString("wx_login_record", TimeUtil.getRoughDate() + "#" + 1);
                                    }else {
                                        // Index 0 holds the date and index 1 the count, as written
                                        // by the saves in this method.
                                        String[] dayAndCount = wxLogin.split("#");
                                        // Only the date part is compared; a record from any other
                                        // day falls to the else branch, which shows the screen and
                                        // resets the count to 1.
                                        if (dayAndCount[0].equals(TimeUtil.getRoughDate())){
                                            // Example: a stored "today#2" gives count 2, which is
                                            // under 3, so the screen shows and "today#3" is saved;
                                            // the next call that day reads 3 and shows nothing.
                                            int count = Integer.parseInt(dayAndCount[1]);
                                            //只有当记录中的次数小于3次时才显示
                                            if (count < 3){
                                                startWxNumberActivity(context);
                                                String dayCount = TimeUtil.getRoughDate() + "#" + (++count);//加一
                                                SharePreferenceUtil.saveString("wx_login_record",dayCount);
                                            }
                                        }else {
                                            //记录不是今天的，直接覆盖
                                            startWxNumberActivity(context);
                                            SharePreferenceUtil.saveString("wx_login_record", TimeUtil.getRoughDate() + "#" + 1);
                                        }
                                    }
                                }
                            },2 * 1000);
                        }else{
                            // These users get no daily limit, and every qualifying reply schedules
                            // its own showing.
                            UIUtils.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startWxNumberActivity(context);
                                }
                            },90 * 1000);
                        }
                    }
                }
                // The base callback's result is returned whether or not a showing was scheduled.
                return super.onSuccess(url, o);
            }

            @Override
            public boolean onFailure(String url, HttpException exception) {
                return super.onFailure(url, exception);
            }
        });
    }

    static void startWxNumberActivity(Context context){
        // Opens the screen with an explicit intent that carries no extras.
        context.startActivity(new Intent(context,OneWxNumberActivity.class));
    }
}
