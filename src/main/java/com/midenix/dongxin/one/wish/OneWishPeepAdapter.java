/*
 * Feeds a vertical list of wish tasks. Each row shows the task text and its first comment inline,
 * and puts the remaining comments in a collapsible nested list built with OneWishPeepItemAdapter.
 * A load-more footer is added once the list holds 20 tasks, and setLoadComplete sets its state.
 * Every setter also writes peepCount into the static OneWishUtils.peepCount, which
 * OneWishUtils.initItemView can read. One MediaPlayUtils field is shared by all rows and nested
 * rows, so starting a voice clip stops any other clip that is playing; the setters do not notify,
 * so the caller must call notifyDataSetChanged afterwards.
 */
package com.midenix.dongxin.one.wish;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.one.myspace.auth.ExpansionHeader;
import com.midenix.dongxin.one.myspace.auth.ExpansionLayout;
import com.midenix.dongxin.one.online.VoicePlayView;
import com.midenix.dongxin.one.recommend.OneLoadMoreHolder;

import java.util.List;

public class OneWishPeepAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the view types returned by getItemViewType: positions past the end of the task
     * list use ITEM_MORE, and onCreateViewHolder maps that type to the load-more holder.
     */
    public static final int ITEM_MORE = 1;
    public static final int ITEM_WISH = 2;
    /**
     * Held by reference, not copied. addWishTaskList appends into this same list, so the list
     * passed in must be mutable.
     */
    private List<OneWishTaskList> wishTaskList;
    private Activity activity;
    private boolean loadComplete;
    /**
     * The player that last reported a voice play from any row of this adapter or its nested lists;
     * it is null until the first play.
     */
    private MediaPlayUtils mediaPlayUtils;

    public OneWishPeepAdapter(Activity activity, List<OneWishTaskList> wishTaskList, int peepCount) {
        this.activity = activity;
        this.wishTaskList = wishTaskList;
        // The field is static, so the newest constructor or setter call decides the count that
        // every row sees.
        OneWishUtils.peepCount = peepCount;
    }

    public void setWishTaskList(List<OneWishTaskList> wishTaskList, int peepCount) {
        this.wishTaskList = wishTaskList;
        OneWishUtils.peepCount = peepCount;
    }

    /**
     * Appends the next page in place, so the earlier rows keep their positions.
     */
    public void addWishTaskList(List<OneWishTaskList> wishTaskList, int peepCount){
        this.wishTaskList.addAll(wishTaskList);
        OneWishUtils.peepCount = peepCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_WISH) {
            return new MyHolder(UIUtils.inflate(R.layout.one_wish_peep_item_layout, parent));
        }
        // Any other type, which in practice is ITEM_MORE, gets the footer holder.
        return OneLoadMoreHolder.getHolder(activity, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions below the list size are tasks; the only other position getItemCount can
        // produce is the footer at index size.
        if (position < wishTaskList.size()) {
            ((MyHolder) holder).bind(wishTaskList.get(position));
        } else {
            ((OneLoadMoreHolder) holder).setLoadComplete(loadComplete);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position < wishTaskList.size()) {
            return ITEM_WISH;
        }
        return ITEM_MORE;
    }

    @Override
    public int getItemCount() {
        // The footer is only added when at least 20 tasks are held. For example, 20 tasks give 21
        // items with the footer at position 20, while 19 tasks give 19 items and no footer.
        if (wishTaskList.size() > 19) {
            return wishTaskList.size() + 1;
        }
        return wishTaskList.size();
    }

    public void setLoadComplete(boolean complete) {
        this.loadComplete = complete;
    }

    /**
     * Row view for one task. Rows are recycled across tasks, so bind resets every view it may have
     * changed on an earlier task.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        private TextView questionText;
        private TextView replyNickText;
        private TextView createWishNickText;
        private ImageView replyImage;
        private ImageView createWishImage;
        private VoicePlayView voicePlayView;
        private ImageView picImage;
        private TextView spotText;
        private ExpansionLayout expansionLayout;
        private RecyclerView commentRecycler;
        private LinearLayout mediaLayout;
        private ImageView arrowImage;
        private ExpansionHeader expansionHeader;
        private ImageView seeImage;

        public MyHolder(View itemView) {
            super(itemView);
            this.questionText = (TextView) itemView.findViewById(R.id.wish_peep_question);
            this.replyImage = (ImageView) itemView.findViewById(R.id.wish_peep_image_1);
            this.replyNickText = (TextView) itemView.findViewById(R.id.wish_peep_nick_1);
            this.createWishImage = (ImageView) itemView.findViewById(R.id.wish_peep_image_2);
            this.createWishNickText = (TextView) itemView.findViewById(R.id.wish_peep_nick_2);
            this.voicePlayView = (VoicePlayView) itemView.findViewById(R.id.wish_peep_voice_play);
            this.picImage = (ImageView) itemView.findViewById(R.id.wish_peep_pic);
            this.spotText = (TextView) itemView.findViewById(R.id.wish_peep_spot);
            this.expansionLayout = (ExpansionLayout) itemView.findViewById(R.id.wish_peep_expansion_layout);
            this.commentRecycler = (RecyclerView) itemView.findViewById(R.id.wish_peep_item_recycler);
            this.mediaLayout = (LinearLayout) itemView.findViewById(R.id.wish_peep_media_layout);
            this.arrowImage = (ImageView) itemView.findViewById(R.id.wish_peep_down);
            this.expansionHeader = (ExpansionHeader) itemView.findViewById(R.id.wish_peep_header_layout);
            this.seeImage = (ImageView) itemView.findViewById(R.id.wish_peep_see);
        }

        public void bind(final OneWishTaskList task) {
            questionText.setText(task.content);
            // Hidden first so that a recycled row that had comments does not keep showing them for
            // a task with none.
            mediaLayout.setVisibility(View.GONE);
            if (CollectionUtils.hasData(task.wishCommentList)) {
                mediaLayout.setVisibility(View.VISIBLE);
                // Only the first comment is shown inline; comments from index 1 onwards go to the
                // nested list.
                final OneWishCommentList comment = task.wishCommentList.get(0);
                replyNickText.setText(Html.fromHtml("<font color=#ff7fe2>" + comment.replyNickName + "</font>满足了"));
                ImageLoader.loadCircle(replyImage, comment.replyUserIcon);
                createWishNickText.setText(Html.fromHtml("<font color=#ff7fe2>" + comment.createWishNickName + "</font>的心愿"));
                ImageLoader.loadCircle(createWishImage, comment.createWishUserIcon);
                // The play listener is only attached for mediaType 3.
                if (comment.mediaType == 3) {
                    voicePlayView.setPlayListener(new VoicePlayView.OnVoicePlayListener() {
                        @Override
                        public void voicePlay(MediaPlayUtils mediaUtils) {
                            // When a different player starts, the previous one is stopped if it is
                            // still playing, and then the new one is remembered. A repeat report
                            // from the same player only stores it again.
                            if (mediaUtils != mediaPlayUtils) {
                                if (mediaPlayUtils != null) {
                                    if (mediaPlayUtils.isPlaying()) {
                                        mediaPlayUtils.stopPlay();
                                        voicePlayView.setTime(comment.audioTime);
                                    }
                                }
                            }
                            mediaPlayUtils = mediaUtils;
                        }
                    });
                }
                // Hands the picture, voice and other per-comment views to OneWishUtils, passing
                // this adapter along.
                OneWishUtils.initItemView(activity, OneWishPeepAdapter.this, picImage, voicePlayView, spotText, seeImage, comment);

                // The expand header only appears when there is more than one comment; for example,
                // 3 comments give a header over a nested list of 2.
                if (task.wishCommentList.size() > 1) {
                    expansionHeader.setVisibility(View.VISIBLE);
                    // The expend flag lives on the first comment, so the open or closed state
                    // survives scrolling and rebinding. Here the layout is set without animation.
                    if (comment.expend == 0) {
                        expansionLayout.collapse(false);
                        commentRecycler.setAdapter(null);
                        arrowImage.setImageResource(R.drawable.one_wish_arrow_down);
                    } else {
                        // Clearing first matters: showCommentList only builds an adapter when none
                        // is set, so a recycled row would otherwise keep the previous task's
                        // comments.
                        commentRecycler.setAdapter(null);
                        showCommentList(task);
                        expansionLayout.expand(false);
                        arrowImage.setImageResource(R.drawable.one_wish_arrow_up);
                    }
                    // Clicks toggle the layout with animation and write the new state back into
                    // expend, which the next bind reads.
                    expansionHeader.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (expansionLayout.isExpanded()) {
                                comment.expend = 0;
                                expansionLayout.collapse(true);
                                commentRecycler.setAdapter(null);
                                arrowImage.setImageResource(R.drawable.one_wish_arrow_down);
                            } else {
                                showCommentList(task);
                                comment.expend = 1;
                                expansionLayout.expand(true);
                                arrowImage.setImageResource(R.drawable.one_wish_arrow_up);
                            }
                        }
                    });
                } else {
                    // INVISIBLE rather than GONE keeps the header's space in the layout.
                    expansionHeader.setVisibility(View.INVISIBLE);
                    expansionLayout.collapse(false);
                    commentRecycler.setAdapter(null);
                }
            } else {
                expansionHeader.setVisibility(View.INVISIBLE);
                expansionLayout.collapse(false);
                commentRecycler.setAdapter(null);
            }
        }

        /**
         * Builds the nested list once per bind from the comments after the first. subList is a
         * view over the task's own list, not a copy.
         */
        private void showCommentList(OneWishTaskList task) {
            if (commentRecycler.getAdapter() == null) {
                OneWishPeepItemAdapter itemAdapter = new OneWishPeepItemAdapter(activity, task.wishCommentList.subList(1, task.wishCommentList.size()));
                itemAdapter.setVoicePlayListener(new OneWishPeepItemAdapter.OnVoicePlayListener() {
                    @Override
                    public void voicePlay(OneWishCommentList comment, MediaPlayUtils mediaUtils) {
                        // Follows the same rule as the inline voice listener, so a clip started in
                        // the nested list also stops a clip playing in any other row.
                        if (mediaUtils != mediaPlayUtils) {
                            if (mediaPlayUtils != null) {
                                if (mediaPlayUtils.isPlaying()) {
                                    mediaPlayUtils.stopPlay();
                                    voicePlayView.setTime(comment.audioTime);
                                }
                            }
                        }
                        mediaPlayUtils = mediaUtils;
                    }
                });
                commentRecycler.setLayoutManager(new LinearLayoutManager(activity));
                commentRecycler.setAdapter(itemAdapter);
            }
        }
    }
}
