package com.midenix.dongxin.view.holder;

import android.view.View;

import com.dalmerel.common.utils.UIUtils;

/**
 * Zero-content placeholder row for messages with no view of their own.
 */
public class ChatItemEmptyHolder extends ChatItemHolder {

    @Override
    protected View initView() {
        View view = new View(UIUtils.getContext());
        return view;
    }

    @Override
    public void refreshView() {
    }
}
