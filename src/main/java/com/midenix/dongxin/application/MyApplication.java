/*
 * Boots the app process and holds session state that the rest of the app shares. In
 * attachBaseContext it configures RePlugin with the two host callback classes and installs
 * MultiDex. In onCreate it starts the plugin framework, analytics, the API client and its
 * interceptors, and the IM proxy. It also starts background work for crash reporting and the
 * registration date, a delayed start of the plugin service, a memory-trim hook and activity
 * lifecycle tracking. Other code reaches the single instance through the static getInstance and
 * reads or replaces the user, media lists, id lists and activity stack through plain getters and
 * setters.
 */
package com.midenix.dongxin.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.APIClient;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.ui.ModelApplication;
import com.dalmerel.utils.UserPreference;
import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.RePluginCallbacks;
import com.qihoo360.replugin.RePluginConfig;
import com.qihoo360.replugin.RePluginEventCallbacks;
import com.midenix.dongxin.config.data.SettingManager;
import com.midenix.dongxin.data.UserProvider;
import com.midenix.dongxin.model.bean.AudioBean;
import com.midenix.dongxin.model.bean.BaseVideoBean;
import com.midenix.dongxin.model.bean.Interest;
import com.midenix.dongxin.model.bean.Topic;
import com.midenix.dongxin.model.bean.User;
import com.midenix.dongxin.model.bean.UserTerm;
import com.midenix.dongxin.model.bean.UserView;
import com.midenix.dongxin.model.response.GetEGirlListResponse;
import com.midenix.dongxin.model.response.VedioBean;
import com.midenix.dongxin.model.response.lightinteraction.GetLoginReadyDataResponse;
import com.midenix.dongxin.net.NetWorkConstants;
import com.midenix.dongxin.one.push.RongIMProxy;
import com.midenix.dongxin.one.replugin.PluginDownInstallDialog;
import com.midenix.dongxin.one.replugin.PluginService;
import com.midenix.dongxin.one.replugin.voice.VoiceUtil;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.CrashReportProxy;
import com.midenix.dongxin.util.IMConnect;
import com.midenix.dongxin.util.InterceptorStategy;
import com.midenix.dongxin.util.LoginRepeatInterceptor;
import com.midenix.dongxin.util.MediaFileUtil;
import com.midenix.dongxin.util.MisssApiInterceptor;
import com.midenix.dongxin.util.PollingUtil;
import com.midenix.dongxin.util.SharePreferenceUtil;
import com.midenix.dongxin.util.ToolsUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoTools;
import com.umeng.analytics.MobclickAgent;
import com.yy.analytics.UmsAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class MyApplication extends ModelApplication implements SharedPreferences.OnSharedPreferenceChangeListener {
    private static final String TAG = MyApplication.class.getSimpleName();
    //应用实例
    private static MyApplication instance;
    //用户对象
    private User user = new User();
    // 存放所有的activity
    private LinkedList<Activity> activities = new LinkedList<Activity>();
    //标记是否在主页面栈中
    private boolean inMainStack = false;
    // 纬度
    private double latitude;
    // 经度
    private double longitude;
    private UserTerm userTerm;
    // 音频集合
    private List<AudioBean> audios = new ArrayList<AudioBean>();
    // 视频集合
    private List<VedioBean> videos = new ArrayList<VedioBean>();
    // 话题集合
    private List<Topic> topics = new ArrayList<Topic>();
    // 本地视频集合
    private List<BaseVideoBean> videoBeans;

    /**
     * Static, so getLikes hands every caller this same list, and anything a caller adds to the
     * result is seen by all callers.
     */
    private static List<String> likes = new ArrayList<String>();

    private List<Interest> userInterests;

    public static boolean isChatPage = false;

    public static List<GetLoginReadyDataResponse.LightTouchBean> onLineUsersLightTouchBeans = new ArrayList<>();

    public boolean foreground = false;

    private String socketServerUrl;

    private boolean showMessageDialog = false;
    public void setShowMessageDIalog(boolean isshow) {
        this.showMessageDialog = isshow;
    }

    public boolean isShowMessageDIalog() {
        return this.showMessageDialog;
    }

    private int freeTime;

    /**
     * Set by the lifecycle callbacks registered in onCreate when an activity is created, started
     * or resumed. The stop, pause and destroy callbacks leave it unchanged, so it holds the last
     * activity that reached one of those three states.
     */
    Activity currentActivity = null;
    /**
     * 得到当前activity
     *
     * @return
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }


    /**
     * 设置免费时间
     * @param freeTime
     */
    public void setFreeTime(int freeTime){
        this.freeTime = freeTime;
    }

    /**
     * 获取免费时间
     * @return
     */
    public int getFreeTime(){
        return freeTime;
    }
    //获取设备中的视频文件
    public void setLocalVideoBeans(){
        // Replaces the cached list on each call. getVideoBeans returns null until this has run at
        // least once.
        videoBeans = MediaFileUtil.getVideo();
    }
    //返回设备中的视频文件
    public List<BaseVideoBean> getVideoBeans() {
        return videoBeans;
    }

    /**
     *first time login;
     */
    long  firstLoginTime = 0;
    public long getFirstLoginTime() {
        return firstLoginTime;
    }

    public void setFirstLoginTime(long firstLoginTime) {
        this.firstLoginTime = firstLoginTime;
    }

    public void quitAcount(){
        // Only drops the IM connection. The user, media lists, id lists and activity stack held
        // here are left as they are.
        IMConnect.disconnect();
    }

    /**
     * eGirl 用户 id 列表
     */
    public List<String> eGirlLists = new ArrayList<String>();

    public int bigTimes = 0;

    public int truthTimes = 0;

    /**
     * Appends without clearing first, so two calls with the same response leave duplicate ids.
     * Each Integer is stored as its decimal string, e.g. 1024 becomes "1024".
     */
    public void setEGirlList(GetEGirlListResponse bean){
        for (Integer eGirl : bean.getElist()){
            eGirlLists.add(String.valueOf(eGirl));
        }

    }


    public boolean isEGirl(String id) {
        // A linear scan using String.equals, so the id must be given in the same decimal string
        // form that setEGirlList stored.
        return eGirlLists.contains(id);
    }

    @Override
    protected boolean isDebug() {
        // Reports non-debug to the base ModelApplication unconditionally.
        return false;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The RePlugin configuration must reach RePlugin.App.attachBaseContext here, before
        // onCreate calls RePlugin.App.onCreate, so that the host callbacks are in place when the
        // framework starts.
        RePluginConfig c = new RePluginConfig();
        c.setCallbacks(new HostCallbacks(base));
        c.setEventCallbacks(new HostEventCallbacks(base));
        RePlugin.App.attachBaseContext(this, c);
        RePlugin.enableDebugger(base, false);
        // Runs after super.attachBaseContext because MultiDex needs the application's base context
        // to load the secondary dex files before any class from them is used.
        MultiDex.install(this);
    }


    /**
     * Host-side hooks that RePlugin calls when a requested plugin cannot be resolved.
     */
    final class HostCallbacks extends RePluginCallbacks{
        private HostCallbacks(Context context) {
            super(context);
        }
        @Override
        public boolean onPluginNotExistsForActivity(Context context, String plugin, Intent intent, int process) {
            com.midenix.dongxin.util.LogUtil.i("HostCallbacks", "onPluginNotExistsForActivity: Start download... p=" + plugin + "; i=" + intent);
            //开启动态插件下载安装服务
            if (!PollingUtil.isServiceWorked(MyApplication.this, PluginService.class.getName())) {
                Intent i = new Intent(MyApplication.this, PluginService.class);
                startService(i);
            }
            //弹出安装窗口
            Intent dialog = new Intent(MyApplication.this, PluginDownInstallDialog.class);
            dialog.putExtra("intent", intent);
            // NEW_TASK is needed because startActivity is called on the application context, which
            // has no activity task of its own.
            dialog.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(dialog);
            return super.onPluginNotExistsForActivity(context, plugin, intent, process);
        }
    }

    /**
     * Both overrides only log, then pass to the default handling.
     */
    final class HostEventCallbacks extends RePluginEventCallbacks {
        public HostEventCallbacks(Context context) {
            super(context);
        }

        @Override
        public void onInstallPluginFailed(String path, InstallResult code) {
            com.midenix.dongxin.util.LogUtil.i("HostEventCallbacks", "onInstallPluginFailed: Failed! path=" + path + "; r=" + code);
            super.onInstallPluginFailed(path, code);
        }
        @Override
        public void onStartActivityCompleted(String plugin, String activity, boolean result) {
            com.midenix.dongxin.util.LogUtil.i("HostEventCallbacks", "open "+activity+" success ...");
            super.onStartActivityCompleted(plugin, activity, result);
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Init RePlugin
        RePlugin.App.onCreate();
        /*
        友盟数据统计
         */
        MobclickAgent.setScenarioType(getApplicationContext(), MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.setDebugMode(true);
        // instance is set only here, so getInstance returns null until onCreate has run up to
        // this point. The APIClient.init call below already reads getInstance.
        instance = this;

        try {
            // Integer.valueOf throws NumberFormatException if the channel id from getFid is not
            // numeric. Any exception thrown by init or this parsing skips all three addInterceptor
            // calls, and the catch below only prints it.
            APIClient.init(ToolsUtil.host(),
                    NetWorkConstants.URL_VIDEO_UPLOAD_HOST,
                    NetWorkConstants.URL_IMAGE_UPLOAD_HOST,
                    ToolsUtil.getVersion(),
                    getPackageName(),
                    Integer.valueOf(ToolsUtil.getFid(getInstance())),
                    ToolsUtil.getPublishTime());
            APIClient.addInterceptor(null, new LoginRepeatInterceptor(), false);
            APIClient.addInterceptor(null, new MisssApiInterceptor(), true);
            APIClient.addInterceptor(null, new InterceptorStategy(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs on the long-running pool so that UmsAgent setup, settings loading and crash
        // reporting do not block onCreate. This work can therefore finish after the first activity
        // has started.
        ThreadManager.getLongPool().execute(new Runnable() {
            public void run() {
                UmsAgent.init(instance, "/log/clientBehavior.dx",
                        "/log/appLog.dx",
                        "tcsp", ToolsUtil.getVersion(),
                        ToolsUtil.getFid(instance),
                        ToolsUtil.getPublishTime(), false);
                SettingManager.getInstance().loadData();
                //记录注册时间
                if(SharePreferenceUtil.getString("registerDate","").equals("")){
                    SimpleDateFormat   formatter   =   new SimpleDateFormat("yyyy-MM-dd");
                    String str  =  formatter.format(new Date());
                    SharePreferenceUtil.saveString("registerDate", str);
                }

                // Crash reporting starts only once this background task reaches this point, after
                // analytics and settings.
                CrashReportProxy.init(instance);
            }
        });
        // Starts PluginService 10000 ms after onCreate if it is not already running. HostCallbacks
        // can start it sooner when a missing plugin is requested.
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run () {
                if (!PollingUtil.isServiceWorked(MyApplication.this, PluginService.class.getName())) {
                    Intent i = new Intent(MyApplication.this, PluginService.class);
                    startService(i);
                }
            }
        }, 10000);

        RongIMProxy.init(this);

        // getInstance already returns this here, because instance was assigned earlier in
        // onCreate.
        getInstance().registerComponentCallbacks(new ComponentCallbacks2() {
                                                     public void onConfigurationChanged(Configuration newConfig) {
                                                     }

                                                     public void onLowMemory() {
                                                     }

                                                     public void onTrimMemory(int level) {
                                                         // TRIM_MEMORY_UI_HIDDEN is 20, so BACKGROUND (40),
                                                         // MODERATE (60) and COMPLETE (80) also clear both
                                                         // the ImageLoader and Picasso memory caches. The
                                                         // running levels, such as RUNNING_LOW (10) and
                                                         // RUNNING_CRITICAL (15), are ignored.
                                                         if (level >= TRIM_MEMORY_UI_HIDDEN) {
                                                             //在内存紧缺的时候释放一些图片
                                                             ImageLoader.getInstance().clearMemoryCache();
                                                             PicassoTools.clearCache(Picasso.with(getApplicationContext()));
                                                         }
                                                     }
                                                 }
        );

        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @SuppressLint("NewApi")
            @Override
            public void onActivityStarted(Activity activity) {
               currentActivity = activity;
                Log.e("onActivityStarted===", "" + currentActivity);
            }
            @SuppressLint("NewApi")
            @Override
            public void onActivityStopped(Activity activity) {
                Log.e("onActivityStopped===", "" + currentActivity);
            }
            @SuppressLint("NewApi")
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
            @SuppressLint("NewApi")
            @Override
            public void onActivityResumed(Activity activity) {

                currentActivity = activity;
                Log.e("onActivityResumed===", "" + currentActivity);
            }
            @SuppressLint("NewApi")
            @Override
            public void onActivityPaused(Activity activity) {
                Log.e("onActivityPaused===", "" + currentActivity);
            }
            @SuppressLint("NewApi")
            @Override
            public void onActivityDestroyed(Activity activity) {
                // Call state is keyed on the simple class name. Destroying any of the three call
                // screens sets phoneShow false and callStatus 1, which undoes what
                // onActivityCreated sets for the same names. A class with one of these simple
                // names in any package matches too.
                String current_name = activity.getClass().getSimpleName();
                if(current_name.equals("VideoChatViewActivity") || current_name.equals("VoiceChatViewActivity") || current_name.equals("TurntableVoiceChatViewActivity")){
                    Constants.phoneShow = false;
                    VoiceUtil.callStatus = 1;
                }
                Log.e("onActivityDestroyed===", "" + currentActivity);
            }
            @SuppressLint("NewApi")
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
                String current_name = activity.getClass().getSimpleName();
                // Entering any of the three call screens marks a call as showing: phoneShow true
                // and callStatus 2.
                if(current_name.equals("VideoChatViewActivity") || current_name.equals("VoiceChatViewActivity") || current_name.equals("TurntableVoiceChatViewActivity")){
                    Constants.phoneShow = true;
                    VoiceUtil.callStatus = 2;
                }
                Log.e("onActivityCreated===", "" + currentActivity);
            }
        });

    }


    @Override
    protected void onUserChange() {
        // Invoked when the base class reports a user change. It logs the new user id and
        // reconnects the socket server, and any exception is only printed.
        try {
            LogUtil.i(TAG, "onUserChange: " + UserPreference.getUserId());
            IMConnect.connectSocketServer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Recreates the User if setUser(User) was given null, so this getter never returns null.
     */
    public User getUser_2() {
        if (user == null) {
            user = new User();
        }
        return user;
    }

    /**
     * Accepts null. getUser_2 then builds a fresh User on its next call.
     */
    public void setUser(User user){
        this.user = user;
    }
    /**
     * 取得应用的实例
     */
    public static synchronized MyApplication getInstance() {
        // synchronized only guards this read. The field itself is written once, in onCreate.
        return instance;
    }

    public List<AudioBean> getAudios() {
        return audios;
    }

    public void setAudios(List<AudioBean> audios) {
        this.audios = audios;
    }

    public List<VedioBean> getVedios() {
        return videos;
    }

    public void setVedios(List<VedioBean> vediosList) {
        this.videos = vediosList;
    }

    public List<Topic> getTopics() {
        return topics;
    }

    public void setTopics(List<Topic> topics) {
        this.topics = topics;
    }


    public UserView getUserView() {
        return UserProvider.getInstance().getUserView();
    }
    public List<String> getLikes() {
        // likes is initialised statically, so this branch is a fallback only. A list returned from
        // it is not stored back.
        if (likes == null) return new ArrayList<String>();
        return likes;
    }
    /**
     * Stores the view in UserProvider, then copies its icon and mobile number onto the local User.
     * A null userView throws here, unlike setUser(UserView), which ignores null.
     */
    public void setUserView(UserView userView) {
        UserProvider.getInstance().setUserView(userView);
        getUser_2().setPortrait_path(userView.getUserIcon());
        getUser_2().setMobileNo(userView.getMobileNo());
    }

    /**
     * 加入
     */
    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * 移除
     */
    public void removeActivity(Activity activity) {
        try {
            activities.remove(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回
     */
    public List<Activity> getActivitys() {
        return activities;
    }

    /**
     * 返回栈顶的activity
     */
    public Context getTopActivity() {
        // Falls back to the Application when the stack is empty, so the result is never null but
        // may not be an Activity. getTopActivityNew returns null in that case instead.
        if (activities != null && activities.size() != 0) {
            return activities.get(activities.size() - 1);
        } else {
            return getInstance();
        }
    }

    /**
     * 返回栈顶的activity
     */
    public Activity getTopActivityNew() {
        if (activities != null && activities.size() != 0) {
            return activities.get(activities.size() - 1);
        } else {
            return null;
        }
    }

    /**
     * 关闭所有activity
     */
    public void exit() {
        try{
            // Skips null entries and those already finishing. The list itself is not cleared here.
            for (Activity activity : activities) {
                if(activity != null && !activity.isFinishing())
                    activity.finish();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 得到纬度
     */
    public double getLatitude() {
        return 0;
    }

    public void setLatitude(double lat) {
        this.latitude = lat;

    }


    /**
     * 得到经度
     */
    public double getLongitude() {
        return 0;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Creates an empty UserTerm when none is set, so callers always get an object.
     */
    public UserTerm getmUserTerm() {
        if (userTerm == null) {
            userTerm = new UserTerm();
        }
        return userTerm;
    }

    public void setmUserTerm(UserTerm userTerm) {
        this.userTerm = userTerm;
    }

    public void setUser(UserView userView) {
        // A null userView is ignored. Otherwise only the icon path and icon status are copied, and
        // the other User fields stay unchanged.
        if (userView != null) {
            if(user == null) {
                user = new User();
            }
            user.setPortrait_path(userView.getUserIcon());
            user.setPortrait_path_state(userView.getIconStatus());
        }
    }


    public boolean isInMainStack() {
        return inMainStack;
    }

    public void setInMainStack(boolean inMainStack) {
        this.inMainStack = inMainStack;
    }

    public List<Interest> getUserInterests() {
        return userInterests;
    }

    public void setUserInterests(List<Interest> userInterests) {
        this.userInterests = userInterests;
    }

    public String getSocketServerUrl() {
        return socketServerUrl;
    }

    public void setSocketServerUrl(String socketServerUrl) {
        this.socketServerUrl = socketServerUrl;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        try{
            // Whichever key changed, device_id is re-read with an empty default and mirrored under
            // "did". A missing device_id therefore writes an empty string to "did".
            final String adid = sharedPreferences.getString("device_id", "");
            com.midenix.dongxin.util.LogUtil.i(TAG, "device_id = "+ adid);
            SharePreferenceUtil.saveString("did",adid);
        }catch (Exception e){
            com.midenix.dongxin.util.LogUtil.i(TAG,"DDI init error");
            e.printStackTrace();
        }
    }



}
