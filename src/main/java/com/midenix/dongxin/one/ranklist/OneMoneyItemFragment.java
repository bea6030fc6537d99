/*
 * Shows one money leaderboard page: it picks its index from its arguments, asks
 * OneRankListPresenter for leaderboard type 3 with it, and asks again on pull-to-refresh. The
 * presenter replies through setLeaderboardList or setLeaderboardListFailure, each of which stops
 * the refresh spinner and shows either the ranked list or the empty view.
 */
package com.midenix.dongxin.one.ranklist;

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

import java.util.List;

/**
 * One page of the money list; loads leaderboard type 3 with the "money_index" from its arguments,
 * or index 1 when it has none.
 */
public class OneMoneyItemFragment extends MvpBaseFragment<OneRankListPresenter>
        implements OneRankListView {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private LinearLayout emptyView;
    /**
     * 1 or 2 when built by OneMoneyFragment; 0 if arguments exist without money_index, since
     * Bundle.getInt returns 0 for a missing key.
     */
    private int index;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The charm page layout is inflated, so the charm view ids are looked up below.
        return inflater.inflate(R.layout.one_charm_item_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.charm_recycler);
        refreshLayout = view.findViewById(R.id.charm_refresh);
        emptyView = view.findViewById(R.id.rank_empty);
        // The listener is registered before index is assigned, but it reads index only when a
        // refresh happens.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            // Refresh reloads type 3 with the same index as the first load.
            mPresenter.selectLeaderboardList(3, index);
            }
        });

        index = getArguments() == null ? 1 : getArguments().getInt("money_index");
        mPresenter.selectLeaderboardList(3, index);
    }

    @Override
    protected OneRankListPresenter createPresenter() {
        return new OneRankListPresenter();
    }

    @Override
    public void setLeaderboardList(List<OneRankUser> list, OneRankGiftView oneRankGiftView) {
        refreshLayout.setRefreshing(false);
        // Every successful load creates a new layout manager and adapter; the 3 passed to
        // OneRankAdapter matches the requested type.
        if(CollectionUtils.hasData(list)){
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            OneRankAdapter adapter = new OneRankAdapter(getActivity(), list, 3);
            recyclerView.setAdapter(adapter);
        }else{
            // An empty or missing list shows the empty view, the same as a failure.
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLeaderboardListFailure() {
        // The spinner is stopped here too, so a failed refresh does not leave it running.
        refreshLayout.setRefreshing(false);
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }
}
