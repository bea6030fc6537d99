package com.midenix.dongxin.view.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.PicassoUtil;
import com.midenix.dongxin.R;
import com.midenix.dongxin.databinding.ItemMessageDynamicLeftBinding;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.bean.MessageExt;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.StringUtil;

import java.io.File;
import java.util.ArrayList;

public class ChatItemDynamicLeftHolder extends ChatItemHolder {

    private           ItemMessageDynamicLeftBinding binding;
    private           Activity                      activity;
    /**
     * Dynamic type codes compared with MessageExt.getDynamicType; they are the same string values
     * that ChatItemDynamicBreakHolder tests.
     */
    public static final String ITEM_TYPE_VIDEO       = "1";
    public static final String ITEM_TYPE_IMAGE       = "2";
    public static final String ITEM_TYPE_AUDIO       = "3";
    public static final String ITEM_TYPE_QA          = "4";
    public static final String ITEM_TYPE_GIFT_PHOTO = "8";

    public ChatItemDynamicLeftHolder(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected View initView() {
        binding = (ItemMessageDynamicLeftBinding) inflate(R.layout.item_message_dynamic_left);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        final MessageBean message = getData();
        // The ext object is read below without a null check, so a message bound here must carry
        // one.
        final MessageExt extObject = message.getExtObject();

        loadUserIcon(message, binding.chatListItemImage);
        setTime(message, getPosition(), binding.chatListItemTime);

        // Video and audio show the overlay with their icon over a normal rounded preview. Image
        // shows the preview without the overlay, QA hides both, and gift photo shows a blurred
        // preview. An unknown type leaves both views as the previous bind set them.
        if (ITEM_TYPE_VIDEO.equals(extObject.getDynamicType())) {
            binding.llAudioVideoOverlay.setVisibility(View.VISIBLE);
            binding.imgTypeIcon.setImageResource(R.drawable.icon_video);
            binding.imgLookPic.setVisibility(View.VISIBLE);
            setImage(binding.imgLookPic,extObject.getPic());
        } else if (ITEM_TYPE_IMAGE.equals(extObject.getDynamicType())) {
            binding.llAudioVideoOverlay.setVisibility(View.GONE);
            binding.imgLookPic.setVisibility(View.VISIBLE);
            setImage(binding.imgLookPic, extObject.getPic());
        } else if (ITEM_TYPE_AUDIO.equals(extObject.getDynamicType())) {
            binding.llAudioVideoOverlay.setVisibility(View.VISIBLE);
            binding.imgTypeIcon.setImageResource(R.drawable.icon_voice_d);
            binding.imgLookPic.setVisibility(View.VISIBLE);
            setImage(binding.imgLookPic,extObject.getPic());

        } else if (ITEM_TYPE_QA.equals(extObject.getDynamicType())) {
            binding.llAudioVideoOverlay.setVisibility(View.GONE);
            binding.imgLookPic.setVisibility(View.GONE);
        }// 动态相册功能图片展示
        else if (ITEM_TYPE_GIFT_PHOTO.equals(extObject.getDynamicType())) {
            binding.llAudioVideoOverlay.setVisibility(View.GONE);
            binding.imgLookPic.setVisibility(View.VISIBLE);
            setImageBlur(binding.imgLookPic, extObject.getPic());
        }

        binding.llWithDynamicContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only a gift photo whose lock equals Constants.LOCK_TYPE_LOCKED enters this
                    // branch. Any exception thrown during the click is reported with a toast
                    // instead of propagating.
                    if (ITEM_TYPE_GIFT_PHOTO.equals(extObject.getDynamicType()) && extObject.getLock() == Constants.LOCK_TYPE_LOCKED) {
                        ArrayList<String> picList = new ArrayList<>();
                        picList.add(extObject.getPic());
                        extObject.getDynamicId();
                        message.getSendId();
                    }
                } catch (Exception e) {
                    UIUtils.showToast("获取动态失败");
                }
            }
        });
    }

    /**
     * The branch order matters: isUrl is checked before the empty test, so a URL never reaches the
     * File branch. Both loads pass the default picture in both drawable slots.
     */
    protected void setImage(ImageView view, String path) {

        if (StringUtil.isUrl(path)) {
            PicassoUtil.loadRoundCornerImg(
                    path,
                    view,
                    UIUtils.dip2px(150),
                    UIUtils.dip2px(150),
                    21,
                    R.drawable.default_pic,
                    R.drawable.default_pic
            );

        } else if (!StringUtil.isEmpty(path)) {

            PicassoUtil.loadRoundCornerImg(
                    new File(path),
                    view,
                    UIUtils.dip2px(150),
                    UIUtils.dip2px(150),
                    21,
                    R.drawable.default_pic,
                    R.drawable.default_pic
            );
        } else
            view.setImageResource(R.drawable.default_pic);
    }

    /**
     * Makes the same URL, file or empty choice as setImage, but through the blurring loaders,
     * which also receive the activity.
     */
    protected void setImageBlur(ImageView view, String path) {

        if (StringUtil.isUrl(path)) {
            PicassoUtil.loadRoundCornerImgGauss(
                    path,
                    view,
                    UIUtils.dip2px(150),
                    UIUtils.dip2px(150),
                    21,
                    R.drawable.default_pic,
                    R.drawable.default_pic,
                    activity
            );

        } else if (!StringUtil.isEmpty(path)) {

            PicassoUtil.loadRoundCornerImgGuass(new File(path),
                    view, UIUtils.dip2px(150), UIUtils.dip2px(150), 21, R.drawable.default_pic,
                    R.drawable.default_pic, activity);
        } else
            view.setImageResource(R.drawable.default_pic);
    }

}
