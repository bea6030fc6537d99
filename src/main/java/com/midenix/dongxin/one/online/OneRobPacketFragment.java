/*
 * Shows red-packet users in a RecyclerView with pull-to-refresh, and swaps in an empty layout when
 * the result is null. Each load calls OneRobPacketPresenter.getRedPacketList and is triggered by a
 * pull, by onStart or by the fragment being shown again. The presenter answers through
 * setRedPacketList or setRedPacketListFailure, and both of them stop the refresh spinner.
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

public class OneRobPacketFragment extends MvpBaseFragment<OneRobPacketPresenter>
    implements View.OnClickListener, OneRobPacketView {

  private SwipeRefreshLayout refreshLayout;
  private RecyclerView recyclerView;
  private LinearLayout emptyLayout;
  private OneRobPacketAdapter adapter;

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.one_online_fragment_1, container, false);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.online_refresh);
    recyclerView = (RecyclerView) view.findViewById(R.id.online_recycler);
    emptyLayout = (LinearLayout) view.findViewById(R.id.online_empty);
    refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        mPresenter.getRedPacketList();
      }
    });
  }

  @Override public void onStart() {
    super.onStart();
    // Loads only once both the views and the presenter exist; the spinner is switched on by hand
    // because a load started from code does not show it.
    if (refreshLayout != null && mPresenter != null) {
      refreshLayout.setRefreshing(true);
      mPresenter.getRedPacketList();
    }
  }

  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Showing a hidden fragment reloads the list in the same way as onStart.
    if (!hidden && refreshLayout != null && mPresenter != null) {
      refreshLayout.setRefreshing(true);
      mPresenter.getRedPacketList();
    }
  }

  @Override public void onClick(View v) {
    v.getId();
  }

  @Override protected OneRobPacketPresenter createPresenter() {
    return new OneRobPacketPresenter();
  }

  @Override public void setRedPacketList(OneRobPacketResponse response) {
    refreshLayout.setRefreshing(false);
    // A null response shows the empty layout and hides the list; any non-null response shows the
    // list, even when its user list is empty.
    if (response != null) {
      updateEmptyState(false);
    } else {
      updateEmptyState(true);
    }
    // The adapter and layout manager are set up on the first result only; later results replace
    // the adapter's data and redraw every row.
    if (adapter == null) {
      adapter = new OneRobPacketAdapter(getContext(), response);
      recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
      recyclerView.setAdapter(adapter);
    } else {
      adapter.setOneOnlineResponse(response);
      adapter.notifyDataSetChanged();
    }
  }

  private void updateEmptyState(boolean faliure) {
    if (faliure) {
      emptyLayout.setVisibility(View.VISIBLE);
      refreshLayout.setVisibility(View.GONE);
    } else {
      emptyLayout.setVisibility(View.GONE);
      refreshLayout.setVisibility(View.VISIBLE);
    }
  }

  @Override public void setRedPacketListFailure() {
    // A failure only stops the spinner and leaves the list or empty state that was already shown.
    refreshLayout.setRefreshing(false);
  }
}
