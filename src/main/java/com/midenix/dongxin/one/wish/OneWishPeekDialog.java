/*
 * Confirmation dialog shown before a peek. It reads a free-peek count from its arguments and shows
 * either the free peeks left today or the 20-coin price. Confirming dismisses the dialog, then
 * calls the listener from setSureListener at once when count is positive. With no free peeks left,
 * it first fetches the balance and calls the listener only if at least 20 remain; otherwise it
 * opens OneConversationJudgeDialog with type 2.
 */
package com.midenix.dongxin.one.wish;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalmerel.net.DefaultCallBack;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.conversation.OneBalanceResponse;
import com.midenix.dongxin.one.conversation.OneConversationJudgeDialog;
import com.midenix.dongxin.one.util.BaseDialogFragment;

public class OneWishPeekDialog extends BaseDialogFragment {

    private TextView contentText;
    private Button sureButton;

    private OnSureListener sureListener;

    @Override
    protected int getLayoutId() {
        return R.layout.one_wish_peek_dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentText = (TextView) view.findViewById(R.id.wish_peep_content);
        sureButton = (Button) view.findViewById(R.id.wish_peep_sure);

        Bundle bundle = getArguments();
        // getArguments must not be null. A missing count reads as 0, which takes the paid path.
        int count = bundle.getInt("count");
        if (count > 0) {
            contentText.setText(Html.fromHtml("您今天有<font color=#fb3942>" + count + "次</font>免费偷看机会" +
                    "<br>快来看看大家说了什么<br>偷看后不要忘记点赞哟~"));
        } else {
            contentText.setText(Html.fromHtml("您今天免费偷看的机会用完啦！" +
                    "<br>继续偷看<font color=#fb3942>20动心币/次</font> " +
                    "<br>偷看后不要忘记点赞哟~"));
        }

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // A count of 0 or below goes through the balance check. Only the success callback
                // is overridden, so a failed balance request ends without a listener call.
                if (count <= 0) {
                    //免费次数用完后每次要扣20动心币，所以得检查一下余额
                    NetworkDataApi.getInstance().getBalance(new DefaultCallBack() {
                        @Override
                        public boolean onSuccess(String url, Object response) {
                            if (response instanceof OneBalanceResponse) {
                                OneBalanceResponse balanceResponse = (OneBalanceResponse) response;
                                // The threshold matches the 20 per peek in the message: a balance
                                // of 19 opens the dialog below, and 20 calls onSure.
                                if (balanceResponse.balance < 20) {
                                    //余额不足弹充值的
                                    OneConversationJudgeDialog dialog = new OneConversationJudgeDialog();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("type", 2);
                                    dialog.setArguments(bundle);
                                    // Shown through the top activity's fragment manager, because
                                    // this dialog was dismissed before the request was sent.
                                    dialog.show(MyApplication.getInstance().getTopActivityNew().getFragmentManager(), "");
                                } else {
                                    if (sureListener != null) {
                                        sureListener.onSure();
                                    }
                                }
                            }
                            return super.onSuccess(url, response);
                        }
                    });
                } else {
                    if (sureListener != null) {
                        sureListener.onSure();
                    }
                }
            }
        });

    }


    public interface OnSureListener {
        void onSure();
    }

    /**
     * Must be set before the button is tapped; while it is null, confirming still dismisses the
     * dialog and may check the balance, but nothing further happens.
     */
    public void setSureListener(OnSureListener listener) {
        sureListener = listener;
    }
}
