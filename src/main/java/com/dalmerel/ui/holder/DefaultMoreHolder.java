/*
 * Default footer row that shows a loading layout while more data is expected, an error layout
 * after a failed load, and nothing when no more exists. Handing out its root view in the HAS_MORE
 * state starts a load, and tapping the error layout retries.
 */
package com.dalmerel.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.R;
import com.dalmerel.ui.adapter.DefaultAdapter;

/**
 * Function  :  默认adapter的默认加载更多的holder
 */
public class DefaultMoreHolder extends MoreHolder implements View.OnClickListener {

    private RelativeLayout loadingLayout;
    private RelativeLayout errorLayout;

    public DefaultMoreHolder(DefaultAdapter adapter, boolean hasMore) {
        super(adapter, hasMore);
        setData(hasMore ? HAS_MORE : NO_MORE);
    }

    @Override
    public View initView() {
        View view = UIUtils.inflate(R.layout.list_more_loading);

        loadingLayout = (RelativeLayout) view.findViewById(R.id.rl_more_loading);
        errorLayout = (RelativeLayout) view.findViewById(R.id.rl_more_error);
        // The error layout acts as the retry button.
        errorLayout.setOnClickListener(this);
        return view;
    }

    @Override
    public void refreshView() {
        LogUtil.e(TAG,"refreshView getData() -->"+getData());
        Integer state=HAS_MORE;

        try {
            state=getData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The Integer state is compared to the int constants by unboxing; NO_MORE hides both
        // layouts.
        loadingLayout.setVisibility(state == HAS_MORE ? View.VISIBLE : View.GONE);
        errorLayout.setVisibility(state == ERROR ? View.VISIBLE : View.GONE);
    }

    @Override
    public View getRootView() {
        //还有更多数据时，显示即触发加载
        Integer state = HAS_MORE;
        try {
            state = getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs each time the adapter fetches the root for rendering, so every redraw of the footer
        // while HAS_MORE requests another load.
        if (state == HAS_MORE) {
            loadMore();
        }

        return super.getRootView();
    }

    @Override
    public void onClick(View v) {
        // Retries after an error.
        loadMore();
    }
}
