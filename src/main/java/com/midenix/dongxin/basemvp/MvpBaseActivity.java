/*
 * Base activity that builds its main presenter in onCreate and binds itself to it as the view,
 * lets further presenters be bound later, and unbinds every one of them in onDestroy.
 */
package com.midenix.dongxin.basemvp;

import android.os.Bundle;

import com.midenix.dongxin.one.OneBaseActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class MvpBaseActivity<P extends MvpBasePresenter>extends OneBaseActivity implements IBaseView {

    public P mBasePresenter;
    protected List<MvpBasePresenter> mPlusPresenters = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBasePresenter = createPresenter();
        // createPresenter must return a non-null presenter, or this call throws and onDestroy
        // would later fail the same way.
        mBasePresenter.attachView(this);
    }
    protected abstract P createPresenter();

    /**
     * Extra presenters are bound right away and kept in the list so onDestroy can unbind them.
     */
    public void addPlusPresenters(MvpBasePresenter plus) {
        mPlusPresenters.add(plus);
        plus.attachView(this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        mBasePresenter.detachView();
        for (MvpBasePresenter presenter : mPlusPresenters) {
            presenter.detachView();
        }
    }
}
