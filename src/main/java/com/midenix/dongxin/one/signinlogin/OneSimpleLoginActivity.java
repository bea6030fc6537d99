/*
 * Entry screen that plays a splash animation and then either logs in automatically with the newest
 * stored user or shows login and register buttons. The stored IS_EXIT preference chooses the path:
 * false leads to automatic login through LogInPresenter, and true leads to requesting step-0 data
 * and showing the buttons. The splash starts once location and storage permissions are granted or
 * answered, and the end of the animation calls next. The presenter reads credentials back through
 * getPhone and getPwd and moves on through moveToNext, startLogin or startHome.
 */
package com.midenix.dongxin.one.signinlogin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.config.data.SettingManager;
import com.midenix.dongxin.dao.OnePeanutContract;
import com.midenix.dongxin.event.FinishRegistActivityEvent;
import com.midenix.dongxin.model.bean.User;
import com.midenix.dongxin.model.response.Step0Reponse;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.one.home.OneHomeActivity;
import com.midenix.dongxin.one.util.Utils;
import com.midenix.dongxin.presenter.LogInPresenter;
import com.midenix.dongxin.presenter.WelecomPrestener;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.IntentUtils;
import com.midenix.dongxin.util.LocalImageHelper;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.SharePreferenceUtil;
import com.midenix.dongxin.util.StringUtil;
import com.midenix.dongxin.util.ToolsUtil;
import com.midenix.dongxin.util.UmsUitl;
import com.midenix.dongxin.view.ILogInView;
import com.midenix.dongxin.view.IWelecomView;
import com.midenix.dongxin.view.activityimpl.LogInActivity;
import com.yy.analytics.UmsAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OneSimpleLoginActivity extends OneBaseActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener, ILogInView, IWelecomView {

    /**
     * Created in onCreate and used by splashChecker to start the automatic login.
     */
    LogInPresenter logInPresenter;


    private WelecomPrestener welecomPrestener;

    /**
     * Written on a pool thread by next's AsyncTask and read on the main thread by splashChecker,
     * getPhone and getPwd; it stays null when no user is stored.
     */
    User user;

    /**
     * Set to true in onCreate on the automatic-login path, and in onPause.
     */
    boolean isPaused = false;

    private boolean isFirstLaunch;
    private ImageView startImage;
    private ImageView startLogo;
    private LinearLayout loginLayout;
    /**
     * Read from the IS_EXIT preference, which defaults to true, so a fresh install shows the login
     * buttons instead of logging in automatically.
     */
    boolean isExit;
    final Handler handler = new Handler();

    // Re-posts itself until isPaused is set, then logs in with the stored user
    final Runnable splashChecker = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("video_splash", "run。。。。。。");
            // next posts this runnable only when isExit is false, and onCreate already set
            // isPaused in that case, so in practice the first run takes this branch.
            if (isPaused) {
                if (user != null) {
                    LogUtil.i(TAG, "the user's phone = " + user.getMobileNo() + " and user id = " + user.getUserId());
                    // Stores the user on the application object before login starts.
                    MyApplication.getInstance().setUser(user);
                    UIUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // isExit is checked again when the posted task runs.
                            if (!isExit)
                                logInPresenter.login();
                        }
                    }, 0);
                } else {
                    LogUtil.i(TAG, "no user use");
                    // With no stored user, the window goes fullscreen and login still starts;
                    // getPhone and getPwd then return null.
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    UIUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isExit)
                                logInPresenter.login();
                        }
                    }, 0);
                }
            } else {
                // Re-posts with zero delay, so the check runs again on the next pass of the main
                // looper.
                handler.postDelayed(splashChecker, 0);
            }
        }
    };
    /**
     * Set only when the splash image animation ends; next does nothing until it is true.
     */
    private boolean splashAnimationEnded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalImageHelper.init(MyApplication.getInstance());
        setContentView(R.layout.one_activity_simple_login);

        EventBus.getDefault().register(this);
        welecomPrestener = new WelecomPrestener(this);
        welecomPrestener.activate();

        UmsAgent.postActivation(getApplicationContext());

        // Unless the launch intent sets IS_EXIT to true, a copy that is not the task root closes
        // itself. The exceptions are an intent that carries a URI scheme and one whose Splash_from
        // extra equals "splash". This way a launcher tap into an app that is already running does
        // not open a second entry screen.
        if (!getIntent().getBooleanExtra("IS_EXIT", false)) {
            if (!isTaskRoot()) {
                if (StringUtil.isEmpty(getIntent().getScheme())
                        && !"splash".equals(getIntent().getStringExtra("Splash_from"))) {
                    LogUtil.i("video_splash", "istaskroot to ...");
                    finish();
                    return;
                }
            }
        }

        Uri data = getIntent().getData();
        // A deep link with host goingDate is recorded in the global Constants.browsable_host.
        if (data != null && "goingDate".equals(data.getHost())) {
            Constants.browsable_host = "goingDate";
        }

        SettingManager.getInstance().loadPaySetting();

        logInPresenter = new LogInPresenter(this);
        isFirstLaunch = SharePreferenceUtil.getBoolean("isFirst", true);
        isExit = SharePreferenceUtil.getBoolean("IS_EXIT", true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        startImage = (ImageView) findViewById(R.id.simple_login_start_image);
        startLogo = (ImageView) findViewById(R.id.simple_login_start_logo);
        loginLayout = (LinearLayout) findViewById(R.id.ll_new_lr);
        // isFirst is cleared only when ToolsUtil.isSimpleRegist() is false; otherwise it stays
        // true for the next launch.
        if (isFirstLaunch && !ToolsUtil.isSimpleRegist()) {
            SharePreferenceUtil.saveBoolean("isFirst", false);
        }

        // On the automatic-login path, isPaused is set now so splashChecker logs in on its first
        // run; otherwise step-0 data is requested for the register button.
        if (!isExit) {
            isPaused = true;
        } else {
            welecomPrestener.step0();
        }

        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.btn_regist).setOnClickListener(this);


        Utils.setSendAllMsgShow();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permisionArray = new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.WRITE_EXTERNAL_STORAGE"};
            // A result of 0 equals PackageManager.PERMISSION_GRANTED. If both permissions are
            // granted, the splash and the location request start here; otherwise
            // onRequestPermissionsResult starts them.
            if (checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0 && checkSelfPermission
                    ("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                startSplashAnimation();
                LocationUtils.requestLocation();
            } else {
                // Request code 0 is the case handled in onRequestPermissionsResult.
                requestPermissions(permisionArray, 0);
            }
        } else {
            startSplashAnimation();
            LocationUtils.requestLocation();

        }

    }

    private void startSplashAnimation() {
        final Animation show = AnimationUtils.loadAnimation(this, R.anim.one_simple_login_start);
        final Animation logoShow = AnimationUtils.loadAnimation(this, R.anim.one_simple_login_logo);
        // The logo is shown 500 ms after the image animation is attached.
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                startLogo.setVisibility(View.VISIBLE);
                startLogo.setAnimation(logoShow);
            }
        }, 500);
        startImage.setAnimation(show);
        show.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The flag is set before next is called, because next checks it first.
                splashAnimationEnded = true;
                next();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void next() {
        if(splashAnimationEnded) {
            if(!isExit) {
                // Reads the newest stored user off the main thread on the short pool;
                // onPostExecute runs on the main thread and posts splashChecker.
                new AsyncTask() {
                    @Override
                    protected Object doInBackground(Object[] params) {
                        user = OnePeanutContract.getNewestUser(getContentResolver());
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Object o) {
                        handler.post(splashChecker);
                    }
                }.executeOnExecutor(ThreadManager.getShortPool().getPool());
            }
            else {
                // On the exit path, an advertise request is posted and the login buttons are
                // shown.
                Utils.postAdvertise(this);
                showLoginViews();
            }
        }
    }

    private void showLoginViews() {
        loginLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.btn_login).setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_regist:
                // step0Response is still null if step0Result has not arrived yet. On the
                // automatic-login path, step 0 is requested only after startLogin runs.
                IntentUtils.toFullInfoV2(this, null, step0Response);
                UmsUitl.onClick("register_btn_click");
                break;

            case R.id.btn_login:
                Intent intent = new Intent(OneSimpleLoginActivity.this, LogInActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public String getPhone() {
        String phone = null;
        if (user != null) {
            // Falls back to the user id when the mobile number is empty, so the login sends
            // whichever one is present.
            phone = StringUtil.isEmpty(user.getMobileNo()) ? user.getUserId() : user.getMobileNo();
        }
        return phone;
    }


    @Override
    public String getPwd() {
        String pw = null;
        if (user != null) pw = user.getPassword();
        return pw;
    }

    @Override
    public String getThirdPartyId() {
        return null;
    }

    @Override
    public void showToast(String msg) {
        ToolsUtil.showToast(this, msg);
    }

    @Override
    public void moveToNext(Class<? extends Activity> mClass) {
        // Starts the activity the presenter picks and closes this screen so Back does not return
        // to the splash.
        Intent hIntent = new Intent(this, mClass);
        startActivity(hIntent);
        finish();
    }

    @Override
    public void startLogin() {
        // When automatic login ends up on the login screen, this requests the step-0 data and
        // shows the same buttons as the exit path.
        welecomPrestener.step0();
        showLoginViews();
    }

    @Override
    public void startHome() {
        Intent intent = new Intent(this, OneHomeActivity.class);
        startActivity(intent);
        this.finish();
    }

    @Override
    public void thirdPartyLogin() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e(TAG,"OOKEY-onActivityResult");
        // Only logs every extra key and value in the returned intent; no result changes the
        // screen.
        if(data != null){
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                for (String s : bundle.keySet()) {
                    LogUtil.e(TAG,"OOKEY--"+s+"  value>>>"+bundle.get(s));
                }
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Also ends any splashChecker loop that is still re-posting itself.
        isPaused = true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private Step0Reponse step0Response;

    @Override
    public void activateSuccess() {

    }

    @Override
    public void step0Result(Step0Reponse step0Reponse) {
        // Kept for the register button, which passes it to IntentUtils.toFullInfoV2.
        this.step0Response = step0Reponse;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, which runs even when onCreate finishes early.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(FinishRegistActivityEvent event) {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0:
                // Only the first result is checked, which is coarse location in the request order.
                // The splash starts whether or not it was granted, so the flow goes on after a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LocationUtils.requestLocation();
                }
                startSplashAnimation();
                break;
            default:
                break;
        }
    }
}
