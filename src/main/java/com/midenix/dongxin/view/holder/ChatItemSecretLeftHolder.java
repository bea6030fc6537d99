/*
 * Shows a received secret picture, drawn in a blurred form in the chat row. Tapping an already
 * paid picture opens OneSecretPicActivity with the message as a Parcelable. Tapping an unpaid one
 * stores the payment target in Constants and shows a coin-consume dialog. On that dialog's
 * callback, the holder marks the ext paid, writes the ext JSON back into the message, saves it
 * through MessageDao, and then opens the same activity. Binding also schedules the same timed
 * withdraw used for plain received pictures.
 */
package com.midenix.dongxin.view.holder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.dalmerel.common.utils.BitmapUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.dao.MessageDao;
import com.midenix.dongxin.databinding.ItemMsgSecretLeftHolderBinding;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.bean.MessageExt;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.one.chat.OneChatNewActivity;
import com.midenix.dongxin.one.secret.OneSecretConsumeDialog;
import com.midenix.dongxin.one.secret.OneSecretPicActivity;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.StringUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ChatItemSecretLeftHolder extends ChatItemHolder {

    /**
     * The activity starts the viewer and supplies the dialog's fragment manager. It must also be a
     * OneChatNewActivity when an expiring message is bound, because refreshView casts it to
     * withdraw the message.
     */
    final OneBaseActivity activity;

    public ChatItemSecretLeftHolder(OneBaseActivity activity) {
        this.activity = activity;
    }

    private ItemMsgSecretLeftHolderBinding binding;
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    @Override
    protected View initView() {
        binding = inflate(R.layout.item_msg_secret_left_holder);

        binding.chatImg.setOnClickListener(v -> {
            MessageExt messageExt = getData().getExtObject();
            if (messageExt != null) {
                String url = messageExt.getUrl();
                if (!StringUtil.isEmpty(url)) {
                    // The paid flag is checked at tap time. The callback captures this secretExt
                    // object, so its flag is set on that same object before it is serialised.
                    MessageExt secretExt = getData().getExtObject();
                    if (secretExt.getSecretPay()) {
                        Intent intent = new Intent(activity, OneSecretPicActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", getData());
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    } else {
                        // These are static fields, so each unpaid tap overwrites the sender id and
                        // the value 8 stored by any earlier tap.
                        Constants.payId = getData().getSendId();
                        Constants.payFrom = 8;
                        OneSecretConsumeDialog dialog = new OneSecretConsumeDialog();
                        Bundle mbundle = new Bundle();
                        // The dialog receives the price from Constants.secretCoin, type 1, and the
                        // sender id as its arguments.
                        mbundle.putInt("consume_coin", Constants.secretCoin);
                        mbundle.putInt("type", 1);
                        mbundle.putString("userId", getData().getSendId());
                        dialog.setArguments(mbundle);
                        dialog.show(activity.getFragmentManager(), "");
                        dialog.setListener(() -> {
                            // The order matters here: the flag is set, the ext is re-serialised
                            // into the message, and the message is saved before the viewer starts.
                            // This way the Parcelable passed on already carries the paid state.
                            secretExt.setSecretPay(true);
                            getData().setExt(JSON.toJSONString(secretExt));
                            MessageDao.updateExt(getData(), true);
                            Intent intent = new Intent(activity, OneSecretPicActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("data", getData());
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                        });
                    }
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        MessageBean data = getData();
        setImage(binding.chatImg, data);
        //加载头像
        loadUserIcon(data, binding.chatListItemImage);
        //时间显示
        setTime(data, getPosition(), binding.chatListItemTime);
        // This uses the same seconds-to-milliseconds delay as plain pictures, so an expire time of
        // 10 withdraws the message 10000 ms after the posting bind.
        if (data.getExtObject() != null && data.getExtObject().getExpireTime()> 0 && !expireIds.contains(data.getMsgId())){
            expireIds.add(data.getMsgId());
            UIUtils.postDelayed(() -> {
                ((OneChatNewActivity)activity).actionWithdrawLetter(data);
                expireIds.remove(data.getMsgId());
            }, data.getExtObject().getExpireTime() * 1000);
        }
    }

    @Override
    protected void setImage(ImageView img, MessageBean data) {
        String url = null;
        if (data.getExtObject() != null) {
            url = data.getExtObject().getUrl();
        }
        // The placeholder bubble is drawn first. The loader then uses its blurred left display
        // form instead of the plain left form.
        img.setImageBitmap(BitmapUtils.createChatPicBitmap(R.drawable.one_chat_text_left, R.drawable.one_chat_img_default));
        if (StringUtil.isUrl(url)) {
            ImageLoader.load(url, img, 0, 0, ImageLoader.FormDisplay.BITMAP_XFERMODE_BLUR_LEFT);
        } else if (!StringUtil.isEmpty(url)) {
            ImageLoader.load(url, img, 0, 0, ImageLoader.FormDisplay.BITMAP_XFERMODE_BLUR_LEFT);
        }
    }

}
