/*
 * Base BaseAdapter in which every row uses one layout. getView gets a ViewHolder for the row and
 * passes it to the subclass's convert together with the item and position.
 */
package com.midenix.dongxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.midenix.dongxin.util.ViewHolder;

import java.util.List;

/**
 * List adapter whose rows all use one layout; a subclass fills a row through its ViewHolder in
 * convert. A null list shows no rows.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    /**
     * Held by reference, not copied. After changing it, call notifyDataSetChanged so the list
     * redraws.
     */
    protected List<T> mDatas;
    protected final int mItemLayoutId;

    public CommonAdapter(Context context, List<T> mDatas, int itemLayoutId) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows, so getItem is never asked for a position in a null list.
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled convertView, parent, layout and position go to ViewHolder.get. convert then
        // fills the holder, and the holder's view is returned as the row.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mItemLayoutId, position);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder viewHolder, T item, int position);
}
