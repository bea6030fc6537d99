/*
 * Base activity that adds shared behaviour to every screen derived from it. It registers with the
 * application's activity list, listens on a local broadcast for messages that drive an in-app
 * banner, tracks foreground state and analytics, and hides the soft keyboard on taps outside the
 * focused text field. The receiver is registered in onCreate and removed in onDestroy, but the
 * banner view is created only in the first onResume. The banner's tag carries its type: the
 * receiver writes it and the click handler reads it to choose where to navigate. Permission
 * results are forwarded to one optional callback.
 */
package com.midenix.dongxin.one;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.one.chat.OneChatNewActivity;
import com.midenix.dongxin.one.home.OneHomeActivity;
import com.midenix.dongxin.presenter.BasePresenter;
import com.midenix.dongxin.util.IntentUtils;
import com.midenix.dongxin.util.PollingUtil;
import com.midenix.dongxin.util.SharePreferenceUtil;
import com.midenix.dongxin.util.StategyUtils;
import com.midenix.dongxin.util.StringUtil;
import com.midenix.dongxin.util.ToolsUtil;
import com.midenix.dongxin.view.custome.HeaderViewNew;
import com.umeng.analytics.MobclickAgent;
import com.yy.analytics.UmsActivity;

/**
 * 基类Activity
 */
