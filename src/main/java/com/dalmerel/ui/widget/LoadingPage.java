/*
 * Frame layout that shows exactly one of four child views, chosen by state. The loading and error
 * views are made in the constructor. The empty view is made the first time it is needed, and the
 * loaded view each time data arrives. refresh() sets each view visible or gone from state. show()
 * and onLoadFinish() form a pair guarded by the loading flag, and both change views, so they must
 * run on the main thread.
 */
package com.dalmerel.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Collection;
import java.util.Map;

/**
 * 标准的加载状态页面：加载中、加载失败（点击重试）、空数据、加载成功，同一时刻只显示其中一个。
 * show()开始加载并调用load()，数据取到后由onLoadFinish(data)交回：
 * null为加载失败，空的集合或Map为空数据，其它为成功并显示createLoadedView(data)。
 */
public abstract class LoadingPage extends FrameLayout {
    /**
     * Values of state; refresh() maps each one to a single visible child.
     */
    static final int STATE_LOADING = 0;
    static final int STATE_ERROR = 1;
    static final int STATE_EMPTY = 2;
    static final int STATE_SUCCESS = 3;

    /**
     * Starts at loading, so a new page shows the progress bar even before show() is called.
     */
    private int state = STATE_LOADING;
    /**
     * True between show() and onLoadFinish(). It is kept apart from state because the page also
     * starts in STATE_LOADING with no load running.
     */
    private boolean loading;
    private final View loadingView;
    private final View errorView;
    private View emptyView;
    private View loadedView;

    public LoadingPage(Context context) {
        super(context);
        ProgressBar progressBar = new ProgressBar(context);
        loadingView = progressBar;
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorView = createText("加载失败，点击重试");
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry: after a failure, loading is false, so show() starts a new load.
                show();
            }
        });
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // state is STATE_LOADING here, so only the progress bar is visible.
        refresh();
    }

    /**
     * 空数据时显示的View，子类可替换
     */
    protected View createEmptyView() {
        // Called only from onLoadFinish, after construction, so an override may use subclass
        // fields.
        return createText("暂无数据");
    }

    /**
     * 开始加载数据，结果通过onLoadFinish交回
     */
    public abstract void load();

    /**
     * 加载成功后创建显示数据的View
     */
    public abstract View createLoadedView(Object data);

    /**
     * 显示加载中并开始加载；正在加载时不重复加载
     */
    public void show() {
        if (loading) {
            return;
        }
        // Set before load(), so load() may call onLoadFinish synchronously. If onLoadFinish is
        // never called, loading stays true and later show() calls, retry included, do nothing.
        loading = true;
        state = STATE_LOADING;
        refresh();
        load();
    }

    public void onLoadFinish(Object data) {
        loading = false;
        // Only null means failure. An empty String or array is not a Collection or Map, so it
        // counts as success.
        if (data == null) {
            state = STATE_ERROR;
        } else if ((data instanceof Collection && ((Collection) data).isEmpty())
                || (data instanceof Map && ((Map) data).isEmpty())) {
            state = STATE_EMPTY;
        } else {
            state = STATE_SUCCESS;
            // The previous loaded view is removed, so repeated loads do not stack views.
            if (loadedView != null) {
                removeView(loadedView);
            }
            loadedView = createLoadedView(data);
            // If createLoadedView returns null, the state is success but no child is visible.
            if (loadedView != null) {
                addView(loadedView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        // The empty view is added once and reused for later empty results.
        if (state == STATE_EMPTY && emptyView == null) {
            emptyView = createEmptyView();
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        refresh();
    }

    int getState() {
        return state;
    }

    private void refresh() {
        loadingView.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        errorView.setVisibility(state == STATE_ERROR ? VISIBLE : GONE);
        if (emptyView != null) {
            emptyView.setVisibility(state == STATE_EMPTY ? VISIBLE : GONE);
        }
        if (loadedView != null) {
            loadedView.setVisibility(state == STATE_SUCCESS ? VISIBLE : GONE);
        }
    }

    private TextView createText(String text) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }
}
