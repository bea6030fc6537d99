/*
 * Builds the fragment's view around a LoadingPage that represents loading, empty, error and loaded
 * states. The page is an anonymous subclass created once per fragment instance. Its
 * createEmptyView, load and createLoadedView calls are routed to the fragment's overridable
 * methods, and loading starts through show() as soon as the page is created. When a subclass
 * returns a top bar, the page is placed under it in a vertical LinearLayout; the subclass reports
 * results through onLoadFinish.
 */
package com.dalmerel.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.widget.LoadingPage;

/**
 * Function  :用于展示标准加载状态页面,即加载、空、加载错误、加载成功
 */
public abstract class BaseLoadingFragment extends BaseFragment {
    protected LoadingPage mContentView;

    protected View createEmptyView() {
        return null;
    }

    protected View onCreateTopBar(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // 添加顶部栏
        View topBar = onCreateTopBar(inflater, container);

        // 添加加载页面
        if (null == mContentView) {
            // Created only on the first onCreateView; when the view is destroyed and recreated,
            // the same page is reused and show() is not called again.
            mContentView = new LoadingPage(UIUtils.getContext()) {

                @Override
                protected final View createEmptyView() {
                    View view = BaseLoadingFragment.this.createEmptyView();
                    // Falls back to the page's default empty view when the fragment provides none.
                    return view == null ? super.createEmptyView() : view;
                }

                @Override
                public final void load() {
                    BaseLoadingFragment.this.load();
                }

                @Override
                public final View createLoadedView(Object data) {
                    return BaseLoadingFragment.this.createLoadedView(data);
                }
            };

            mContentView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));

            // 开始加载数据
            show();
        }

        // Without a top bar the page itself is returned as the fragment root.
        ViewGroup loadingPagerView = mContentView;

        // 如果有自定义的顶部栏
        if (null == topBar) {
            loadingPagerView = mContentView;

        } else {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);

            LinearLayout root = new LinearLayout(UIUtils.getContext());
            root.setLayoutParams(layoutParams);
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(topBar);
            // A reused page can still belong to the previous root, and a view with a parent cannot
            // be added to another, so it is detached first.
            if (mContentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mContentView.getParent()).removeView(mContentView);
            }
            root.addView(mContentView, params);
            loadingPagerView = root;
        }

        return loadingPagerView;
    }

    /**
     * 开始加载数据
     */
    public void show() {
        // Does nothing before onCreateView has built the page.
        if (mContentView != null)
            mContentView.show();
    }

    /**
     * 加载成功后创建View
     *
     * @param data
     * @return
     */
    protected abstract View createLoadedView(Object data);

    /**
     * 加载数据
     */
    protected abstract void load();


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    public void onLoadFinish(Object data) {
        // Must be called after onCreateView; before that mContentView is null and this throws.
        mContentView.onLoadFinish(data);
    }

}
