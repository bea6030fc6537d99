/*
 * Sets up RecyclerViews with a vertical LinearLayoutManager built on UIUtils.getContext().
 * getDefaultRecyclerView creates a view, turns off its over-scroll effect and attaches that
 * manager.
 */
package com.midenix.dongxin.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalmerel.common.utils.UIUtils;

public class RecyclerViewUtil {
    public static void setLinearLayoutManager(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(UIUtils.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }
    public static RecyclerView getDefaultRecyclerView(){
        RecyclerView recyclerView = new RecyclerView(UIUtils.getContext());
        // Stops the edge effect from showing when the list is scrolled past either end.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        setLinearLayoutManager(recyclerView);
        return recyclerView;
    }
}
