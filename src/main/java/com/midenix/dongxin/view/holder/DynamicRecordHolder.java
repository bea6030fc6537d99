/*
 * Drives the recording panel for a dynamic post. A progress bar advances as timer text is set, and
 * an optional topic tag can be toggled to reveal a cancel button or removed entirely. setData
 * wires the topic views only when the data is a DynamicTopic, yet passes any data on to the base
 * holder. Each topic state change bounces the guide vertically through animateTopicGuide.
 */
package com.midenix.dongxin.view.holder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.dongxin.R;
import com.midenix.dongxin.databinding.ItemDynamicRecordBinding;
import com.midenix.dongxin.model.bean.DynamicTopic;

public class DynamicRecordHolder extends BaseHolder<Object>{

    ItemDynamicRecordBinding binding;

    @Override
    protected View initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(UIUtils.getContext()), R.layout.item_dynamic_record,null, false);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {

    }

    public void onRecordReset() {
    }

    public void startRecordWave() {
    }

    /**
     * Only the bar is reset here; the progress counter used by setTvTimer keeps its value until a
     * "00:00" time arrives.
     */
    public void onRecordComplete() {
        binding.pbTop.setProgress(0);
    }

    public void setTopicNameDisable() {
        binding.tvDynamicTopicGuide.setVisibility(View.GONE);
    }

    DynamicTopic topic;

    @Override
    public void setData(Object data) {
        if (data instanceof DynamicTopic) {
            topic = (DynamicTopic) data;

            if (TextUtils.isEmpty(topic.getTopicName())) {
                binding.dynamicTopicContainer.setVisibility(View.GONE);
            } else {
                binding.dynamicTopicContainer.setVisibility(View.VISIBLE);
            }

            binding.tvDynamicTopicGuide.setText("#"+topic.getTopicName()+"#");
            binding.tvDynamicTopicGuide.setOnClickListener(v -> {
                // The tag stays null until cancel sets it to true, and either value lets the
                // toggle run.
                if(v.getTag()==null || (boolean)v.getTag()) {
                    // If the cancel button is hidden, the guide is highlighted and lifted 110
                    // pixels; otherwise the button hides and the guide drops back to offset 0.
                    if (binding.tvDynamicTopicCancel.getVisibility() == View.GONE) {

                        binding.tvDynamicTopicCancel.setVisibility(View.VISIBLE);
                        binding.tvDynamicTopicGuide.setBackgroundResource(R.drawable.round_bg_c14_10);
                        binding.tvDynamicTopicGuide.setTextColor(Color.parseColor("#ffffff"));
                        animateTopicGuide(this,-110);
                    } else {
                        binding.tvDynamicTopicCancel.setVisibility(View.GONE);
                        animateTopicGuide(this,0);
                    }
                }
            });
            binding.tvDynamicTopicCancel.setOnClickListener(v -> {
                binding.tvDynamicTopicCancel.setVisibility(View.INVISIBLE);
                binding.dynamicTopicContainer.setVisibility(View.GONE);
                // Clearing the name marks the topic as removed on the shared DynamicTopic object,
                // and the guide settles at offset 1.
                topic.setTopicName("");
                binding.tvDynamicTopicGuide.setTag(true);
                animateTopicGuide(this,1);
            });
        }
        super.setData(data);
    }
    int progress = 0;
    public void setTvTimer(String time) {
        binding.tvVoiceTime.setText(time);
        if ("00:00".equals(time) ) {
            progress = 0;
            binding.pbTop.setProgress(progress);
        } else {
            // Post-increment shows the current count and then adds one, so ticks after a reset
            // give 0, 1, 2 and so on.
            binding.pbTop.setProgress(progress++);
        }
    }
    private static void animateTopicGuide(DynamicRecordHolder holder, float value) {
        // bounce the topic guide vertically to the given offset
        ObjectAnimator animator = ObjectAnimator.ofFloat(holder.binding.tvDynamicTopicGuide, "translationY", value);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new BounceInterpolator());
        animatorSet.playTogether(animator);
        animatorSet.start();
    }
}
