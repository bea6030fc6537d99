/*
 * Shows a gift ranking in a RecyclerView: a head card featuring the gift from giftView and,
 * depending on mode, a top user, followed by numbered user rows. The fragment code here passes
 * mode 1 or 2, and mode changes how rows map to users. Mode 1 keeps the head for the gift alone
 * and shifts every user down one row, while other modes put users.get(0) in the head.
 * getItemCount, onBindViewHolder and the rank numbers in MyHolder all depend on that shift, so
 * they must change together. Portrait taps in both holders call goDetailActivity.
 */
package com.midenix.dongxin.one.ranklist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.one.util.Utils;
import com.midenix.dongxin.util.IntentUtils;
import com.midenix.dongxin.util.ToolsUtil;

import java.util.List;

public class OneRankGiftAdapter extends RecyclerView.Adapter {
    
    private Context context;
    private List<OneRankUser> users;
    /**
     * With 1, the head shows only the gift and users are listed from rank 1. With any other value,
     * the first user fills the head and the rows start at rank 2.
     */
    private int mode;
    /**
     * Supplies the gift image and name shown in the head in every mode.
     */
    private OneRankGiftView giftView;
    
    public OneRankGiftAdapter(Context context, List<OneRankUser> users, OneRankGiftView giftView, int mode) {
        this.context = context;
        this.giftView = giftView;
        this.users = users;
        this.mode = mode;
    }
    
