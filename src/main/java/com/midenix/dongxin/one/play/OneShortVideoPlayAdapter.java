/*
 * Feeds a short-video grid. Each OneOther becomes a tile with its first-frame image and nickname,
 * and tapping the image opens OneShortVideoPlayerActivity with the item's video fields as extras.
 * Once the list holds at least 20 items, one load-more footer row follows them, and its
 * end-of-list state comes from setLoadComplete. The owning fragment swaps in the grown list
 * through setOthers and then notifies the change itself.
 */
package com.midenix.dongxin.one.play;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.one.recommend.OneLoadMoreHolder;
import com.midenix.dongxin.one.svideo.player.OneShortVideoPlayerActivity;

import java.util.ArrayList;
import java.util.List;

public class OneShortVideoPlayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    private List<OneOther> videos;
    private boolean loadComplete;
    /**
     * Glide options built once and shared by every tile: corners rounded by 6dp and the image
     * sized to half of the screen width less 12dp, by 308dp. E.g. a 1080px screen at 3x density
     * gives (1080 - 36) / 2 = 522px wide.
     */
    private RequestOptions options;

    public OneShortVideoPlayAdapter(Context mContext, List<OneOther> videos) {
        this.context = mContext;
        this.videos = videos;
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dip2px(6)))
                .override((UIUtils.getScreenWidth() - UIUtils.dip2px(12)) / 2, UIUtils.dip2px(308));
        options.transform(new CenterCrop());
    }

    public void setOthers(List<OneOther> videos) {
        this.videos = videos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is a video tile and type 2 the footer; getItemViewType returns only these two.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.one_short_video_play_layout, parent, false);
            holder = new VideoHolder(view);
        } else if (viewType == 2) {
            holder = OneLoadMoreHolder.getHolder(context, parent);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            VideoHolder videoHolder = (VideoHolder) holder;
            // The click listener is replaced on every bind, so a recycled holder opens the item it
            // currently shows.
            OneOther other = videos.get(position);
            Glide.with(UIUtils.getContext())
                    .load(other.audio.originalFirstFramePath)
                    .apply(options)
                    .into(videoHolder.image);

            videoHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, OneShortVideoPlayerActivity.class);
                    intent.putExtra("short_video_path", other.audio.path);
                    intent.putExtra("short_frame_path", other.audio.originalFirstFramePath);
                    intent.putExtra("short_video_width", other.audio.width);
                    intent.putExtra("short_video_height", other.audio.height);
                    intent.putExtra("state", other.status);
                    intent.putExtra("icon", other.userIcon);
                    intent.putExtra("nick", other.nickName);
                    intent.putExtra("content", other.text);
                    intent.putExtra("score", other.score);
                    intent.putExtra("userId", other.userId);
                    // labelList must be an ArrayList of Parcelable items at runtime, or this cast
                    // fails.
                    intent.putParcelableArrayListExtra("tag", (ArrayList<? extends Parcelable>) other.labelList);
                    context.startActivity(intent);
                }
            });
            videoHolder.nickname.setText(other.nickName);
        } else if (getItemViewType(position) == 2) {
            ((OneLoadMoreHolder) holder).setLoadComplete(loadComplete);
        }
    }

    /**
     * Read by the footer on its next bind, so callers must notify a change for it to show.
     */
    public void setLoadComplete(boolean complete) {
        loadComplete = complete;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index size, one past the last video, and only when size exceeds 19.
        // E.g. with 20 videos, positions 0 to 19 are tiles and 20 is the footer; 19 videos have no
        // footer.
        return videos.size() > 19 && position == videos.size() ? 2 : 1;
    }

    @Override
    public int getItemCount() {
        // Matches getItemViewType: 20 videos give 21 rows, 19 give 19.
        return videos.size() > 19 ? videos.size() + 1 : videos.size();
    }

    final class VideoHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView nickname;

        public VideoHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.play_image);
            nickname = (TextView) itemView.findViewById(R.id.play_item_nickname);
        }
    }
}
