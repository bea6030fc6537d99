/*
 * Binds a list of ranked users into a RecyclerView whose first row is a larger head card and whose
 * later rows are numbered entries. onCreateViewHolder picks the layout from getItemViewType,
 * onBindViewHolder casts to the matching holder and calls its bind, and both holders send portrait
 * taps to goDetailActivity. rankType is fixed at construction and decides whether the crown or
 * level icon shows and which viewers may open a detail page. The user list is held by reference,
 * not copied.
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
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.one.util.Utils;
import com.midenix.dongxin.util.IntentUtils;
import com.midenix.dongxin.util.ToolsUtil;

import java.util.List;

public class OneRankAdapter extends RecyclerView.Adapter {
    
    private Context context;
    private List<OneRankUser> users;
    /**
     * Ranking kind: 1 hides the grade icon in every row, while 2 and 3 also let viewers accepted
     * by Utils.containCertUser open detail pages.
     */
    private int rankType;
    
    public OneRankAdapter(Context context, List<OneRankUser> users, int type) {
        this.context = context;
        this.users = users;
        this.rankType = type;
    }
    
    
    /**
     * Only view type 1 gets the head layout. Types 2 and 0 inflate the same row layout, so they
     * differ only in which recycled holders RecyclerView may reuse for them.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == 1 ? new MyHeadHolder(LayoutInflater.from(context).inflate(R.layout.one_rank_head_holder, parent, false))
                : new MyHolder(LayoutInflater.from(context).inflate(R.layout.one_rank_holder, parent, false));
    }
    
    /**
     * The casts depend on getItemViewType mapping position 0, and only position 0, to the head
     * type, so changing one without the other throws ClassCastException. Positions index users
     * directly, so the head shows users.get(0).
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) ((MyHeadHolder) holder).bind(users.get(position));
        else if (position > 0) {
            ((MyHolder) holder).bind(users.get(position), position);
        }
    }
    
    /**
     * Position 0 maps to 1 (head), 1 maps to 2, and anything later maps to 0, so a list of 4 users
     * gives types 1, 2, 0, 0.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 1 : (position == 1 ? 2 : 0);
    }
    
    /**
     * There is one row per user with the head included, so an empty list shows no rows at all.
     */
    @Override
    public int getItemCount() {
        return users.size();
    }
    
    /**
     * Numbered row for every user after the first. bind receives the adapter position and turns it
     * into the displayed rank.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        private ImageView portrait;
        private TextView nick;
        private ImageView sex;
        private ImageView grade;
        private TextView count;
        private View state;
        private TextView level;
        private LinearLayout portraitLayout;
        
        public MyHolder(View itemView) {
            super(itemView);
            portrait = (ImageView) itemView.findViewById(R.id.rank_portrait);
            nick = (TextView) itemView.findViewById(R.id.rank_nick);
            sex = (ImageView) itemView.findViewById(R.id.rank_sex);
            grade = (ImageView) itemView.findViewById(R.id.rank_grade);
            count = (TextView) itemView.findViewById(R.id.rank_count);
            state = itemView.findViewById(R.id.rank_state);
            level = (TextView) itemView.findViewById(R.id.rank_level);
            portraitLayout = (LinearLayout) itemView.findViewById(R.id.rank_portrait_layout);
        }
        
        public void bind(final OneRankUser user, int position) {
            // The placeholder is the male circle only for sex 0, while the sex icon below is
            // female only for sex 1, so any other sex value gets a female placeholder with a male
            // icon.
            ImageLoader.loadCircle(portrait, user.userIcon,
                    user.sex == 0 ? R.drawable.one_portrait_male_circle : R.drawable.one_portrait_female_circle, true);
            nick.setText(user.nickName);
            sex.setImageResource(user.sex == 1 ? R.drawable.one_recom_icon_female_1 : R.drawable.one_recom_icon_male_1);
            sex.setBackgroundResource(user.sex == 1 ? R.drawable.one_recommend_female_layout : R.drawable.one_recommend_male_layout);
            // For sex 0 the crown depends only on vipLevel > 0. Others get a level icon, but the
            // visibility rule below hides it for them anyway.
            if (user.sex == 0) {
                grade.setImageResource(user.vipLevel > 0 ? R.drawable.one_crown : R.drawable.one_crown_non);
            } else {
                Utils.setUserLevelIcon(grade, user.level);
            }
            // The icon is visible only when rankType is not 1 and sex is 0. For example, rankType
            // 2 with sex 1 gives GONE.
            grade.setVisibility((rankType == 1) ? View.GONE : ((user.sex == 0) ? View.VISIBLE : View.GONE));
            count.setText(user.coin + "");
            // Only online values 1, 2 and 3 set a background. Any other value leaves whatever the
            // recycled view last showed.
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
            // Rank is position + 1. Position 0 is the head, so these rows start at rank 2, and
            // there is no rank-1 branch here.
            level.setText(String.valueOf(position + 1));
            // Stays null for ranks above 3, and passing null to setCompoundDrawables clears a
            // crown left on a recycled view.
            Drawable drawable = null;
            if (position + 1 == 2) {
                level.setTextColor(Color.parseColor("#fd4652"));
                drawable = UIUtils.getDrawable(R.drawable.one_rank_num2_crown);
                // setCompoundDrawables draws with the drawable's own bounds, so they must be set
                // first, here to 20 by 15 dp.
                drawable.setBounds(0, 0, UIUtils.dip2px(20), UIUtils.dip2px(15));
                portraitLayout.setBackgroundResource(R.drawable.one_rank_portrait_2);
            } else if (position + 1 == 3) {
                level.setTextColor(Color.parseColor("#ffa54c"));
                drawable = UIUtils.getDrawable(R.drawable.one_rank_num3_crown);
                drawable.setBounds(0, 0, UIUtils.dip2px(20), UIUtils.dip2px(15));
                portraitLayout.setBackgroundResource(R.drawable.one_rank_portrait_3);
            } else {
                level.setTextColor(Color.parseColor("#242424"));
                portraitLayout.setBackgroundResource(R.drawable.one_rank_portrait_4);
            }
            level.setCompoundDrawables(null, drawable, null, null);
            // A new listener on each bind captures this row's user and replaces the one from the
            // previous binding.
            portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goDetailActivity(user);
                }
            });
        }
    }
    
    /**
     * Head card for users.get(0). It has the same fields as a row minus the rank number and
     * portrait frame, with ids from the head layout.
     */
    public class MyHeadHolder extends RecyclerView.ViewHolder {
        private ImageView portrait;
        private TextView nick;
        private ImageView sex;
        private ImageView grade;
        private TextView count;
        private View state;
        
        public MyHeadHolder(View itemView) {
            super(itemView);
            portrait = (ImageView) itemView.findViewById(R.id.rank_head_portrait);
            nick = (TextView) itemView.findViewById(R.id.rank_head_nick);
            sex = (ImageView) itemView.findViewById(R.id.rank_head_sex);
            grade = (ImageView) itemView.findViewById(R.id.rank_head_grade);
            count = (TextView) itemView.findViewById(R.id.rank_head_count);
            state = itemView.findViewById(R.id.rank_head_state);
        }
        
        public void bind(final OneRankUser user) {
            ImageLoader.loadCircle(portrait, user.userIcon,
                    user.sex == 0 ? R.drawable.one_portrait_male_circle : R.drawable.one_portrait_female_circle, true);
            nick.setText(user.nickName);
            sex.setImageResource(user.sex == 1 ? R.drawable.one_recom_icon_female_1 : R.drawable.one_recom_icon_male_1);
            sex.setBackgroundResource(user.sex == 1 ? R.drawable.one_recommend_female_layout : R.drawable.one_recommend_male_layout);
            if (user.sex == 0) {
                grade.setImageResource(user.vipLevel > 0 ? R.drawable.one_crown : R.drawable.one_crown_non);
            } else {
                Utils.setUserLevelIcon(grade, user.level);
            }
            grade.setVisibility((rankType == 1) ? View.GONE : ((user.sex == 0) ? View.VISIBLE : View.GONE));
            count.setText(user.coin + "");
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
    
    /**
     * Opens the detail page when the viewer is not the tapped user, the tapped user has sex 1 and
     * ToolsUtil.isMan() holds. Otherwise, on rankType 2 or 3, it opens the page when
     * Utils.containCertUser accepts the viewer's id, and this second check does not exclude the
     * viewer's own entry. In every other case the tap does nothing.
     */
    public void goDetailActivity(OneRankUser user) {
        //查看详情
        if (!MyApplication.getInstance().getUserView().getUserId().equals(user.userId) && user.sex == 1
                && ToolsUtil.isMan()) {
            IntentUtils.startDetailActivity(context, user.userId);
        } else if ((rankType == 2 || rankType == 3)
                && Utils.containCertUser(MyApplication.getInstance().getUserView().getUserId())) {
            IntentUtils.startDetailActivity(context, user.userId);
        }
    }
}