public class OneBaseActivity extends UmsActivity {
    public final String TAG = getClass().getSimpleName();
    protected final int FINISH_ANIMA_TYPE1 = 1;
    protected final int FINISH_ANIMA_TYPE2 = 2;
    public static final String AUTHORITY = ToolsUtil.getCPAuthorities();
    public static final Uri AUTHORITY_URI_BASE = Uri.parse("content://" + AUTHORITY);
    private int dialogTimes;
    private PermissionCallback permissionCallback;
    public HeaderViewNew headerViewNew;
    public BasePresenter mPresenter;
    private LocalBroadcastManager localBroadcastManager;
    private IntentFilter intentFilter;
    private MessageReceiver messageReceiver;
    /*是否show的Banner标志
    *
    * */
    private boolean bannerVisible;
    final class MessageReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, final Intent intent) {
            // The "data" extra selects the action: "1" shows an unread-count banner of type 0, "2"
            // hides the banner, and "3" shows custom text with a type taken from the "type" extra.
            // Other values are ignored, and the count defaults to 1.
            String action = intent.getStringExtra("data");
            final int count = intent.getIntExtra("count",1);
            if (action.equals("1")) {//未读消息
                // Work goes through runOnUiThread because views may only be changed on the main
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Activities that ToolsUtil.isShowBannerActivity accepts keep the banner
                        // hidden for messages 1 and 3.
                        if (!ToolsUtil.isShowBannerActivity(OneBaseActivity.this)){
                            headerViewNew.setVisibility(View.VISIBLE);
                            // Tag 0 sends a later tap down the type-0 branch of the content click
                            // handler.
                            headerViewNew.setTag(0);
                            headerViewNew.content.setText(count+"条未读消息，点击快速查看");
                            bannerVisible = true;
                        }
                    }
                });
            }else if (action.equals("2")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Hiding is skipped while the banner view has not been created yet.
                        if (headerViewNew != null){
                            headerViewNew.setVisibility(View.GONE);
                            bannerVisible = false;
                        }
                    }
                });
            }else if (action.equals("3")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!ToolsUtil.isShowBannerActivity(OneBaseActivity.this)){
                            String content = intent.getStringExtra("content");
                            // A missing type extra becomes 0, which gives the same navigation as
                            // an unread-count banner.
                            int type = intent.getIntExtra("type",0);
                            headerViewNew.setTag(type);
                            headerViewNew.setVisibility(View.VISIBLE);
                            headerViewNew.content.setText(content);
                            bannerVisible = true;
                        }
                    }
                });
            }

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy. The receiver below is likewise registered here
        // and unregistered there, so each activity lifetime has one registration.
        MyApplication.getInstance().addActivity(this);
        mPresenter = new BasePresenter();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        messageReceiver = new MessageReceiver();
        // Local broadcasts with action "myaction" stay inside this app process. Each instance
        // registers its own receiver, so one broadcast reaches the banner of every registered
        // screen.
        intentFilter = new IntentFilter("myaction");
        localBroadcastManager.registerReceiver(messageReceiver, intentFilter);
    }

    @Override
    protected void onBackgroundTransForeground() {
        super.onBackgroundTransForeground();

        // Overrides of parent hooks: the application-wide foreground flag is set true here and
        // false in the counterpart below, which also empties the image loader's memory cache.
        MyApplication.getInstance().foreground = true;
    }


    @Override
    protected void onForegroundTransBackground() {
        super.onForegroundTransBackground();
        ImageLoader.getInstance().clearMemoryCache();
        MyApplication.getInstance().foreground = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        StategyUtils.checkBackRun();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Analytics resume and pause calls are paired across onResume and onPause.
        MobclickAgent.onResume(this);
        //当天尚未后台登录过时执行一次后台登录
        if (MyApplication.getInstance().isInMainStack()
                && !PollingUtil.isApplicationBroughtToBackground(MyApplication.getInstance().getApplicationContext())
                && mPresenter!=null
                &&(!SharePreferenceUtil.getString("bgLogin_date","").equals(StringUtil.getCurrentDate()))){
            mPresenter.bgLogin(getLatitude(),getLongitude());
        }

        // The banner is created once, on the first resume, and added over the content area 48dp
        // from the top. It stays hidden until a broadcast shows it.
        if (headerViewNew == null) {
            headerViewNew = new HeaderViewNew(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.TOP | Gravity.LEFT;
            params.topMargin = UIUtils.dip2px(48);
            headerViewNew.setVisibility(View.GONE);
            addContentView(headerViewNew, params);
            headerViewNew.close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentUtils.sendHeadViewBroadcast(2, 0);
                }
            });
            headerViewNew.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentUtils.sendHeadViewBroadcast(2, 0);
                    // Types 1 and 2 act only when this activity is the home activity; elsewhere
                    // they just hide the banner.
                    int type = (Integer) headerViewNew.getTag();
                    // The tag is always set before the banner can become visible, so unboxing it
                    // here never meets null. Type 0 calls startNewTab2 from other screens and
                    // selects item 4 on the home screen.
                    if (type == 0) {
                        if (!(OneBaseActivity.this instanceof OneHomeActivity)) {
                            IntentUtils.startNewTab2(OneBaseActivity.this);
                        } else {
                            ((OneHomeActivity) OneBaseActivity.this).setSelect(4);
                        }
                    } else if (type == 1 && OneBaseActivity.this instanceof OneHomeActivity) {
                        ((OneHomeActivity) OneBaseActivity.this).setWishIndex(1);
                    } else if (type == 2 && OneBaseActivity.this instanceof OneHomeActivity) {
                        ((OneHomeActivity) OneBaseActivity.this).setWishIndex(2);
                    }
                }
            });
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    /**
     * Location passed to the background login in onResume; both getters return 0 unless a subclass
     * overrides them.
     */
    public double getLatitude(){return 0;}
    public double getLongitude(){return 0;}
    protected void finish(int animaType){
        // Type 1 finishes directly through super.finish, type 2 leaves the activity open, and any
        // other value goes through the overridable finish().
        switch (animaType){
            case FINISH_ANIMA_TYPE1:
                super.finish();
                break;
            case FINISH_ANIMA_TYPE2:
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().removeActivity(this);//销毁Activity
        localBroadcastManager.unregisterReceiver(messageReceiver);
        // Flag read by isDestroyedCompatible on SDK levels below 17.
        destroyed = true;
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result;
        // The chat screen keeps the default touch handling, so taps elsewhere do not hide its
        // keyboard.
        if (this instanceof OneChatNewActivity){
            return super.dispatchTouchEvent(ev);
        }
        // Only ACTION_DOWN triggers the keyboard check. Other events go to the window first and
        // fall back to onTouchEvent when no view consumes them, which matches
        // Activity.dispatchTouchEvent apart from its ACTION_DOWN onUserInteraction call.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // 获得当前得到焦点的View，如果点在其区域外，则隐藏键盘
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            result = super.dispatchTouchEvent(ev);

        } else {
            // 必不可少，否则所有的组件都不会有TouchEvent了
            if (getWindow().superDispatchTouchEvent(ev)) {
                result = true;
            } else {
                result = onTouchEvent(ev);
            }
        }
        return result;
    }

    /**
     * 权限适配6.0
     */
    public boolean checkSelfPermission(String strPermission,int permissionCode){
        //针对6.0权限动态申请适配
        if(ContextCompat.checkSelfPermission(this,strPermission)!= PackageManager.PERMISSION_GRANTED){
            // When the permission is missing, this requests it and returns false; the outcome
            // arrives later in onRequestPermissionsResult, which passes it to the registered
            // callback. A granted permission returns true without a request.
            ActivityCompat.requestPermissions(this, new String[]{strPermission},permissionCode);
            return false;
        }
        return true;
    }

    public void startActivity(Class className){
        Intent intent = new Intent(this, className);
        startActivity(intent);
    }
    // 点击EditText以外的区域隐藏键盘的逻辑
    private boolean isShouldHideInput(View v, MotionEvent event)
    {
        if (v != null && (v instanceof EditText))
        {
            // Compares the touch with the focused EditText's on-screen box. For example, a field
            // at (100, 200) sized 300 by 50 spans x 100 to 400 and y 200 to 250, so a touch at
            // (50, 220) returns true and one at (150, 220) returns false. Points on the edges
            // count as inside.
            int[] leftTop =
                    { 0, 0 };
            //获取输入框当前的location位置
            v.getLocationOnScreen(leftTop);

            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() < left || event.getX() > right || event.getY() < top || event.getY() > bottom)
            {
                return true;
            }
            else
            {
                // 点击EditText的事件，忽略它。
                return false;
            }
        }
        return false;
    }

    public static interface PermissionCallback{
        void onCallback(int requestCode, String[] permissions, int[] grantResults);
    }
    /**
     * Holds a single callback; a later call replaces the earlier one.
     */
    public void setCallback(PermissionCallback callback){permissionCallback = callback;}
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionCallback != null){permissionCallback.onCallback(requestCode,permissions,grantResults);}
    }


    public void setDialogTimes(int dialogTimes){
        this.dialogTimes = dialogTimes;
    }

    private ContentObserver contentObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
        }
    };
    private boolean destroyed = false;

    /**可用于判断activity是否销毁，兼容性处理方法
     * @return
     */
    public boolean isDestroyedCompatible() {
        // SDK level 17 and above ask the framework. Older levels combine the flag set in onDestroy
        // with isFinishing, so a finishing activity already counts as destroyed there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return super.isDestroyed();
        } else {
            return destroyed || super.isFinishing();
        }
    }

    /**
     * 显示head
     */
    public void showHeadView(int type){
        if (headerViewNew != null){
            // Types 5, 6 and 2 always hide the banner. Any other type shows it again only while
            // bannerVisible is still true, and this method never changes that flag.
            if (type==5||type==6||type==2||!bannerVisible){
                headerViewNew.setVisibility(View.GONE);
            }else {
                headerViewNew.setVisibility(View.VISIBLE);
            }
        }
    }
}
