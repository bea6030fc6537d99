/*
 * Receives the WeChat pay callback, shows a success or failure panel, and on the user's click
 * tells local listeners about a success before closing. The SDK handle created in onCreate
 * dispatches each incoming intent to onReq or onResp. onResp sets paySuccess through showResult or
 * the cancel branch, and onClick reads it to decide whether to broadcast.
 */
package com.drasaria.fjmmy.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasaria.fjmmy.R;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.one.payment.OnePayConstant;
import com.midenix.dongxin.util.LogUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends OneBaseActivity implements
		View.OnClickListener, IWXAPIEventHandler {

	IWXAPI api;
    private ImageView icon;
    private TextView title;
    private TextView prompt;
    private TextView button;
    private LinearLayout container;
    /**
     * It is set only on the pay-response paths and stays false until a success response arrives.
     */
    private boolean paySuccess;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
        container = (LinearLayout)findViewById(R.id.container);
        icon = (ImageView)findViewById(R.id.icon);
        title= (TextView)findViewById(R.id.title);
        prompt = (TextView)findViewById(R.id.prompt);
        button= (TextView)findViewById(R.id.button);
        button.setOnClickListener(this);
        // The panel stays hidden until a pay response fills it, so a response with an unhandled
        // code leaves it invisible.
        container.setVisibility(View.INVISIBLE);
		api = WXAPIFactory.createWXAPI(this, OnePayConstant.APP_ID);
		api.handleIntent(getIntent(), this);
        // Touches outside the window do not close the activity, so the user leaves through the
        // button or the cancel path.
        setFinishOnTouchOutside(false);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent() in step with the newest intent before it is handled.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {
		LogUtil.e("WXPayEntryActivity", "baseReq.getType = " + baseReq.getType());
	}

	@Override
	public void onResp(BaseResp baseresp) {
		LogUtil.e("WXPayEntryActivity", "baseresp.getType = " + baseresp.getType());
		// Only pay responses are acted on; other types are just logged.
		if (baseresp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			switch (baseresp.errCode) {
			// In the SDK, 0 is ERR_OK, -1 is ERR_COMM and -2 is ERR_USER_CANCEL; any other code
			// falls through and changes nothing.
			case 0:
                showResult(true);
				break;
			case -1:
                showResult(false);
				break;
			case -2:
                paySuccess = false;
				UIUtils.showToast("\u53d6\u6d88\u652f\u4ed8");
                finish();
				break;
			}
		}
	}

    private void showResult(boolean result) {
        paySuccess = result;
        container.setVisibility(View.VISIBLE);
        if (result){
            icon.setBackgroundResource(R.drawable.one_pay_popicon_succ);
            title.setText("\u652f\u4ed8\u6210\u529f");
            // The prompt line is shown only on failure.
            prompt.setVisibility(View.GONE);
        }else{
            icon.setBackgroundResource(R.drawable.one_pay_popicon_fail);
            title.setText("\u652f\u4ed8\u5931\u8d25");
            prompt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        //发broadcast通知变更
        if(paySuccess) {
            // Both actions go out only after a success, in this order, and LocalBroadcastManager
            // delivers them within this app's process.
            Intent intent = new Intent("com.dongxin.WX_PAY_SUCCESS");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            Intent intent2 = new Intent("com.dongxin.WX_PAY_COMPLETE");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent2);
        }
        finish();
    }
}
