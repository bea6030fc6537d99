/*
 * Static analytics agent: init stores the upload configuration, and every tracking call funnels
 * into recordEvent, which posts the work to a single background HandlerThread. On that thread,
 * each event reads the upload URL from preferences, shifts the previous event time into ptime,
 * stamps the new time and hands a PostObjEvent to PostEventController.save along with the same
 * handler. Page tracking pairs onCome and onLeave through the shared isLeft flag: a come that
 * follows a leave starts a new session, while a leave is sent only once the app is no longer in
 * the foreground. State is held in static fields that are written both from callers' threads and
 * from the handler thread, so init is expected to run before events are recorded.
 */
package com.yy.analytics;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.dalmerel.common.utils.TimeSyncUtil;
import com.yy.analytics.common.CommonUtil;
import com.yy.analytics.common.JsonUtil;
import com.yy.analytics.common.UmsConstants;
import com.yy.analytics.controller.PostEventController;
import com.yy.analytics.objects.PostObjEvent;
import com.yy.analytics.objects.WebEvent;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Universal Track
 */
public class UmsAgent {
    /**
     * Created eagerly, so the constructor starts the worker thread when the class is first used
     * and handler is set before any recordEvent posts to it.
     */
    private static UmsAgent instance = new UmsAgent();
    /**
     * Single worker thread, so recorded events run one at a time in posting order.
     */
    private static Handler handler;
    public static Context mContext;

    /**
     * Starts true so that the first onCome in a process counts as arriving from elsewhere and
     * opens a session.
     */
    private static boolean isLeft = true; // 是否已离开页面

    // 当前页面
    private static String currentPage = "";
    // 前一个页面
    private static String prePage = "";
    // 当前session
    private static String currentSession = "";

    /**
     * Time of the latest recorded event; written on the handler thread.
     */
    private static String currentTime = "";

    /**
     * Time of the event before currentTime; empty for the first event in a process.
     */
    private static String ptime ="";

    /**
     * Set only when trackPage starts a new session.
     */
    private static String midTime = "";

    /**
     * Written by UmsActivity.onStop when its started-activity count reaches 0.
     */
    private static String endTime = "";

    /**
     * Stays null until addClientData receives a non-empty map.
     */
    private static Map<String, String> clientData = null;
    private UmsAgent() {
        HandlerThread mHandlerThread = new HandlerThread("UmsAgent");
        mHandlerThread.start();
        handler = new Handler(mHandlerThread.getLooper());
    }

    public static UmsAgent getUmsAgent() {
        return instance;
    }

    /**
     * 检查激活状态
     * 
     * @param context
     */
    public static void postActivation(Context context) {
        String hasActivation = CommonUtil.getPrefString(context, "KEY_API_ACTIVATION_yy");
        if (hasActivation.equals("yes")) {
        }
    }

