/*
 * Static screen of withdrawal rules. When ToolsUtil.isMan() is true, the two rule lines are
 * replaced with text stating a minimum of 20, at most one withdrawal a day, and amounts in
 * multiples of 20; otherwise the layout's own text stays.
 */
package com.midenix.dongxin.one.myspace.integration;

import android.os.Bundle;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.util.ToolsUtil;

public class OneDrawInstructionActivity extends OneBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.one_activity_draw_instruction);

		TextView drawInstruction1 = findViewById(R.id.draw_inst_1);
		TextView drawInstruction2 = findViewById(R.id.draw_inst_2);

		if (ToolsUtil.isMan()) {
			drawInstruction1.setText("1.提现金额 20 起提，每天最多可提现1次");
			drawInstruction2.setText("2.提现金额为20元的整数倍");
		}
	}
}
