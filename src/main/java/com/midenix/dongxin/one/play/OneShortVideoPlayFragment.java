/*
 * Shows short videos of the fixed type 301 in a two-column grid, paging them through
 * OnePlayPresenter into OneShortVideoPlayAdapter. The first page is requested as soon as the view
 * is created, under a progress dialog that both presenter callbacks close. Swipe-to-refresh
 * restarts at page 0, and an idle scroll that reaches the last row asks for the next page. The
 * page, loading and loadComplete fields are shared by the refresh listener, the scroll listener
 * and the two callbacks, which advance the page, step it back on failure or mark the end of the
 * list.
 */
package com.midenix.dongxin.one.play;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalmerel.common.utils.CollectionUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.basemvp.MvpBaseFragment;
import com.midenix.dongxin.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class OneShortVideoPlayFragment extends MvpBaseFragment<OnePlayPresenter> implements OnePlayView {
    private LinearLayout emptyView;
    private SwipeRefreshLayout swipeLayout;
    private RecyclerView contentList;
    private OneShortVideoPlayAdapter adapter;
    /**
     * Set when a page comes back empty after data exists, stopping scroll-triggered requests until
     * a refresh clears it.
     */
    private boolean loadComplete;
    private boolean loading;
    /**
     * Only the refresh listener sets it back to 0, so the first request of a rebuilt view uses its
     * current value.
     */
    private int page;
    private List<OneOther> videos;

    @Override
    protected OnePlayPresenter createPresenter() {
        return new OnePlayPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.one_short_video_play_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyView = (LinearLayout) view.findViewById(R.id.play_empty);
        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.play_swipe_layout);
        contentList = (RecyclerView) view.findViewById(R.id.play_content_list);
        // The dialog stays up until setFemaleUserList or setFemaleUserListFailure closes it.
        DialogUtils.showProgressFragment("", getFragmentManager());
        //从网络获取数据
        mPresenter.getPlayWomenUserList(301, page);

        // Setting loading first keeps the scroll listener from requesting a page while the refresh
        // is in flight.
        swipeLayout.setOnRefreshListener(() -> {
            // 刷新动作
            page = 0;
            loading = true;
            loadComplete = false;
            //从网络获取数据
            mPresenter.getPlayWomenUserList(301, page);
        });
    }

    @Override
    public void setFemaleUserList(OnePlayResponse response) {
        DialogUtils.closeProgressFragment();
        swipeLayout.setRefreshing(false);
        loading = false;
        if (CollectionUtils.hasData(response.data)) {
            contentList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // Page 0 replaces the list and later pages append, e.g. 20 items then 20 more leave
            // 40.
            if (page == 0) {
                videos = new ArrayList<>();
                videos.addAll(response.data);
            } else if (page > 0) {
                videos.addAll(response.data);
            }
            if (!CollectionUtils.hasData(response.data)) {
                loadComplete = true;
            } else {
                loadComplete = false;
            }
            // A rebuilt view's RecyclerView starts with no adapter, so a new adapter, grid manager
            // and listeners are attached even when the adapter field is still set.
            if (adapter == null || contentList.getAdapter() == null) {
                adapter = new OneShortVideoPlayAdapter(getActivity(), videos);
                adapter.setLoadComplete(loadComplete);
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
                contentList.setLayoutManager(layoutManager);
                contentList.setAdapter(adapter);
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Lets the footer span both columns; e.g. with 20 videos the adapter has
                        // 21 rows, position 20 gets span 2, and every tile gets span 1.
                        return (position == adapter.getItemCount() - 1 && adapter.getItemCount() >= 20) ? 2 : 1;
                    }
                });
                contentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        // The cast holds because GridLayoutManager extends LinearLayoutManager;
                        // the request fires only when idle, not loading, not finished and showing
                        // the last adapter row.
                        if (!loadComplete && !loading && newState == RecyclerView.SCROLL_STATE_IDLE &&
                                ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1) {
                            page++;
                            loading = true;
                            mPresenter.getPlayWomenUserList(301, page);
                        }
                    }
                });
            } else {
                adapter.setOthers(videos);
                adapter.setLoadComplete(loadComplete);
                adapter.notifyDataSetChanged();
            }
        } else {
            // With nothing shown yet, an empty page reveals the empty view; otherwise it marks the
            // end so the adapter's footer can reflect it.
            if (!CollectionUtils.hasData(videos)) {
                contentList.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                loadComplete = true;
                if (adapter != null) {
                    adapter.setLoadComplete(loadComplete);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * The progress dialog is closed on failure.
     */
    @Override
    public void setFemaleUserListFailure() {
        DialogUtils.closeProgressFragment();
        swipeLayout.setRefreshing(false);
        loading = false;
        // Steps back from the scroll listener's page++ so the same page is retried on the next
        // scroll; page 0 is left as it is.
        if (page > 0) {
            page--;
        }
        //请求数据失败, 展示请求失败图片
        if (!CollectionUtils.hasData(videos)) {
            emptyView.setVisibility(View.VISIBLE);
            contentList.setVisibility(View.GONE);
        }
    }
}
