/*
 * Shows the current user's followers as a paged list with pull-to-refresh and an empty image. The
 * first page is requested when the view is created. Results come back through setFollowList and
 * errors through setFollowFailure, both called by the presenter. The page field, shared with the
 * refresh listener and the adapter's load-more callback, tells each callback whether it is
 * handling a first page or a later one. The adapter field tells it whether to build the list or
 * update it.
 */
package com.midenix.dongxin.one.myspace.attention;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalmerel.common.utils.CollectionUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.basemvp.MvpBaseFragment;
import com.midenix.dongxin.model.response.FollowersResponse;

import java.util.List;

public class OneFollowFragment extends MvpBaseFragment<OneFollowPresenter> implements OneFollowView {

    private RecyclerView recyclerView;
    private ImageView emptyView;
    private SwipeRefreshLayout swipeRefresh;
    private OneFollowAdapter adapter;

    /**
     * Page of the latest request. Load-more raises it, refresh sets it back to 1, and a failed
     * later page undoes the raise.
     */
    private int page;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.one_follow_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.follow_content);
        emptyView = (ImageView) view.findViewById(R.id.follow_empty);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.follow_swipe);

        // every new view starts again from page 1 with a new adapter for its RecyclerView.
        page = 1;
        adapter = null;
        mPresenter.getFollowList(page);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The adapter is kept, so the answer to this request replaces its data instead of
                // creating a new adapter.
                page = 1;
                mPresenter.getFollowList(page);
            }
        });
    }

    @Override
    protected OneFollowPresenter createPresenter() {
        return new OneFollowPresenter();
    }

    @Override
    public void setFollowList(List<FollowersResponse.FollowersBean> beans) {
        // The refresh spinner is stopped before anything else, on every result.
        if(swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        if(CollectionUtils.hasData(beans)) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // The adapter is built only once per view, from the first non-empty result. Later results go
            // through the branch below.
            if(adapter == null) {
                adapter = new OneFollowAdapter(beans, getContext());
                adapter.setListener(new OneFollowAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // The counter is raised before the request so the response is treated as a
                        // later page.
                        page++;
                        mPresenter.getFollowList(page);
                    }

                    @Override
                    public void onEmpty() {
                        recyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                });
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(adapter);
            } else {
                // A later page is added to the adapter's own list. Fewer than 20 entries, for
                // example 7, sets the load-complete flag. A first page after a refresh clears the
                // flag and replaces the list.
                if(page > 1) {
                    adapter.getData().addAll(beans);
                    if(beans.size() < 20) {
                        adapter.setLoadComplete(true);
                    }
                } else {
                    adapter.setLoadComplete(false);
                    adapter.setData(beans);
                }
                adapter.notifyDataSetChanged();
            }
        } else if(page > 1 && adapter != null) {
            // an empty further page only ends loading, the list already shown stays
            adapter.setLoadComplete(true);
            adapter.notifyDataSetChanged();
        } else {
            // An empty first page, or an empty answer before any adapter exists, hides the refresh
            // layout and shows the empty image.
            swipeRefresh.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setFollowFailure() {
        if(swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        if(adapter != null) {
            // a failed request keeps the list shown, and a failed further page is asked for again next time
            if(page > 1) {
                // For example, a failed page 4 sets the field to 3, so the next load-more requests
                // page 4 again.
                page--;
            }
            return;
        }
        swipeRefresh.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }
}
