/*
 * setStart posts the next runnable, which turns one page and posts itself again, so a single chain
 * runs until removeCallbacks ends it.
 */
package com.midenix.dongxin.one.recommend.advertisement;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Advert banner pager: once started it turns to the next page every interval until stopped or
 * taken off the window; a finger can swipe it only after setScroll(true).
 */
public class OneAutoViewPager extends ViewPager {

    private boolean scroll;
    private int interval;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            setCurrentItem(getCurrentItem() + 1);
            // Reposting from inside run keeps the pages turning at the current interval.
            postDelayed(this, interval);
        }
    };

    public OneAutoViewPager(Context context) {
        super(context);
    }

    public OneAutoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Turns the page every millis milliseconds from now on, replacing any earlier interval; 0 or
     * less only stops it.
     */
    public void setStart(int millis) {
        interval = millis;
        // Dropping the pending run first keeps two chains from running at once.
        removeCallbacks(next);
        if (interval > 0) {
            postDelayed(next, interval);
        }
    }

    public void setStop() {
        removeCallbacks(next);
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scroll false the pager neither intercepts nor handles touches, so swipes do nothing
        // but taps still reach the page views.
        return scroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scroll && super.onTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Leaving the window stops the chain, and only another setStart restarts it.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
