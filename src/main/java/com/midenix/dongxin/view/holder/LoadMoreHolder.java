/*
 * Footer row for a paging RecyclerView that shows a loading spinner, an error row with retry, or
 * nothing. When bound by a ListLoaderRecyclerAdapter, it registers itself in that adapter's static
 * holder list. It then either triggers the next page load or asks the adapter to refresh the
 * footer. refreshView chooses which state to show from the adapter's error and hasMore flags.
 */
package com.midenix.dongxin.view.holder;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.adapter.ListLoaderRecyclerAdapter;

public class LoadMoreHolder extends BaseFooterHolder {

    private RelativeLayout errorLayout;
    private RelativeLayout loadingLayout;
    private TextView errorText;

    public LoadMoreHolder() {
        super(UIUtils.inflate(R.layout.list_more_loading));
        View itemView = this.itemView;
        loadingLayout = (RelativeLayout) itemView.findViewById(R.id.rl_more_loading);
        // Both states start hidden until refreshView decides which one to show.
        loadingLayout.setVisibility(View.GONE);
        errorLayout = (RelativeLayout) itemView.findViewById(R.id.rl_more_error);
        errorLayout.setVisibility(View.GONE);
        errorText = (TextView) itemView.findViewById(R.id.loading_error_txt);
    }

    @Override
    public void onBindViewHolder(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        if (adapter instanceof ListLoaderRecyclerAdapter) {
            // Clearing first keeps at most one footer in the shared static list, namely the most
            // recently bound one.
            ListLoaderRecyclerAdapter.holders.clear();
            ListLoaderRecyclerAdapter.holders.add((LoadMoreHolder) holder);

            final ListLoaderRecyclerAdapter recyclerAdapter = (ListLoaderRecyclerAdapter) adapter;

            Log.e("ListLoader", "recyclerAdapter.onLoading()=" + recyclerAdapter.onLoading());
            Log.e("ListLoader", "recyclerAdapter.hasMore()=" + recyclerAdapter.hasMore());
            Log.e("ListLoader", "recyclerAdapter.shouldLoadMore()=" + recyclerAdapter.shouldLoadMore(position));
            Log.e("ListLoader", "recyclerAdapter.isError()=" + recyclerAdapter.isError());
            Log.e("ListLoader", "recyclerAdapter.getCount()=" + recyclerAdapter.getItemCount());
            Log.e("ListLoader", "recyclerAdapter.position()=" + position);
            Log.e("ListLoader", "recyclerAdapter.getHeaderCount()=" + recyclerAdapter.getHeaderCount());

            // A new page is requested only when no load is running, more data exists and the
            // adapter judges this position worth loading; otherwise the footer is refreshed
            // instead.
            if (!recyclerAdapter.onLoading() && recyclerAdapter.hasMore() && recyclerAdapter.shouldLoadMore(position)) {
                recyclerAdapter.load(false);
            } else {
                recyclerAdapter.refreshMoreHolder();
            }

        }

    }

    public void refreshView(ListLoaderRecyclerAdapter recyclerAdapter) {
        // Returns early on a null adapter or on views that were not found.
        if (recyclerAdapter == null || errorLayout == null || loadingLayout == null) {
            return;
        }
        // Error takes priority over hasMore. Tapping the error row swaps it for the spinner and
        // retries the load.
        if (recyclerAdapter.isError()) {
            errorText.setText("加载出错,点击加载更多...");
            errorLayout.setVisibility(View.VISIBLE);
            errorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.VISIBLE);
                    recyclerAdapter.load(false);
                }
            });
            loadingLayout.setVisibility(View.GONE);
        } else if (recyclerAdapter.hasMore()) {
            loadingLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
        } else {
            loadingLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
        }
    }


}