    /**
     * Type 1 uses the gift head layout, and all other rows reuse the plain ranking row layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == 1 ? new MyHeadHolder(LayoutInflater.from(context).inflate(R.layout.one_rank_gift_head_holder, parent, false))
                : new MyHolder(LayoutInflater.from(context).inflate(R.layout.one_rank_holder, parent, false));
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Mode 1 with 3 users gives 4 rows: the head is bound with null, row 1 shows users.get(0)
        // as rank 1 and row 3 shows users.get(2) as rank 3. Mode 2 with 3 users gives 3 rows: the
        // head shows users.get(0) and rows 1 and 2 show ranks 2 and 3.
        if (position == 0) {
            MyHeadHolder myHolder = (MyHeadHolder) holder;
            if (mode == 1) {
                myHolder.bind(null);
            } else {
                // This check is needed because getItemCount still gives one row for an empty list,
                // and users.get(0) would then throw.
                myHolder.bind(CollectionUtils.hasData(users) ? users.get(position) : null);
            }
        } else if (position > 0) {
            MyHolder myHolder = (MyHolder) holder;
            if (mode == 1) {
                myHolder.bind(users.get(position - 1), position - 1);
            } else {
                myHolder.bind(users.get(position), position);
            }
        }
    }
    
    /**
     * Same mapping as the plain rank list: only position 0 is the head type, which the casts in
     * onBindViewHolder rely on.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 1 : (position == 1 ? 2 : 0);
    }
    
    @Override
    public int getItemCount() {
        // Mode 1 adds one row for the banner, e.g. 5 users give 6 rows. A non-null empty list
        // still gives one row, the head, which is then bound with no user.
        if (CollectionUtils.hasData(users)) {
            return mode == 1 ? (users != null ? 1 + users.size() : 1) : users.size();
        } else {
            return users == null ? 0 : 1;
        }
    }
    
    /**
     * Numbered row. The position it receives is already the user's index in both modes, so the
     * rank shown is position + 1.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        private ImageView portrait;
        private TextView nick;
        private ImageView sex;
        private ImageView grade;
        private View state;
        private TextView level;
        private TextView count;
        
        public MyHolder(View itemView) {
            super(itemView);
            portrait = (ImageView) itemView.findViewById(R.id.rank_portrait);
            nick = (TextView) itemView.findViewById(R.id.rank_nick);
            sex = (ImageView) itemView.findViewById(R.id.rank_sex);
            grade = (ImageView) itemView.findViewById(R.id.rank_grade);
            state = itemView.findViewById(R.id.rank_state);
            level = (TextView) itemView.findViewById(R.id.rank_level);
            count = (TextView) itemView.findViewById(R.id.rank_count);
        }
        
        public void bind(final OneRankUser user, int position) {
            ImageLoader.loadCircle(portrait, user.userIcon,
                    user.sex == 0 ? R.drawable.one_portrait_male_circle : R.drawable.one_portrait_female_circle, true);
            nick.setText(user.nickName);
            sex.setImageResource(user.sex == 1 ? R.drawable.one_recom_icon_female_1 : R.drawable.one_recom_icon_male_1);
            sex.setBackgroundResource(user.sex == 1 ? R.drawable.one_recommend_female_layout : R.drawable.one_recommend_male_layout);
            // The crown or level icon is still set, but the line below hides it in every row
            // regardless of mode or sex.
            if (user.sex == 0) {
                grade.setImageResource(user.vipLevel > 0 ? R.drawable.one_crown : R.drawable.one_crown_non);
            } else {
                Utils.setUserLevelIcon(grade, user.level);
            }
            //等级不显示
            grade.setVisibility(View.GONE);
            // Online values other than 1, 2 and 3 leave the state background unchanged from the
            // previous binding.
            switch (user.online) {
                case 1:
                    state.setBackgroundResource(R.drawable.one_rank_online);
                    break;
                case 2:
                    state.setBackgroundResource(R.drawable.one_rank_busy);
                    break;
                case 3:
                    state.setBackgroundResource(R.drawable.one_rank_offline);
                    break;
            }
            level.setText(String.valueOf(position + 1));
            Drawable drawable = null;
            // Rank 1 is reached only in mode 1, at adapter position 1. Ranks 2 and 3 occur in both
            // modes.
            if (position + 1 == 1) {
                level.setTextColor(Color.parseColor("#fee405"));
                drawable = UIUtils.getDrawable(R.drawable.one_rank_num1_crown);
                // The bounds are required because setCompoundDrawables uses them as given.
                drawable.setBounds(0, 0, UIUtils.dip2px(20), UIUtils.dip2px(15));
            } else if (position + 1 == 2) {
                level.setTextColor(Color.parseColor("#fd4652"));
                drawable = UIUtils.getDrawable(R.drawable.one_rank_num2_crown);
                drawable.setBounds(0, 0, UIUtils.dip2px(20), UIUtils.dip2px(15));
            } else if (position + 1 == 3) {
                level.setTextColor(Color.parseColor("#ffa54c"));
                drawable = UIUtils.getDrawable(R.drawable.one_rank_num3_crown);
                drawable.setBounds(0, 0, UIUtils.dip2px(20), UIUtils.dip2px(15));
            } else {
                level.setTextColor(Color.parseColor("#242424"));
            }
            // A null drawable for ranks above 3 removes any crown left from an earlier binding.
            level.setCompoundDrawables(null, drawable, null, null);
            portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goDetailActivity(user);
                }
            });
            count.setText(user.coin + "");
        }
    }
    
    /**
     * Head card. The gift image and name always come from giftView, while user details are filled
     * only in modes other than 1 and only when a user exists.
     */
    public class MyHeadHolder extends RecyclerView.ViewHolder {
        private ImageView portrait;
        private TextView nick;
        private ImageView sex;
        private View state;
        
        private RelativeLayout giftContainer;
        private ImageView giftImage;
        private TextView giftName;
        private TextView giftCount;
        private LinearLayout currentLayout;
        private LinearLayout lastLayout;
        private ImageView bgImage;
        private ImageView numImage;
        
