/*
 * Shows a paged, pull-to-refresh list of wishes and lets the user reply to them. Pages are
 * requested through the presenter's getWishList and come back through setWishList or
 * setWishFailure. The page, loading and noMoreData fields are shared by those callbacks,
 * refreshList and the scroll listener, so only one page request is in flight at a time and paging
 * stops after a short page. The first load waits until the fragment becomes visible to the user.
 * Image crop events from the EventBus start a reply to the adapter's selected wish, and the
 * presenter returns the reply result through replayWish.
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
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.R;
import com.midenix.dongxin.basemvp.MvpBaseFragment;
import com.midenix.dongxin.one.myspace.Event.ImageCropEvent;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OneWishListFragment extends MvpBaseFragment<OneWishListPresenter> implements OneWishListView {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout emptyLayout;
    private OneWishListAdapter adapter;
    /**
     * 1-based page of the last request. refreshList resets it to 1, the scroll listener adds one,
     * and a failed later page takes one off.
     */
    private int page = 1;
    /**
     * Set when a page returns 19 or fewer items, or when a later page returns none; while it is
     * set, the scroll listener asks for nothing more.
     */
    private boolean noMoreData;
    /**
     * True from sending a page request until setWishList or setWishFailure runs, so scrolling
     * cannot send a second request in the meantime.
     */
    private boolean loading;
    /**
     * Latest value passed to setUserVisibleHint; addItem checks it before building an adapter or
     * posting its event.
     */
    private boolean userVisible;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; between the two calls the fragment receives
        // ImageCropEvent through getCopyImagePath.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return UIUtils.inflate(R.layout.one_wish_list_fragment, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyLayout = (LinearLayout) view.findViewById(R.id.wish_list_empty);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.wish_list_refresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.wish_list_recycler);
        refreshLayout.setOnRefreshListener(() -> refreshList());
    }

    /**
     * Restarts paging at page 1 and shows the spinner. Clearing noMoreData drops an end-of-list
     * state left by an earlier page, and setting loading keeps the scroll listener quiet until
     * setWishList or setWishFailure clears it.
     */
    private void refreshList() {
        page = 1;
        loading = true;
        noMoreData = false;
        refreshLayout.setRefreshing(true);
        mPresenter.getWishList(page);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
        	// Each time the fragment becomes visible, it resets Constants.WISH_LIST and posts a
        	// OneWishBean on the EventBus, the same steps addItem takes while visible.
        	Constants.WISH_LIST = 0;
            OneWishBean oneWishBean = new OneWishBean(1);
            EventBus.getDefault().post(oneWishBean);
            // Loads only on the first visible call. Once an adapter exists, becoming visible again
            // does not reload. The presenter check skips the load while no presenter exists yet.
            if (adapter == null && mPresenter != null) {
                refreshList();
            }
        }
    }

    @Override
    public void setWishList(BaseResponse response) {
        loading = false;
        refreshLayout.setRefreshing(false);
        if (response instanceof OneWishListResponse) {
            OneWishListResponse owlr = (OneWishListResponse) response;
            if (CollectionUtils.hasData(owlr.wishList)) {
                // A full page is 20 or more items. For example, 20 items keep paging on, while 12
                // items set noMoreData so the scroll listener sends no further requests.
                if (owlr.wishList.size() > 19) {
                    noMoreData = false;
                } else {
                    noMoreData = true;
                }
                // The first non-empty result builds the adapter, item spacing and scroll listener
                // once; later results reuse them.
                if (adapter == null) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    adapter = new OneWishListAdapter(getActivity(), owlr.wishList);
                    // The adapter calls this when its list becomes empty, which switches the
                    // screen back to the empty layout.
                    adapter.setEmptyListener(() -> {
                        recyclerView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    });
                    recyclerView.setAdapter(adapter);
                    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                            // This is the item count, not a position. With 5 items, positions 0 to
                            // 3 get 15dp sides and a 16dp top, and position 4 also gets a 20dp
                            // bottom margin.
                            int position = parent.getAdapter().getItemCount();
                            if (parent.getChildLayoutPosition(view) < position - 1) {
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
								OneWishUtils.showPublishListener(0);
							}
						}
						@Override
						public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
							// Loads the next page only when scrolling stops with the last item
							// visible, no request pending and more data possible. For example, on
							// page 2 with 40 items, stopping with position 39 visible sets page to
							// 3, sets loading, and requests page 3.
							if (!noMoreData && !loading && newState == RecyclerView.SCROLL_STATE_IDLE) {
                                LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                                int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                                if (lastItemPosition == (recyclerView.getAdapter().getItemCount() - 1)) {
                                    page++;
                                    loading = true;
                                    mPresenter.getWishList(page);
                                }
							}
							// Non-idle states, dragging or settling, are passed to
							// OneWishUtils.showPublishListener as they are.
							if (newState != 0) {
								OneWishUtils.showPublishListener(newState);
							}
						}
					});
                } else {
                    // A page-1 result replaces the list, and pages after the first are appended
                    // to it.
                    if (page == 1) {
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                        adapter.setWishLists(owlr.wishList);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.items.addAll(owlr.wishList);
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                // An empty first page shows the empty layout. An empty later page only ends paging
                // and keeps the rows already shown.
                if (page == 1) {
                    recyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    noMoreData = true;
                }
            }
        }
    }

    /**
     * Shows a newly published wish at once, wrapped in a one-item list because the adapter takes
     * lists. With no adapter yet, a new adapter is built around this item only while the fragment
     * is visible. Otherwise nothing is shown until a load builds the adapter.
     */
    public void addItem(OneWishList oneWishList) {
        if (userVisible) {
        	Constants.WISH_LIST = 0;
            OneWishBean oneWishBean = new OneWishBean(1);
            EventBus.getDefault().post(oneWishBean);
        }
    	List<OneWishList> lists = new ArrayList<>();
        lists.add(oneWishList);
        if (adapter == null && userVisible) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            adapter = new OneWishListAdapter(getActivity(), lists);
            adapter.setEmptyListener(() -> {
                recyclerView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            });
            recyclerView.setAdapter(adapter);
            // Same spacing rule as in setWishList: only the last item gets the extra 20dp bottom
            // margin.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int position = parent.getAdapter().getItemCount();
                    if (parent.getChildLayoutPosition(view) < position - 1) {
                        outRect.set(UIUtils.dip2px(15), UIUtils.dip2px(16), UIUtils.dip2px(15), 0);
                    } else {
                        outRect.set(UIUtils.dip2px(15), UIUtils.dip2px(16), UIUtils.dip2px(15), UIUtils.dip2px(20));
                    }
                }
            });
        } else if (adapter != null) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            adapter.addWishList(lists);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Stops the spinner and clears loading; a failed later page steps the page back so the scroll
     * listener can ask for it again.
     */
    @Override
    public void setWishFailure() {
        loading = false;
        refreshLayout.setRefreshing(false);
        // A failed first page shows the empty layout even if rows from an earlier load are
        // present.
        if (page == 1) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            // For example, if page 3 fails, page goes back to 2, and the next stop at the bottom
            // asks for page 3 again.
            page--;
        }
    }

    @Override
    public void replayWish(int point) {
        if (point > 0) {
            OneWishLikeDialog.showDialog(2, point, getActivity().getFragmentManager());
        }
        if (adapter != null) {
            adapter.replySuccess();
        }
    }

    @Subscribe
    public void getCopyImagePath(ImageCropEvent event) {
        if (event.from.equals("8449")) {
            if (!StringUtils.isEmpty(event.path)) {
                ArrayList<String> path = new ArrayList<>();
                path.add(event.path);
                if (adapter != null) {
                    DialogUtils.showProgressFragment("", getActivity().getSupportFragmentManager(), false);
                    mPresenter.wishReply(adapter.selectId, event.audioTime, path);
                }
            }
            // Only the first source clears the shared selected-image list, whether or not a reply
            // was sent.
            if (CollectionUtils.hasData(Constants.mSelectedImage)) {
                Constants.mSelectedImage.clear();
            }
        } else if (event.from.equals("8450")) {
            if (!StringUtils.isEmpty(event.path)) {
                ArrayList<String> path = new ArrayList<>();
                path.add(event.path);
                if (adapter != null) {
                    DialogUtils.showProgressFragment("", getActivity().getSupportFragmentManager(), true);
                    mPresenter.wishReply(adapter.selectId, event.audioTime, path);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter exists only after a first non-empty load or a visible addItem, so destroy is
        // called only in those cases.
        if (adapter != null) {
            adapter.destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected OneWishListPresenter createPresenter() {
        return new OneWishListPresenter();
    }
}
