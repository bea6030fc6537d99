/*
 * Footer row that asks a DefaultAdapter list for more items. getData supplies an Integer state: 0
 * shows the tap-to-load view, 2 shows the error view, and any other value shows neither. A tap on
 * either view hides them and calls loadMore.
 */
package com.midenix.dongxin.view.holder;

import android.view.View;
import android.widget.RelativeLayout;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.adapter.DefaultAdapter;
import com.dalmerel.ui.holder.MoreHolder;
import com.midenix.dongxin.R;

/**
 * 自动加载的Holder
 */
public class MessageBoxMoreHolder extends MoreHolder implements View.OnClickListener {
    /**
     * References from initView; refreshView and onClick toggle them by state.
     */
    private View loadSubmitView;
    private RelativeLayout loadingLayout;
    private RelativeLayout errorLayout;

    /**
     * @param adapter 适配器
     * @param hasLoad 是否有加载更多
     */
    public MessageBoxMoreHolder(DefaultAdapter adapter, boolean hasLoad) {
        super(adapter, hasLoad);
    }

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.message_inbox_more);
        loadSubmitView = (view.findViewById(R.id.load_submit));
        loadingLayout = view.findViewById(R.id.rl_more_loading);
        errorLayout =  view.findViewById(R.id.rl_more_error);
        loadSubmitView.setOnClickListener(this);
        errorLayout.setOnClickListener(this);
        return view;
    }

    @Override
    public void refreshView() {

        LogUtil.i(TAG, "refreshView getData() -->" + getData());
        /* 布局文件中有三个View对象需要根据状态来控制显示 */

        Integer dataInt = 0;
        try {
            dataInt = getData();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The loading layout is always hidden here, whatever the state.
        loadSubmitView.setVisibility(dataInt == 0 ? View.VISIBLE : View.GONE);
        loadingLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(dataInt == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public View getRootView() {
        int visible = 0;
        Integer dataInt = 0;
        try {
            dataInt = getData();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        switch (dataInt) {
            case 0:
                visible = View.GONE;
                break;
        }
        return super.getRootView();
    }

    @Override
    public void onClick(View v) {
        // Registered only on the tap-to-load view and the error view.
        loadingLayout.setVisibility(View.VISIBLE);
        loadSubmitView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);

        // Hands off to MoreHolder.loadMore after the footer views are hidden.
        loadMore();


    }
}
