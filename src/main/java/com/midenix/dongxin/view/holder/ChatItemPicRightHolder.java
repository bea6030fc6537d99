/*
 * Shows a sent picture message in a chat list row, with right-side bubble drawables and a
 * read-state label. Each refreshView draws a placeholder, loads the ext URL, fills in the avatar
 * and time, and then sets the label from the other side's read state. Tapping the picture opens a
 * one-image browser on the message URL, read from whatever message the row holds at tap time.
 */
package com.midenix.dongxin.view.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.dalmerel.common.utils.BitmapUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.databinding.ItemMsgImageSendBinding;
import com.midenix.dongxin.model.bean.ImageBean;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.bean.MessageExt;
import com.midenix.dongxin.util.StringUtil;
import com.midenix.dongxin.util.ToolsUtil;

import java.util.ArrayList;

public class ChatItemPicRightHolder extends ChatItemHolder {
    private ItemMsgImageSendBinding binding;

    @Override
    protected View initView() {
        binding = inflate(R.layout.item_msg_image_send);
        // The browser opens only when the ext exists and its URL is non-empty. It then receives a
        // single ImageBean carrying that URL.
        binding.chatImg.setOnClickListener(v -> {
            MessageExt messageExt = getData().getExtObject();
            if (messageExt != null) {
                String url = messageExt.getUrl();
                if (!StringUtil.isEmpty(url)) {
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

        // Only a read state of 1 counts as read. Any other value, including one not yet set by the
        // server, shows the unread text and colour.
        if (data.getOtherReadState() == 1) {
            binding.readedStatus.setText("已读");
            binding.readedStatus.setTextColor(Color.parseColor("#B6b6b6"));
        } else {
            binding.readedStatus.setText("未读");
            binding.readedStatus.setTextColor(Color.parseColor("#6FACD9"));
        }
    }

    @Override
    protected void setImage(ImageView img, MessageBean data) {
        String url = null;
        if (data.getExtObject() != null) {
            url = data.getExtObject().getUrl();
        }
        // The placeholder bubble replaces any picture left from the previous binding before the
        // loader fetches the new one.
        img.setImageBitmap(BitmapUtils.createChatPicBitmap(R.drawable.one_chat_text_right, R.drawable.one_default_big));
        if (StringUtil.isUrl(url)) {
            ImageLoader.load(url, img, 0, 0, ImageLoader.FormDisplay.BITMAP_XFERMODE_RIGHT);
        } else if (!StringUtil.isEmpty(url)) {
            ImageLoader.load(url, img, 0, 0, ImageLoader.FormDisplay.BITMAP_XFERMODE_RIGHT);
        }
    }

}
