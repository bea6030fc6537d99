/*
 * Builds a wrap layout of checkbox chips from the response's interest list and ticks those present
 * in the saved record. As chips are toggled, it keeps OneAuthInstance.interests in step. Its own
 * switch drives the expansion header and reports every change to a single listener, which
 * OneAuthGreetView uses to keep its letter switch opposite. initData reads authQa and info from
 * OneAuthInstance, so both must be loaded first.
 */
package com.midenix.dongxin.one.myspace.auth;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.one.detail.OneWrapLayout;

import java.util.ArrayList;
import java.util.List;

public class OneAuthInterestView extends FrameLayout {
    private OneWrapLayout interestList;
    private ExpansionHeader interestHeader;
    private ExpansionLayout interestLayout;
    private Switch interestSwitch;

    public OneAuthInterestView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.one_auth_interest_view_layout, this);
        interestList = (OneWrapLayout) view.findViewById(R.id.auth_interest_list);
        interestHeader = (ExpansionHeader) view.findViewById(R.id.auth_interest_layout);
        interestLayout = (ExpansionLayout) view.findViewById(R.id.auth_letter_interest_layout);
        interestSwitch = (Switch) view.findViewById(R.id.auth_interest_switch);
        interestSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The header follows the switch directly. The listener is optional and is told of
                // every change, including changes caused by setSwitch.
                interestHeader.setSwitch(isChecked);
                if (mListener != null)
                    mListener.onSwitch(isChecked);
            }
        });
    }

    /**
     * The switch stays off only when the saved typeSub is above zero and there are no saved
     * interests; every other case turns it on. Example: typeSub 1 with interests [] gives switch
     * off and header closed. typeSub -1 gives switch on, the header set false and then true after
     * 300 ms. If checking changes the state, the listener also turns the greet view's letter
     * switch off, which sets typeSub to -1.
     */
    public void initData() {
        OneAuthQaResponse authQaResponse = OneAuthInstance.getInstance().authQa;
        OneAuthInfo authInfo = OneAuthInstance.getInstance().info;
        addInterest(authQaResponse.interests, authInfo.interests);
        if (authInfo.typeSub > 0) {
            if (authInfo.interests == null || authInfo.interests.size() == 0) {
                interestSwitch.setChecked(false);
                interestHeader.setSwitch(false);
                return;
            }

        }
        interestSwitch.setChecked(true);
        interestHeader.setSwitch(false);
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                interestHeader.setSwitch(true);
            }
        }, 300);
    }

    /**
     * Inverted: passing true turns this switch off, and through the listener that turns the letter
     * switch on.
     */
    public void setSwitch(boolean isCheck) {
        interestSwitch.setChecked(!isCheck);
    }

    public interface OnSwitchListener {
        void onSwitch(boolean isCheck);
    }

    private OnSwitchListener mListener;

    /**
     * Holds one listener; a later call replaces the earlier one.
     */
    public void setmListener(OnSwitchListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Adds one styled CheckBox per interest and ticks it when its id is in intIds, where null
     * means none. The initial setChecked runs before the listener is attached, so ticking
     * pre-selected chips adds nothing to the instance list. Example: ids [1,2,3] with intIds [2]
     * gives one ticked chip and leaves the list untouched.
     */
    public void addInterest(List<OneAuthInterest> lists, List<Integer> intIds) {
        for (int i = 0; i < lists.size(); i++) {
            CheckBox checkBox = new CheckBox(getContext());
            checkBox.setButtonDrawable(UIUtils.getDrawable(R.drawable.one_auth_interest_checkable));
            checkBox.setTextColor(UIUtils.getColorStateList(R.drawable.one_auth_interest_text));
            checkBox.setBackgroundResource(R.drawable.one_auth_interest_checkable);
            checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            checkBox.setText(lists.get(i).name);
            checkBox.setPadding(UIUtils.dip2px(10), UIUtils.dip2px(6), UIUtils.dip2px(10), UIUtils.dip2px(6));
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, UIUtils.dip2px(5), UIUtils.dip2px(12));
            checkBox.setLayoutParams(params);
            final int id = lists.get(i).id;
            if (intIds != null && intIds.contains(id))
                checkBox.setChecked(true);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The field is public and may have been set to null, so it is recreated before
                    // use.
                    if (OneAuthInstance.getInstance().interests == null) {
                        OneAuthInstance.getInstance().interests = new ArrayList<>();
                    }
                    if (isChecked) {
                        OneAuthInstance.getInstance().interests.add(id);
                    } else {
                        // The cast picks remove(Object), so the id value is removed rather than
                        // the element at index id.
                        OneAuthInstance.getInstance().interests.remove((Integer) id);
                    }
                }
            });
            interestList.addView(checkBox);
        }
        interestHeader.setSwitch(false);
    }
}
