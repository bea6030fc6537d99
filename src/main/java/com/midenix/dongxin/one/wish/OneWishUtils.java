/*
 * Static helpers that bind one wish comment row and handle taps on it. initItemView decides
 * whether the current user may see the comment's image or voice. It then sends taps either to the
 * peek flow (peep) or to normal viewing and liking (clickSpot). On success, peep and clickSpot
 * change the shared OneWishCommentList object in place and call notifyDataSetChanged, so the
 * adapter binds the row again through initItemView with the new state. The static peepCount is
 * shared by every caller. The last two helpers act only for men: one posts a publish event and the
 * other opens the publish screen.
 */
package com.midenix.dongxin.one.wish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.data.UserProvider;
import com.midenix.dongxin.model.bean.ImageBean;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.conversation.OneConversationJudgeDialog;
import com.midenix.dongxin.one.online.VoicePlayView;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.util.ToolsUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class OneWishUtils {

    /**
     * Remaining peek count, passed to the peek dialog as "count"; it is shared process-wide and is
     * lowered by one after each peek the server accepts, never raised here.
     */
    public static int peepCount;
    /**
     * A VIP user can reveal a locked comment after confirming in OneWishPeekDialog; a non-VIP user
     * gets OneConversationJudgeDialog instead, and no request is sent.
     */
    public static void peep(final Activity activity, final RecyclerView.Adapter adapter, final OneWishCommentList comment) {

        if (!ToolsUtil.isVip()) {
            OneConversationJudgeDialog fragment = new OneConversationJudgeDialog();
            Bundle args = new Bundle();
            args.putInt("type", 6);
            fragment.setArguments(args);
            fragment.show(activity.getFragmentManager(), "");
            return;
        }

        OneWishPeekDialog dialog = new OneWishPeekDialog();
        Bundle b = new Bundle();
        b.putInt("count", peepCount);
        dialog.setArguments(b);
        dialog.setSureListener(new OneWishPeekDialog.OnSureListener() {
            @Override
            public void onSure() {
                // The request runs from the confirm callback, not when the dialog opens.
                NetworkDataApi.getInstance().wishPeep(comment.wishCommentId, new DefaultCallBack(){
                    @Override
                    public boolean onSuccess(String ori, Object obj) {
                        BaseResponse baseResponse = (BaseResponse) obj;
                        // Error code 0 means the peek was accepted: the comment becomes viewable
                        // (isShow 2) and the list is refreshed, so initItemView binds the row
                        // again with the clear image and the like handling.
                        if (baseResponse.getErrorCode() == 0) {
                            peepCount--;
                            comment.isShow = 2;
                            adapter.notifyDataSetChanged();
                            return super.onSuccess(ori, obj);
                        } else {
                            UIUtils.showToast(baseResponse.getErrorMsg());
                            return false;
                        }
                    }

                    @Override
                    public boolean onFailure(String ori, HttpException e) {
                        UIUtils.showToast("查看失败");
                        return super.onFailure(ori, e);
                    }
                });

            }
        });
        dialog.show(activity.getFragmentManager(), "");
    }

    /**
     * Shows the like control only to men; a tap on a comment not yet liked (isLike 1) sends
     * addLike, while a tap on one already liked only shows a toast and sends no request.
     */
    public static void clickSpot(final Activity activity, final RecyclerView.Adapter adapter, View viewSpot, final OneWishCommentList comment) {

        if (ToolsUtil.isMan()) {
            viewSpot.setVisibility(View.VISIBLE);
            viewSpot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (comment.isLike == 1) {
                        NetworkDataApi.getInstance().addLike(comment.wishCommentId, new DefaultCallBack() {
                            @Override
                            public boolean onSuccess(String ori, Object obj) {
                                OneWishLikeResponse response = (OneWishLikeResponse) obj;
                                if (response.isSuccessful()) {
                                    // Positive points earned by the like are announced in
                                    // OneWishLikeDialog; zero or negative points skip the dialog,
                                    // but the like still counts.
                                    if (response.point > 0) {
                                        OneWishLikeDialog.showDialog(1, response.point, activity.getFragmentManager());
                                    }
                                    // The local model is updated instead of reloading: for example
                                    // likeCount 4 becomes 5 and isLike becomes 2, so the refreshed
                                    // row shows the pressed icon and later taps only show a toast.
                                    comment.isLike = 2;
                                    comment.likeCount ++;
                                    adapter.notifyDataSetChanged();
                                } else {
                                    UIUtils.showToast("点赞失败");
                                }
                                // Unlike peep, the base onSuccess is called even when the response
                                // reports a failure.
                                return super.onSuccess(ori, obj);
                            }

                            @Override
                            public boolean onFailure(String ori, HttpException e) {
                                UIUtils.showToast("点赞失败");
                                return super.onFailure(ori, e);
                            }
                        });

                    } else {
                        UIUtils.showToast("已点赞");
                    }
                }
            });
        } else {
            viewSpot.setVisibility(View.GONE);
        }


    }

    /**
     * Binds one comment row; because it writes to comment.isShow, the model itself changes and
     * later binds see the same state.
     */
    public static void initItemView (
                               final Activity activity,
                               final RecyclerView.Adapter adapter,
                               ImageView viewImg,
                               VoicePlayView viewVoice,
                               TextView viewLikeCount,
                               ImageView viewPeep,
                               final OneWishCommentList comment) {

        String userId = UserProvider.getInstance().getUserView().getUserId();
        // The wish's author and the reply's author can view it whatever the server sent.
        if (userId.equals(comment.createWishUserId) || userId.equals(comment.replyUserId)) {
            //自己的发布的愿望   自己回复的回复   都能查看
            comment.isShow = 2;
        }

        // Locked comments (isShow 1) hide viewPeep; any other value shows it.
        int realPeep = comment.isShow == 1 ? View.INVISIBLE : View.VISIBLE;
        viewPeep.setVisibility(realPeep);

        // isLike 1为未被点赞   2为已被点赞
        if (comment.isLike == 1) {
            Drawable drawable = UIUtils.getDrawable(R.drawable.one_wish_ico_praise_nor);
            // setCompoundDrawables uses the drawable's own bounds, so they are set to the
            // intrinsic size first, otherwise the icon would have no size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            viewLikeCount.setCompoundDrawables(null, drawable, null, null);

        } else {
            Drawable drawable = UIUtils.getDrawable(R.drawable.one_wish_ico_praise_pre);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            viewLikeCount.setCompoundDrawables(null, drawable, null, null);
        }
        // Concatenating with an empty string turns the int into text; passing a bare int to
        // setText would treat it as a string resource id.
        viewLikeCount.setText("" + comment.likeCount);

        if (comment.mediaType == 2) {//图片
            viewImg.setVisibility(View.VISIBLE);
            viewVoice.setVisibility(View.GONE);
            // Locked images load blurred and get no viewer listener here; the locked branch below
            // attaches the peek handler instead.
            if (comment.isShow == 1) {
                ImageLoader.load(comment.url, viewImg, R.drawable.one_portrait_rect_default, R.drawable.one_portrait_rect_default, ImageLoader.FormDisplay.BITMPA_BLUR);
            } else {
                ImageLoader.load(viewImg, comment.url, R.drawable.one_portrait_rect_default);
                viewImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<ImageBean> photoList = new ArrayList<ImageBean>();
                        ImageBean photo = new ImageBean();
                        photo.setBigPhotoUrl(comment.url);
                        photoList.add(photo);
                        ToolsUtil.startBrowseActivity(photoList, "none");
                    }
                });
            }
        } else if (comment.mediaType == 3) { //语音
            viewImg.setVisibility(View.GONE);
            viewVoice.setVisibility(View.VISIBLE);
            viewVoice.setUrl(comment.url);
            viewVoice.setTime(comment.audioTime);
        }


        // In the locked state every tap target leads to the same three-way choice: men go to peep,
        // server accounts get a refusal dialog, and anyone else is asked to finish certification.
        if (comment.isShow == 1) { //渲染底部点赞栏 是否能查看（只男的能查看） 1不能  2能
            //看不到
            //点赞栏播放不了
            //若为语音、图片，则点击时弹出dialog
            if (comment.mediaType == 2) {
                viewImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //peep
                        if (ToolsUtil.isMan()) {
                            peep(activity, adapter, comment);
                            return;
                        }

                        if (ToolsUtil.isServer()) {
                            DialogUtils.showSingleButtonFragment("很抱歉\n您暂时不能偷看其他人的回复", "再等等", activity.getFragmentManager());
                        } else {
                            DialogUtils.showSingleButtonFragment("完成身份和技能认证，\n开启更多功能", "知道了", activity.getFragmentManager());
                        }
                    }
                });
            } else if (comment.mediaType == 3) {
                // The locked state sets the voice view's clicked flag to true; the viewable branch
                // sets it back to false.
                viewVoice.setClicked(true);
                viewVoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //peep
                        if (ToolsUtil.isMan()) {
                            peep(activity, adapter, comment);
                            return;
                        }

                        if (ToolsUtil.isServer()) {
                            DialogUtils.showSingleButtonFragment("很抱歉\n您暂时不能偷看其他人的回复", "再等等", activity.getFragmentManager());
                        } else {
                            DialogUtils.showSingleButtonFragment("完成身份和技能认证，\n开启更多功能", "知道了", activity.getFragmentManager());
                        }
                    }
                });
            }

            // While the comment is locked the like count also opens the peek flow, so liking is
            // not possible until the comment is viewable.
            viewLikeCount.setClickable(true);
            viewLikeCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //peep
                    if (ToolsUtil.isMan()) {
                        peep(activity, adapter, comment);
                        return;
                    }

                    if (ToolsUtil.isServer()) {
                        DialogUtils.showSingleButtonFragment("很抱歉\n您暂时不能偷看其他人的回复", "再等等", activity.getFragmentManager());
                    } else {
                        DialogUtils.showSingleButtonFragment("完成身份和技能认证，\n开启更多功能", "知道了", activity.getFragmentManager());
                    }
                }
            });

            // Only men see the like count.
            if (ToolsUtil.isMan()) {
                viewLikeCount.setVisibility(View.VISIBLE);
            } else {
                viewLikeCount.setVisibility(View.GONE);
            }

        } else if (comment.isShow == 2) { //渲染底部点赞栏
            //能看
            //点赞栏能点赞
            //图片能点击
            //语音状态改下
            if (comment.mediaType == 2) {
                // A viewable image opens the full-screen browser with a one-item list holding the
                // comment url.
                viewImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<ImageBean> photoList = new ArrayList<ImageBean>();
                        ImageBean photo = new ImageBean();
                        photo.setBigPhotoUrl(comment.url);
                        photoList.add(photo);
                        ToolsUtil.startBrowseActivity(photoList, "none");
                    }
                });
            } else if (comment.mediaType == 3) {
                viewVoice.setClicked(false);
            }

            // Liking is wired only for viewable comments; clickSpot itself hides the control for
            // anyone who is not a man.
            clickSpot(activity, adapter, viewLikeCount, comment);
        }
    }

    /**
     * For men only, posts OneWishPublishAndTip with true when replyWishStatus is 0 and false for
     * any other value; for everyone else nothing is posted.
     */
    public static void showPublishListener(int replyWishStatus) {
        if (ToolsUtil.isMan()) {
            if (replyWishStatus == 0) {
                EventBus.getDefault().post(new OneWishPublishAndTip(true, 1));
            } else {
                EventBus.getDefault().post(new OneWishPublishAndTip(false, 1));
            }
        }
    }

    /**
     * Men open the publish screen when they are VIP or when Constants.IS_SHOW_ALIPAY is non-zero;
     * otherwise they see the judge dialog with type 1. For anyone else the call does nothing.
     */
    public static void goToPublishWish(Activity activity) {
        if (ToolsUtil.isMan()) {
            if (ToolsUtil.isVip() || Constants.IS_SHOW_ALIPAY != 0) {
                activity.startActivity(new Intent(activity, OneWishPublishActivity.class));
            } else {
                OneConversationJudgeDialog dialog = new OneConversationJudgeDialog();
                Bundle b = new Bundle();
                b.putInt("type", 1);
                dialog.setArguments(b);
                dialog.show(activity.getFragmentManager(), "");
            }
        }
    }
}
