/*
 * Lists the comments after the first one for a single wish task, inside an expanded row of
 * OneWishPeepAdapter. Each row shows the replying user and the wish creator with their avatars,
 * and hands the picture, voice and remaining views to OneWishUtils.initItemView. In rows with
 * mediaType 3, voice plays are forwarded together with their comment to the listener set by the
 * outer row, which tracks the single player shared across the whole list.
 */
package com.midenix.dongxin.one.wish;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.one.online.VoicePlayView;

import java.util.List;

public class OneWishPeepItemAdapter extends RecyclerView.Adapter<OneWishPeepItemAdapter.MyHolder> {

    /**
     * Supplied by the caller and read directly; in OneWishPeepAdapter it is a subList view of the
     * task's comments.
     */
    private List<OneWishCommentList> commentList;
    private Activity activity;
    /**
     * May stay null; bind checks it before forwarding a play.
     */
    public OnVoicePlayListener voicePlayListener;

    public interface OnVoicePlayListener {
        void voicePlay(OneWishCommentList comment, MediaPlayUtils mediaUtils);
    }

    public OneWishPeepItemAdapter(Activity activity, List<OneWishCommentList> commentList) {
        this.activity = activity;
        this.commentList = commentList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(UIUtils.inflate(R.layout.one_wish_peep_media_layout, parent));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.bind(commentList.get(position));
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }

    public void setVoicePlayListener(OnVoicePlayListener voicePlayListener) {
        this.voicePlayListener = voicePlayListener;
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        private ImageView mediaImage1;
        private TextView mediaNick1;
        private ImageView mediaImage2;
        private TextView mediaNick2;
        private TextView mediaSpotText;
        private VoicePlayView mediaVoicePlayView;
        private ImageView mediaPicImage;
        private ImageView mediaSeeImage;

        public MyHolder(View itemView) {
            super(itemView);
            this.mediaImage1 = (ImageView) itemView.findViewById(R.id.wish_peep_media_image_1);
            this.mediaNick1 = (TextView) itemView.findViewById(R.id.wish_peep_media_nick_1);
            this.mediaImage2 = (ImageView) itemView.findViewById(R.id.wish_peep_media_image_2);
            this.mediaNick2 = (TextView) itemView.findViewById(R.id.wish_peep_media_nick_2);
            this.mediaPicImage = (ImageView) itemView.findViewById(R.id.wish_peep_media_pic);
            this.mediaVoicePlayView = (VoicePlayView) itemView.findViewById(R.id.wish_peep_media_voice_play);
            this.mediaSpotText = (TextView) itemView.findViewById(R.id.wish_peep_media_spot);
            this.mediaSeeImage = (ImageView) itemView.findViewById(R.id.wish_peep_media_see);
        }

        public void bind(final OneWishCommentList comment) {
            // The nickname is wrapped in a font tag so that Html.fromHtml colours only the name
            // and leaves the text after it plain.
            mediaNick1.setText(Html.fromHtml("<font color=#ff7fe2>" + comment.replyNickName + "</font>满足了"));
            ImageLoader.loadCircle(mediaImage1, comment.replyUserIcon);
            mediaNick2.setText(Html.fromHtml("<font color=#ff7fe2>" + comment.createWishNickName + "</font>的心愿"));
            ImageLoader.loadCircle(mediaImage2, comment.createWishUserIcon);

            // Only voice comments get a play listener.
            if (comment.mediaType == 3) {
                mediaVoicePlayView.setPlayListener(new VoicePlayView.OnVoicePlayListener() {
                    @Override
                    public void voicePlay(MediaPlayUtils mediaUtils) {
                        if (voicePlayListener != null) {
                            voicePlayListener.voicePlay(comment, mediaUtils);
                        }
                    }
                });
            }
            // Passes this nested adapter, not the outer one, as the adapter argument.
            OneWishUtils.initItemView(activity, OneWishPeepItemAdapter.this, mediaPicImage, mediaVoicePlayView, mediaSpotText, mediaSeeImage, comment);
        }
    }
}
