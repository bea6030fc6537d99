/*
 * Adapter whose first cell is a fixed camera tile and whose other cells show mDatas shifted by
 * one. Subclasses fill data cells through convert and handle camera taps through onClickCamera.
 * Every cell, camera tile included, is reused through ViewHolder.get with the same item layout.
 */
package com.midenix.dongxin.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.util.ViewHolder;

import java.util.List;

public abstract class SelectPicCommonAdapter<T> extends BaseAdapter {
    protected LayoutInflater mInflater;
    protected Activity mContext;
    protected List<T> mDatas;
    protected final int mItemLayoutId;

    public SelectPicCommonAdapter(Activity context, List<T> mDatas, int itemLayoutId) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.mDatas = mDatas;
        this.mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        // One extra cell for the camera tile: 3 items give 4 cells, and a null list gives just the
        // camera tile.
        return mDatas != null ? mDatas.size()+1:1 ;
    }

    @Override
    public T getItem(int position) {
        // Indexes mDatas directly; getView applies the camera offset itself by passing position -
        // 1.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        ViewHolder holder = ViewHolder.get(mContext, convertView,
                parent, mItemLayoutId, position);

        // Since cells share one layout, the camera tile hides the selection marker and clears any
        // color filter a reused cell may still carry.
        if(position==0){
            holder.setImageResource(R.id.id_item_image,R.drawable.one_camera);
            ImageView mImageView = (ImageView) holder.getView(R.id.id_item_image);
            holder.getView(R.id.id_item_select).setVisibility(View.GONE);
            mImageView.setColorFilter(null);
            //设置ImageView的点击事件
            mImageView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    onClickCamera();
                }
            });

        }else{
            // A cell reused from the camera tile had its marker hidden, so it is shown again here.
            holder.getView(R.id.id_item_select).setVisibility(View.VISIBLE);
            convert(holder, getItem(position-1));
        }

        return holder.getConvertView();

    }

    public abstract void convert(ViewHolder helper, T item);

    public abstract void onClickCamera();
}
