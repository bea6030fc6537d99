/*
 * Base fragment with data-binding inflate helpers, a default back-press answer, and shortcuts for
 * finishing the host activity and starting an activity by class.
 */
package com.dalmerel.ui.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;

import com.dalmerel.common.utils.UIUtils;

public abstract class BaseFragment extends Fragment implements IBackPressListener {
    protected final String TAG = getClass().getSimpleName();

    /**
     * 用指定的inflater加载布局并创建DataBinding对象
     */
    protected static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId) {
        // A null root with attachToParent false returns a detached binding, so the caller adds the
        // root view to a parent itself.
        return DataBindingUtil.inflate(inflater, layoutId, null, false);
    }

    /**
     * 加载布局并创建DataBinding对象
     */
    protected static <T extends ViewDataBinding> T inflate(int layoutId) {
        return DataBindingUtil.inflate(LayoutInflater.from(UIUtils.getContext()), layoutId, null, false);
    }

    @Override
    public boolean onBackPress() {
        // Returning false tells the caller the press was not consumed.
        return false; //默认的不做处理
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }


    protected void finish() {
        // Exceptions, such as the NullPointerException when the fragment is detached and
        // getActivity() returns null, are printed and swallowed.
        try {
            getActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void startActivity(Class clazz) {
        // Builds an explicit intent with the host activity as context.
        startActivity(new Intent(getActivity(), clazz));
    }
}
