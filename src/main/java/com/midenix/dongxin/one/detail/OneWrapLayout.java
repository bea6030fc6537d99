/*
 * Lays out children left to right and starts a new row whenever the next child, margins included,
 * would pass the available width. onMeasure measures each child, then sizes this view from the
 * summed row heights and the widest row, unless the parent fixes a size exactly. onLayout repeats
 * the same row split with the measured sizes, stores it in rows and rowHeights, and places each
 * row below the ones above. Every child's LayoutParams must be a MarginLayoutParams, because both
 * passes cast to it.
 */
package com.midenix.dongxin.one.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dalmerel.common.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class OneWrapLayout extends ViewGroup {

    private static final int spacing = UIUtils.dip2px(10);//间距
    /**
     * rows and rowHeights are parallel lists rebuilt on each onLayout. Entry i of rowHeights is
     * the tallest margin-inclusive child height in row i of rows.
     */
    private List<List<View>> rows = new ArrayList<>();
    private List<Integer> rowHeights = new ArrayList<>();

    public OneWrapLayout(Context context) {
        super(context);
    }

    public OneWrapLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public OneWrapLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size that super sets here is replaced by the setMeasuredDimension call at the end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取宽高的父约束
        int withMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        //获取宽高
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        int childCount = getChildCount();//子view的总数
        int lineWidth = 0;//当前行的宽度
        int lineHeight = 0;//当前行的高度

        int preLeftHeight = 0;//除了当前行以外
        int preLeftWidth = 0;//除了当前列以外

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // measureChild accounts for this view's padding but not the child's margins, so the
            // margins are added to the child's size by hand below.
            measureChild(child,widthMeasureSpec,heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;//子view的宽（包含margin的值）
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;//子view的高（包含margin的值）

            // A child wraps when it would push the row past the width. For example, with width 300
            // and children 120, 120, 120 wide, the third child gives 360 > 300 and starts row 2.
            if (lineWidth + childWidth  > width) {
                // preLeftWidth keeps the widest finished row. Including childWidth covers a single
                // child that is wider than the whole row.
                preLeftWidth = Math.max(preLeftWidth, Math.max(lineWidth,childWidth));
                preLeftHeight += lineHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;
            }else{
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight,childHeight);
            }
            // The final row never meets the wrap test, so its height and width are added here.
            // With no children the loop never runs, and both totals stay 0.
            if(i == childCount -1){//已经是最后一个的时候，需要把最后一个循环的子view算进去
                preLeftHeight += lineHeight;
                preLeftWidth = Math.max(preLeftWidth,lineWidth);
            }
        }
        // Continuing the example with heights 40, 50 and 30: row 1 is 240 wide and 50 tall, and
        // row 2 is 120 wide and 30 tall. A size that is not EXACTLY therefore becomes 240 by 80.
        int realWidth = (withMode == MeasureSpec.EXACTLY ? width : preLeftWidth);
        int realHeight = (heightMode == MeasureSpec.EXACTLY ? height : preLeftHeight);
        setMeasuredDimension(realWidth,realHeight);

    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // onLayout can run many times, so the row split from the previous pass is discarded before
        // rebuilding.
        rows.clear();
        rowHeights.clear();

        // Rows are split against the width decided in onMeasure, using the children's already
        // measured sizes.
        int width = getWidth();
        int lineWidth = 0;
        int lineHeight = 0;
        int childCount = getChildCount();
        List<View> lineViews = new ArrayList<>();//保存每一行里的view

        for (int i = 0; i < childCount; i++) { //丈量每个view的lineHeight、lineWidth
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if(i == 3){
                i = 3;
            }
            // If the first child is wider than the row, an empty row of height 0 is recorded
            // before it, and that row takes no space.
            if (childWidth + lp.leftMargin + lp.rightMargin + lineWidth > width) {
                rowHeights.add(lineHeight);
                rows.add(lineViews);

                lineWidth = 0;
                lineHeight = 0;
                lineViews = new ArrayList<>();
            }
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight,childHeight + lp.topMargin + lp.bottomMargin);
            lineViews.add(child);
        }
        // The last row is added after the loop. With no children this leaves a single empty row of
        // height 0.
        rowHeights.add(lineHeight);
        rows.add(lineViews);//加上最后一行view

        //摆放子view的位置
        int left = 0;
        int top = 0;
        int rowCount = rows.size();
        for (int i = 0; i < rowCount; i++) {
            lineViews = rows.get(i);
            lineHeight = rowHeights.get(i);
            int lineViewsCount = lineViews.size();
            for (int j = 0; j < lineViewsCount; j++) {
                View child = lineViews.get(j);
                // A GONE child still took part in the row split above, but it is neither placed
                // nor allowed to move left forward.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }

                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                // Each child is offset by its own left and top margins. left then advances by its
                // width plus both horizontal margins, the same amount used in the split.
                int leftChild = left + lp.leftMargin;
                int topChild = top + lp.topMargin;
                int rightChild = leftChild + child.getMeasuredWidth();
                int bottomChild = topChild + child.getMeasuredHeight();
                child.layout(leftChild, topChild, rightChild, bottomChild);
                left += child.getMeasuredWidth() + lp.rightMargin + lp.leftMargin;
            }
            left = 0;
            // Each row starts below the summed heights of the rows above it. For example, heights
            // 40 then 60 put row 3 at 100.
            top += lineHeight;
        }
    }

}
