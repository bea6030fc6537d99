/*
 * Shows a paged list of OneOther items for the "type" in the fragment's arguments, fetching pages
 * through OnePlayPresenter and showing them with OnePlayAdapter. setUserVisibleHint may run before
 * or after onViewCreated, so the first page is requested only once the fragment is both visible
 * and has a view. Swipe-to-refresh restarts at page 0, and scrolling to the last row requests the
 * next page. The page, loading and loadComplete fields are shared by the refresh listener, the
 * scroll listener and the two presenter callbacks. Voice playback is stopped through the adapter
 * when the fragment is hidden or stopped.
 */
package com.midenix.dongxin.one.play;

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
import com.midenix.dongxin.R;
import com.midenix.dongxin.basemvp.MvpBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class OnePlayFragment extends MvpBaseFragment<OnePlayPresenter> implements OnePlayView {
    private LinearLayout emptyView;
    private SwipeRefreshLayout swipeLayout;
    private RecyclerView contentList;
    private OnePlayAdapter adapter;
    /**
     * Set when a page comes back empty after items exist; blocks scroll-triggered requests until a
     * refresh clears it.
     */
    private boolean loadComplete;
    /**
     * True while a request is in flight, so the scroll listener cannot fire a second request for
     * the same page.
     */
    private boolean loading;
    /**
     * Zero-based page index, advanced before a scroll request and stepped back on failure so a
     * failed page is requested again.
     */
    private int page;
    private List<OneOther> others;
    /**
     * Last value passed to setUserVisibleHint, kept so onViewCreated can start loading if the
     * fragment became visible before its view existed.
     */
    private boolean userVisible;
    private int type;

    @Override
    protected OnePlayPresenter createPresenter() {
        return new OnePlayPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.one_play_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyView = (LinearLayout) view.findViewById(R.id.play_empty);
        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.play_swipe_layout);
        contentList = (RecyclerView) view.findViewById(R.id.play_content_list);
        // Requires the fragment to have been created with an arguments Bundle; a missing "type"
        // key reads as 0.
        type = getArguments().getInt("type");
        // Setting loading before the request keeps an idle scroll during the refresh from also
        // asking for a page.
        swipeLayout.setOnRefreshListener(() -> {
            // 刷新动作
            page = 0;
            loading = true;
            loadComplete = false;
            //从网络获取数据
            mPresenter.getPlayWomenUserList(type, page);
        });
        // Covers the case where the visibility hint arrived first; otherwise setUserVisibleHint
        // starts the load later.
        if (userVisible) {
            loadData();
        }
    }

    private void loadData() {
        // Loads at most once per view: skipped before the presenter exists, and skipped once a
        // successful response has built an adapter, which only onDestroyView clears.
        if (mPresenter == null || adapter != null) {
            return;
        }
        swipeLayout.setRefreshing(true);
        //从网络获取数据
        mPresenter.getPlayWomenUserList(type, page);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Showing the fragment triggers the one-time first load; hiding it stops any voice the
        // adapter is playing.
        if (isVisibleToUser) {
            loadData();
        } else {
            if (adapter != null)
                adapter.stopVoice();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (adapter != null)
            adapter.stopVoice();
    }

    /**
     * The next view starts again from page 0 with a new adapter attached to its own list.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
        page = 0;
        loadComplete = false;
    }

    @Override
    public void setFemaleUserList(OnePlayResponse response) {
        // The refresh spinner and the in-flight flag are cleared first, whatever the response
        // holds.
        swipeLayout.setRefreshing(false);
        loading = false;
        if (CollectionUtils.hasData(response.data)) {
            contentList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // Page 0 replaces the list with a new one, so a refresh discards earlier pages, while
            // later pages append; e.g. 20 items on page 0 then 20 on page 1 leave 40 in others.
            if (page == 0) {
                others = new ArrayList<>();
                others.addAll(response.data);
            } else if (page > 0) {
                others.addAll(response.data);
            }
            if (!CollectionUtils.hasData(response.data)) {
                loadComplete = true;
            } else {
                loadComplete = false;
            }
            // The scroll listener is added only when the adapter is first built, so it is attached
            // once per view.
            if (adapter == null) {
                adapter = new OnePlayAdapter(getContext(), others);
                adapter.setLoadComplete(loadComplete);
                contentList.setLayoutManager(new LinearLayoutManager(getContext()));
                contentList.setAdapter(adapter);
                contentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        // Requests the next page only when scrolling has stopped, nothing is
                        // loading, more may exist and the last visible row is the adapter's last
                        // position.
                        if (!loadComplete && !loading && newState == RecyclerView.SCROLL_STATE_IDLE &&
                                ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1) {
                            page++;
                            loading = true;
                            mPresenter.getPlayWomenUserList(type, page);
                        }
                    }
                });
            } else {
                adapter.setOthers(others);
                adapter.setLoadComplete(loadComplete);
                adapter.notifyDataSetChanged();
            }
        } else {
            // An empty page with nothing shown yet reveals the empty view; an empty page after
            // earlier data instead marks the end of the list and passes that to the adapter.
            if (!CollectionUtils.hasData(others)) {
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

    @Override
    public void setFemaleUserListFailure() {
        swipeLayout.setRefreshing(false);
        loading = false;
        // Undoes the page++ from the scroll listener so the next scroll retries the same page;
        // page 0 stays at 0.
        if (page > 0) {
            page--;
        }
        //请求数据失败, 展示请求失败图片
        if (!CollectionUtils.hasData(others)) {
            emptyView.setVisibility(View.VISIBLE);
            contentList.setVisibility(View.GONE);
        }
    }
}
