/*
 * Shows the gift picker dialog over an empty layout; OneVoiceBroadCastReceiver starts it for code
 * 100006 with a MessageInboxBean under the "inbox" extra. onCreate gets the gift list through
 * getGiftListV1 and caches it in giftListResponse. It then calls onVipGiftClick, which passes the
 * cached response to OneGiftDialogFragment under the "gift" key. When the user sends a gift, the
 * dialog's listener writes the sent value back into the same cached object. The HOME key closes
 * the activity.
 */
package com.midenix.dongxin.one.replugin.voice;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.DefaultCallBack;
import com.midenix.dongxin.R;
import com.midenix.dongxin.model.bean.MessageInboxBean;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.chat.gift.OneGiftDialogFragment;
import com.midenix.dongxin.one.chat.gift.OneGiftListResponse;

public class OneGiftDialogHolderActivity extends FragmentActivity {

    OneGiftListResponse giftListResponse;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_empty);
        final MessageInboxBean bean = getIntent().getParcelableExtra
                ("inbox");
        // On a freshly created instance the field is still null, so the list is always requested
        // from the network here.
        if (giftListResponse != null && CollectionUtils.hasData(giftListResponse.giftList)) {
            onVipGiftClick(bean);
        } else {
            NetworkDataApi.getInstance().getGiftListV1(new DefaultCallBack(){
                @Override
                public boolean onSuccess(String reqId, Object response) {
                    // A reply of any other type is ignored: no dialog and no toast appear, and the
                    // empty activity stays open.
                    if (response instanceof OneGiftListResponse) {
                        OneGiftListResponse data = (OneGiftListResponse) response;
                        giftListResponse = data;
                        onVipGiftClick(bean);
                    }
                return super.onSuccess(reqId, response);
                }
            });
        }
    }


    public void onVipGiftClick(MessageInboxBean bean) {
        try {
            // The check is repeated because this method also runs from the network callback; a
            // null or empty list shows a toast instead of the dialog.
            if (giftListResponse != null && CollectionUtils.hasData(giftListResponse.giftList)) {
                OneGiftDialogFragment oneGiftDialogFragment = new OneGiftDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("gift", giftListResponse);
                oneGiftDialogFragment.setArguments(bundle);
                oneGiftDialogFragment.show(
                        getSupportFragmentManager(), "gift");
                oneGiftDialogFragment.setInbox(bean);
                oneGiftDialogFragment.setListener(new OneGiftDialogFragment.OnSendGiftListener() {
                    @Override
                    public void sendGift(int bei) {
                        // Stores the value passed to sendGift on the cached response object.
                        giftListResponse.bei = bei;
                    }
                });

            } else {
                UIUtils.showToast("暂无礼物");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
