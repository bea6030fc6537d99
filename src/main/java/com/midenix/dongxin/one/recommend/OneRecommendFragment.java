/*
 * Shows recommended users in a two-column grid with pull-to-refresh and page-by-page loading. The
 * presenter fetches a page, and its reply comes back through setRecommendList. That method
 * replaces the list for page 0 and appends later pages. On the first reply that reaches it, it
 * also builds the adapter, grid, decoration and scroll listener. The loading and loadComplete
 * flags gate the scroll listener, so only one page request is in flight at a time and none follow
 * a short page. The ad reply requested in onCreate is used only if it arrives before that first
 * build.
 */
package com.midenix.dongxin.one.recommend;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.CollectionUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.basemvp.MvpBaseFragment;
import com.midenix.dongxin.one.chat.OneSendAllDialog;
import com.midenix.dongxin.one.city.OneUser;
import com.midenix.dongxin.one.ranklist.OneRankListActivity;
import com.midenix.dongxin.one.recommend.advertisement.OneAdvertiseResponse;
import com.midenix.dongxin.util.Constants;

import java.util.ArrayList;

/**
 * 推荐界面
 */
public class OneRecommendFragment extends MvpBaseFragment<OneRecommendPresenter> implements
		OneRecommendView {

	private RecyclerView			contentList;

	private SwipeRefreshLayout		swipeLayout;

	private LinearLayout			emptyView;

	private OneRecommendAdapter		adapter;

	// 是否正在加载更多数据
	private boolean					loading;

	// 是否加载完成，
	private boolean					loadComplete;

	// 当前第几页
	private int						page;

	/**
	 * Replaced by each non-empty page 0 reply and appended to by later pages; stays null until the
	 * first non-empty page 0 arrives.
	 */
	private ArrayList<OneUser>		userList;

	private OnHideListener			hideListener;

	private View					searchView;
	private ImageView				rankingListView;

	/**
	 * Null until the presenter delivers the ad reply; read only when the adapter is first built.
	 */
	private OneAdvertiseResponse	advResponse;

	private TextView				sendAllView;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 启动时读取广告
		mPresenter.floowAdv();
	}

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

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.one_recommend_fragment, container, false);
	}

	@Override
	protected OneRecommendPresenter createPresenter() {
		return new OneRecommendPresenter();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		contentList = (RecyclerView) view.findViewById(R.id.recommend_content_list);
		swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.recommend_swipe_layout);
		emptyView = (LinearLayout) view.findViewById(R.id.recommend_empty);
		searchView = view.findViewById(R.id.recommend_search);
		rankingListView = (ImageView) view.findViewById(R.id.ranking_list);
		sendAllView = (TextView) view.findViewById(R.id.recommend_send_all);
		// The ranking entry is shown and clickable only when Constants.IS_SHOW_ALIPAY is 0;
		// otherwise it takes no layout space.
		if(Constants.IS_SHOW_ALIPAY == 0) {
            rankingListView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(OneRankListActivity.class);
                }
            });
            rankingListView.setVisibility(View.VISIBLE);
        } else{
		    rankingListView.setVisibility(View.GONE);
        }

		// 刷新监听
		swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				loadFirstPage();
			}
		});

		sendAllView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				OneSendAllDialog dialog = new OneSendAllDialog();
				dialog.show(getActivity().getFragmentManager(), "");
			}
		});
		// setRefreshing(true) does not fire onRefresh, so the first load is started by hand.
		// setRecommendList or setRecommendFailure turns the spinner off.
		swipeLayout.setRefreshing(true);
		loadFirstPage();
	}

	/**
	 * Marks a load in flight before asking the presenter, so the scroll listener cannot start
	 * another request until a reply clears loading.
	 */
	final void loadFirstPage() {
		page = 0;
		loadComplete = false;
		loading = true;
		// 展示时数据刷新
		mPresenter.getRecommendUsers(page);
	}

	/**
	 * 请求用户列表成功
	 */
	@Override
	public void setRecommendList(OneGetRecommendUsers response) {
		// Cleared before the null check, so a null reply does not block later paging.
		loading = false;
		if (swipeLayout.isRefreshing()) {
			swipeLayout.setRefreshing(false);
		}
		if (response == null || response.userList == null) {
			return;
		}
		// An empty page 0 hides the grid and returns before the adapter is touched. A refresh that
		// comes back empty therefore leaves the old adapter data in place but hidden.
		if (page == 0) {
			if (!CollectionUtils.hasData(response.userList)) {
				contentList.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
				return;
			}
			userList = (ArrayList<OneUser>) response.userList;
			contentList.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		} else {
			userList.addAll(response.userList);
		}
		// A page of fewer than 20 users is taken as the last one: 20 users keeps paging on, while
		// 13 stops it.
		if (response.userList.size() < 20) {
			loadComplete = true; // 不足20条则不再分页
		} else {
			loadComplete = false;
		}
		// The grid is set up once; later replies only push the current list into the existing
		// adapter.
		if (adapter == null) {
			adapter = new OneRecommendAdapter(getActivity(), response.userList, this);
			final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
			// Ad data is applied only here, so an ad reply arriving later is not shown. With ads
			// the decoration gets 0 and skips position 0; otherwise it gets -1 and every position
			// is spaced.
			if (advResponse != null) {
				adapter.setAdvList(advResponse.advList);
				if(CollectionUtils.hasData(advResponse.advList)) {
					contentList.addItemDecoration(new OneSpaceItemDecoration(0));
				} else {
					contentList.addItemDecoration(new OneSpaceItemDecoration(-1));
				}
			} else {
				contentList.addItemDecoration(new OneSpaceItemDecoration(-1));
			}
			contentList.setLayoutManager(layoutManager);
			contentList.setAdapter(adapter);
			layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int position) {
					// Spans both columns for the adapter's ad header (type 1) at position 0, and for
					// the last item once there are more than 19 items.
					if (adapter.getItemViewType(position) == 1 || (adapter.getItemCount() > 19) && (position == adapter.getItemCount() - 1)) {
						return 2;
					} else {
						return 1;
					}
				}
			});
			contentList.addOnScrollListener(new RecyclerView.OnScrollListener() {

				@Override
				public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
					if (loadComplete || loading) {
						return;
					}
					if (newState == RecyclerView.SCROLL_STATE_IDLE) {
						// The cast holds because GridLayoutManager extends LinearLayoutManager.
						LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
								.getLayoutManager();
						int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
						// The next page is requested only when scrolling stops with the very last
						// adapter position visible; with 21 items, position 20 must be visible.
						if (lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1) {
							page++;
							loading = true;
							mPresenter.getRecommendUsers(page);
						}
					}
				}
			});
		} else {
			adapter.setUserList(userList);
			adapter.notifyDataSetChanged();
		}
		adapter.setLoadComplete(loadComplete);
	}

	@Override
	public void setRecommendFailure() {
		// A failure shows the empty view only when no users have been loaded yet. The swipe
		// spinner is cleared here.
		loading = false;
		if (swipeLayout.isRefreshing()) {
			swipeLayout.setRefreshing(false);
		}
		if (userList == null || userList.isEmpty()) {
			contentList.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setFloowAdv(OneAdvertiseResponse response) {
		this.advResponse = response;
		// Constants.advTime takes the reply's second value and is set back to -1L in onDestroy.
		Constants.advTime = response.second;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Constants.advTime = -1L;
		if (hideListener != null) {
			hideListener.onHide(true);
		}
	}

	public void setHideListener(OnHideListener listener) {
		this.hideListener = listener;
	}

	/**
	 * Receives true when the fragment becomes hidden, invisible, stopped or destroyed, and false
	 * when it becomes visible or starts.
	 */
	public interface OnHideListener {
		void onHide(boolean hide);
	}
}
