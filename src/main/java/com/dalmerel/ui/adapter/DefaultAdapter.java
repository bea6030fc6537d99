/*
 * Feeds a list or grid view from a list of items plus one trailing footer row whose holder shows
 * the load-more state. The adapter registers itself as the view's recycler and item-click
 * listener, so scrapped rows have their holder's recycle() called and clicks reach
 * onItemClickInner with header rows subtracted. Rendering the footer while more data is expected
 * lets the footer holder call onLoadMore(). The subclass fetches the next page and reports it
 * through onLoadMoreFinish(), which appends the items, updates hasMore and the footer state, and
 * refreshes the view. Subclasses supply row holders through getHolder().
 */
package com.dalmerel.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.ui.holder.BaseHolder;
import com.dalmerel.ui.holder.DefaultMoreHolder;
import com.dalmerel.ui.holder.MoreHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 带“加载更多”条目的列表适配器，最后一个条目为加载更多
 */
public abstract class DefaultAdapter<Data>
        extends BaseAdapter
        implements AbsListView.RecyclerListener, AdapterView.OnItemClickListener {

    /**
     * Footer rows report type 0 and ordinary rows type 1, within the two types declared by
     * getViewTypeCount().
     */
    public static final int MORE_VIEW_TYPE = 0;
    public static final int ITEM_VIEW_TYPE = 1;
    private final String logTag = getClass().getSimpleName();
    protected AbsListView mListView;
    /**
     * Cleared when the initial list has fewer than 10 items or a loaded page comes back shorter
     * than its page size; a failed load leaves it unchanged.
     */
    protected volatile boolean hasMore;
    /**
     * May be null; the add, remove, clear and append methods mutate it in place, so a list passed
     * in must support those operations.
     */
    private List<Data> items;
    /**
     * Position most recently passed to getView, which need not be the row the user is looking at.
     */
    protected int mCurrentPostion;
    /**
     * The most recently created footer holder; onLoadMoreFinish pushes the new load state to it.
     */
    protected MoreHolder moreHolder;

    /**
     * @param mListView
     * @param items     可以为null
     */
    public DefaultAdapter(AbsListView mListView, List<Data> items) {
        this.mListView = mListView;
        this.hasMore = true;
        if (mListView != null) {
            mListView.setRecyclerListener(this);
            mListView.setOnItemClickListener(this);
        }
        // Example: 8 initial items set hasMore to false, so the footer starts in the no-more
        // state; 10 or more keep it true.
        if (items == null || items.size() < 10) {//少于10条时认为没有更多
            this.hasMore = false;
        }
        setData(items);
    }

    @Override
    public void onMovedToScrapHeap(View view) {
        if (view != null) {
            Object tag = view.getTag();
            if (tag instanceof BaseHolder) {
                ((BaseHolder) tag).recycle();
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setData(List<Data> items) {
        this.items = items;
    }

    public List<Data> getData() {
        return items;
    }

    @Override
    public int getCount() {
        // Example: 5 items give a count of 6, with position 5 as the footer; an empty or null list
        // gives 0, so no footer is shown either.
        return items != null && items.size() > 0 ? items.size() + 1 : 0;//多添加一个条目用于加载更多
    }

    @Override
    public Data getItem(int position) {
        // Returns null for the footer position and for any position past the data.
        return items != null && position < items.size() ? items.get(position) : null;
    }

    public int getHeaderViewCount() {
        return mListView != null && mListView instanceof ListView ? ((ListView) mListView).getHeaderViewsCount() : 0;
    }

    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer; other positions defer to getItemViewTypeInner, which
        // subclasses may override.
        if (position == getCount() - 1) {
            return MORE_VIEW_TYPE;
        }
        return getItemViewTypeInner(position);
    }

    public int getItemViewTypeInner(int position) {
        return ITEM_VIEW_TYPE;
    }

    public int getCurrentPostion() {
        return mCurrentPostion;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        mCurrentPostion = position;
        BaseHolder holder = null;

        // A recycled view is reused only if its tag is a holder, which BaseHolder's constructor
        // sets on every view it creates.
        if (convertView != null && convertView.getTag() instanceof BaseHolder) {
            // A reused footer only gets its state refreshed from hasMore.
            if (getItemViewType(position) == MORE_VIEW_TYPE) {
                holder = (BaseHolder) convertView.getTag();
                ((MoreHolder) holder).setData(hasMore() ? MoreHolder.HAS_MORE : MoreHolder.NO_MORE);
            } else {
                // The holder gets the new position before the data, because setData triggers
                // refreshView.
                holder = (BaseHolder) convertView.getTag();
                Data data = items.get(position);
                holder.setPosition(position);
                holder.setData(data);
            }

        } else { // 没有复用view对象
            if (getItemViewType(position) == MORE_VIEW_TYPE) {
                // A fresh footer holder is created and remembered in moreHolder; only ordinary
                // rows are given the adapter reference.
                holder = getMoreHolder();
            } else {
                holder = getHolder();
                holder.setAdapter(this);
                holder.setPosition(position);
                holder.setData(items.get(position));
            }
        }

        // With the default footer holder this calls DefaultMoreHolder.getRootView, which starts a
        // load whenever the state is HAS_MORE.
        return holder.getRootView();
    }

    /**
     * 初始化baseHolder
     */
    public abstract BaseHolder getHolder();

    public BaseHolder getMoreHolder() {
        LogUtil.e(logTag, "getMoreHolder");
        // Each call creates a new footer holder initialised from hasMore and replaces the previous
        // reference.
        moreHolder = new DefaultMoreHolder(this, hasMore());
        return moreHolder;
    }

    /**
     * A null list marks a failed load and shows the error state, leaving hasMore and the data
     * untouched. Example: with pageSize 20, a page of 20 keeps HAS_MORE, while a page of 15 is
     * appended, sets hasMore false and shows NO_MORE.
     */
    public void onLoadMoreFinish(List<Data> list, int pageSize) {
        Integer loadMoreState = 0;
        if (list == null) {
            loadMoreState = MoreHolder.ERROR;
        } else {
            if (getData() != null) {
                // Appending happens before the hook so deduplicationAndSequence sees the merged
                // list.
                getData().addAll(list);
                deduplicationAndSequence(); //去重和排序
            } else {
                setData(list);
            }

            if (list.size() < pageSize) {
                hasMore = false;
                loadMoreState = MoreHolder.NO_MORE;
            } else {
                loadMoreState = MoreHolder.HAS_MORE;
            }
        }

        if (moreHolder != null) {
            moreHolder.setData(loadMoreState);
        }
        notifyDataSetChanged();
    }


    /**
     * 去重和排序
     */
    protected void deduplicationAndSequence() {

    }

    /**
     * Called by the footer holder; subclasses start fetching the next page here and answer with
     * onLoadMoreFinish.
     */
    public void onLoadMore() {

    }

    public boolean hasMore() {
        return hasMore;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.i(logTag, " onItemClick position=" + position + ",getHeaderViewCount=" + getHeaderViewCount());
        // ListView positions include header views, so they are subtracted. With one header, a
        // click at position 0 gives -1 and is ignored, position 3 reaches item 2, and the footer
        // yields an index equal to the item count.
        int index = position - getHeaderViewCount();
        if (index != -1) {
            onItemClickInner(index);
        }
    }

    public void onItemClickInner(int index) {
    }

    public void removeItem(Data mData) {
        boolean remove = false;
        if (mData != null && getData() != null) {
            // Removes the first element equal to the argument and refreshes only when something
            // was removed.
            remove = getData().remove(mData);
            if (remove) {
                notifyDataSetChanged();
            }
        }
        LogUtil.e(logTag, "---removeItem remove=" + remove);
    }

    public void removeItem(int location) {
        // A negative location or a null list throws inside the try and is only logged; a location
        // at or past the size is skipped.
        try {
            if (location < getData().size()) {
                getData().remove(location);
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        LogUtil.e(logTag, "---removeItem location=" + location);
    }

    public void addItem(Data mData, int location) {
        // A null item or negative location is ignored; with an existing list the location must not
        // exceed its size, or add throws.
        if (mData != null && location >= 0) {
            // 判断 getData() 是否为空
            if (getData() == null) {
                //如果为null 新建list并初始化数据
                List<Data> list = new ArrayList<>();
                list.add(mData);
                setData(list);
            } else {
                getData().add(location, mData);
            }
            notifyDataSetChanged();
            LogUtil.e(logTag, "---addItem location =" + location);

        }
    }

    /**
     * 清空数据
     */
    public void clearData() {
        if (getData() != null) {
            getData().clear();
        }
        // Refreshes even when there is no list.
        notifyDataSetChanged();
        LogUtil.e(logTag, "---clearData  ");
    }

    /**
     * 重新填充数据
     *
     * @param list
     */
    public void resetData(List<Data> list) {
        // The old list is cleared in place before being replaced, so any other reference to it
        // sees it empty.
        if (items != null) {
            items.clear();
            items = null;
        }
        setData(list);
        notifyDataSetChanged();
        LogUtil.e(logTag, "---resetData  ");

    }


}
