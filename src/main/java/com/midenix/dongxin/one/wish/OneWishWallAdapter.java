/*
 * Binds the wish wall entries into a RecyclerView and can add a trailing load-more row. Each
 * entry's contentType picks its row: 1 is a wish row, 2 is a notice row, and any other value or a
 * position past the list gets the load-more holder. The fragment owns the data. It replaces or
 * appends entries and then calls notifyDataSetChanged, because none of these setters notify. All
 * wish rows share currentPlayer, so starting voice playback in one row stops another row that is
 * still playing. peepCount is written into a static on OneWishUtils when the adapter is built and
 * on each append.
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
import com.midenix.dongxin.one.recommend.OneLoadMoreHolder;

import java.util.List;

public class OneWishWallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int ITEM_MORE = 1;

    public static final int ITEM_WISH = 2;

    public static final int ITEM_NOTIFY = 3;

    /**
     * The list is held by reference, and addWishList appends to it in place, so the caller must
     * pass a mutable list.
     */
    private List<OneWishCommentList> wishList;

    private Activity activity;

    /**
     * Handed to the load-more row so it can show the end-of-list state instead of a loading state.
     */
    private boolean loadComplete;

    /**
     * Player of the voice row started most recently, shared by every MyHolder of this adapter.
     */
    private MediaPlayUtils currentPlayer;

    public OneWishWallAdapter(Activity activity, List<OneWishCommentList> wishList,int peepCount) {
        this.activity = activity;
        this.wishList = wishList;
        // Static field, so the value is shared by every adapter instance and by OneWishUtils.
        OneWishUtils.peepCount = peepCount;
    }

    public void setWallResponse(List<OneWishCommentList> wishList) {
        this.wishList = wishList;
    }

    public void setLoadComplete(boolean loadComplete) {
        this.loadComplete = loadComplete;
    }

    public void addWishList(List<OneWishCommentList> list , int peepCount) {
        OneWishUtils.peepCount = peepCount;
        // Appends to the same list object the fragment passed in, so earlier positions keep their
        // indexes.
        wishList.addAll(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType only comes from getItemViewType, which returns one of the three constants, so
        // one branch always assigns the holder.
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_WISH) {
            holder = new MyHolder(UIUtils.inflate(R.layout.one_wish_wall_item_layout , parent));
        } else if (viewType == ITEM_NOTIFY){
            holder = new MyNoticeHolder(UIUtils.inflate(R.layout.one_wish_wall_notify_layout, parent));
        } else if (viewType == ITEM_MORE) {
            holder = OneLoadMoreHolder.getHolder(activity, parent);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions at or past the list size are the footer row added by getItemCount.
        if (position < wishList.size()) {
            // The same contentType test as getItemViewType picks the cast, so the holder class
            // always matches. Entries with another contentType got a load-more holder, and neither
            // branch binds them.
            if (wishList.get(position).contentType == 1) {
                ((MyHolder)holder).bind(wishList.get(position));
            } else if (wishList.get(position).contentType == 2) {
                ((MyNoticeHolder)holder).bind(wishList.get(position));
            }
        } else  {
            ((OneLoadMoreHolder)holder).setLoadComplete(loadComplete);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position < wishList.size()) {
            if (wishList.get(position).contentType == 1) {
                return ITEM_WISH;
            } else if (wishList.get(position).contentType == 2) {
                return ITEM_NOTIFY;
            }
        }
        // Also covers entries whose contentType is neither 1 nor 2.
        return ITEM_MORE;
    }

    @Override
    public int getItemCount() {
        // Adds the footer only when the list holds more than 19 entries. For example, 20 entries
        // give 21 rows with the footer at index 20, while 19 entries give 19 rows and no footer.
        return wishList.size() > 19?wishList.size()+1:wishList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        private TextView questionView;

        private ImageView image1View;

        private TextView nick1View;

        private ImageView image2View;

        private TextView nick2View;

        private ImageView seeView;

        private ImageView picView;

        private VoicePlayView voicePlayView;

        private TextView spotView;

        public MyHolder(View itemView) {
            super(itemView);
            questionView = (TextView) itemView.findViewById(R.id.wish_wall_question);
            image1View = (ImageView) itemView.findViewById(R.id.wish_wall_image_1);
            nick1View = (TextView) itemView.findViewById(R.id.wish_wall_nick_1);
            image2View = (ImageView) itemView.findViewById(R.id.wish_wall_image_2);
            nick2View = (TextView) itemView.findViewById(R.id.wish_wall_nick_2);
            seeView = (ImageView) itemView.findViewById(R.id.wish_wall_see);
            picView = (ImageView) itemView.findViewById(R.id.wish_wall_pic);
            voicePlayView = (VoicePlayView) itemView.findViewById(R.id.wish_wall_voice_play);
            spotView = (TextView) itemView.findViewById(R.id.wish_wall_spot);
        }

        public void bind(final OneWishCommentList comment) {
            questionView.setText(comment.content);
            // Html.fromHtml renders the nickname in a coloured span followed by fixed text.
            nick1View.setText(Html.fromHtml("<font color=#ff7fe2>" + comment.replyNickName + "</font>"+"满足了"));
            ImageLoader.loadCircle(image1View, comment.replyUserIcon);
            nick2View.setText(Html.fromHtml("<font color=#ff7fe2>" + comment.createWishNickName + "</font>"+"的心愿"));
            ImageLoader.loadCircle(image2View, comment.createWishUserIcon);
            // Only entries with mediaType 3 install a playback listener on the voice view.
            if (comment.mediaType == 3) {
                voicePlayView.setPlayListener(new VoicePlayView.OnVoicePlayListener() {
                    @Override
                    public void voicePlay(MediaPlayUtils mediaPlayUtils) {
                        // When another player is still playing, it is stopped and this row's view
                        // gets this comment's audio time. The new player then becomes the shared
                        // current one.
                        if ((mediaPlayUtils != currentPlayer) && currentPlayer != null && currentPlayer.isPlaying()) {
                            currentPlayer.stopPlay();
                            voicePlayView.setTime(comment.audioTime);
                        }
                        currentPlayer = mediaPlayUtils;
                    }
                });
            }
            // Hands the picture, voice, spot and see views to OneWishUtils, with the activity and
            // this adapter, to finish the row.
            OneWishUtils.initItemView(activity, OneWishWallAdapter.this, picView, voicePlayView, spotView, seeView, comment);
        }
    }

    /**
     * Notice row that shows the creator's nickname and the entry content rendered as HTML.
     */
    public class MyNoticeHolder extends RecyclerView.ViewHolder {
        private TextView nickView;

        private TextView coinView;

        public MyNoticeHolder(View itemView) {
            super(itemView);
            nickView = (TextView) itemView.findViewById(R.id.wish_wall_notify_nick);
            coinView = (TextView) itemView.findViewById(R.id.wish_wall_notify_coin);
        }

        public void bind(OneWishCommentList list) {
            nickView.setText(list.createWishNickName);
            coinView.setText(Html.fromHtml(list.content));
        }
    }

}
