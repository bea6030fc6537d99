/*
 * Confirmation dialog that shows a coin price and, when the user confirms, asks the server through
 * NetworkDataApi to deduct coins for viewing a private photo. The caller puts consume_coin,
 * userId, type and userPhotoId into the fragment arguments before showing it, and may register an
 * OnSecretListener through setListener. The listener fires only when the server answers with error
 * code zero. A non-zero code either hands the top activity to OneChatUtils.checkSecretPic with
 * mode 3, when the message is the insufficient-coins text, or shows the server's message as a
 * toast.
 */
package com.midenix.dongxin.one.secret;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.chat.OneChatUtils;

/**
 * one 私照查看消费动心币确认弹框
 */
public class OneSecretConsumeDialog extends DialogFragment {
    /**
     * Optional callback; stays null unless setListener is called, in which case a successful
     * deduction simply notifies nobody.
     */
    private OnSecretListener secretListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme; only the title bar is removed.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.one_secret_consume_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The window background is made transparent so only the inflated layout is visible,
        // without the default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Missing keys read as 0 for the ints and null for the strings, so an absent type leaves
        // the layout's own text in place.
        final Bundle bundle = getArguments();
        int consumeCoin = bundle.getInt("consume_coin");
        final String userId = bundle.getString("userId");
        final int type = bundle.getInt("type");
        final String userPhotoId = bundle.getString("userPhotoId");

        TextView consumeCoinText = (TextView) view.findViewById(R.id.consume_coin);
        TextView secretText = (TextView) view.findViewById(R.id.secret_content);
        // Type 1 picks the chat wording and type 2 the detail wording; any other value keeps
        // whatever the layout defines.
        if (type == 1) {
            secretText.setText(UIUtils.getString(R.string.secret_chat_pop));
        } else if (type == 2) {
            secretText.setText(UIUtils.getString(R.string.secret_detail_pop));
        }
        consumeCoinText.setText(consumeCoin + "动心币");
        view.findViewById(R.id.consume_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes at once, before the request completes, so the result is
                // reported only through the toast, the recharge flow or the listener.
                dismiss();
                // Arguments in order: the current user's id from UserPreference, 0, the target
                // userId, the type and the photo id from the dialog arguments.
                NetworkDataApi.getInstance().subtractCoinForGroundGlass(UserPreference.getUserId(), 0, userId, type, userPhotoId, new DefaultCallBack() {
                    @Override
                    public boolean onSuccess(String url, Object baseResponse) {
                        BaseResponse response = (BaseResponse) baseResponse;
                        if (response.getErrorCode() != 0) {
                            // The branch depends on an exact match with the server's message text,
                            // so any change in that wording sends the case to the plain toast
                            // instead.
                            if(response.getErrorMsg().equals("动心币不足请先充值")){
                                OneChatUtils.checkSecretPic(MyApplication.getInstance().getTopActivityNew(), null, 3);
                            }else{
                                UIUtils.showToast(response.getErrorMsg());
                            }
                        } else {
                            if (secretListener != null) {
                                secretListener.onSureClick();
                            }
                        }
                        // Second dismiss after the response; the dialog was already dismissed when
                        // the button was clicked.
                        dismiss();
                        return super.onSuccess(url, baseResponse);
                    }

                    @Override
                    public boolean onFailure(String url, HttpException error) {
                        // Network failure shows a generic "view failed" toast and never calls the
                        // listener.
                        UIUtils.showToast("查看失败");
                        return super.onFailure(url, error);
                    }
                });
            }
        });
        view.findViewById(R.id.secret_pop_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setListener(OnSecretListener secretListener) {
        this.secretListener = secretListener;
    }

    /**
     * Callback run once per successful coin deduction, on the network library's success callback.
     */
    public interface OnSecretListener {
        void onSureClick();
    }

}
