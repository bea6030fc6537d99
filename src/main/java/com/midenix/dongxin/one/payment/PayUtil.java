/*
 * Static payment helpers. One starts the web payment activity with an order. The other asks the
 * server for a status and picks a dialog from the reply.
 */
package com.midenix.dongxin.one.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.net.DefaultCallBack;
import com.midenix.dongxin.net.NetworkDataApi;

public class PayUtil {

    public static void startWXH5Pay(Context context, String order) {
        Intent intent = new Intent(context, OneWechatH5PayActivity.class);
        intent.putExtra(OneWechatH5PayActivity.KEY_ORDER, order);
        context.startActivity(intent);
    }

    public static void getPopUpStatus(final Activity activity) {
        NetworkDataApi.getInstance().getPopUpStatus(new DefaultCallBack() {
            @Override
            public boolean onSuccess(String requestUrl, Object result) {
                if (result instanceof OnePayStatusResponse) {
                    OnePayStatusResponse response = (OnePayStatusResponse) result;

                    // The phone check comes first, so a missing mobile number shows the phone
                    // dialog whatever the amount.
                    if (StringUtils.isEmpty(response.mobileNo)) {
                        OnePhoneAuthDialog dialog = new OnePhoneAuthDialog();
                        dialog.show(activity.getFragmentManager(), "phone");
                    } else if ((response.amount > 100000 && response.amount < 110000) || (response.amount > 200000 && response.amount < 210000)) {
                        OnePayPromptyDialog dialog = new OnePayPromptyDialog();
                        Bundle bundle = new Bundle();
                        bundle.putInt("amount", response.amount);
                        bundle.putString("qq", response.qq);
                        dialog.setArguments(bundle);
                        dialog.show(activity.getFragmentManager(), "amount");
                    }
                }
                // The base callback's result is returned whether or not a dialog was shown.
                return super.onSuccess(requestUrl, result);
            }
        });
    }
}
