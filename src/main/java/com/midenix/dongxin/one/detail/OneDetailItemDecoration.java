/*
 * Adds 4dp of right-hand spacing after each RecyclerView item, except the item at adapter position
 * 3, which gets no offset.
 */
package com.midenix.dongxin.one.detail;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalmerel.common.utils.UIUtils;

public class OneDetailItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // dip2px turns 4 density-independent pixels into pixels for the current screen density.
        int space = UIUtils.dip2px(4);
        if (position == 3) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, space, 0);
        }
    }
}
