/*
 * Base row holder that builds its root view once, tags the view with itself so DefaultAdapter can
 * find the holder again when the view is recycled or scrapped, and redraws the row each time data
 * is set. Subclasses implement initView() to create the view and refreshView() to bind mData to
 * it.
 */
package com.dalmerel.ui.holder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.adapter.DefaultAdapter;

/**
 * 列表条目的ViewHolder基类
 */
public abstract class BaseHolder<Data> {
    public final String TAG = getClass().getSimpleName();

    protected Data mData;
    protected View mRootView; // 必须要有根View
    protected int mPosition; // 位置

    private DefaultAdapter<Data> adapter;


    public BaseHolder() {
        // initView runs inside this constructor, before any subclass field initialisers or
        // constructor body, so it may only assign fields and must return a non-null view.
        mRootView = initView();  // 初始化根View
        mRootView.setTag(this); // 解决复用的问题
    }

    public View getRootView() {
        return mRootView;
    }

    public void setData(Data data) {
        this.mData = data;
        // Every setData call redraws, so callers set the position first for refreshView to read.
        refreshView(); // 当传递过来的时候，就开始更新界面
    }

    public DefaultAdapter<Data> getAdapter() {
        return adapter;
    }

    public void setAdapter(DefaultAdapter<Data> adapter) {
        // Only ordinary rows get an adapter from DefaultAdapter.getView; footer holders keep this
        // null.
        this.adapter = adapter;
    }

    public Data getData() {
        return mData;
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * 第一步：初始化根view
     */
    protected abstract View initView();

    /**
     * 第二步：更新界面数据
     */
    public abstract void refreshView();


    /**
     * 针对图片优化的方案
     *
     * @param imageView
     */
    public void recycleImageView(ImageView imageView) {
        Object tag = imageView.getTag();
    }


    /**
     * 加载布局并创建DataBinding对象
     */
    protected static <T extends ViewDataBinding> T inflate(int layoutId) {
        return DataBindingUtil.inflate(LayoutInflater.from(UIUtils.getContext()), layoutId, null, false);
    }

    public void recycle() {
        // By default this only logs; DefaultAdapter calls it when the row view moves to the scrap
        // heap.
        LogUtil.i(TAG, "recycle: " + this);
    }

    @Override
    public String toString() {
        return TAG + "{" +
                "mData=" + mData +
                ", mPosition=" + mPosition +
                '}';
    }
}
