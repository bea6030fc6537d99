/*
 * Shows a paged list of users with pull-to-refresh, an empty state and an optional ad carousel,
 * working with OneCityPresenter. onCreate asks for ads and onViewCreated loads page 0. The
 * presenter answers through setTheCityUsers or setTheCityUsersFailure, which maintain page,
 * loading and noMore and create the adapter on the first non-empty result. Scrolling to the last
 * item while idle requests the next page. Lifecycle and visibility changes are forwarded as a
 * hidden flag to the single registered OnHideListener, which the ad holder uses to pause and
 * resume auto-scrolling.
 */
package com.midenix.dongxin.one.city;

import android.graphics.Rect;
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
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.basemvp.MvpBaseFragment;
import com.midenix.dongxin.one.recommend.advertisement.OneAdvertiseResponse;

import java.util.ArrayList;

public class OneCityFragment extends MvpBaseFragment<OneCityPresenter>
        implements OneCityView {

    private OnHideListener hideListener;
    private OneAdvertiseResponse advResponse;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad response arrives later through setFloowAdv, and it reaches the adapter only if it
        // was stored before the adapter is created.
        mPresenter.floowAdv();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.one_city_fragment, container, false);
    }

    /**
     * Covers show and hide in a fragment transaction; setUserVisibleHint covers pager tabs, and
     * onStart, onStop and onDestroy cover the host screen, all mapped to the same hidden flag.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hideListener != null) {
            hideListener.onHide(hidden);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (hideListener != null) {
            hideListener.onHide(!isVisibleToUser);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (hideListener != null) {
            hideListener.onHide(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (hideListener != null) {
            hideListener.onHide(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hideListener != null) {
            hideListener.onHide(true);
        }
    }

    @Override
    protected OneCityPresenter createPresenter() {
        return new OneCityPresenter();
    }

    private RecyclerView contentList;
    private OneCityAdapter adapter;

    private SwipeRefreshLayout swipeLayout;
    private LinearLayout emptyView;
    private View searchView;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        contentList = (RecyclerView) view.findViewById(R.id.city_content_list);
        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.city_swipe_layout);
        emptyView = (LinearLayout) view.findViewById(R.id.city_empty);
        searchView = view.findViewById(R.id.city_search);
        adapter = null;

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadUsers();
            }
        });


        emptyView = (LinearLayout) view.findViewById(R.id.city_empty);

        reloadUsers();
        swipeLayout.setRefreshing(true);
    }

    /**
     * Resets paging and marks a load in flight, so the scroll listener can't request another page
     * until the presenter answers.
     */
    final void reloadUsers() {
        page = 0;
        loading = true;
        noMore = false;
        mPresenter.getTheCityUsers(page);
    }

    /**
     * Index of the last page requested; 0 means the list is being replaced rather than extended.
     */
    private int page = 0;
    /**
     * Set once a page returns fewer than 20 users, and it blocks further page requests until the
     * next reload.
     */
    private boolean noMore;
    private boolean loading;
    private ArrayList<OneUser> users;

    @Override
    public void setTheCityUsers(OneTheCityResponse resp) {
        loading = false;
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // An empty page 0 shows the empty view. An empty later page leaves the list as it is and
        // sets noMore, since 0 < 20.
        if (!CollectionUtils.hasData(resp.userList) && page == 0) {
            emptyView.setVisibility(View.VISIBLE);
            contentList.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            contentList.setVisibility(View.VISIBLE);
            if (page == 0) {
                // The presenter's list is kept by reference and must be an ArrayList at runtime.
                // The adapter created below receives this same object, so later addAll calls show
                // up in it.
                users = (ArrayList<OneUser>) resp.userList;
            } else if (page > 0) {
                users.addAll(resp.userList);
            }

            if (resp.userList.size() < 20) {
                noMore = true;
            } else {
                noMore = false;
            }

            if (adapter == null) {
                // A one-column GridLayoutManager, which extends LinearLayoutManager, so the cast
                // in the scroll listener holds.
                final GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
                contentList.setLayoutManager(manager);
                adapter = new OneCityAdapter(resp.userList, getActivity(), this);
                adapter.setLoadComplete(noMore);
                if (advResponse != null) {
                    adapter.setAdvList(advResponse);
                }
                contentList.setAdapter(adapter);
                contentList.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        long position = parent.getChildLayoutPosition(view);
                        int unit = UIUtils.dip2px(5);
                        int space = UIUtils.dip2px(10);
                        // The ad row at position 0 gets 15dp on both sides and no top gap; every
                        // other row gets 10dp on the left and top.
                        if (advResponse == null || !CollectionUtils.hasData(advResponse.advList) || position != 0) {
                            outRect.set(space, space, 0, 0);
                        } else {
                            outRect.set(unit * 3, 0, unit * 3, 0);
                        }
                    }
                });

                contentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        // The next page is requested only when scrolling is idle, no load is in
                        // flight, more pages may exist, and the last item (the footer when
                        // present) is visible.
                        if (!noMore && !loading && newState == RecyclerView.SCROLL_STATE_IDLE
                                && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition()
                                == recyclerView.getAdapter().getItemCount() - 1) {
                            page++;
                            loading = true;
                            mPresenter.getTheCityUsers(page);
                        }
                    }
                });
            } else {
                adapter.setData(users);
                adapter.setLoadComplete(noMore);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setTheCityUsersFailure() {
        loading = false;
        swipeLayout.setRefreshing(false);
        // A failure on the first page hides the whole list; a later page keeps what is shown.
        if (page > 0) {
            // Rolls back the page number so the next scroll retries the same page.
            page--;
        } else {
            emptyView.setVisibility(View.VISIBLE);
            contentList.setVisibility(View.GONE);
        }
    }

    @Override
    public void sayHiSuccess(OneSayHiResponse resp) {

    }

    @Override
    public void setFloowAdv(OneAdvertiseResponse advResponse) {
        this.advResponse = advResponse;
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    public void setHideListener(OnHideListener l) {
        hideListener = l;
    }

    public interface OnHideListener {

        void onHide(boolean hidden);
    }
}
