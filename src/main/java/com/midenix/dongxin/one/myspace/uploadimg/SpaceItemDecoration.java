/*
 * Adds gaps for a RecyclerView with three items per row: spacing above each item and to the right
 * of every item except each third one.
 */
package com.midenix.dongxin.one.myspace.uploadimg;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    int spacing;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
        outRect.top = spacing;

        int position = parent.getChildAdapterPosition(itemView);

        // An item with no adapter position, such as one being removed, gets only the top gap.
        if (position != RecyclerView.NO_POSITION) {
            // Positions 0 and 1 get right spacing; position 2 gives (2+1)%3 == 0, so it gets none,
            // and so does position 5.
            if((position+1)%3 == 0) {
                outRect.right = 0;
            } else {
                outRect.right = spacing;
            }
        }
    }
}
