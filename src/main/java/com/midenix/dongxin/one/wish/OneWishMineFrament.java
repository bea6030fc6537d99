/*
 * Shows the current user's own wish tasks as a paged, pull-to-refresh list, or an empty view when
 * there are none. A load starts on first visibility or on a swipe and goes through the presenter.
 * The result returns in setWishTask or setWishTaskFailure, which build the adapter on the first
 * result and later replace or append rows. The fields page, loading and loadComplete are shared by
 * the scroll listener and those callbacks, so a page is requested only when none is pending and
 * more may exist.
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
import android.widget.TextView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.basemvp.MvpBaseFragment;
import com.midenix.dongxin.util.Constants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OneWishMineFrament extends MvpBaseFragment<OneWishMinePresenter> implements View.OnClickListener, OneWishMineView {

    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private OneWishMineAdapter adapter;
    private TextView publishButton;
    private LinearLayout emptyView;

    /**
     * Set when a page returns fewer than 20 tasks or a later page returns none; it blocks
     * load-more until refresh clears it.
     */
    private boolean loadComplete;//计算是否加载完成
    /**
     * True while a request is pending, so the scroll listener cannot ask for the next page twice.
     */
    private boolean loading;
    /**
     * One-based number of the last page requested; wound back by one if a later page fails.
     */
    private int page = 1;
    /**
     * addItem builds a new list only while this is true.
     */
    private boolean userVisible;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.one_wish_mine_fragment, container, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Each time the page becomes visible it sets the shared Constants.WISH_MINE to 0 and posts
        // a OneWishBean built with 2. The first load runs here only while no adapter exists and
        // the presenter has been created; later visits keep the rows already shown.
        if (isVisibleToUser) {
            Constants.WISH_MINE = 0;
            EventBus.getDefault().post(new OneWishBean(2));
            if (adapter == null && mPresenter != null) {
                refresh();
            }
        }
    }

    /**
     * Starts over from page 1 and reopens paging. It uses swipeRefresh, so onViewCreated must have
     * run first. With page just reset, both arguments to the presenter are 1.
     */
    private void refresh() {
        page = 1;
        loading = true;
        loadComplete = false;
        swipeRefresh.setRefreshing(true);
        mPresenter.selectMyWishTask(page,1);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.wish_mine_refresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.wish_mine_recycler);
        publishButton = (TextView) view.findViewById(R.id.wish_mine_publish);
        // Widens the publish button's touch area by 15dp on every side.
        int valueTop = UIUtils.dip2px(15);
        UIUtils.expandViewTouchDelegate(publishButton, valueTop, valueTop, valueTop, valueTop);
        publishButton.setOnClickListener(this);
        emptyView = (LinearLayout) view.findViewById(R.id.wish_mine_empty);
        swipeRefresh.setOnRefreshListener(() -> refresh());


    }

    @Override
    protected OneWishMinePresenter createPresenter() {
        return new OneWishMinePresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wish_mine_publish:
                OneWishUtils.goToPublishWish(getActivity());
                break;
        }

    }

    /**
     * Adds one task. With no adapter and the page visible, it builds the list around that task,
     * using the same decoration and paging listener as setWishTask. With an adapter, the task is
     * appended even while the page is hidden. With no adapter and the page hidden, the task is
     * dropped.
     */
    public void addItem(OneWishTaskList wishTaskList) {
        if (userVisible) {
            Constants.WISH_MINE = 0;
            OneWishBean wishBean = new OneWishBean(2);
            EventBus.getDefault().post(wishBean);
        }

        if (adapter == null && userVisible) {

            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            List<OneWishTaskList> list = new ArrayList<>();
            list.add(wishTaskList);

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            adapter = new OneWishMineAdapter(getActivity(), list);
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int count = parent.getAdapter().getItemCount();
                    if (parent.getChildLayoutPosition(view) < count - 1) {
                        outRect.set(UIUtils.dip2px(15), UIUtils.dip2px(16), UIUtils.dip2px(15), 0);
                    } else {
                        outRect.set(UIUtils.dip2px(15), UIUtils.dip2px(16), UIUtils.dip2px(15), UIUtils.dip2px(20));
                    }
                }
            });

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy != 0) {
                        OneWishUtils.showPublishListener(1);
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Load-more fires only when scrolling stops with the last row visible, nothing
                    // pending and more pages possible. With 20 rows and last visible position 19,
                    // page goes from 1 to 2 and page 2 is requested.
                    if (!loadComplete && !loading && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        //判断是否滑动到了最后一个item
                        if (layoutManager.findLastVisibleItemPosition() == (recyclerView.getAdapter().getItemCount() - 1)) {
                            page++;
                            loading = true;
                            mPresenter.selectMyWishTask(1,page);
                        }
                    }
                    // 0 equals SCROLL_STATE_IDLE, so showPublishListener gets 0 whenever scrolling
                    // stops.
                    if (newState == 0) {
                        OneWishUtils.showPublishListener(newState);
                    }
                }
            });

        } else {
            if (adapter != null) {
                adapter.addWishList(wishTaskList);
                adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * A non-empty list hides the empty view, stores peepCount in OneWishUtils and sets
     * loadComplete when fewer than 20 tasks came back: 20 tasks keep paging open, 19 close it. An
     * empty or null result on a later page only marks the end; any other empty result shows the
     * empty view.
     */
    @Override
    public void setWishTask(OneWishMineResponse response) {
        loading = false;
        swipeRefresh.setRefreshing(false);
        if (response != null && CollectionUtils.hasData(response.wishTaskList)) {
            OneWishUtils.peepCount = response.peepCount;
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (response.wishTaskList.size() > 19) {
                loadComplete = false;
            } else {
                loadComplete = true;
            }
            if (adapter == null) {
                adapter = new OneWishMineAdapter(getActivity(), response.wishTaskList);
                adapter.setLoadComplete(loadComplete);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(adapter);
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        int count = parent.getAdapter().getItemCount();
                        if (parent.getChildLayoutPosition(view) < count - 1) {
                            outRect.set(UIUtils.dip2px(15), UIUtils.dip2px(16), UIUtils.dip2px(15), 0);
                        } else {
                            outRect.set(UIUtils.dip2px(15), UIUtils.dip2px(16), UIUtils.dip2px(15), UIUtils.dip2px(20));
                        }
                    }
                });
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (dy != 0) {
                            OneWishUtils.showPublishListener(1);
                        }
                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        if (!loadComplete && !loading && newState == RecyclerView.SCROLL_STATE_IDLE) {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            //判断是否滑动到了最后一个item
                            if (layoutManager.findLastVisibleItemPosition() == (recyclerView.getAdapter().getItemCount() - 1)) {
                                page++;
                                loading = true;
                                mPresenter.selectMyWishTask(1, page);
                            }
                        }
                        if (newState == 0) {
                            OneWishUtils.showPublishListener(newState);
                        }
                    }
                });
            } else {
                // After a refresh page is 1, so the new rows replace the old ones instead of being
                // appended.
                if (page == 1) {
                    adapter.setWishTaskList(response.wishTaskList);
                } else if (page > 1) {
                    adapter.addWishTaskList(response.wishTaskList);
                }
                adapter.setLoadComplete(loadComplete);
                adapter.notifyDataSetChanged();
            }
        } else if (page > 1 && adapter != null) {
            loadComplete = true;
            adapter.setLoadComplete(loadComplete);
            adapter.notifyDataSetChanged();
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setWishTaskFailure() {
        loading = false;
        swipeRefresh.setRefreshing(false);
        if (page > 1 && adapter != null) {
            page--;
            return;
        }
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }
}
