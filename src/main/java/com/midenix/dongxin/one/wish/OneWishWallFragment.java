/*
 * Shows the wish wall as a paged list with pull-to-refresh and load-on-scroll, and gets its data
 * through OneWishWallPresenter. loadFirstPage resets to page 1 and sends a request. The presenter
 * answers with setWishWallList or setWishWallFailure. The adapter, layout manager, item decoration
 * and scroll listener are created once, on the first non-empty reply. Later replies replace the
 * list for page 1 or append for later pages. page, loading and noMoreData are shared by the scroll
 * listener and the callbacks: loading blocks overlapping requests, and noMoreData stops paging
 * after a page of 19 or fewer entries.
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

public class OneWishWallFragment extends MvpBaseFragment<OneWishWallPresenter> implements OneWishWallView {

    private RecyclerView recyclerView;

    private SwipeRefreshLayout refreshLayout;

    private LinearLayout emptyView;

    private OneWishWallAdapter adapter;

    /**
     * Becomes true when a page returns 19 or fewer entries, or an empty reply arrives after page
     * 1.
     */
    private boolean noMoreData;

    /**
     * One-based page number. The scroll listener increments it before requesting, and a failed
     * later page rolls it back.
     */
    private int page = 1;

    /**
     * True while a request is outstanding, so the scroll listener cannot send a second one.
     */
    private boolean loading;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.one_wish_wall_fragment, container, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when no adapter exists yet and the presenter is available.
        if (isVisibleToUser && adapter == null && mPresenter != null) {
            loadFirstPage();
        }
    }

    private void loadFirstPage() {
        page = 1;
        loading = true;
        noMoreData = false;
        // The spinner stays on until one of the view callbacks turns it off.
        refreshLayout.setRefreshing(true);
        mPresenter.getWishWallList(page);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.wish_wall_recycler);
        emptyView = (LinearLayout) view.findViewById(R.id.wish_wall_empty);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.wish_wall_refresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFirstPage();
            }
        });
        loadFirstPage();
    }

    @Override
    protected OneWishWallPresenter createPresenter() {
        return new OneWishWallPresenter();
    }

    @Override
    public void setWishWallList(OneWishWallResponse response) {
        loading = false;
        refreshLayout.setRefreshing(false);
        // Treats a null reply and an empty entry list the same way.
        if (response == null || !CollectionUtils.hasData(response.wishView)) {
            // An empty later page means the end of the data. The list is kept and the footer
            // switches to its complete state.
            if (page > 1 && adapter != null) {
                noMoreData = true;
                adapter.setLoadComplete(true);
                adapter.notifyDataSetChanged();
                return;
            }
            // An empty first page, or an empty reply before any adapter exists, shows the empty
            // view instead.
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        // The threshold matches the adapter's footer rule. A full page of 20 entries means more
        // may follow, while 15 entries mark the last page.
        if (response.wishView.size() > 19) {
            noMoreData = false;
        } else {
            noMoreData = true;
        }
        if (adapter == null) {
            adapter = new OneWishWallAdapter(getActivity(), response.wishView, response.peepCount);
            adapter.setLoadComplete(noMoreData);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int itemCount = parent.getAdapter().getItemCount();
                    // The final row gets a 28dp bottom gap and every other row gets 8dp. The final
                    // row is the footer when one is present, or else the last entry.
                    if (parent.getChildLayoutPosition(view) < (itemCount - 1)) {
                        outRect.set(0,0,0, UIUtils.dip2px(8));
                    } else {
                        outRect.set(0,0,0, UIUtils.dip2px(28));
                    }
                }
            });
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Any vertical scroll reports 1 to OneWishUtils.showPublishListener. The idle
                    // branch below reports the idle state value instead.
                    if (dy != 0) {
                        OneWishUtils.showPublishListener(1);
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // The next page is requested when scrolling stops with the last row visible.
                    // For example, with 20 entries and a footer there are 21 rows, so seeing
                    // position 20 asks for page 2.
                    if (!noMoreData && !loading &&newState == RecyclerView.SCROLL_STATE_IDLE
                            && ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition()
                            == recyclerView.getAdapter().getItemCount() - 1) {
                        // The page is incremented before the request, and setWishWallFailure
                        // decrements it if the request fails.
                        page ++ ;
                        loading = true;
                        mPresenter.getWishWallList(page);
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        OneWishUtils.showPublishListener(newState);
                    }
                }
            });
        } else {
            if (page == 1) {
                // Page 1 (a refresh) swaps in the new list. Later pages append and update
                // peepCount.
                adapter.setWallResponse(response.wishView);
            } else if (page > 1) {
                adapter.addWishList(response.wishView, response.peepCount);
            }
            // Updates the footer state, then redraws everything, since the list may have been
            // replaced.
            adapter.setLoadComplete(noMoreData);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setWishWallFailure() {
        loading = false;
        refreshLayout.setRefreshing(false);
        // A failed first page shows the empty view. A failed later page restores the counter so
        // the next scroll retries the same page.
        if (page == 1) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            page--;
        }
    }

}
