/*
 * Binds comment items into rows: the replier's round portrait, a coloured nickname line, a like
 * button with its count, and either a picture or a voice clip. Each row reads and writes its
 * OneWishCommentList item directly, and a successful like updates that item and redraws the whole
 * list. Voice taps are passed out through voicePlayListener, which the host sets with
 * setVoicePlayListener.
 */
package com.midenix.dongxin.one.wish;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.model.bean.ImageBean;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.online.VoicePlayView;
import com.midenix.dongxin.util.ToolsUtil;

import java.util.ArrayList;
import java.util.List;

public class OneWishMineItemAdapter extends RecyclerView.Adapter<OneWishMineItemAdapter.MyHolder> {

    private List<OneWishCommentList> commentList;
    Activity activity;
    /**
     * Stays null until setVoicePlayListener is called; until then, voice taps reach no one.
     */
    public OnVoicePlayListener voicePlayListener;

    public OneWishMineItemAdapter(Activity activity, List<OneWishCommentList> commentList) {
        this.activity = activity;
        this.commentList = commentList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(UIUtils.inflate(R.layout.one_wish_mine_media_layout, parent));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.bind(commentList.get(position));
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }

    public void setVoicePlayListener(OnVoicePlayListener listener) {
        this.voicePlayListener = listener;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private ImageView portrait;
        private TextView nick;
        private ImageView pic;
        private VoicePlayView voicePlayView;
        private TextView spot;

        public MyHolder(View itemView) {
            super(itemView);
            portrait = (ImageView) itemView.findViewById(R.id.wish_mine_media_portrait);
            nick = (TextView) itemView.findViewById(R.id.wish_mine_media_nick);
            pic = (ImageView) itemView.findViewById(R.id.wish_mine_media_pic);
            voicePlayView = (VoicePlayView) itemView.findViewById(R.id.wish_mine_media_voice_play);
            spot = (TextView) itemView.findViewById(R.id.wish_mine_media_spot);

        }

        public void bind(OneWishCommentList comment) {

            ImageLoader.loadCircle(portrait, comment.replyUserIcon);
            nick.setText(Html.fromHtml("<font color=#ff7fe2>" + comment.replyNickName + "</font>满足了你的心愿"));

            // isLike 1 shows the praise_nor icon and leaves the button able to send a like; any
            // other value shows praise_pre. setBounds is needed because setCompoundDrawables draws
            // with the drawable's own bounds, which start empty.
            if (comment.isLike == 1) {
                Drawable icon = UIUtils.getDrawable(R.drawable.one_wish_ico_praise_nor);
                icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                spot.setCompoundDrawables(null, icon, null, null);
            } else {
                Drawable icon = UIUtils.getDrawable(R.drawable.one_wish_ico_praise_pre);
                icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                spot.setCompoundDrawables(null, icon, null, null);
            }
            // Appending to an empty string turns the int count into text, so setText does not
            // treat it as a resource id.
            spot.setText(comment.likeCount + "");
            spot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click acts on the item that was bound when the listener was set. Only
                    // isLike 1 sends a request. On success the item becomes 2 and its count rises
                    // by one, so 7 becomes 8, and notifyDataSetChanged rebinds every row to show
                    // it. Any other value only shows a toast.
                    if (comment.isLike == 1) {
                        NetworkDataApi.getInstance().addLike(comment.wishCommentId, new DefaultCallBack() {
                            @Override
                            public boolean onSuccess(String url, Object response) {
                                OneWishLikeResponse response1 = (OneWishLikeResponse) response;
                                // A positive point value in the reply opens the like dialog with
                                // that value.
                                if (response1.point > 0) {
                                    OneWishLikeDialog.showDialog(1, response1.point, activity.getFragmentManager());
                                }
                                comment.isLike = 2;
                                comment.likeCount = comment.likeCount + 1;
                                notifyDataSetChanged();
                                return super.onSuccess(url, response);
                            }

                            @Override
                            public boolean onFailure(String url, HttpException httpException) {
                                UIUtils.showToast("点赞失败");
                                return super.onFailure(url, httpException);
                            }
                        });
                    } else {
                        UIUtils.showToast("已点赞");
                    }
                }
            });


            // mediaType 2 shows the image and opens it full size in the browse screen on tap; 3
            // shows the voice player with the clip's URL and length. Any other value leaves both
            // views as the recycled row last had them.
            if (comment.mediaType == 2) {
                pic.setVisibility(View.VISIBLE);
                voicePlayView.setVisibility(View.GONE);
                ImageLoader.load(pic, comment.url);
                pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<ImageBean> imageFileList = new ArrayList<>();
                        ImageBean imageFile = new ImageBean();
                        imageFile.setBigPhotoUrl(comment.url);
                        imageFileList.add(imageFile);
                        ToolsUtil.startBrowseActivity(imageFileList, "none");
                    }
                });
            } else if (comment.mediaType == 3) {
                pic.setVisibility(View.GONE);
                voicePlayView.setVisibility(View.VISIBLE);
                voicePlayView.setUrl(comment.url);
                voicePlayView.setTime(comment.audioTime);
                voicePlayView.setPlayListener(new VoicePlayView.OnVoicePlayListener() {
                    @Override
                    public void voicePlay(MediaPlayUtils play) {
                        // Forwards the tapped comment together with the player; with no listener
                        // set, the tap does nothing here.
                        if (voicePlayListener != null) {
                            voicePlayListener.voicePlay(comment, play);
                        }

                    }
                });
            }

        }
    }

    public interface OnVoicePlayListener {
        void voicePlay(OneWishCommentList list, MediaPlayUtils play);
    }
}
