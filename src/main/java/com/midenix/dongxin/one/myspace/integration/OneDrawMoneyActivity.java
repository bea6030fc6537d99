/*
 * Lets the user confirm a withdrawal of an amount passed in by the starting screen. The amount and
 * the balance after it arrive as "drawMoney" and "remainMoney" extras; they are shown here and
 * forwarded to OneDrawMoneyDialog. The withdrawal request with the entered WeChat account is sent
 * only after the dialog's confirm button, and the screen closes on success.
 */
package com.midenix.dongxin.one.myspace.integration;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.DefaultCallBack;
import com.midenix.dongxin.R;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.util.ToolsUtil;

public class OneDrawMoneyActivity extends OneBaseActivity implements View.OnClickListener {

	private TextView phoneText;
	private TextView nickText;
	private EditText wechatInput;
	private Button drawButton;

	private double drawMoney;
	private double remainMoney;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.one_activity_draw_money);

		phoneText = findViewById(R.id.draw_money_phone);
		wechatInput = findViewById(R.id.draw_money_wechat);
		drawButton = findViewById(R.id.draw_money_btn);
		drawButton.setOnClickListener(this);
		nickText = findViewById(R.id.draw_money_nick);
		// Missing extras default to 0.0, so without them the screen shows, and would submit, a
		// zero amount.
		drawMoney = getIntent().getDoubleExtra("drawMoney",0.00);
		remainMoney = getIntent().getDoubleExtra("remainMoney",0.00);
		phoneText.setText(drawMoney+"元");
		//微信号
		String weChat = getIntent().getStringExtra("weChat");
		// A missing or empty "weChat" extra falls back to a fixed number, so the contact line is
		// never blank.
		if (StringUtils.isEmpty(weChat)) {
			weChat = "13800001234";
		}

		if (ToolsUtil.isMan()) {
			nickText.setText(Html.fromHtml("请用提现微信号添加我们的客服微信：<br/><font color=#ec434b>"
					+ weChat + "</font><br/>我们将以红包转账的形式完成提现"));
		} else {
			nickText.setText(Html.fromHtml("请用提现微信号添加我们的客服微信：<br/><font color=#ec434b>"
					+ weChat + "</font><br/>我们将以红包转账的形式完成提现"));
		}

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.draw_money_btn:
				// Only a non-empty account opens the confirm dialog; an empty one shows a prompt
				// and sends nothing.
				if (!StringUtils.isEmpty(wechatInput.getText().toString())) {

					OneDrawMoneyDialog dialog = new OneDrawMoneyDialog();
					Bundle bundle = new Bundle();
					bundle.putDouble("drawMoney", drawMoney);
					bundle.putDouble("drawRemain", remainMoney);
					dialog.setArguments(bundle);
					dialog.show(getFragmentManager(), "draw");
					// show() commits the fragment asynchronously, so the listener set right after
					// it is in place before the user can tap confirm.
					dialog.setListener(new OneDrawMoneyDialog.OnItemSureListener() {
						@Override
						public void onItemSure() {
							// The cast drops the fraction. For example, 20.5 is sent as 20 while
							// the dialog showed 20.50.
							NetworkDataApi.getInstance().integralWithdraw((int) drawMoney,
									wechatInput.getText().toString(), new DefaultCallBack() {
												@Override
												public boolean onSuccess(String url, Object
														response) {
													UIUtils.showToast("提交成功！");
													finish();
													return super.onSuccess(url, response);
												}

												@Override
												public boolean onFailure(String url,
												                         HttpException error) {
													// The screen stays open on failure, so the user can
													// submit again.
													UIUtils.showToast("提交失败！");
													return super.onFailure(url, error);
												}
											});
						}
					});
				} else {
					UIUtils.showToast("请填写您的微信号");
				}
				break;
		}
	}
}
