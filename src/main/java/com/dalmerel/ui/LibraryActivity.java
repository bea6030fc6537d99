/*
 * Base activity that keeps the resumed instance in one static field and sets layouts through data
 * binding. onResume stores the activity, and onPause clears the field only if it still holds this
 * one.
 */
package com.dalmerel.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;

/**
 * 库中所有Activity的基类：记录当前在前台的Activity，并提供DataBinding方式设置布局。
 */
public class LibraryActivity extends AppCompatActivity {

    /**
     * Strong static reference, held from onResume until onPause and set only by lifecycle
     * callbacks.
     */
    private static LibraryActivity foregroundActivity;

    /**
     * 当前处于resumed状态的Activity，没有时为null
     */
    public static LibraryActivity getForegroundActivity() {
        return foregroundActivity;
    }

    @Override
    protected void onResume() {
        super.onResume();
        foregroundActivity = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // If another activity has already resumed and replaced the field, pausing this one must
        // not erase it.
        if (foregroundActivity == this) {
            foregroundActivity = null;
        }
    }

    /**
     * 以layoutId为内容视图，返回它的DataBinding对象
     */
    protected ViewDataBinding bindView(int layoutId) {
        // Sets the layout as the content view and returns its generated binding.
        return DataBindingUtil.setContentView(this, layoutId);
    }
}
