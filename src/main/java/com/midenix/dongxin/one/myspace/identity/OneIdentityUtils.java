/*
 * Guards an action behind identity checks. It fetches the user's identity status and calls the
 * listener's onPass only when the ID card status is 1 and a mobile number is present. Every other
 * handled state either shows a toast or opens OneIdentityDialog, whose confirm button leads to the
 * screen for the missing step. The check is asynchronous, so the caller's action runs later from
 * the network callback, or not at all.
 */
package com.midenix.dongxin.one.myspace.identity;

import android.app.Activity;
import android.content.Intent;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.DefaultCallBack;
import com.midenix.dongxin.R;
import com.midenix.dongxin.net.NetworkDataApi;

public class OneIdentityUtils{

    /**
     * Called only after both the ID card check and the phone check pass. Nothing is called when
     * the user is sent somewhere else.
     */
    public interface OnIdentityListener{
        void onPass();
    }

    public static void judgeIdentityStatus(Activity activity,final OnIdentityListener listener){
        // Uses the same query type and request code as OneIdentityActivity. onFailure is not
        // overridden, so no dialog or toast is shown from here when the request fails.
        NetworkDataApi.getInstance().getIdentStatus(1,101,new DefaultCallBack(){
            @Override
            public boolean onSuccess(String url,Object obj){
                // A result of any other type does nothing beyond the base handler.
                if(obj instanceof OneIdentityResponse){
                    OneIdentityResponse response=(OneIdentityResponse)obj;
                    if(response.userIdent!=null){
                        // Statuses -2 and -1 open the same ID card flow and differ only in the
                        // title, while 0 just shows a toast because a review is pending. Values
                        // other than -2, -1, 0 and 1 show nothing.
                        if (response.userIdent.authStatus == -2) {
                            OneIdentityDialog.showDialog(activity, new OneIdentityDialog.OnIdentityListener() {
                                @Override
                                public void identitySure() {
                                    Intent intent = new Intent(activity, OneCardActivity.class);
                                    activity.startActivity(intent);
                                }

                                @Override
                                public void identityCancel() {

                                }
                            }, "用户身份未认证", UIUtils.getString(R.string.one_identity_card));
                        }else if(response.userIdent.authStatus == -1){
                            OneIdentityDialog.showDialog(activity, new OneIdentityDialog.OnIdentityListener() {
                                @Override
                                public void identitySure() {
                                    Intent intent = new Intent(activity, OneCardActivity.class);
                                    activity.startActivity(intent);
                                }

                                @Override
                                public void identityCancel() {

                                }
                            }, "用户身份认证未通过", UIUtils.getString(R.string.one_identity_card));
                        }else if(response.userIdent.authStatus == 0){
                            UIUtils.showToast("身份证正在审核中，请等待");
                        }else if(response.userIdent.authStatus == 1){
                            // With the card verified, the phone is checked next. Its confirm
                            // button opens OneIdentityActivity, not the phone screen directly.
                            if (StringUtils.isEmpty(response.mobileNo)) {
                                OneIdentityDialog.showDialog(activity, new OneIdentityDialog.OnIdentityListener() {
                                    @Override
                                    public void identitySure() {
                                        Intent intent = new Intent(activity, OneIdentityActivity.class);
                                        activity.startActivity(intent);
                                    }

                                    @Override
                                    public void identityCancel() {

                                    }
                                }, "用户手机号未认证", UIUtils.getString(R.string.one_identity_phone));
                            }else{
                                // If listener is null, a passing check has no visible effect.
                                if(listener!=null){
                                    listener.onPass();
                                }
                            }
                        }
                    }else{
                        // No identity record is treated the same as status -2.
                        OneIdentityDialog.showDialog(activity, new OneIdentityDialog.OnIdentityListener() {
                            @Override
                            public void identitySure() {
                                Intent intent = new Intent(activity, OneCardActivity.class);
                                activity.startActivity(intent);
                            }

                            @Override
                            public void identityCancel() {

                            }
                        }, "用户身份未认证", UIUtils.getString(R.string.one_identity_card));
                    }
                }
                return super.onSuccess(url,obj);
            }
        });
    }
}
