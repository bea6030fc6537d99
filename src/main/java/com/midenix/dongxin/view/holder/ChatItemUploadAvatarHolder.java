/*
 * Binds a dynamic-upload notice row whose look depends on the message type's view style and, for
 * styles 908 and 909, on the ext object's dynamic type. Style 908 uses a fixed title, while 909
 * and all other styles use the message content. The picture is loaded rounded or plain, with a
 * video or voice icon for some dynamic types. A click listener on the play layout is attached for
 * style 907, and for 908 or 909 when the dynamic type is 1, 2 or 3.
 */
package com.midenix.dongxin.view.holder;

import android.app.Activity;
import android.view.View;

import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.config.model.ConfigMessage_MessageType;
import com.midenix.dongxin.databinding.ChatItemUploadAvatarBinding;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.bean.MessageExt;

public class ChatItemUploadAvatarHolder extends ChatItemHolder {
    private ChatItemUploadAvatarBinding binding;
    private Activity activity;

    public ChatItemUploadAvatarHolder(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected View initView() {
        binding = (ChatItemUploadAvatarBinding) inflate(R.layout.chat_item_upload_avatar);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        MessageBean data = getData();
        if (data != null) {
            ConfigMessage_MessageType messageType = data.getMessageType();
            setTime(data, getPosition(), binding.chatListItemTime);
            // Cleared on every bind so a reused view shows no earlier topic text.
            binding.topicContent.setText("");
            MessageExt ext = data.getExtObject();

            // A null ext makes this block throw once it reads the dynamic type or picture. The
            // catch swallows it, so the title may be set while the image is not.
            try {
                if ("908".equals(messageType.getViewStyle()) || "909".equals(messageType.getViewStyle())) {
                    if ("908".equals(messageType.getViewStyle())) {
                        binding.title.setText("你刚刚上传了动态");
                    } else if ("909".equals(messageType.getViewStyle())) {
                        binding.title.setText(data.getContent());
                    }

                    // Dynamic type 1 shows the video icon and a rounded picture, and 2 a rounded
                    // picture without an icon. Type 3 shows the voice icon with an unrounded
                    // picture, and 4 or any other value an unrounded picture without an icon.
                    if ("1".equals(ext.getDynamicType())) {
                        binding.imgTypeIcon.setImageResource(R.drawable.icon_video);
                        binding.imgTypeIcon.setVisibility(View.VISIBLE);
                        binding.videoFisrtFrame.setVisibility(View.VISIBLE);
                        // Every rounded load in this method uses corner radius 21.
                        ImageLoader.loadRound(binding.videoFisrtFrame, ext.getPic(), 21);
                    } else if ("2".equals(ext.getDynamicType())) {
                        binding.imgTypeIcon.setVisibility(View.GONE);
                        binding.videoFisrtFrame.setVisibility(View.VISIBLE);
                        ImageLoader.loadRound(binding.videoFisrtFrame, ext.getPic(), 21);
                    } else if ("3".equals(ext.getDynamicType())) {
                        binding.imgTypeIcon.setImageResource(R.drawable.icon_voice_d);
                        binding.imgTypeIcon.setVisibility(View.VISIBLE);
                        binding.videoFisrtFrame.setVisibility(View.VISIBLE);
                        ImageLoader.load(binding.videoFisrtFrame, ext.getPic());
                    } else if ("4".equals(ext.getDynamicType())) {
                        binding.imgTypeIcon.setVisibility(View.GONE);
                        binding.videoFisrtFrame.setVisibility(View.VISIBLE);
                        ImageLoader.load(binding.videoFisrtFrame, ext.getPic());
                    } else {
                        binding.imgTypeIcon.setVisibility(View.GONE);
                        binding.videoFisrtFrame.setVisibility(View.VISIBLE);
                        ImageLoader.load(binding.videoFisrtFrame, ext.getPic());
                    }
                } else {
                    // Styles other than 908 and 909 show the content as the title and always load
                    // the picture rounded, ignoring the dynamic type.
                    binding.title.setText(data.getContent());
                    binding.imgTypeIcon.setVisibility(View.GONE);
                    binding.videoFisrtFrame.setVisibility(View.VISIBLE);
                    ImageLoader.loadRound(binding.videoFisrtFrame, ext.getPic(), 21);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // This check sits outside the try, so it runs even when the image setup above failed.
            if ("907".equals(messageType.getViewStyle())) {
                binding.playLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else if (ext != null && ("908".equals(messageType.getViewStyle()) || "909".equals(messageType.getViewStyle()))) {
                // Only dynamic types 1, 2 and 3 get a listener here; type 4 and other values get
                // none.
                if ("1".equals(ext.getDynamicType())
                        || "2".equals(ext.getDynamicType())
                        || "3".equals(ext.getDynamicType())) {
                    binding.playLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }
            }
        }
    }
}
