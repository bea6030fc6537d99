/*
 * Adapter base that lays out an optional header at position 0, then the data items, then a
 * load-more footer in the last slot whenever hasMore() is true. With a header, every data index is
 * the adapter position minus one, and the click, bind, insert and remove helpers apply that shift.
 * Subclasses create item holders through the abstract onCreateViewHolder(int, ViewGroup) and
 * override hasMore, onLoadMore and the click hooks. loadMore appends fetched rows and returns the
 * state that the footer holder binds. When isGridlayout is set, onBindViewHolder also sets grid
 * margins.
 */
package com.midenix.dongxin.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    public static int PAGE_SIZE = 20;
    protected final String TAG = getClass().getSimpleName();
    protected RecyclerView mRecyclerView;
    protected View customLoadMoreView = null;
    /**
     * Only when a subclass sets this to true does onBindViewHolder rewrite item margins.
     */
    protected boolean isGridlayout;
    /**
     * Read once in the constructor, so a layout manager swapped in later is not reflected.
     */
    private final int spanCount;
    private List<T> data;
    /**
     * Its presence alone adds a row at position 0 and shifts every data position by one.
     */
    BaseViewHolder headerHolder;
    /**
     * Passed straight to setMargins, so the values are pixels. Each side gets horizontalSpace / 2
     * by integer division, so the default 11 gives 5.
     */
    int horizontalSpace = 11;
    int verticalSpace = 11;
    /**
     * Once swipeCustomLoadMoreView sets this, the footer reports CHANGED_FOOTER, so RecyclerView
     * builds a new footer holder. Nothing here resets it.
     */
    public boolean isLoadMoreChanged = false;
    private Interpolator interpolator = new LinearInterpolator();
    private int animationStartPosition = -1;
    private boolean animaFirstOnly = true;

    /**
     * Receives the data index, already corrected for the header, not the adapter position.
     */
    protected void onItemClicked(View v, int position) {
        return;
    }

    protected boolean onItemLongClicked(View v, int position) {
        return false;
    }

    public BaseRecyclerViewAdapter(RecyclerView recyclerView, List<T> items) {
        mRecyclerView = recyclerView;
        data = items;
        // With no layout manager attached yet, neither instanceof test matches and spanCount
        // becomes 1. The items list is kept by reference, not copied.
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        } else {
            spanCount = 1;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        if (viewType == VIEW_TYPES.FOOTER) {
            holder = getDefaultLoadMoreViewHolder(parent);
            // Visibility is decided only when the holder is created: a footer made while the list
            // is empty starts out hidden.
            if (getAdapterItemCount() == 0) holder.itemView.setVisibility(View.GONE);
        } else if (viewType == VIEW_TYPES.HEADER) {
            // Returns the same instance given to setHeaderHolder, not a new view.
            holder = getHeaViewHolder();
        } else if (viewType == VIEW_TYPES.CHANGED_FOOTER) {
            // The base getCustomLoadMoreViewHolder returns null, so this branch depends on a
            // subclass override.
            holder = getCustomLoadMoreViewHolder(parent);
            if (getAdapterItemCount() == 0) holder.itemView.setVisibility(View.GONE);
        } else {
            holder = onCreateViewHolder(viewType, parent);
            BaseViewHolder itemHolder = holder;
            // The position is read when the click happens, so it follows later inserts and
            // removals.
            itemHolder.itemView.setOnClickListener(v -> {
                // With a header, the position passed to click handlers is the adapter position
                // minus one, which is the data index.
                int position = getHeaViewHolder() == null ? itemHolder.getAdapterPosition() : itemHolder.getAdapterPosition() - 1;
                onItemClicked(v, position);
            });
            itemHolder.itemView.setOnLongClickListener(v -> {
                int position = getHeaViewHolder() == null ? itemHolder.getAdapterPosition() : itemHolder.getAdapterPosition() - 1;
                return onItemLongClicked(v, position);
            });
        }
        return holder;
    }

    protected abstract BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent);

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (isGridlayout) {
            LogUtil.i(TAG, "calculateMargin >> " + position);
            // 如果是GridLayoutManager，需要动态设置itemview 的margin
            if (spanCount > 1) {
                int lastColumn = spanCount - 1;
                // Column and last-row tests use the raw adapter position, including any header
                // slot.
                int column = position % spanCount;
                // 下面判断是否为最后一行
                boolean isLastRow = false;
                if (data != null) {
                    // Example: 7 items, spanCount 3, position 6: column 0, 7 - 6 = 1 < 3, so last
                    // row, and margins become (0, 0, 5, 0).
                    isLastRow = data.size() - position < spanCount;
                }
                ViewGroup.LayoutParams itemLayoutParams = holder.itemView.getLayoutParams();
                if (itemLayoutParams instanceof ViewGroup.MarginLayoutParams) {//没有判断布局的方向
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) itemLayoutParams;
                    // The first column gets only a right half-gap and the last column only a left
                    // half-gap, while middle columns get both. Every row except the last also gets
                    // a bottom gap of verticalSpace.
                    if (column == 0) {
                        if (isLastRow) {
                            marginLayoutParams.setMargins(0, 0, horizontalSpace / 2, 0);
                        } else {
                            marginLayoutParams.setMargins(0, 0, horizontalSpace / 2, verticalSpace);
                        }
                    } else if (column == lastColumn) {   
                        if (isLastRow) {// and isLastColumn
                            marginLayoutParams.setMargins(horizontalSpace / 2, 0, 0, 0);
                        } else {
                            marginLayoutParams.setMargins(horizontalSpace / 2, 0, 0, verticalSpace);
                        }
                    } else {
                        if (isLastRow) {
                            marginLayoutParams.setMargins(horizontalSpace / 2, 0, horizontalSpace / 2, 0);
                        } else {
                            marginLayoutParams.setMargins(horizontalSpace / 2, 0, horizontalSpace / 2, verticalSpace);
                        }
                    }
                    // Setting the params again is what makes the new margins apply to the view.
                    holder.itemView.setLayoutParams(marginLayoutParams);
                }
            }
        }
        switch (getItemViewType(position)) {
            case VIEW_TYPES.FOOTER:
                // Footers bind a MoreViewHolder.State rather than an item: ERROR when data is
                // null, otherwise HAS_MORE or NO_MORE from hasMore().
                holder.bindData2View(checkLoadMoreState(getData()), position);
                break;
            case VIEW_TYPES.CHANGED_FOOTER:
                holder.bindData2View(checkLoadMoreState(getData()), position);
                break;
            case VIEW_TYPES.HEADER://第一个是头布局
                holder.bindData2View(null, position);
                break;
            case VIEW_TYPES.NORMAL:
                if (data != null) {
                    // If the index runs past the list, null is bound. If data is null,
                    // bindData2View is not called at all.
                    int i = (getHeaViewHolder() != null ? position - 1 : position);
                    if (data.size() > i) holder.bindData2View(data.get(i), position);
                    else holder.bindData2View(null, position);
                }
                break;
            // Extra view types returned by a subclass's getItemViewType bind the same way as
            // NORMAL rows.
            default:
                if (data != null) {
                    int i = (getHeaViewHolder() != null ? position - 1 : position);
                    if (data.size() > i) holder.bindData2View(data.get(i), position);
                    else holder.bindData2View(null, position);
                }
                break;
        }
    }

    public void setHorizontalSpace(int horizontalSpace) {
        this.horizontalSpace = horizontalSpace;
    }

    public void setVerticalSpace(int verticalSpace) {
        this.verticalSpace = verticalSpace;
    }

    public BaseViewHolder getDefaultLoadMoreViewHolder(ViewGroup viewGroup) {
        MoreViewHolder moreViewHolder = new MoreViewHolder(this, getCustomLoadMoreView(viewGroup));
        // The initial footer state comes from the current data, using the same rule as binding.
        moreViewHolder.setState(checkLoadMoreState(getData()));
        return moreViewHolder;
    }

    public BaseViewHolder getCustomLoadMoreViewHolder(ViewGroup viewGroup) {
        return null;
    }

    public void setCustomLoadMoreView(View customLoadMoreView) {
        this.customLoadMoreView = customLoadMoreView;
    }

    public void swipeCustomLoadMoreView(View customMoreView) {
        // The new view is only used once a new footer holder is created, and the type change below
        // is what forces that.
        customLoadMoreView = customMoreView;
        isLoadMoreChanged = true;
    }

    public View getCustomLoadMoreView(ViewGroup viewGroup) {
        // Without a custom view, the default loading layout is inflated again on each call.
        return customLoadMoreView == null ? UIUtils.inflate(R.layout.list_more_loading, viewGroup) : customLoadMoreView;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer check comes first. Example with no header, no data and hasMore true: the
        // count is 1 and position 0 is FOOTER. With a header and no footer, position 0 is HEADER.
        return (position == getItemCount() - 1 && hasMore()) ? isLoadMoreChanged ? VIEW_TYPES.CHANGED_FOOTER : VIEW_TYPES.FOOTER : (position == 0 && getHeaViewHolder() != null) ? VIEW_TYPES.HEADER : VIEW_TYPES.NORMAL;
    }

    public class VIEW_TYPES {
        public static final int CHANGED_FOOTER = 3;

        public static final int FOOTER = 2;

        public static final int HEADER = 1;


        public static final int NORMAL = 0;
        /**
         * Evaluates to 0 + 1 + 1 + 2 = 4.
         */
        public static final int count = NORMAL+1+HEADER+FOOTER;

        protected VIEW_TYPES() {
        }
    }

    public void setHeaderHolder(BaseViewHolder headerHolder) {
        // Changes the row count and the position shift but does not notify the RecyclerView.
        this.headerHolder = headerHolder;
    }


    public BaseViewHolder getHeaViewHolder() {
        return headerHolder;
    }

    protected boolean hasMore() {
        // The default false means no footer row, and any non-null list maps to NO_MORE.
        return false;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (getHeaViewHolder() != null) {
            count++;
        }
        if (hasMore()) {
            count++;
        }
        // Example: a header, 5 items and hasMore true give 7 rows.
        return getAdapterItemCount() + count;
    }

    public int getAdapterItemCount() {
        return getData() != null ? getData().size() : 0;
    }

    /**
     * These three methods keep no selection state. Each one only refreshes the row at the adapter
     * position given.
     */
    public void toggleSelection(int pos) {
        notifyItemChanged(pos);
    }


    public void clearSelection(int pos) {
        notifyItemChanged(pos);
    }

    public void setSelected(int pos) {
        notifyItemChanged(pos);
    }

    public void swapPositions(List<T> arrays, int from, int to) {
        if (getHeaViewHolder() != null) {
            // Converts adapter positions to list indices: with a header, adapter rows 1 and 3 swap
            // list indices 0 and 2. No change is notified.
            from--;
            to--;
        }
        Collections.swap(arrays, from, to);
    }

    public void insert(List<T> arrays, T data, int position) {

        // position is a list index here, and only the notification is shifted by one for the
        // header.
        arrays.add(position, data);
        notifyItemInserted(getHeaViewHolder() != null ? position + 1 : position);
    }


    public void remove(List<T> arrays, int position) {
        if (arrays.size() > 0) {
            // position is an adapter position here: the list index drops by one with a header,
            // while the notification keeps the adapter position. An empty list is left untouched.
            arrays.remove(getHeaViewHolder() != null ? position - 1 : position);
            notifyItemRemoved(position);
        }
    }

    public void clear(List<?> arrays) {
        if (arrays != null) {
            int size = arrays.size();
            arrays.clear();
            // The removed range starts after the header row and covers the old size. A null list
            // is ignored.
            notifyItemRangeRemoved(getHeaViewHolder() != null ? 1 : 0, size);
        }
    }

    public MoreViewHolder.State loadMore() {
        // A null result leaves data unchanged and yields ERROR. Non-null results are filtered and
        // appended, or become the data list unfiltered when there is none yet. This method
        // notifies nothing.
        List items = onLoadMore();
        if (items != null) {
            if (getData() != null) {
                List<T> filterItems = filterLoadMoreData(items);
                getData().addAll(filterItems);
            } else {
                setData(items);
            }
        }
        LogUtil.i(TAG, "loadMore >> datas 》》 " + items);
        return checkLoadMoreState(items);
    }


    protected List<T> filterLoadMoreData(List<T> items) {
        // The default passes rows through unchanged. Override it to drop duplicates or unwanted
        // rows before they are appended.
        return items;
    }


    protected MoreViewHolder.State checkLoadMoreState(List<T> items) {
        return items == null ? MoreViewHolder.State.ERROR : hasMore() ? MoreViewHolder.State.HAS_MORE : MoreViewHolder.State.NO_MORE;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }


    protected List onLoadMore() {
        // The default empty result gives NO_MORE when hasMore is false.
        return Collections.emptyList();
    }

    public void addItem(int position, T item) {
        if (data == null) {
            // The list is created on first add. Neither overload notifies the RecyclerView.
            data = new ArrayList<>();
        }
        data.add(position, item);
    }

    public void addItem(T item) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.add(item);
    }

    public void setAnimaFirstOnly(boolean animaFirstOnly) {
        this.animaFirstOnly = animaFirstOnly;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public enum AdapterAnimationType {
        AlphaIn, SlideInBottom, ScaleIn, SlideInLeft, SlideInRight,
    }

    public AdapterAnimationType getAnimaType() {
        return AdapterAnimationType.SlideInBottom;
    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected Animator[] getAnimators(View view, AdapterAnimationType type) {
        if (type == AdapterAnimationType.ScaleIn) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.7f, 1f);
            scaleX.setDuration(600);
            scaleY.setDuration(600);

            return new ObjectAnimator[]{scaleX, scaleY};
        } else if (type == AdapterAnimationType.AlphaIn) {
            return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f)};
        } else if (type == AdapterAnimationType.SlideInBottom) {
            return new Animator[]{ObjectAnimator.ofFloat(view, "translationY", 60.f, 0).setDuration(700)};
        } else if (type == AdapterAnimationType.SlideInLeft) {
            return new Animator[]{ObjectAnimator.ofFloat(view, "translationX", -view.getRootView().getWidth(), 0)};
        } else if (type == AdapterAnimationType.SlideInRight) {
            return new Animator[]{ObjectAnimator.ofFloat(view, "translationX", view.getRootView().getWidth(), 0)};
        }
        return null;
    }
}
