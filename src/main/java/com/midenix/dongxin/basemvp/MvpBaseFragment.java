/*
 * Gives each MVP fragment one presenter, made by the subclass through createPresenter and tied to
 * the fragment from create to destroy.
 */
package com.midenix.dongxin.basemvp;

import android.os.Bundle;

import com.dalmerel.ui.fragment.BaseFragment;

/**
 * Creates the presenter in onCreate and detaches it in onDestroy, like MvpBaseActivity does for
 * screens.
 */
public abstract class MvpBaseFragment<P extends MvpBasePresenter> extends BaseFragment implements IBaseView {

    /**
     * Null until onCreate runs; after onDestroy it still points at the detached presenter, so late
     * callbacks must not assume it is attached.
     */
    public P mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createPresenter must not return null, or attachView throws here.
        mPresenter = createPresenter();
        mPresenter.attachView(this);
    }

    protected abstract P createPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base fragment's own onDestroy; if onCreate never ran, mPresenter is null
        // here and this throws.
        mPresenter.detachView();
    }
}
