/*
 * Shows the list of wish tasks, fetched page by page through
 * OneWishMinePresenter.selectMyWishTask. Swipe-to-refresh reloads page 1, and a scroll listener
 * requests the next page. The first load happens lazily when the fragment becomes visible, and the
 * adapter, decoration and scroll listener are created once, on the first non-empty response. page,
 * loading and loadComplete are shared between the request paths and the result callbacks
 * setWishTask and setWishTaskFailure; these callbacks clear loading and decide whether to replace
 * the rows, append to them or show the empty view.
 */
package com.midenix.dongxin.one.wish;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.basemvp.MvpBaseFragment;

public class OneWishPeepFragment extends MvpBaseFragment<OneWishMinePresenter> implements OneWishMineView {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private LinearLayout emptyView;
    private OneWishPeepAdapter adapter;
    /**
     * One-based page of the most recent request. It is raised before a next-page request and
     * lowered again if that request fails.
     */
    private int page = 1;
    private boolean loadComplete;
    /**
     * True while a request is in flight, so the scroll listener does not send a second request for
     * the same page.
     */
    private boolean loading;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.one_wish_peep_fragment, container, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Loads only the first time the fragment is shown with a presenter ready; once an
            // adapter exists, later visibility changes do nothing.
            if (adapter == null && mPresenter != null) {
                reloadWishTasks();
            }
        }
    }

    private void reloadWishTasks() {
        // Resets the paging state so that the next result replaces the list.
        page = 1;
        loading = true;
        loadComplete = false;
        refreshLayout.setRefreshing(true);
        // The page number alone decides replace versus append in setWishTask.
        mPresenter.selectMyWishTask(2, page);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.wish_peep_refresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.wish_peep_recycler);
        emptyView = (LinearLayout) view.findViewById(R.id.wish_peep_empty);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadWishTasks();
            }
        });
    }

    @Override
    protected OneWishMinePresenter createPresenter() {
        return new OneWishMinePresenter();
    }

    @Override
    public void setWishTask(OneWishMineResponse response) {
        loading = false;
        refreshLayout.setRefreshing(false);
        // An empty later page marks the list complete and keeps the earlier pages shown.
        if (response == null || !CollectionUtils.hasData(response.wishTaskList)) {
            if (page > 1 && adapter != null) {
                loadComplete = true;
                adapter.setLoadComplete(true);
                adapter.notifyDataSetChanged();
                return;
            }
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        // A page of 20 or more tasks may have a next page, and fewer means the end. For example,
        // 20 tasks leave loading open, while 12 tasks mark the list complete.
        if (response.wishTaskList.size() > 19) {
            loadComplete = false;
        } else {
            loadComplete = true;
        }

        // Setup runs only here, so the decoration and scroll listener are added once instead of
        // piling up on every response.
        if (adapter == null) {
            adapter = new OneWishPeepAdapter(getActivity(), response.wishTaskList, response.peepCount);
            adapter.setLoadComplete(loadComplete);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int bottom = 0;
                    int count = parent.getAdapter().getItemCount();
                    // Adds 8dp under each row and 28dp under the last item, which is the load-more
                    // footer when one is shown.
                    if (parent.getChildLayoutPosition(view) < count - 1) {
                        bottom = UIUtils.dip2px(8);
                    } else {
                        bottom = UIUtils.dip2px(28);
                    }
                    outRect.set(0, 0, 0, bottom);
                }
            });
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // A next page is requested only when scrolling has stopped, no request is
                    // pending, more pages may exist, and the last adapter item (usually the
                    // footer) is visible.
                    if (!loadComplete && !loading && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1) {
                            page++;
                            loading = true;
                            mPresenter.selectMyWishTask(2, page);
                        }
                    }
                    // Runs on every scroll-state change, whether or not a page is requested.
                    OneWishUtils.showPublishListener(newState);
                }
            });
        } else {
            // Page 1 comes from a refresh and replaces the rows; higher pages are appended.
            if (page == 1) {
                adapter.setWishTaskList(response.wishTaskList, response.peepCount);
            } else if (page > 1) {
                adapter.addWishTaskList(response.wishTaskList, response.peepCount);
            }
            adapter.setLoadComplete(loadComplete);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The loading flag is cleared here; a failed next-page request keeps the loaded list and
     * steps the page back so the scroll listener can ask for it again.
     */
    @Override
    public void setWishTaskFailure() {
        loading = false;
        refreshLayout.setRefreshing(false);
        if (page > 1 && adapter != null) {
            page--;
            return;
        }
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }
}
