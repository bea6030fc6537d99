/*
 * Shows a sent secret picture in the right-hand bubble, using the sent-image layout but never
 * setting its read-state label. Each refreshView draws the placeholder, loads the ext URL with the
 * blurred right display form, and fills in the avatar and time. Tapping opens the one-image
 * browser on the URL with no payment step.
 */
package com.midenix.dongxin.view.holder;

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

public class ChatItemSecretRightHolder extends ChatItemHolder {
    private ItemMsgImageSendBinding binding;

    @Override
    protected View initView() {
        binding = inflate(R.layout.item_msg_image_send);
        // The listener reads getData() at tap time, so it follows whatever message the recycled
        // row holds. It opens the browser only when the ext URL is non-empty.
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
    }

    @Override
    protected void setImage(ImageView img, MessageBean data) {
        String url = null;
        if (data.getExtObject() != null) {
            url = data.getExtObject().getUrl();
        }
        // The placeholder is drawn before loading, so a null or empty URL leaves only the
        // placeholder bubble.
        img.setImageBitmap(BitmapUtils.createChatPicBitmap(R.drawable.one_chat_text_right, R.drawable.one_default_big));
        if (StringUtil.isUrl(url)) {
            ImageLoader.load(url, img, 0, 0, ImageLoader.FormDisplay.BITMAP_XFERMODE_BLUR_RIGHT);
        } else if (!StringUtil.isEmpty(url)) {
            ImageLoader.load(url, img, 0, 0, ImageLoader.FormDisplay.BITMAP_XFERMODE_BLUR_RIGHT);
        }
    }

}
