/*
 * Lists the user's own wishes. Each row shows the first reply to its wish and an expandable nested
 * list of the remaining replies. A load-more footer row is added once the list holds more than 19
 * wishes. Likes are sent from the row; on success, the reply's like state and count are changed in
 * place and the whole adapter rebinds. Voice replies in every row and nested list share one
 * mediaPlayer field, so starting one stops the previous one if it is still playing. addWishList
 * merges new replies into the matching wish by task id.
 */
package com.midenix.dongxin.one.wish;

import android.app.Activity;
import android.graphics.drawable.Drawable;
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
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.model.bean.ImageBean;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.myspace.auth.ExpansionHeader;
import com.midenix.dongxin.one.myspace.auth.ExpansionLayout;
import com.midenix.dongxin.one.online.VoicePlayView;
import com.midenix.dongxin.one.recommend.OneLoadMoreHolder;
import com.midenix.dongxin.util.ToolsUtil;

import java.util.ArrayList;
import java.util.List;

public class OneWishMineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int ITEM_MORE = 1;
    public static final int ITEM_WISH = 2;
    /**
     * Kept as given, not copied, so addWishTaskList and addWishList change the caller's list
     * itself, and that list must allow adding.
     */
    private List<OneWishTaskList> wishTaskList;
    Activity activity;
    /**
     * Last recorder that reported a play click, in any row or nested list; it is stopped when a
     * different one starts.
     */
    private MediaPlayUtils mediaPlayer;
    /**
     * Reaches the footer only when the footer row is next bound.
     */
    private boolean loadComplete;

    public OneWishMineAdapter(Activity activity, List<OneWishTaskList> wishTaskList) {
        this.activity = activity;
        this.wishTaskList = wishTaskList;
    }

    public void setWishTaskList(List<OneWishTaskList> wishTaskList) {
        this.wishTaskList = wishTaskList;
    }

    /**
     * Appends a page. Unlike addWishList, which creates a list when none exists, this needs a
     * non-null list. The caller has to notify the adapter afterwards.
     */
    public void addWishTaskList(List<OneWishTaskList> wishTaskList) {
        this.wishTaskList.addAll(wishTaskList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footer rows come from OneLoadMoreHolder; every other view type gets a MyHolder.
        return viewType == ITEM_WISH ? new MyHolder(UIUtils.inflate(R.layout.one_wish_mine_item_layout, parent)) : OneLoadMoreHolder.getHolder(activity, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Matches getItemViewType: positions inside the list are wish rows, and the one position
        // past it is the footer.
        if (position < wishTaskList.size()) {
            MyHolder myHolder = (MyHolder) holder;
            myHolder.bind(position);
        } else {
            OneLoadMoreHolder myHolder = (OneLoadMoreHolder) holder;
            myHolder.setLoadComplete(loadComplete);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position < wishTaskList.size() ? ITEM_WISH : ITEM_MORE;
    }

    @Override
    public int getItemCount() {
        // Adds a footer row only for more than 19 wishes. 20 wishes give 21 rows with the footer
        // at position 20, while 19 wishes give 19 rows and no footer.
        return wishTaskList.size() > 19 ? wishTaskList.size() + 1 : wishTaskList.size();
    }

    public void setLoadComplete(boolean loadComplete) {
        this.loadComplete = loadComplete;
    }

    /**
     * Merges one wish and its new replies. If a wish with the same non-empty task id is present,
     * the new replies go in front of its existing ones, so the newest reply becomes comment 0,
     * which the row shows. Otherwise the wish is inserted at the top. For example, task A with
     * replies [r1] that receives [r2] becomes [r2, r1]. The caller has to notify the adapter.
     */
    public void addWishList(OneWishTaskList lists) {
        if (wishTaskList != null) {
            boolean isContainTask = false;
            for (int i = 0; i < wishTaskList.size(); i++) {
                OneWishTaskList owtl = wishTaskList.get(i);
                // An incoming wish with an empty or null id can never match, so it is inserted as
                // a new wish.
                if (!StringUtils.isEmpty(owtl.wishTaskId) && owtl.wishTaskId.equals(lists.wishTaskId)) {
                    if (owtl.wishCommentList == null) {
                        owtl.wishCommentList = new ArrayList<>();
                    }
                    owtl.wishCommentList.addAll(0, lists.wishCommentList);
                    isContainTask = true;
                    // Only the first matching wish is merged.
                    break;
                }
            }
            if (!isContainTask) {
                wishTaskList.add(0, lists);
            }
        } else {
            // A null list is replaced by a new one that holds just this wish.
            wishTaskList = new ArrayList<>();
            wishTaskList.add(0, lists);
        }
    }

    /**
     * Row holder for one wish; it reads the enclosing adapter's wishTaskList and mediaPlayer
     * fields.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        private ImageView portraitImage;
        private ImageView picImage;
        private TextView questionText;
        private TextView nickText;
        private VoicePlayView voicePlayView;
        private TextView spotText;
        private ExpansionLayout expansionLayout;
        private RecyclerView commentRecycler;
        private LinearLayout mediaLayout;
        private ImageView arrowImage;
        private ExpansionHeader headerLayout;

        public MyHolder(View itemView) {
            super(itemView);
            questionText = (TextView) itemView.findViewById(R.id.wish_mine_question);
            portraitImage = (ImageView) itemView.findViewById(R.id.wish_mine_portrait);
            nickText = (TextView) itemView.findViewById(R.id.wish_mine_nick);
            voicePlayView = (VoicePlayView) itemView.findViewById(R.id.wish_mine_voice_play);
            picImage = (ImageView) itemView.findViewById(R.id.wish_mine_pic);
            spotText = (TextView) itemView.findViewById(R.id.wish_mine_spot);
            expansionLayout = (ExpansionLayout) itemView.findViewById(R.id.wish_mine_expansion_layout);
            commentRecycler = (RecyclerView) itemView.findViewById(R.id.wish_mine_item_recycler);
            mediaLayout = (LinearLayout) itemView.findViewById(R.id.wish_mine_media_layout);
            arrowImage = (ImageView) itemView.findViewById(R.id.wish_mine_down);
            headerLayout = (ExpansionHeader) itemView.findViewById(R.id.wish_mine_header_layout);
        }

        /**
         * Binds the wish at the given position. Visibility is reset on every call because holders
         * are reused for other wishes.
         */
        public void bind(int position) {
            OneWishTaskList taskList = wishTaskList.get(position);
            questionText.setText(taskList.content);
            // Hidden first, and shown again only when the wish has replies.
            mediaLayout.setVisibility(View.GONE);
            if (CollectionUtils.hasData(taskList.wishCommentList)) {
                mediaLayout.setVisibility(View.VISIBLE);
                // Only comment 0 appears in the row. It also holds the like state and the expend
                // flag for the whole row.
                OneWishCommentList comment = taskList.wishCommentList.get(0);
                portraitImage.setVisibility(View.VISIBLE);
                ImageLoader.loadCircle(portraitImage, comment.replyUserIcon);
                nickText.setText(Html.fromHtml("<font color=#ff7fe2>" + comment.replyNickName + "</font>满足了你的心愿"));
                // isLike 1 shows the _nor icon and allows a like; any other value shows the _pre
                // icon.
                if (comment.isLike == 1) {
                    Drawable drawable = UIUtils.getDrawable(R.drawable.one_wish_ico_praise_nor);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    spotText.setCompoundDrawables(null, drawable, null, null);
                } else {
                    Drawable drawable = UIUtils.getDrawable(R.drawable.one_wish_ico_praise_pre);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    spotText.setCompoundDrawables(null, drawable, null, null);
                }
                spotText.setText(comment.likeCount + "");
                spotText.setOnClickListener(v -> {
                    // isLike is read at click time, so after a successful like, a second tap only
                    // shows a toast and sends nothing.
                    if (comment.isLike == 1) {
                        NetworkDataApi.getInstance().addLike(comment.wishCommentId, new DefaultCallBack() {
                            @Override
                            public boolean onSuccess(String url, Object data) {
                                OneWishLikeResponse owlr = (OneWishLikeResponse) data;
                                // A positive point value in the like reply opens the dialog with
                                // that value.
                                if (owlr.point > 0) {
                                    OneWishLikeDialog.showDialog(1, owlr.point, activity.getFragmentManager());
                                }
                                // These lines change the shared reply object; notifyDataSetChanged
                                // then rebinds every row to show the new icon and count. For
                                // example, likeCount 4 becomes 5.
                                comment.isLike = 2;
                                comment.likeCount += 1;
                                OneWishMineAdapter.this.notifyDataSetChanged();
                                return super.onSuccess(url, data);
                            }

                            @Override
                            public boolean onFailure(String url, HttpException e) {
                                UIUtils.showToast("点赞失败");
                                return super.onFailure(url, e);
                            }
                        });
                    } else {
                        UIUtils.showToast("已点赞");
                    }
                });

                // mediaType 2 shows an image, and tapping it passes a one-item ImageBean list to
                // ToolsUtil.startBrowseActivity; mediaType 3 shows a voice player.
                if (comment.mediaType == 2) {
                    picImage.setVisibility(View.VISIBLE);
                    voicePlayView.setVisibility(View.GONE);
                    ImageLoader.load(picImage, comment.url);
                    picImage.setOnClickListener(v -> {
                                ArrayList<ImageBean> bi = new ArrayList<>();
                                ImageBean imageBean = new ImageBean();
                                imageBean.setBigPhotoUrl(comment.url);
                                bi.add(imageBean);
                                ToolsUtil.startBrowseActivity(bi, "none");
                            }
                    );
                } else if (comment.mediaType == 3) {
                    picImage.setVisibility(View.GONE);
                    voicePlayView.setVisibility(View.VISIBLE);
                    voicePlayView.setUrl(comment.url);
                    voicePlayView.setTime(comment.audioTime);
                    voicePlayView.setPlayListener(recorder -> {
                        //播放点击
                        if (recorder != mediaPlayer && mediaPlayer != null) {
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.stopPlay();
                                voicePlayView.setTime(comment.audioTime);
                            }
                        }
                        mediaPlayer = recorder;
                    });
                }
                // The expander appears only when the wish has replies beyond comment 0.
                if (taskList.wishCommentList.size() > 1) {
                    expansionLayout.setVisibility(View.VISIBLE);
                    headerLayout.setVisibility(View.VISIBLE);
                    // comment.expend survives rebinding, so a row that is scrolled away and back
                    // keeps its expanded or collapsed state.
                    if (comment.expend == 0) {
                        expansionLayout.collapse(false);
                        // The nested list holds no adapter while the row is collapsed.
                        commentRecycler.setAdapter(null);
                        arrowImage.setImageResource(R.drawable.one_wish_arrow_down);
                    } else {
                        // Dropping the adapter first makes showComments build a new one from the
                        // current reply list.
                        commentRecycler.setAdapter(null);
                        showComments(taskList);
                        expansionLayout.expand(false);
                        arrowImage.setImageResource(R.drawable.one_wish_arrow_up);
                    }
                    // The click reads isExpanded from the layout, not expend, and animates the
                    // change. Collapsing drops the nested adapter again.
                    headerLayout.setOnClickListener(v -> {
                        if (expansionLayout.isExpanded()) {
                            comment.expend = 0;
                            expansionLayout.collapse(true);
                            commentRecycler.setAdapter(null);
                            arrowImage.setImageResource(R.drawable.one_wish_arrow_down);
                        } else {
                            showComments(taskList);
                            comment.expend = 1;
                            expansionLayout.expand(true);
                            arrowImage.setImageResource(R.drawable.one_wish_arrow_up);
                        }
                    });
                } else {
                    headerLayout.setVisibility(View.INVISIBLE);
                    expansionLayout.setVisibility(View.GONE);
                }
            } else {
                // With no replies, the row shows placeholder text and hides the portrait, header
                // and expander.
                portraitImage.setVisibility(View.INVISIBLE);
                headerLayout.setVisibility(View.INVISIBLE);
                expansionLayout.setVisibility(View.GONE);
                nickText.setText("还没有人回复你的心愿哦~");
            }
        }

        /**
         * Builds the nested reply list only when no adapter is attached, so callers clear the
         * adapter first when they need a rebuild. It is called only for wishes with more than one
         * reply, as bind checks before showing the header.
         */
        private void showComments(OneWishTaskList taskList) {
            if (commentRecycler.getAdapter() == null) {
                // Skips comment 0, which the row already shows. This is a copy of the task's
                // list, so later changes to that list show after the row is bound again.
                OneWishMineItemAdapter adapter = new OneWishMineItemAdapter(activity, new ArrayList<>(taskList.wishCommentList.subList(1,taskList.wishCommentList.size())));
                // Nested voice replies share the same mediaPlayer field, so playing one stops any
                // previous recorder that is still playing.
                adapter.setVoicePlayListener((list, recorder) -> {
                    if (recorder != mediaPlayer && mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stopPlay();
                            voicePlayView.setTime(list.audioTime);
                        }
                    }
                    mediaPlayer = recorder;
                });
                commentRecycler.setLayoutManager(new LinearLayoutManager(activity));
                commentRecycler.setAdapter(adapter);
            }
        } 
    }
}
