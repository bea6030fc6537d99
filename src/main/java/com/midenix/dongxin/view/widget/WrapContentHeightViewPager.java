/*
 * Replaces a non-exact height spec with an exact one equal to the tallest child measured at
 * unlimited height, then measures normally with it. Exact heights pass straight through.
 */
package com.midenix.dongxin.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager that, unless its height is fixed, takes the height of its tallest page, so it can sit
 * in a wrap_content parent. The minimum height still applies.
 */
public class WrapContentHeightViewPager extends ViewPager {

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // The first pass lets the pager add the pages of its adapter.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int height = getMinimumHeight();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Children are measured with the pager's own width spec and no height limit. For
                // example, pages of 300 and 450 px with a minimum height of 400 give 450.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // Making the height EXACTLY means the final measure uses it even when the parent
            // offered a smaller AT_MOST size.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
