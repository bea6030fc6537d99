/*
 * Renders a received red-packet message. refreshView sets the description, the sender's avatar and
 * the timestamp. The single click listener is set once in initView and reads the currently bound
 * message through getData() at tap time. The extension's hongbaoStatus selects the dialog: 0 opens
 * the rush dialog, 1 and 3 open the state dialog, 2 opens the history dialog, and other values do
 * nothing. Every dialog is hosted by the activity passed to the constructor.
 */
package com.midenix.dongxin.view.holder;

import android.support.v4.app.DialogFragment;
import android.view.View;

import com.midenix.dongxin.R;
import com.midenix.dongxin.databinding.ItemMsgHongBaoRecvBinding;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.bean.MessageExt;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.view.custome.MyDialogListener;

public class ChatItemHongBaoLeftHolder extends ChatItemHolder {

    private ItemMsgHongBaoRecvBinding binding;
    /**
     * Supplies the support FragmentManager for the fragment dialogs and the host for the history
     * dialog.
     */
    OneBaseActivity activity;

    public ChatItemHongBaoLeftHolder(OneBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected View initView() {
        binding = (ItemMsgHongBaoRecvBinding) inflate(R.layout.item_msg_hong_bao_recv);
        binding.chatImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final MessageExt extObject = getData().getExtObject();
                // A tap on a message without extension data does nothing.
                if(extObject!=null){
                    switch (extObject.getHongbaoStatus()){
                        case 1:
                            DialogUtils.showRedbagStateDialogFragment(extObject.getRedId(), getData(), new MyDialogListener() {
                                @Override
                                public void onConfirm(DialogFragment fragment) {

                                }

                                @Override
                                public void onCancel() {

                                }
                            }, activity.getSupportFragmentManager(), 0);
                            break;
                        case 2:
                            DialogUtils.showRedbagHistoreyDialog(extObject.getRedId(), getData().getAvatar(), getData().getNickName(), activity);
                            break;
                        case 0:
                            DialogUtils.showRedbagRushDialogFragment(extObject.getRedId(), getData(), new MyDialogListener() {
                                @Override
                                public void onConfirm(DialogFragment fragment) {

                                }

                                @Override
                                public void onCancel() {

                                }
                            }, activity.getSupportFragmentManager());
                            break;
                        case 3:
                            // Differs from the status 1 case only in the final argument, 1 instead
                            // of 0.
                            DialogUtils.showRedbagStateDialogFragment(extObject.getRedId(), getData(), new MyDialogListener() {
                                @Override
                                public void onConfirm(DialogFragment fragment) {

                                }

                                @Override
                                public void onCancel() {

                                }
                            }, activity.getSupportFragmentManager(), 1);
                            break;
                    }

                }
            }
        });
        return binding.getRoot();
    }


    @Override
    public void refreshView() {
        MessageBean data = getData();
        // The description is the message content as it stands.
        setHongBaoDesc( binding.hongBaoDesc,data);
        loadUserIcon(data,binding.chatListItemImage);
        setTime(data, getPosition(), binding.chatListItemTime);
    }


}
