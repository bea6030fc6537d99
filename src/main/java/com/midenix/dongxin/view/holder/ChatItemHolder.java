/*
 * Base class for chat row holders bound to a MessageBean. Each subclass inflates its layout in
 * initView and calls these helpers from refreshView to fill avatars, timestamps, text, images,
 * gifts, video thumbnails and audio bars. Most helpers read the message's extension object and
 * skip their work when it is null. setTime looks up the previous item in the adapter's data, so
 * positions must match that list. The static expireIds list is shared by every holder instance of
 * every subclass.
 */
package com.midenix.dongxin.view.holder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.net.image.PicassoUtil;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.dao.MessageDao;
import com.midenix.dongxin.dao.RelationDao;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.bean.MessageExt;
import com.midenix.dongxin.model.bean.RelationBean;
import com.midenix.dongxin.util.IntentUtils;
import com.midenix.dongxin.util.PlayViewHelper;
import com.midenix.dongxin.util.SmileyParser;
import com.midenix.dongxin.util.StringUtil;
import com.midenix.dongxin.util.TimeUtil;
import com.midenix.dongxin.util.ToolsUtil;
import com.midenix.dongxin.util.UmsUitl;
import com.midenix.dongxin.view.widget.GifView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class ChatItemHolder extends BaseHolder<MessageBean> {

    /**
     * ChatItemPhoneLeftHolder adds a message id here when it schedules that message's withdrawal,
     * and removes the id when the delayed task runs.
     */
    public static List<String> expireIds = new ArrayList<>();


    /**
     * Sizes the thumbnail so its longer side is 180dp and the other side keeps the extension's
     * width/height ratio. Square or zero-sized media gets 180x180dp. Example: 540px for 180dp,
     * width 720 and height 1280 give height 540 and width 720 / (1280 / 540) = 303.75, truncated
     * to 303.
     */
    protected void setVideoView(final ImageView imageView, final MessageBean bean) {
        final MessageExt extObject = bean.getExtObject();
        if (extObject != null) {
            int defaultSize = UIUtils.dip2px(180);
            if (extObject.getWidth() != 0 && extObject.getHeight() != 0 && extObject.getHeight() != extObject.getWidth()) {//非正方形
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                if (extObject.getHeight() > extObject.getWidth()) {//height>width
                    params.height = defaultSize;
                    // The defaultSize * 1.0f term forces float division, so the ratio keeps its
                    // fraction before the final cast to int.
                    params.width = (int) (extObject.getWidth() / (extObject.getHeight() / (defaultSize * 1.0f)));
                } else {//width>height
                    params.width = defaultSize;
                    params.height = (int) (extObject.getHeight() / (extObject.getWidth() / (defaultSize * 1.0f)));
                }
                imageView.setLayoutParams(params);
            } else {
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                params.height = defaultSize;
                params.width = defaultSize;
                imageView.setLayoutParams(params);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIUtils.showToast("全屏播放");
                    RelationBean relation = RelationDao.query(UIUtils.getContext(), bean.getSendId());
                    if (relation != null) {
                        relation.getSource();
                    }
                }
            });
            ImageLoader.load(imageView, extObject.getThumbnail(), 3, 0, true);
        } else {
            LogUtil.e(TAG, "setVideoView: by ext object NULL!!!!");
        }
    }

    /**
     * Text starting with "http" is shown as is. A tap fires a VIEW intent from the app's top
     * activity and reports a click count. Any other text gets smiley spans. A null view or empty
     * text leaves the view untouched.
     */
    protected void setContentText(TextView textView, final String text) {
        if (textView != null && !StringUtil.isEmpty(text)) {
            if (text.startsWith("http")) {
                textView.setText(text);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(text);
                        intent.setData(content_url);
                        MyApplication.getInstance().getTopActivityNew().startActivity(intent);
                        UmsUitl.pullAdvToServer("chat_click_count", 10000, text);
                    }
                });
            } else {
                // A TextView that earlier got a link listener from this method would otherwise
                // keep opening the old URL.
                textView.setOnClickListener(null);
                textView.setClickable(false);
                textView.setText(SmileyParser.getInstance(UIUtils.getContext()).addSmileySpansWithoutScal(text, false));
            }
        }
    }

    /**
     * 加载用户头像
     *
     * @param bean
     * @param imageView
     */
    protected void loadUserIcon(final MessageBean bean, final ImageView imageView) {
        // For the user's own messages the fallback portrait matches the user's gender, and for
        // others it is the opposite one. Only others' avatars get a tap that opens the sender's
        // detail screen. If getUserView is null, the user's own avatar is not loaded.
        if (bean.isCreateByMyself()) {
            if (MyApplication.getInstance().getUserView() != null) {
                ImageLoader.loadCircle(imageView, MyApplication.getInstance().getUserView().getUserIcon(), ToolsUtil.isMan() ? R.drawable.one_portrait_male_circle : R.drawable.one_portrait_female_circle,true);
            }
        } else {
            ImageLoader.loadCircle(imageView, bean.getAvatar(), ToolsUtil.isMan() ? R.drawable.one_portrait_female_circle : R.drawable.one_portrait_male_circle,true);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.startDetailActivity(imageView.getContext(), bean.getSendId());
                }
            });
        }

    }

    public void setHongBaoDesc(final TextView tvHongBaoDesc, final MessageBean bean) {
        tvHongBaoDesc.setText(bean.getContent());
    }

    /**
     * A value that StringUtil.isUrl accepts is loaded from the network. Any other non-empty value
     * is loaded as a local file path. Both load as 150dp rounded images. A null or empty value
     * shows default_pic.
     */
    protected void setImage(final ImageView imageView, final MessageBean bean) {
        String url = null;
        if (bean.getExtObject() != null) {
            url = bean.getExtObject().getUrl();
        }
        if (StringUtil.isUrl(url)) {// 网络图片
            PicassoUtil.loadRoundCornerImg(url, imageView, UIUtils.dip2px(150), UIUtils.dip2px(150), R.drawable.default_pic, R.drawable.default_pic);
        } else if (!StringUtil.isEmpty(url)){
            PicassoUtil.loadRoundCornerImg(new File(url), imageView, UIUtils.dip2px(150), UIUtils.dip2px(150), R.drawable.default_pic, R.drawable.default_pic);
        } else {
            imageView.setImageResource(R.drawable.default_pic);
        }
    }

    protected void setGif(final GifView gifImageView, final MessageBean bean) {
        if (bean.getContent() != null) {
            Integer.parseInt(bean.getContent());
        }
    }

    protected void setGift(final ImageView giftImageView, final MessageBean bean) {
        if (bean.getExtObject() != null) {
            ImageLoader.load(giftImageView, bean.getExtObject().getGiftUrl());
        }
    }

    /**
     * 设置音频播放样式
     *
     * @param activity
     * @param audioTime
     * @param stateImage 设置的是接受到的对方是否读过语音
     * @param playIcon
     * @param playRoot
     * @param bean
     * @param player
     */
    protected void setAudio(final Activity activity, TextView audioTime, final View stateImage, final ImageView playIcon, final View playRoot, final MessageBean bean, final MediaPlayUtils player) {
        // Without an extension object the path stays empty, and it is still passed to
        // PlayViewHelper.
        String relativePath = "";
        MessageExt extObject = bean.getExtObject();
        if (extObject != null) {
            relativePath = extObject.getUrl();
            int time = extObject.getTime();
            audioTime.setText(String.valueOf(time) + "\"");
            // The cast requires playRoot's parent to be a RelativeLayout, otherwise a
            // ClassCastException is thrown.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) playRoot.getLayoutParams();
            // Bars under 10 seconds grow linearly from 90dp. For example, 5 seconds gives 90 + 110
            // * 0.5 = 145dp and 9 seconds gives 189dp. From 10 seconds on the width is a fixed
            // 200dp.
            if (time < 10) {
                float paddingWidth = UIUtils.dip2px(90);// 设置图片和文字时间距离
                int audio_width = (int) (paddingWidth + UIUtils.dip2px(110) * (time / 10f));
                layoutParams.width = audio_width;// 设置最大边框
            } else {
                layoutParams.width = UIUtils.dip2px(200);
            }
            playRoot.setLayoutParams(layoutParams);
        }
        PlayViewHelper.setPlayView(activity, playRoot, playIcon, relativePath, R.drawable.voice_play_progress, R.drawable.voice_play_03, player, new PlayViewHelper.PlayClickListener() {

            @Override
            public boolean onClick(View v) {
                // Stops any current playback first. When a read-state indicator was passed, the
                // tap also hides it, sets send state 2 on the bean and persists the state through
                // MessageDao.
                if (player != null) {
                    player.stopPlay();
                }
                if (stateImage != null) {
                    stateImage.setVisibility(View.INVISIBLE);
                    bean.setSendState(2);
                    // 更新下数据库
                    MessageDao.updateSendState(bean.getClientMsgId(), bean.getMsgId(), false);
                }
                return false;
            }
        });
    }

    /**
     * 设置音频播放样式
     *
     * @param activity
     * @param audioTime
     * @param stateImage
     * @param playIcon
     * @param playRoot
     * @param bean
     * @param player
     */
    protected void setRightAudio(final Activity activity, TextView audioTime, final View stateImage, final ImageView playIcon, final View playRoot, final MessageBean bean, final MediaPlayUtils player) {
        // Same sizing and tap handling as setAudio. Only the progress and idle drawables differ,
        // using the right-side variants.
        String relativePath = "";
        MessageExt extObject = bean.getExtObject();
        if (extObject != null) {
            relativePath = extObject.getUrl();
            int time = extObject.getTime();
            audioTime.setText(String.valueOf(time) + "\"");
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) playRoot.getLayoutParams();
            if (time < 10) {
                float paddingWidth = UIUtils.dip2px(90);// 设置图片和文字时间距离
                int audio_width = (int) (paddingWidth + UIUtils.dip2px(110) * (time / 10f));
                layoutParams.width = audio_width;// 设置最大边框
            } else {
                layoutParams.width = UIUtils.dip2px(200);
            }
            playRoot.setLayoutParams(layoutParams);
        }
        PlayViewHelper.setPlayView(activity, playRoot, playIcon, relativePath, R.drawable.voice_play_right_progress, R.drawable.voice_play_right_03, player, new PlayViewHelper.PlayClickListener() {

            @Override
            public boolean onClick(View v) {
                if (player != null) {
                    player.stopPlay();
                }
                if (stateImage != null) {
                    stateImage.setVisibility(View.INVISIBLE);
                    bean.setSendState(2);
                    // 更新下数据库
                    MessageDao.updateSendState(bean.getClientMsgId(), bean.getMsgId(), false);
                }
                return false;
            }
        });
    }


    /**
     * The first item always shows its time. A later item shows its time only when
     * TimeUtil.isShowTime accepts the gap from the previous item's send time, and hides it
     * otherwise. A null bean does nothing, and a null TextView skips the view updates.
     */
    protected void setTime(MessageBean bean, int postion, TextView chatListItemTime) {
        if (bean != null) {
            long currTime = bean.getSendTime();
            if (postion > 0) {
                // Reads index postion - 1 of the adapter's data, so postion must index the same
                // list the adapter displays.
                MessageBean lastFollow = (MessageBean) getAdapter().getData().get(postion - 1);
                if (TimeUtil.isShowTime(lastFollow.getSendTime(), currTime)) {
                    if (chatListItemTime != null) {
                        chatListItemTime.setVisibility(View.VISIBLE);
                        chatListItemTime.setText(TimeUtil.getFormatDate(currTime));
                    }
                } else {
                    if (chatListItemTime != null) {
                        chatListItemTime.setVisibility(View.GONE);
                    }
                }
            } else {
                if (chatListItemTime != null) {
                    chatListItemTime.setVisibility(View.VISIBLE);
                    chatListItemTime.setText(TimeUtil.getFormatDate(currTime));
                }

            }
        }
    }

}
