/*
 * Shows the static rules layout, opened from OneBackActivity's onRule handler.
 */
package com.midenix.dongxin.one.myspace.back;

import android.os.Bundle;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.OneBaseActivity;

public class OneBackRuleActvity extends OneBaseActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_back_rule_activity);
    }
}
