/*
 * Shows the online user list in a RecyclerView inside a SwipeRefreshLayout, with a separate
 * empty-state layout. Loading goes through OneOnlinePresenter: onStart, pull-to-refresh and
 * becoming visible again each call getRecommendMenUserList. The presenter answers through
 * setOnlineUsers or setOnlineUsersFailure. The adapter is created on the first result and reused
 * after that, with only its response swapped.
 */
package com.midenix.dongxin.one.online;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.midenix.dongxin.R;
import com.midenix.dongxin.basemvp.MvpBaseFragment;

public class OneOnlineFragment extends MvpBaseFragment<OneOnlinePresenter> implements View.OnClickListener, OneOnlineView {

    private RecyclerView recyclerView;
    private OneOnlineAdapter adapter;
    private SwipeRefreshLayout refreshLayout;

    private LinearLayout emptyLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.one_online_fragment_1, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.online_refresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.online_recycler);
        emptyLayout = (LinearLayout) view.findViewById(R.id.online_empty);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A pull reloads the list; the spinner is stopped in setOnlineUsers or
                // setOnlineUsersFailure.
                mPresenter.getRecommendMenUserList();
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // The list reloads each time the fragment starts, so returning to this screen shows fresh
        // counts.
        mPresenter.getRecommendMenUserList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires when a fragment transaction shows or hides this fragment; the
        // reload runs only on show and only when a presenter is set.
        if (!hidden && mPresenter != null) {
            mPresenter.getRecommendMenUserList();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    protected OneOnlinePresenter createPresenter() {
        return new OneOnlinePresenter();
    }

    @Override
    public void setOnlineUsers(OneOnlineResponse response) {
        // A null response shows the empty layout and hides the refresh layout, together with its
        // list.
        if(response != null){
            showEmptyState(false);
        }else{
            showEmptyState(true);
        }
        refreshLayout.setRefreshing(false);
        // On the first result the adapter and its layout manager are set up once; later results
        // reuse the adapter, and notifyDataSetChanged is needed because setOneOnlineResponse does
        // not notify.
        if (adapter == null) {
            adapter = new OneOnlineAdapter(getContext(), response);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setOneOnlineResponse(response);
            adapter.notifyDataSetChanged();
        }
    }

    private void showEmptyState(boolean isShow){
        if(isShow){
            emptyLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }else{
            emptyLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setOnlineUsersFailure() {
        // A failure only stops the spinner, and whatever list was already shown stays on screen.
        refreshLayout.setRefreshing(false);
    }
}
