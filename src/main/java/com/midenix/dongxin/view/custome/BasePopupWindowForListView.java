/*
 * Base for list popups: it keeps the content view, its context and the data list in protected
 * fields, and the constructor drives the subclass setup. The subclass hooks run while the base
 * constructor is still executing. As a result, subclass fields with initialisers are not yet
 * assigned when beforeInitWeNeedSomeParams, initViews, initEvents and init run.
 */
package com.midenix.dongxin.view.custome;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import java.util.List;

/**
 * Popup holding a list of data items. The constructor hands any extra params to
 * beforeInitWeNeedSomeParams, then calls initViews, initEvents and init in that order. A touch
 * outside the popup closes it.
 */
public abstract class BasePopupWindowForListView<T> extends PopupWindow {

    protected View mContentView;
    protected Context context;
    protected List<T> mDatas;

    public BasePopupWindowForListView(View contentView, int width, int height, boolean focusable,
                                      List<T> mDatas, Object... params) {
        super(contentView, width, height, focusable);
        this.mContentView = contentView;
        this.context = contentView.getContext();
        this.mDatas = mDatas;
        // The params hook runs only when at least one extra argument was passed.
        if (params != null && params.length > 0) {
            beforeInitWeNeedSomeParams(params);
        }
        // A background is needed for outside touches to reach the popup and dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        initViews();
        initEvents();
        init();
    }

    protected abstract void beforeInitWeNeedSomeParams(Object... params);

    public abstract void initViews();

    public abstract void initEvents();

    public abstract void init();

    /**
     * Looks views up inside the popup content, which lets subclasses find their views in
     * initViews.
     */
    public View findViewById(int id) {
        return mContentView.findViewById(id);
    }
}
