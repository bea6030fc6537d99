/*
 * Base holder whose subclasses bind a single item in bindData2View. It forwards item-view clicks,
 * with the adapter position, to onItemClick, which does nothing by default.
 * BaseRecyclerViewAdapter replaces this listener for normal rows.
 */
package com.midenix.dongxin.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    protected final String TAG = getClass().getSimpleName();

    protected BaseViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(v -> onItemClick(v, getAdapterPosition()));
    }

    public abstract void bindData2View(T data, int position);

    protected void onItemClick(View v, int adapterPosition) {
        return;
    }
}
