/*
 * Footer holder base whose data is the load state (0 more, 1 none, 2 error) and which forwards
 * load requests to the adapter's onLoadMore().
 */
package com.dalmerel.ui.holder;

import com.dalmerel.ui.adapter.DefaultAdapter;

/**
 * 加载更多条目的holder，数据为加载状态
 */
public abstract class MoreHolder extends BaseHolder<Integer> {
    public final static int HAS_MORE = 0;
    public final static int NO_MORE = 1;
    public final static int ERROR = 2;

    protected DefaultAdapter mAdapter;

    public MoreHolder(DefaultAdapter adapter, boolean hasMore) {
        super();
        setData(hasMore ? HAS_MORE : NO_MORE);
        // Assigned after setData, so mAdapter is still null while the constructor chain refreshes
        // the view.
        mAdapter = adapter;
    }

    public void loadMore() {
        mAdapter.onLoadMore();
    }

}
