/*
 * Plain RecyclerView view holder for footer rows; onBindViewHolder is an empty hook that
 * subclasses can override to bind their own data.
 */
package com.midenix.dongxin.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseFooterHolder extends RecyclerView.ViewHolder {

    public BaseFooterHolder(View itemView) {
        super(itemView);
    }

    public void onBindViewHolder(RecyclerView.Adapter adapter,RecyclerView.ViewHolder viewHolder, int position){}
}
