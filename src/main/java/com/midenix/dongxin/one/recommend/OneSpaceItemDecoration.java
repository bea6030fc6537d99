/*
 * Adds a 2dp horizontal gap and a 17dp bottom gap to grid items. Position parity decides whether
 * the gap goes on an item's right or left side.
 */
package com.midenix.dongxin.one.recommend;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalmerel.common.utils.UIUtils;

public class OneSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int edgePosition;
    private int sideParity;

    /**
     * Passing 0 skips position 0 and puts the right gap on odd positions. Any other value, such as
     * -1, spaces every position and puts the right gap on even ones.
     */
    public OneSpaceItemDecoration(int position) {
        edgePosition = position;
        if(position == 0) {
            sideParity = 1;
        } else {
            sideParity = 0;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getAdapter().getItemCount();
        long currentPosition = parent.getChildLayoutPosition(view);
        int width = UIUtils.dip2px(2);
        int height = UIUtils.dip2px(17);
        // With edgePosition 0 and 10 items: position 3 is odd, matches sideParity 1 and gets a
        // right gap; position 4 gets a left gap; position 0 gets none. The last two positions are
        // always spaced.
        if (currentPosition < count - 2 && currentPosition > edgePosition) {
            if ((currentPosition & 0x01) == sideParity) {
                outRect.set(0, 0, width, height);
            } else {
                outRect.set(width, 0, 0, height);
            }
        } else if (currentPosition == count - 1 || currentPosition == count - 2) {
            if ((currentPosition & 0x01) == sideParity) {
                outRect.set(0, 0, width, height);
            } else {
                outRect.set(width, 0, 0, height);
            }
        }
    }
}
