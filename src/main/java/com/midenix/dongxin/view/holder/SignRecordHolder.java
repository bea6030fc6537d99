/*
 * Wraps the sign-recording item layout and toggles its topic view: onRecordReset shows it,
 * onRecordComplete hides it, and refreshView does nothing.
 */
package com.midenix.dongxin.view.holder;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.dongxin.R;
import com.midenix.dongxin.databinding.ItemSignRecordBinding;

public class SignRecordHolder extends BaseHolder<Object> {
    ItemSignRecordBinding binding;

    @Override
    protected View initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(UIUtils.getContext()), R.layout.item_sign_record, null, false);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {

    }

    public void onRecordReset() {
        binding.topic.setVisibility(View.VISIBLE);
    }

    public void onRecordComplete() {
        // INVISIBLE rather than GONE keeps the topic's space, so the layout doesn't shift when
        // recording ends.
        binding.topic.setVisibility(View.INVISIBLE);
    }
}