    /**
     * 初始化Ums配置
     *
     * @param context      Application.onCreate的上下文
     * @param url          牌子接入的资源服务域名
     * @param newUrl       牌子接入的埋点服务域名
     * @param app_name     牌子接入分配的UmsAppName
     * @param app_version  应用版本
     * @param channel      渠道号
     * @param buildTime    渠道构建号
     * @param debug        true调试使用 false，发版前使用
     */
    public static void init(Application context, String url, String newUrl, String app_name, String app_version, String channel, String buildTime, boolean debug) {
        // Set before the URL check, so it is kept even when init returns early.
        mContext = context;
        //初始化全局变量
        setCurrentPage("");

        // With an empty URL nothing is stored. Later events then find no upload URL in
        // preferences, unless an earlier run stored one, and are dropped with the same toast.
        if (TextUtils.isEmpty(url)) {
            try {
                Toast.makeText(context.getApplicationContext(), "请先调用UmsAgent.init方法初始化配置", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        //构建完整的地址访问
        url = buildUploadUrl(url, app_name);
        newUrl = buildUploadUrl(newUrl, app_name);

        // UmsConstants is updated even when context is null; only the preference writes below need
        // the context.
        UmsConstants.UMS_DEBUG = debug;
        UmsConstants.setUmsAppName(app_name);
        UmsConstants.setUmsUploadUrl(url);
        UmsConstants.setUmsUploadUrlNew(newUrl);
        if (context == null) {
            return;
        }

        //使用ApplicationContext保存配置
        Context ctx = context.getApplicationContext();

        // An empty app_name leaves any previously stored name in place.
        if (!TextUtils.isEmpty(app_name)) {
            CommonUtil.setPrefString(ctx, "ums_app_name", app_name);
        }
        CommonUtil.setPrefString(ctx, "ums_upload_url", url);
        CommonUtil.setPrefString(ctx, "KEY_UPLOAD_URL_NEW", newUrl);

        CommonUtil.setPrefString(ctx, "ums_app_version", app_version);
        CommonUtil.setPrefString(ctx, "KEY_BUILD_TIME", buildTime);
        CommonUtil.setPrefString(ctx, "ums_channel", channel);

        String current_ac = CommonUtil.getPrefString(ctx, "ums_activation");
        // When the stored activation value is anything other than "yes", a session is opened and
        // an activation event is recorded with flush set.
        if (!current_ac.equals("yes")) {
            //首次安装，记录
            setCurrentSession(Long.toString(TimeSyncUtil.currentServerTime()));
            recordEvent(ctx, "a", "activation", null, true);
        }
    }

    @NonNull
    private static String buildUploadUrl(String url, String app_name) {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(url);
        if (url.indexOf("?") >= 0) {
            urlBuilder.append("&");
        } else {
            urlBuilder.append("?");
        }
        urlBuilder.append("app");
        urlBuilder.append("=");
        urlBuilder.append(app_name);
        urlBuilder.append("&");

        urlBuilder.append("log_version");
        urlBuilder.append("=");
        urlBuilder.append("2.5");
        urlBuilder.append("&");
        urlBuilder.append("gzip");
        urlBuilder.append("=");
        urlBuilder.append("0");

        return urlBuilder.toString();
    }

    /**
     * 绑定用户信息
     *
     * @param context application的上下文
     */
    public static void bindUserInfo(Application context, boolean is_regist, String reg_time, int gender, String user_id, int is_pay) {
        // Values go to preferences. is_pay is read back for every later event on the worker
        // thread.
        Context ctx = context.getApplicationContext();
        CommonUtil.setPrefBoolean(ctx, "ums_is_regist", is_regist);
        CommonUtil.setPrefString(ctx, "ums_reg_time", reg_time);
        CommonUtil.setPrefInt(ctx, "ums_gender", gender);
        CommonUtil.setPrefString(ctx, "ums_user_id", user_id);
        CommonUtil.setPrefInt(ctx, "ums_is_pay", is_pay);

        //埋出事件
        String itemId = is_regist ? "register" : "login";
        // Flush follows is_regist, so a register event is sent with flush set and a login event is
        // not.
        recordEvent(ctx, "a", itemId, null, is_regist);
    }

    /**
     * 添加业务线自定义参数
     */
    public static void addClientData(Map<String, String> clientData){
        // A null or empty map is ignored and keeps the earlier data. A non-empty map replaces it
        // with a new HashMap holding its entries.
        if(clientData != null && clientData.size() > 0) {
            UmsAgent.clientData = new HashMap<String,String>();
            UmsAgent.clientData.putAll(clientData);
        }
    }

    /**
     * 页面埋点接口
     *
     * @param context         application的上下文
     * @param jsonString    H5页面点击的埋点信息
     */
    public static void onWBtn(Application context, String jsonString) {
        try {
            // Parse failures, and anything thrown while recording, are swallowed and only logged
            // in debug mode.
            WebEvent webEvent = JsonUtil.parseWebEvent(jsonString);
            onEvent(context, webEvent.target, webEvent.infos);
        } catch (Exception e) {
            if (UmsConstants.UMS_DEBUG) {
                android.util.Log.d("UmsAgent", e.toString());
            }
        }
    }

    /**
     * 模块点击
     *
     * @param context     application的上下文
     * @param itemId        模块id
     */
    public static void onEvent(Application context, String itemId) {
        recordEvent(context.getApplicationContext(), "a", itemId, null, false);
    }

    /**
     * 模块点击
     *
     * @param context     application的上下文
     * @param itemId        模块id
     * @param name        模块name
     */
    public static void onEvent(Application context, String itemId, String name) {
        Context ctx = context.getApplicationContext();
        // A single name is wrapped in a one-element list so it uses the list form of the event.
        List<String> list = new ArrayList<String>();
        list.add(name);
        recordEvent(ctx, "a", itemId, list, false);
    }

    /**
     * 模块点击
     *
     * @param context       application的上下文
     * @param itemId        模块id
     * @param name          模块name
     */
    public static void onEvent(Application context, String itemId, List<String> name) {
        recordEvent(context.getApplicationContext(), "a", itemId, name, false);
    }

    /**
     * 模块点击
     * @param context          application的上下文
     * @param itemId        模块id
     * @param namevalue     模块name
     */

    public static void onEvent(Application context, String itemId, Map<String, String> namevalue) {
        Context ctx = context.getApplicationContext();
        // Name-value pairs go in the map slot, and the list slot stays null.
        recordEvent(ctx, "a", itemId, null, namevalue, false);
    }

    private static void recordEvent(Context ctx, String type, String id, List<String> value, boolean flush) {
        recordEvent(ctx, type, id, value, null, flush);
    }
    /**
     * Arguments are copied into final locals so the anonymous Runnable can capture them.
     */
    private static void recordEvent(Context ctx, String type, String id, List<String> value, Map<String, String> namevalue, boolean flush) {
        final Context context = ctx;
        final String pType = type;
        final String pId = id;
        final List<String> pValue = value;
        final Map<String, String> pNameValue = namevalue;
        final boolean pFlush = flush;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (handler == null) {
                    HandlerThread mHandlerThread = new HandlerThread("UmsAgent");
                    mHandlerThread.start();
                    handler = new Handler(mHandlerThread.getLooper());
                }
                String url = CommonUtil.getPrefString(context, "ums_upload_url");
                // The URL is read on every event, so events recorded before a successful init are
                // not saved.
                if (TextUtils.isEmpty(url)) {
                    try {
                        Toast.makeText(context, "请先调用UmsAgent.init方法初始化配置", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Order matters: ptime takes the old currentTime before it is replaced.
                    // Example: events at t1 then t2 give the second event currentTime t2 and ptime
                    // t1.
                    setPtime(getCurrentTime());
                    setCurrentTime(CommonUtil.getTime());
                    PostEventController.save(handler, context, new PostObjEvent(pType, pId, pValue, pNameValue,CommonUtil.getPrefInt(context, "ums_is_pay"),
                            UmsAgent.getCurrentTime(), UmsAgent.getPtime()), pFlush);
                }
            }
        };
        // Returns at once; the event is built and saved later on the worker thread.
        handler.post(runnable);
    }

    /**
     * 页面跳转
     *
     * @param context  application的上下文
     * @param activity 被跳转的Activity
     */

    public static void onCome(Application context, Activity activity) {
        Context ctx = context.getApplicationContext();
        String name = null;
        if(activity != null) {
            // Example: an activity class MainActivity becomes page "activity_MainActivity"; a null
            // activity gives "activity_".
            name = activity.getClass().getSimpleName();
        } else {
            name = "";
        }
        trackPage(ctx, "activity_" + name);
    }

    /**
     * 页面跳转
     *
     * @param context  application的上下文
     * @param fragment 被跳转的Fragment
     */

    public static void onCome(Application context, Fragment fragment) {
        Context ctx = context.getApplicationContext();
        String name = "";
        if(fragment != null) {
            String fullName = fragment.getClass().getName();
            if (!TextUtils.isEmpty(fullName)) {
                // Keeps the text after the last dot. Example: "a.b.HomeFragment" gives
                // "HomeFragment". When there is no dot, lastIndexOf returns -1 and the whole name
                // is kept.
                int dotIndex = fullName.lastIndexOf(".");
                name = fullName.substring(dotIndex + 1, fullName.length());
            }
        }
        trackPage(ctx, "fragment_" + name);
    }

    private static void trackPage(Context ctx, String page) {
        // The old current page becomes the previous page before the new one is stored.
        setPrePage(getCurrentPage());
        setCurrentPage(page);

        if (UmsConstants.UMS_DEBUG) {
            Log.d("UmsAgent", "currentPage ========>>>>>> " + getCurrentPage());
        }

        boolean pageShift = false;
        //判断是否页面跳转
        if (isLeft == true) {
            isLeft = false;
            pageShift = true;
        }

        String itemId;
        if(pageShift) {
            //由其他页面跳转过来
            setCurrentSession(Long.toString(TimeSyncUtil.currentServerTime()));
            itemId = "come";
            setMid_time(CommonUtil.getTime());
        } else {
            //页面内跳转
            itemId = "onCreate_come";
        }
        //请求发送
        recordEvent(ctx, "v", itemId, null, false);
    }

    /**
     * 页面离开
     *
     * @param context application的上下文
     */

    public static void onLeave(Application context) {
        Context ctx = context.getApplicationContext();
        // A normal leave, which is subject to the foreground check in trackLeave.
        trackLeave(ctx, false);
    }

    /**
     * 页面离开
     *
     * @param context application的上下文
     */

    public static void onExit(Application context) {
        Context ctx = context.getApplicationContext();
        // An exit forces the leave, skipping both the isLeft check and the foreground check.
        trackLeave(ctx, true);
    }


    private static void trackLeave(Context ctx, boolean isExit) {
        if (ctx == null) {
            return;
        }
        // Despite its name, this flag ends up meaning "send the leave now"; exit sets it at once.
        boolean isRuningForegound = isExit;
        if(!isExit) {
            // Only one leave is sent per enter through this path.
            if (isLeft) {//已经退出
                return;
            }
            ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);

            if(am != null){
                // The leave is sent only when the app is no longer in the foreground; if the app
                // itself is still in front, isLeft stays false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // On newer systems the app's own process entry is checked. Example: while
                    // moving between two of this app's activities the process keeps foreground
                    // importance, so no leave is sent.
                    List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
                    if (processes != null) {
                        for (ActivityManager.RunningAppProcessInfo process : processes) {
                            if (process.pid == android.os.Process.myPid()
                                    && process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                                isRuningForegound = true;
                            }
                        }
                    }
                } else {
                    // Older systems: a leave counts only when another package's activity is on
                    // top.
                    List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
                    if (tasks != null && !tasks.isEmpty()) {
                        ComponentName topActivity = tasks.get(0).topActivity;
                        if (!topActivity.getPackageName().equals(ctx.getPackageName())) {
                            isRuningForegound = true;
                        }
                    }
                }
            }
        }

        if(isRuningForegound){
            // Setting isLeft makes the next onCome open a fresh session; the leave itself is
            // flushed.
            isLeft = true;
            recordEvent(ctx, "v", "leave", null, true);
        }
    }

    /**
     * 上报异常
     *
     * @param context       上下文
     * @param exception   异常信息
     */
    public static void reportError(Context context, Throwable exception) {
        StringBuilder message = new StringBuilder();
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // The text is built from the stack trace of the exception and then from each cause in its
        // chain.
        exception.printStackTrace(pw);
        Throwable cause = exception.getCause();
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        message.append(sw.toString());
        String sMessage = message.toString();
        if (!TextUtils.isEmpty(sMessage)) {
            // Crash events need a session to group under, so one is created from server time if
            // none exists yet.
            if (TextUtils.isEmpty(UmsAgent.getCurrentSession())) {
                // 生成session, 标识异常日志
                UmsAgent.setCurrentSession(Long.toString(TimeSyncUtil.currentServerTime()));
            }
            List<String> list = new ArrayList<String>();
            list.add(sMessage);
            // Sent as type "e" with flush set, carrying the trace text as its only value.
            recordEvent(context, "e", "crash", list, true);
        }
    }

    /**
     * 返回当前页面
     */
    public static String getCurrentPage() {
        return currentPage;
    }

    public static void setCurrentPage(String curPage) {
        UmsAgent.currentPage = curPage;
    }

    /**
     * 返回前一个页面
     */
    public static String getPrePage() {
        return prePage;
    }

    public static void setPrePage(String prePage) {
        UmsAgent.prePage = prePage;
    }

    /**
     * 返回当前session
     */
    public static String getCurrentSession() {
        return currentSession;
    }

    public static void setCurrentSession(String currentSession) {
        UmsAgent.currentSession = currentSession;
    }


    /**
     * 返回当前事件时间
     */
    public static String getCurrentTime() {
        return currentTime;
    }

    /**
     * Written by the recordEvent runnable on the worker thread.
     */
    public static void setCurrentTime(String currentTime) {
        UmsAgent.currentTime = currentTime;
    }

    /**
     * 返回上一次事件时间
     */
    public static String getPtime() {
        return ptime;
    }

    public static void setPtime(String ptime) {
        UmsAgent.ptime = ptime;
    }

    /**
     * 返回本次进入页面的时间
     */
    public static String getMid_time() {
        return midTime;
    }

    public static void setMid_time(String midTime) {
        UmsAgent.midTime = midTime;
    }

    /**
     * 返回当App进后台时的时间
     */
    public static String getEnd_time() {
        return endTime;
    }

    /**
     * Called by UmsActivity.onStop when its started-activity count reaches 0.
     */
    public static void setEnd_time(String endTime) {
        UmsAgent.endTime = endTime;
    }

    /**
     * 返回添加的客户端数据
     */
    public static Map<String, String> getAddClientData() {
        // Returns the stored map itself rather than a copy; it is null until addClientData has
        // been given data.
        return clientData;
    }
}
