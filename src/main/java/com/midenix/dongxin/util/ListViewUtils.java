package com.midenix.dongxin.util;

import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;

/**
 * 获取item 平滑滚动 滚到顶部
 *
 */
public class ListViewUtils {
    /**
     * Returns the view within the given AbsListView object for the specified position,
     * returns 'null' if not found
     *
     * @param listView - AbsListView object in which to search for the view
     * @param position - The position to search for
     * @return The found view or 'null' if not found
     */
    public static View getChildAtPosition(final AbsListView listView, final int position) {
        final int index = position - listView.getFirstVisiblePosition();
        if (index >= 0 && index < listView.getChildCount()) {
            return listView.getChildAt(index);
        } else {
            return null;
        }
    }

    /**
     * Smoothly scrolls the AbsListView so that the given position ends up at the top
     *
     * @param listView - The AbsListView to scroll
     * @param position - The position to scroll to
     */
    public static void smoothScrollToPositionFromTop(final AbsListView listView, final int position) {
        final View child = getChildAtPosition(listView, position);
        // There's no need to scroll if child is already at top or view is already scrolled to its end
        if ((child != null) && ((child.getTop() == 0) || ((child.getTop() > 0) && !listView.canScrollVertically(1)))) {
            return;
        }

        // Once scrolling stops, jump to the exact position
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    view.setOnScrollListener(null);

                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            view.setSelection(position);
                        }
                    });
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        // Perform scrolling to position
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                listView.smoothScrollToPositionFromTop(position, 0);
            }
        });
    }
}
