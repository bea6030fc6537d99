/*
 * Static helpers built on LibraryApplication.getInstance() and one Handler on the main Looper.
 * Resource, inflation and Activity helpers all go through getContext, so code without a Context
 * can use them, but they resolve with the application's theme and configuration, not an
 * Activity's. post, postDelayed and toasts from other threads all go through the same main-thread
 * Handler.
 */
package com.dalmerel.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dalmerel.ui.app.LibraryApplication;

/**
 * 界面相关的工具方法：全局Context、主线程Handler、资源读取、尺寸换算和吐司。
 * 全部基于Application的Context，因此LibraryApplication必须已创建。
 */
public class UIUtils {

    /**
     * Created when the class loads, on the main Looper, so posts from any thread run on the UI
     * thread; MediaPlayUtils' progress updates and showToast depend on this.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static Context getContext() {
        return LibraryApplication.getInstance();
    }

    /**
     * 主线程的Handler
     */
    public static Handler getHandler() {
        return handler;
    }

    public static boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    public static boolean postDelayed(Runnable runnable, long delayMillis) {
        return handler.postDelayed(runnable, delayMillis);
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static ContentResolver getContentResolver() {
        return getContext().getContentResolver();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static ColorStateList getColorStateList(int resId) {
        return ContextCompat.getColorStateList(getContext(), resId);
    }

    public static int getDimens(int resId) {
        return getResources().getDimensionPixelSize(resId);
    }

    /**
     * dip转px，四舍五入，例如密度2.0时10dp为20px
     */
    public static int dip2px(float dip) {
        float density = getResources().getDisplayMetrics().density;
        // Adds 0.5 before the cast truncates toward zero, so the result rounds to nearest, and
        // subtracts it for negatives to round symmetrically: at density 1.5, 3dp gives 4.5+0.5=5px
        // and -3dp gives -5px.
        return (int) (dip * density + (dip >= 0 ? 0.5f : -0.5f));
    }

    public static int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    public static View inflate(int resId) {
        // With a null root, the layout's root LayoutParams are dropped, and the View has none
        // until it is added somewhere.
        return LayoutInflater.from(getContext()).inflate(resId, null);
    }

    /**
     * 以parent的布局参数填充，但不添加到parent中
     */
    public static View inflate(int resId, ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(resId, parent, false);
    }

    /**
     * 以Application的Context启动，因此加上FLAG_ACTIVITY_NEW_TASK
     */
    public static void startActivity(Intent intent) {
        // An application Context has no task, so starting an Activity from it needs NEW_TASK; the
        // flag is added to the caller's own intent object.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    public static void showToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    /**
     * @param duration Toast.LENGTH_SHORT或Toast.LENGTH_LONG；非主线程时转到主线程显示
     */
    public static void showToast(final String text, final int duration) {
        // A call from any other thread re-posts itself to the main Handler with the same text and
        // duration, then returns at once.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(new Runnable() {
                @Override
                public void run() {
                    showToast(text, duration);
                }
            });
            return;
        }
        Toast.makeText(getContext(), text, duration).show();
    }

    public static void showToast(int resId) {
        showToast(getString(resId));
    }

    public static void showLongToast(String text) {
        showToast(text, Toast.LENGTH_LONG);
    }

    /**
     * 可在任意线程调用：showToast 在非主线程时已转到主线程显示
     */
    public static void showToastSafe(String text) {
        showToast(text);
    }

    /**
     * 扩大View的点击区域，各边分别向外扩展给定的像素。
     * 在父View布局完成后设置到父View上，父View只能有一个TouchDelegate。
     */
    public static void expandViewTouchDelegate(final View view, final int top, final int bottom,
                                               final int left, final int right) {
        final View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        // Posted so the rectangle is read after the pending layout pass; before layout the hit
        // rect would be empty.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                // getHitRect is in the parent's coordinates, which is what TouchDelegate expects:
                // a 40x40 view at (100,100) with every extent 10 gets bounds (90,90)-(150,150).
                view.getHitRect(bounds);
                bounds.top -= top;
                bounds.bottom += bottom;
                bounds.left -= left;
                bounds.right += right;
                // Replaces any TouchDelegate already on the parent, so expanding a second child of
                // the same parent drops the first expansion.
                parent.setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }
}
