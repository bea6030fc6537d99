/*
 * Arranges children left to right and starts a new row whenever the next child, margins included,
 * would pass the width. onMeasure sums row widths and heights to size the layout. onLayout then
 * groups the children into rows again against the final width and places each row below the
 * previous one. Every child's layout params must be MarginLayoutParams, or the casts throw.
 */
package com.midenix.dongxin.one.myspace.auth;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dalmerel.common.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class OneWrapLayout extends ViewGroup {


    public OneWrapLayout(Context context) {
        super(context);
    }

    public OneWrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OneWrapLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //父容器建议的宽和高
        final int specWidthModel = MeasureSpec.getMode(widthMeasureSpec);
        final int specHeightModel = MeasureSpec.getMode(heightMeasureSpec);
        final int specWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int specHeightSize = MeasureSpec.getSize(heightMeasureSpec);

        int lineWidth = 0; //记录一行累计的宽
        int lineHeight = 0; //记录一行最大高
        int totalWidth = 0; //纪录自身的总宽
        int totalHeight = 0; //纪录自身的总高
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // measureChild leaves the child's margins out of its spec, so they are added to the
            // size right after.
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();
            int childWidth = childView.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            int childHeight = childView.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
            // Example with width 300 and children 120, 120 and 100 wide: the line grows to 120,
            // then 240, and 340 would exceed 300, so the third child opens a second row. The
            // totals become width 240 and the height of both rows.
            if (lineWidth + childWidth > specWidthSize) { //换行
                // A first child wider than the limit still wraps, which closes an empty row of
                // height 0, and its own width then counts toward totalWidth.
                totalWidth = Math.max(totalWidth, Math.max(lineWidth, childWidth));
                totalHeight += lineHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;

            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // Rows close only on a wrap, so the last child closes the final one; with no children
            // both totals stay 0.
            if (i == childCount - 1) {
                totalWidth = Math.max(totalWidth, lineWidth);
                totalHeight += lineHeight;
            }
        }

        // Only EXACTLY takes the parent's size; AT_MOST and UNSPECIFIED use the content totals.
        int realWidth = specWidthModel == MeasureSpec.EXACTLY ? specWidthSize : totalWidth;
        int realHeight = specHeightModel == MeasureSpec.EXACTLY ? specHeightSize : totalHeight;
        setMeasuredDimension(realWidth, realHeight);
    }

    private List<List<View>> rows = new ArrayList<>();
    private List<Integer> rowHeights = new ArrayList<>();
    private static final int spacing = UIUtils.dip2px(10); //间距

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // onLayout can run many times, so the row lists are rebuilt from scratch on each pass. The
        // two lists stay parallel, with one height per row.
        rows.clear();
        rowHeights.clear();
        int selfWidth = getWidth();
        int lineWidth = 0; //记录一行累计的宽
        int lineHeight = 0; //记录一行最大高
        List<View> lineViews = new ArrayList<>();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            if (i == 3) {
                i = i;
            }
            // Same wrap rule as onMeasure, but against the actual width. lineHeight is reset
            // here, so each row keeps its own height.
            if (childWidth + layoutParams.leftMargin + layoutParams.rightMargin + lineWidth > selfWidth) { //换行
                rowHeights.add(lineHeight);
                rows.add(lineViews);
                lineViews = new ArrayList<>();
                lineWidth = 0;
                lineHeight = 0;
            }

            lineWidth += childWidth + layoutParams.leftMargin + layoutParams.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + layoutParams.topMargin + layoutParams.bottomMargin);
            lineViews.add(childView);
        }
        // The last open row is added after the loop; with no children this is a single empty row
        // of height 0.
        rowHeights.add(lineHeight);
        rows.add(lineViews);

        //孩子在父容器的位置
        int left = 0;
        int top = 0;
        int rowCount = rows.size();
        for (int i = 0; i < rowCount; i++) {
            lineViews = rows.get(i);
            // Row i's bottom is its top plus its own height, so rows stack one after another,
            // e.g. heights 40, 60 give tops 0, 40, 100.
            int nextTop = top + rowHeights.get(i);
            for (int j = 0; j < lineViews.size(); j++) {
                View childView = lineViews.get(j);
                // GONE children are skipped here, though their measured sizes still counted when
                // the rows were grouped above.
                if (childView.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
                // Positions are relative to this layout, and left advances by the child's width
                // plus both margins. For example, margins of 5 and a width of 100 put the first
                // child at 5 and the next at 115.
                int cc = left + lp.leftMargin;
                int ct = top + lp.topMargin;
                childView.layout(cc, ct, cc + childView.getMeasuredWidth(), ct + childView.getMeasuredHeight());
                left += childView.getMeasuredWidth() + lp.rightMargin + lp.leftMargin;
            }
            // Each row starts again at the left edge.
            left = 0;
            top = nextTop;
        }
    }
}
