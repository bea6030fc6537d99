/*
 * One page of the gift ranking. It asks OneRankListPresenter for leaderboard type 4 with this
 * page's index and shows the result through the OneRankListView callbacks. setLeaderboardList
 * builds a fresh OneRankGiftAdapter for each response with giftIndex as its mode, while
 * setLeaderboardListFailure swaps to the empty view. Pull-to-refresh repeats the same request.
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

public class OneRankGiftItemFragment extends MvpBaseFragment<OneRankListPresenter> implements OneRankListView {
    private RecyclerView recycler;
    private SwipeRefreshLayout refreshLayout;
    private LinearLayout emptyView;
    /**
     * Read from the "rank_gift_index" argument, and also passed to the adapter as its mode.
     */
    private int giftIndex;
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.one_charm_item_fragment, container, false);
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycler = (RecyclerView) view.findViewById(R.id.charm_recycler);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.charm_refresh);
        emptyView = (LinearLayout) view.findViewById(R.id.rank_empty);
        
        // The listener reads giftIndex when a refresh fires, by which time the lines below have
        // set it.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.selectLeaderboardList(4, giftIndex);
            }
        });
        // Must come before the first request, or index 0 would be sent.
        giftIndex = getArguments().getInt("rank_gift_index");
        mPresenter.selectLeaderboardList(4, giftIndex);
    }
    
    @Override
    protected OneRankListPresenter createPresenter() {
        return new OneRankListPresenter();
    }
    
    @Override
    public void setLeaderboardList(List<OneRankUser> users, OneRankGiftView giftView) {
        // The spinner stops on every response, even one with no giftView, which otherwise changes
        // nothing on screen.
        refreshLayout.setRefreshing(false);
        if (null != giftView) {
            // Index 1 shows the list even with no users, since the adapter then still shows the
            // gift head. Other indexes fall back to the empty view.
            if (giftIndex == 1) {
                emptyView.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
                recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                recycler.setAdapter(new OneRankGiftAdapter(getActivity(), users, giftView, giftIndex));
            } else {
                if (CollectionUtils.hasData(users)) {
                    emptyView.setVisibility(View.GONE);
                    recycler.setVisibility(View.VISIBLE);
                    recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recycler.setAdapter(new OneRankGiftAdapter(getActivity(), users, giftView, giftIndex));
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    recycler.setVisibility(View.GONE);
                }
            }
        }
    }
    
    @Override
    public void setLeaderboardListFailure() {
        refreshLayout.setRefreshing(false);
        emptyView.setVisibility(View.VISIBLE);
        recycler.setVisibility(View.GONE);
    }
    
}
