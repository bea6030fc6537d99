/*
 * Presenter that holds its view only through a weak reference, so a bound activity can still be
 * garbage-collected; getView yields null both when unbound and when the view was collected.
 */
package com.midenix.dongxin.basemvp;

import com.midenix.dongxin.presenter.Presenter;

import java.lang.ref.WeakReference;

public class MvpBasePresenter<V extends IBaseView> extends Presenter {

    private WeakReference<V> viewRef;

    /** 绑定 View */
    public void attachView(V view) {
        viewRef = new WeakReference<V>(view);
    }

    //获取IBaseView的View
    protected V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    //View 是否仍然绑定且存在
    protected boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    public void detachView() {
        if (viewRef != null) {
            // Clearing and dropping the reference makes later getView calls return null and
            // isViewAttached return false.
            viewRef.clear();
            viewRef = null;
        }
    }
}
