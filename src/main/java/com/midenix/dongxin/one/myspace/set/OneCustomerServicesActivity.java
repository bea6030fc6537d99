/*
 * Sets up the feedback button at once, then fills the contact line from an asynchronous
 * getPathRebirth reply; until a usable reply arrives, the contact view keeps whatever text the
 * layout gives it.
 */
package com.midenix.dongxin.one.myspace.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.net.DefaultCallBack;
import com.midenix.dongxin.R;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.one.payment.PathToRebirthResponse;

/**
 * 客服: shows the customer-service contact the server names (KeFu of /v1/thePathToRebirth.dx)
 * and leads on to the feedback form.
 */
public class OneCustomerServicesActivity extends OneBaseActivity {

    private TextView contactText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_customer_services_activity);
        contactText = (TextView) findViewById(R.id.customer_service_contact);
        findViewById(R.id.customer_service_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OneCustomerServicesActivity.this, OneSpaceSetFeedbackActivity.class));
            }
        });
        NetworkDataApi.getInstance().getPathRebirth(new DefaultCallBack() {
            @Override
            public boolean onSuccess(String url, Object result) {
                PathToRebirthResponse response = (PathToRebirthResponse) result;
                // All three checks must pass: error code 0, a data object, and a non-empty KeFu.
                // Any failure, such as errorCode 1 or an empty KeFu, leaves the text unchanged.
                if (response.getErrorCode() == 0 && response.data != null && !StringUtils.isEmpty(response.data.KeFu)) {
                    contactText.setText("客服：" + response.data.KeFu);
                }
                // Returning super's result keeps DefaultCallBack's own handling of the reply after
                // the text is set.
                return super.onSuccess(url, result);
            }
        });
    }
}
