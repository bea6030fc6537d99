/*
 * Shows a letter switch above an interest view and keeps the two switches opposite, so turning one
 * on turns the other off. The letter switch also writes typeSub as 1 or -1 on the shared
 * OneAuthInstance. initData seeds both views from the saved record, so OneAuthInstance must
 * already hold info and authQa before it is called.
 */
package com.midenix.dongxin.one.myspace.auth;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;

import com.midenix.dongxin.R;

public class OneAuthGreetView extends FrameLayout {

    private Switch letterSwitch;
    private ExpansionHeader greetLayout;
    private OneAuthInterestView interestView;

    public OneAuthGreetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.one_auth_view_layout, this);
        letterSwitch = (Switch) view.findViewById(R.id.auth_letter_switch);
        greetLayout = (ExpansionHeader) view.findViewById(R.id.auth_greet_layout);
        // Example: checking the letter switch sets typeSub to 1 and calls setSwitch(true) on the
        // interest view, which unchecks its own switch; that listener then calls setChecked(true)
        // here, which is already the state, so no further event fires and the chain stops.
        letterSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    OneAuthInstance.getInstance().typeSub = 1;
                } else {
                    OneAuthInstance.getInstance().typeSub = -1;
                }
                // interestView is only assigned below, but this callback runs on a later toggle,
                // by which time the field is set.
                interestView.setSwitch(isChecked);
            }
        });
        interestView = (OneAuthInterestView) view.findViewById(R.id.auth_interest_view);
        interestView.setmListener(new OneAuthInterestView.OnSwitchListener() {
            @Override
            public void onSwitch(boolean check) {
                // Inverted because the interest switch being on means the letter switch is off.
                letterSwitch.setChecked(!check);
            }
        });
    }

    public void initData() {
        OneAuthInfo authInfo = OneAuthInstance.getInstance().info;
        interestView.initData();
        // A saved type of zero or less leaves the switch as inflated; only a saved type above zero
        // restores it from typeSub.
        if (authInfo.type > 0) {
            if (authInfo.typeSub > 0) {
                letterSwitch.setChecked(true);
            } else {
                letterSwitch.setChecked(false);
            }
        }
    }

    /**
     * Only true is acted on, and false changes nothing. typeSub and the interest switch are set
     * directly because setChecked fires the listener only when the state actually changes.
     */
    public void setCheck(boolean isCheck) {
        if (isCheck) {
            OneAuthInstance.getInstance().typeSub = 1;
            letterSwitch.setChecked(isCheck);
            interestView.setSwitch(isCheck);
        }
    }

}
