/*
 * Confirmation dialog shown before a voice call. It reads the other user's icon, id, nickname and
 * status from its arguments and shows the icon as a round portrait. Pressing confirm shows a
 * progress dialog and fetches the caller's balance. A balance under 200 opens
 * OneConversationJudgeDialog with type 2. Otherwise the callee's voice status is fetched, and the
 * call starts through OneConversationUtil.goVoiceChat unless the callee is in do-not-disturb or
 * busy.
 */
package com.midenix.dongxin.one.conversation;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.replugin.voice.OneSendVoiceProcessDialog;
import com.midenix.dongxin.one.replugin.voice.OneVoiceUserStatusResponse;
import com.midenix.dongxin.util.ToolsUtil;

public class OneConversationEnterDialog extends DialogFragment implements View.OnClickListener,
        NetWorkCallBack {

    private Button confirmButton;
    private Button cancelButton;

    /**
     * Package-private fields filled from the "userIcon", "userId" and "nick" argument keys; they
     * stay null when no arguments were set.
     */
    String userIcon;
    String userId;
    String nickName;
    private String channelId;

    private ImageView portraitView;

    /**
     * Read from the "status" argument, which reads as 0 when the key is absent.
     */
    private int status;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.one_conversation_enter_dialog, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A transparent window background means only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        portraitView = (ImageView) view.findViewById(R.id.conver_enter_portrait);

        confirmButton = (Button) view.findViewById(R.id.enter_confirm_btn);

        cancelButton = (Button) view.findViewById(R.id.enter_cancel_btn);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            userIcon = bundle.getString("userIcon");
            userId = bundle.getString("userId");
            nickName = bundle.getString("nick");
            status = bundle.getInt("status");
        }
        // The placeholder drawable follows ToolsUtil.isMan(): the male circle when true, the
        // female circle otherwise.
        ImageLoader.loadCircle(portraitView, userIcon, ToolsUtil.isMan()
                ? R.drawable.one_portrait_male_circle : R.drawable.one_portrait_female_circle,
                false);

        // Formed as current user id, underscore, other user id, for example "10_25", the same
        // format goVoiceChat uses.
        channelId = UserPreference.getUserId() + "_" + userId;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.enter_confirm_btn:

                // Declared final so both nested callbacks can dismiss it.
                final OneSendVoiceProcessDialog dialog =
                        new OneSendVoiceProcessDialog();
                dialog.show(getFragmentManager());

                NetworkDataApi.getInstance().getBalance(new DefaultCallBack() {
                    @Override
                    public boolean onSuccess(String url, Object response) {
                        // The progress dialog closes first, whatever type the response has.
                        dialog.dismiss();
                        if (response instanceof OneBalanceResponse) {
                            OneBalanceResponse balanceResponse = (OneBalanceResponse) response;
                            // A balance of 150 opens the judge dialog; a balance of exactly 200
                            // goes on to the status request.
                            if (balanceResponse.balance < 200) {
                                OneConversationJudgeDialog judgeDialog =
                                        new OneConversationJudgeDialog();
                                Bundle bundle = new Bundle();
                                // Type 2 makes the judge dialog show the no-coin line and send its
                                // confirm button to the heart coin screen.
                                bundle.putInt("type", 2);
                                judgeDialog.setArguments(bundle);

                                // Shown through the host activity's fragment manager, after which
                                // this dialog dismisses itself.
                                judgeDialog.show(OneConversationEnterDialog.this.getActivity()
                                        .getFragmentManager(), "");
                                dismiss();
                            } else {

                                // This dialog is dismissed before the status request starts. The
                                // nested callbacks then launch the call from MyApplication's top
                                // activity rather than from this fragment's activity.
                                dismiss();
                                NetworkDataApi.getInstance().getUserVoiceStatus(
                                        userId, new DefaultCallBack() {
                                            @Override
                                            public boolean onSuccess(String url, Object response) {
                                                if (dialog != null) {
                                                    dialog.dismiss();
                                                }
                                                if (response instanceof
                                                        OneVoiceUserStatusResponse) {
                                                    OneVoiceUserStatusResponse
                                                            voiceUserStatusResponse =
                                                            (OneVoiceUserStatusResponse) response;
                                                    // online 3 is checked before callStatus 2, so a
                                                    // callee matching both gets the do-not-disturb
                                                    // toast.
                                                    if (voiceUserStatusResponse.online == 3) {
                                                        UIUtils.showToast("对方设置语音勿扰，建议" +
                                                                "与对方约定好时间后再聊哦");
                                                    } else if
                                                            (voiceUserStatusResponse.callStatus == 2) {
                                                        UIUtils.showToast("对方忙线中，建议您稍后再试");
                                                    } else {
                                                        OneConversationUtil.goVoiceChat(
                                                                MyApplication.getInstance()
                                                                .getTopActivityNew(),
                                                                userId, userIcon,
                                                                nickName);
                                                        // False is returned only after the call starts;
                                                        // every other success path returns true to the
                                                        // network layer.
                                                        return false;
                                                    }
                                                }
                                                return true;
                                            }

                                            @Override
                                            public boolean onFailure(String url, HttpException ex) {
                                                if (dialog != null) {
                                                    dialog.dismiss();
                                                }
                                                // Shows the failure toast before handing the error
                                                // to DefaultCallBack.
                                                UIUtils.showToast("发送语音通话失败");

                                                return super.onFailure(url, ex);
                                            }
                                        });

                            }
                        }
                        // Whichever branch ran above, the outer callback's result comes from
                        // DefaultCallBack.
                        return super.onSuccess(url, response);
                    }

                    @Override
                    public boolean onFailure(String url, HttpException ex) {
                        // A failed balance request closes the progress dialog and shows the
                        // failure toast, while this dialog stays open.
                        dialog.dismiss();
                        UIUtils.showToast("发送语音通话失败");
                        return super.onFailure(url, ex);
                    }
                });

                break;
            case R.id.enter_cancel_btn:
                dismiss();
                break;
        }
    }

    /**
     * These interface methods on the dialog itself all return false. The requests made here pass
     * their own DefaultCallBack instances instead.
     */
    @Override
    public boolean onStart(String url) {
        return false;
    }

    @Override
    public boolean onSuccess(String url, Object response) {
        return false;
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        return false;
    }

    @Override
    public boolean onLoading(String url, long current, long total, boolean isUpload) {
        return false;
    }


}
