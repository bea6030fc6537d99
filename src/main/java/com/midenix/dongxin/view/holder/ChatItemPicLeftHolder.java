/*
 * Shows a received picture message in a chat list row. The row is inflated once in initView, and
 * each later refreshView draws a placeholder bubble, loads the message's ext URL, and fills in the
 * avatar and time. Tapping the picture opens a one-image browser on that URL. When the ext has a
 * positive expire time, a delayed task on the UI thread asks the hosting chat activity to withdraw
 * the message that many seconds after the first bind.
 */
package com.midenix.dongxin.view.holder;

import android.view.View;
import android.widget.ImageView;

import com.dalmerel.common.utils.BitmapUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.databinding.ItemMsgImageRecvBinding;
import com.midenix.dongxin.model.bean.ImageBean;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.bean.MessageExt;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.one.chat.OneChatNewActivity;
import com.midenix.dongxin.util.StringUtil;
import com.midenix.dongxin.util.ToolsUtil;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ChatItemPicLeftHolder extends ChatItemHolder {

    /**
     * The host activity must be a OneChatNewActivity whenever an expiring message is bound,
     * because refreshView casts it to that class to withdraw the message.
     */
    final OneBaseActivity activity;

    public ChatItemPicLeftHolder(OneBaseActivity activity) {
        this.activity = activity;
    }

    private ItemMsgImageRecvBinding binding;
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    @Override
    protected View initView() {
        binding = inflate(R.layout.item_msg_image_recv);

        // The listener reads getData() at tap time, so on a recycled row it acts on the message
        // bound most recently, not the one bound when the view was made.
        binding.chatImg.setOnClickListener(v -> {
            MessageExt messageExt = getData().getExtObject();
            if (messageExt != null) {
                String url = messageExt.getUrl();
                if (!StringUtil.isEmpty(url)) {
                    // The browser gets a list with a single ImageBean whose big-photo URL is the
                    // message URL.
                    ArrayList<ImageBean> imgs = new ArrayList<ImageBean>();
                    ImageBean imageBean = new ImageBean();
                    imageBean.setBigPhotoUrl(url);
                    imgs.add(imageBean);
                    ToolsUtil.startBrowseActivity(imgs, "none");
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
        // expireIds keeps one pending withdraw per message id, so rebinding the same row does not
        // post the task twice. A null ext posts nothing, as in setImage.
        if (data.getExtObject() != null && data.getExtObject().getExpireTime()> 0 && !expireIds.contains(data.getMsgId())){
            expireIds.add(data.getMsgId());
            // The delay is the expire time times 1000, which turns seconds into milliseconds. An
            // expire time of 30 withdraws the message 30000 ms after the bind that posted it.
            UIUtils.postDelayed(() -> {
                ((OneChatNewActivity)activity).actionWithdrawLetter(data);
                // Removing the id after the withdraw lets a later bind of the same id post a new
                // task.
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
        // The placeholder is set first so a recycled row stops showing the previous message's
        // picture while the new load is pending. A null or empty URL leaves only this placeholder.
        img.setImageBitmap(BitmapUtils.createChatPicBitmap(R.drawable.one_chat_text_left, R.drawable.one_chat_img_default));
        if (StringUtil.isUrl(url)) {
            ImageLoader.load(url, img, 0, 0, ImageLoader.FormDisplay.BITMAP_XFERMODE_LEFT);
        } else if (!StringUtil.isEmpty(url)) {
            ImageLoader.load(url, img, 0, 0, ImageLoader.FormDisplay.BITMAP_XFERMODE_LEFT);
        }

    }

}