        public MyHeadHolder(View itemView) {
            super(itemView);
            portrait = (ImageView) itemView.findViewById(R.id.rank_head_portrait);
            nick = (TextView) itemView.findViewById(R.id.rank_head_nick);
            sex = (ImageView) itemView.findViewById(R.id.rank_head_sex);
            state = itemView.findViewById(R.id.rank_head_state);
            
            giftImage = (ImageView) itemView.findViewById(R.id.rank_gift_head_image);
            giftName = (TextView) itemView.findViewById(R.id.rank_gift_head_name);
            giftCount = (TextView) itemView.findViewById(R.id.rank_gift_head_count);
            currentLayout = (LinearLayout) itemView.findViewById(R.id.rank_gift_current);
            lastLayout = (LinearLayout) itemView.findViewById(R.id.rank_gift_last);
            bgImage = (ImageView) itemView.findViewById(R.id.rank_gift_bg);
            numImage = (ImageView) itemView.findViewById(R.id.rank_gift_num);
            giftContainer = (RelativeLayout) itemView.findViewById(R.id.rank_gift_layout_3);
        }
        
        public void bind(final OneRankUser user) {
            
            ImageLoader.load(giftImage, giftView.giftImg);
            giftName.setText(giftView.giftName);
            
            // The cast assumes the gift container sits in a RelativeLayout. The top margin is
            // rewritten on every bind, so a reused head always matches the current mode.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) giftContainer.getLayoutParams();
            // Mode 1 shows currentLayout, hides lastLayout and the count, and uses a 21 dp margin.
            // The portrait, nick, sex and state views are not touched, and neither is the click
            // listener.
            if (mode == 1) {
                currentLayout.setVisibility(View.VISIBLE);
                lastLayout.setVisibility(View.GONE);
                bgImage.setImageResource(R.drawable.one_rank_namegift_nvbg);
                numImage.setImageResource(R.drawable.one_rank_namegift_nvnum1);
                giftCount.setVisibility(View.GONE);
                layoutParams.topMargin = UIUtils.dip2px(21);
                giftContainer.setLayoutParams(layoutParams);
            } else {
                currentLayout.setVisibility(View.GONE);
                lastLayout.setVisibility(View.VISIBLE);
                giftCount.setVisibility(View.VISIBLE);
                bgImage.setImageResource(R.drawable.one_rank_namegift_bg);
                numImage.setImageResource(R.drawable.one_rank_namegift_num1);
                layoutParams.topMargin = UIUtils.dip2px(27);
                giftContainer.setLayoutParams(layoutParams);
                // With a null user, which happens for an empty list, the portrait, nick, sex,
                // state and click listener keep their layout defaults or earlier values.
                if (null != user) {
                    giftCount.setText(user.coin + "");
                    ImageLoader.loadCircle(portrait, user.userIcon, user.sex == 0
                            ? R.drawable.one_portrait_male_circle : R.drawable.one_portrait_female_circle, true);
                    nick.setText(user.nickName);
                    sex.setImageResource(user.sex == 1 ? R.drawable.one_recom_icon_female_1 : R.drawable.one_recom_icon_male_1);
                    sex.setBackgroundResource(user.sex == 1 ? R.drawable.one_recommend_female_layout : R.drawable.one_recommend_male_layout);
                    switch (user.online) {
                        case 1:
                            state.setBackgroundResource(R.drawable.one_rank_online);
                            break;
                        case 2:
                            state.setBackgroundResource(R.drawable.one_rank_busy);
                            break;
                        case 3:
                            state.setBackgroundResource(R.drawable.one_rank_offline);
                            break;
                    }
                    portrait.setOnClickListener(new View.OnClickListener() {
                        
                        @Override
                        public void onClick(View v) {
                            goDetailActivity(user);
                        }
                    });
                }
            }
            
        }
    }
    
    /**
     * This rule is narrower than the plain rank list's. It opens the detail page only when the
     * viewer is not the tapped user, that user has sex 1 and ToolsUtil.isMan() holds, and there is
     * no certified-viewer path.
     */
    public void goDetailActivity(OneRankUser user) {
        //查看详情
        if (!MyApplication.getInstance().getUserView().getUserId().equals(user.userId)) {
            if (user.sex == 1) {
                if (ToolsUtil.isMan()) {
                    IntentUtils.startDetailActivity(context, user.userId);
                }
            }
        }
    }
    
}
