/*
 * Shows a confirmation dialog before a one-to-one video call. It displays the per-minute coin
 * price and the other user's portrait, both taken from the fragment arguments. On confirm it runs
 * the caller's listener and then dismisses; on cancel it only dismisses. The static show method
 * fills the arguments bundle and attaches the listener before showing. The listener is kept only
 * in a field, not in the arguments.
 */
package com.midenix.dongxin.one.replugin.video;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.R;
import com.midenix.dongxin.one.util.BaseDialogFragment;
import com.midenix.dongxin.util.ToolsUtil;

/**
 * 1v1视聊界面
 *
 */
public class OneVideoChatEnterDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Callback run only by the confirm button, just before the dialog dismisses itself.
     */
    public interface OnSureListener {
        void onSure();
    }

    private OnSureListener sureListener;
    private TextView coinView;
    private ImageView portraitView;
    private Button confirmButton;
    private Button cancelButton;

    private String userIcon;
    private String userId;
    private String channelId;
    private String nickName;

    @Override
    protected int getLayoutId() {
        return R.layout.one_video_chat_enter_dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        portraitView = view.findViewById(R.id.conver_enter_portrait);
        confirmButton = view.findViewById(R.id.enter_confirm_btn);
        cancelButton = view.findViewById(R.id.enter_cancel_btn);
        coinView = view.findViewById(R.id.video_coin);
        // The price comes from getVideoCoinCount, which falls back to 300 when none is configured,
        // giving for example "300动心币/分钟".
        coinView.setText(OneVideoChatUtils.getVideoCoinCount()+"动心币/分钟");
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Arguments are set by show(); without them userIcon stays null and the portrait relies on
        // the placeholder chosen below.
        Bundle bundle = getArguments();
        if (bundle != null) {
            userIcon = bundle.getString("userIcon");
            userId = bundle.getString("userId");
            nickName = bundle.getString("nick");
        }
        // The placeholder depends on the current user's gender as reported by ToolsUtil.isMan.
        ImageLoader.loadCircle(portraitView, userIcon,
                ToolsUtil.isMan() ? R.drawable.one_portrait_male_circle : R.drawable.one_portrait_female_circle, false);
        // Same caller_callee format that OneVideoChatUtils.goVideoChat builds for the outgoing
        // channel.
        channelId = UserPreference.getUserId() + "_" + userId;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.enter_cancel_btn:
                dismiss();
                break;
            case R.id.enter_confirm_btn:
                // A null check is needed because setListener may never have been called.
                if (sureListener != null) {
                    sureListener.onSure();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setListener(OnSureListener listener) {
        this.sureListener = listener;
    }

    /**
     * Bundle keys here must match the ones read in onViewCreated ("userIcon", "userId", "nick").
     */
    public static void show(Activity activity, String userId, String userIcon, String nick,
                            OnSureListener listener) {
        OneVideoChatEnterDialog dialog = new OneVideoChatEnterDialog();
        Bundle bundle = new Bundle();
        bundle.putString("userIcon", userIcon);
        bundle.putString("userId", userId);
        bundle.putString("nick", nick);
        dialog.setListener(listener);
        dialog.setArguments(bundle);
        dialog.show(activity.getFragmentManager(), "");
    }
}
