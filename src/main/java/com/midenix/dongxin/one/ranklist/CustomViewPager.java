/*
 * A ViewPager that records where each touch starts and which page was showing, then holds back
 * horizontal drags heading past page 0 or page 1.
 */
package com.midenix.dongxin.one.ranklist;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

/**
 * 功能：自定义修改viewpager
 */

public class CustomViewPager extends ViewPager {

    float downX;
    float downY;

    /**
     * The page shown at ACTION_DOWN; move checks compare against this and not the live page.
     */
    int startItem;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        PagerAdapter mPagerAdapter = this.getAdapter();
        if (mPagerAdapter != null) {
            Log.e("CustomViewPager", mPagerAdapter.getCount() + "");
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean b = false;
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                startItem = getCurrentItem();
                break;

            case MotionEvent.ACTION_MOVE:
                // Offsets are down minus current position, so a finger moving left gives a
                // positive offsetX; down at x 300 and now at 250 gives 50.
                float offsetX = downX - ev.getRawX();
                float offsetY = downY - ev.getRawY();
                // 左右移动
                if (Math.abs(offsetX) > Math.abs(offsetY)) {
                    // A leftward drag begun on page 1, or a rightward drag begun on page 0, is not
                    // passed on and the method returns false; other horizontal moves dispatch
                    // normally.
                    if (offsetX > 0) {
                        if (startItem != 1)
                            b = super.dispatchTouchEvent(ev);
                    } else {
                        if (startItem != 0)
                            b = super.dispatchTouchEvent(ev);
                    }
                    return b;
                }
                // Mostly vertical moves fall through to the normal dispatch.
                break;
        }
        b = super.dispatchTouchEvent(ev);
        return b;
    }

}
