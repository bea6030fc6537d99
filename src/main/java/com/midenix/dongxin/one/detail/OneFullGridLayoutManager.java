/*
 * Grid layout manager that takes its size from its content, so a RecyclerView shows every row at
 * full height, and that refuses vertical scrolling.
 */
package com.midenix.dongxin.one.detail;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class OneFullGridLayoutManager extends GridLayoutManager {
    private int[] measuredSizes = new int[2];

    public OneFullGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public OneFullGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        int count = getItemCount();
        int span = getSpanCount();
        // Each cell's size is a recycled view measured with unspecified specs, plus its margins.
        // In vertical orientation each item that starts a row (i % span == 0) adds one row height,
        // and the width is a single cell's width. For example, 6 items with span 4 start rows at 0
        // and 4, so the height is two cell heights. Horizontal orientation swaps the two roles.
        for (int i = 0; i < count; i++) {
            View view = null;
            int position = i;
            int specWidth = View.MeasureSpec.makeMeasureSpec(position, View.MeasureSpec.UNSPECIFIED);
            int specHeight = View.MeasureSpec.makeMeasureSpec(position, View.MeasureSpec.UNSPECIFIED);
            // measuredSizes is a field, so when measuring throws, that item reuses the previous
            // cell's size, or the size from the previous pass.
            final int[] measuredDimension = measuredSizes;
            if (position < getItemCount()) {
                try {
                    view = recycler.getViewForPosition(0);
                    if (view != null) {
                        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                        int childWidthSpec = ViewGroup.getChildMeasureSpec(specWidth,
                                getPaddingLeft() + getPaddingRight(), p.width);
                        int childHeightSpec = ViewGroup.getChildMeasureSpec(specHeight,
                                getPaddingTop() + getPaddingBottom(), p.height);
                        view.measure(childWidthSpec, childHeightSpec);
                        measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                        measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                        recycler.recycleView(view);
                    }
                } catch (Exception e) {

                }
            }
            if (getOrientation() == LinearLayoutManager.HORIZONTAL) {
                if (i % span == 0) {
                    width = width + measuredSizes[0];
                }
                if (i == 0) {
                    height = measuredSizes[1];
                }
            } else {
                if (i % span == 0) {
                    height = height + measuredSizes[1];

                }
                if (i == 0) {
                    width = measuredSizes[0];
                }
            }
        }

        // Only an EXACTLY spec replaces the computed size; that case falls through into empty
        // cases, so AT_MOST and UNSPECIFIED keep the content size.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }


        setMeasuredDimension(width, height);
    }

    /**
     * Vertical scrolling is turned off so the list does not take scroll gestures; together with
     * the content-height measurement above, all rows are laid out at once.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
