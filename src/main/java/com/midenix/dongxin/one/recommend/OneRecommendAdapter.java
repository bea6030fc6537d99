/*
 * Binds a mixed RecyclerView list: an optional advertisement row at position 0, then one row per
 * user, then a load-more footer. The ad row appears only when advList has data. The footer appears
 * only when userList holds more than 19 entries. getItemCount and getItemViewType must agree on
 * this layout, and user rows subtract 1 from the adapter position when the ad row is present.
 * searchIndex marks one user row with a highlight background. Tapping any user row clears the mark
 * and opens the detail screen with that user and every user after it.
 */
package com.midenix.dongxin.one.recommend;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.one.city.OneUser;
import com.midenix.dongxin.one.detail.OneDetailBean;
import com.midenix.dongxin.one.recommend.advertisement.OneAdvertiseBean;
import com.midenix.dongxin.one.recommend.advertisement.OneAdvertiseHolder;
import com.midenix.dongxin.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class OneRecommendAdapter extends RecyclerView.Adapter {


    /**
     * Read by the footer each time it is bound. The setter does not notify, so the caller must
     * refresh the footer row.
     */
    private boolean loadComplete;
    private Context context;
    private List<OneUser> userList;
    private List<OneAdvertiseBean> advList;
    private final int typeAdvertise = 1;//广告类型
    private final int typeUser = 2;//用户类型
    private final int typeLoadMore = 3;//加载更多类型
    /**
     * A value of -1 means no user row is highlighted. Otherwise it holds a user index as passed to
     * bind.
     */
    private int searchIndex = -1;
    private OneRecommendFragment recommendFragment;

    public OneRecommendAdapter(Context context, List<OneUser> userList, OneRecommendFragment recommendFragment) {
        this.context = context;
        this.userList = userList;
        this.recommendFragment = recommendFragment;
    }

    /**
     * Swaps the list reference only; the caller must notify the adapter afterwards.
     */
    public void setUserList(List<OneUser> userList) {
        this.userList = userList;
    }

    public void setAdvList(List<OneAdvertiseBean> advList) {
        this.advList = advList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // viewType comes from getItemViewType, which only ever returns the three types handled
        // here.
        switch (viewType) {
            case typeAdvertise:
                View advertiseView = LayoutInflater.from(context).inflate(R.layout.one_advertise_layout, parent, false);
                holder = new OneAdvertiseHolder(advertiseView);
                break;
            case typeUser:
                View view = LayoutInflater.from(context).inflate(R.layout.one_recommend_item_layout, parent, false);
                holder = new ViewHolder(view);
                break;
            case typeLoadMore:
                holder = OneLoadMoreHolder.getHolder(context, parent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case typeAdvertise:
                OneAdvertiseHolder advertiseHolder = (OneAdvertiseHolder) holder;
                advertiseHolder.bind(context, advList, recommendFragment);
                break;
            case typeUser:
                // With an ad row, adapter position 1 shows userList[0], so the user index is
                // position - 1.
                if (CollectionUtils.hasData(advList)) {
                    ((ViewHolder) holder).bind(position - 1);
                } else {
                    ((ViewHolder) holder).bind(position);
                }
                break;
            case typeLoadMore:
                OneLoadMoreHolder loadMoreHolder = (OneLoadMoreHolder) holder;
                loadMoreHolder.setLoadComplete(loadComplete);
                break;
        }
    }

    public void setLoadComplete(boolean loadComplete) {
        this.loadComplete = loadComplete;
    }

    @Override
    public int getItemViewType(int position) {
        // The ad check comes first, so position 0 is never treated as the footer or a user while
        // ads exist.
        if (position == 0 && CollectionUtils.hasData(advList)) {
            return typeAdvertise;
        } else if (userList.size() > 19 && position == getItemCount() - 1) {
            return typeLoadMore;
        }
        return typeUser;
    }

    @Override
    public int getItemCount() {
        // Worked examples: 25 users with ads gives 25 + ad + footer = 27. 25 users without ads
        // gives 26. 10 users with ads gives 11 (no footer). An empty or null userList gives 0 even
        // when ads are present.
        return CollectionUtils.hasData(userList) ?
                CollectionUtils.hasData(advList) ? userList.size() > 19 ?
                        userList.size() + 2 : userList.size() + 1
                        : userList.size() > 19 ?
                        userList.size() + 1 : userList.size()
                : 0;
    }

    /**
     * Does not notify; the caller must refresh the affected rows.
     */
    public void setSearchIndex(int index) {
        this.searchIndex = index;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView state;
        public TextView title;
        public TextView nick;
        public TextView age;
        public TextView address;
        public ImageView picture;
        public ImageView sex;
        public LinearLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            state = (TextView) itemView.findViewById(R.id.recommend_item_state);
            picture = (ImageView) itemView.findViewById(R.id.recommend_item_picture);
            title = (TextView) itemView.findViewById(R.id.recommend_item_title);
            nick = (TextView) itemView.findViewById(R.id.recommend_item_nick);
            sex = (ImageView) itemView.findViewById(R.id.recommend_item_sex);
            age = (TextView) itemView.findViewById(R.id.recommend_item_age);
            address = (TextView) itemView.findViewById(R.id.recommend_item_address);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.recommend_item_layout);
        }

        public void bind(final int position) {
            // position here is a user index, already corrected for the ad row.
            OneUser data = userList.get(position);
            state.setText(data.activeTimeString);

            // Clears the recycled image first so the previous user's picture does not show while
            // the new one loads.
            picture.setImageDrawable(null);
            ImageLoader.load(picture, data.userIcon, R.drawable.one_portrait_default_big, R.drawable.one_portrait_default_big);
            String tagKey;
            if (null != data && data.interest != null && data.interest.size() > 0) {
                // Picks a random interest name on every bind, so the tag can change when the row
                // is rebound. With no interests, the fixed default tag is used.
                tagKey = data.interest.get(new Random().nextInt(data.interest.size())).name;
            } else {
                tagKey = "线上约会";
            }
            title.setText(tagKey);

            if (!StringUtils.isEmpty(data.nickName)) {
                // Names longer than 7 characters are cut to the first 7. For example, a
                // 10-character name shows characters 0 to 6.
                if (data.nickName.length() > 7) {
                    nick.setText(data.nickName.substring(0, 7));
                } else {
                    nick.setText(data.nickName);
                }
            }

            // The row's background must be reset on every bind because holders are recycled.
            // Otherwise the highlight could appear on another row.
            if (searchIndex == position) {
                itemView.setBackgroundResource(R.drawable.one_search_bg);
            } else {
                itemView.setBackgroundColor(0xFFFFFFFF);
            }
            // sex == 1 selects the female icon and background. Any other value selects the male
            // ones.
            sex.setImageResource(data.sex == 1 ? R.drawable.one_recom_icon_female_1 : R.drawable.one_recom_icon_male_1);
            linearLayout.setBackgroundResource(data.sex == 1 ? R.drawable.one_recommend_female_layout : R.drawable.one_recommend_male_layout);
            age.setText(data.age + "岁");
            address.setText(data.city);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the mark before navigating and asks the adapter to rebind the stored
                    // index.
                    if (searchIndex >= 0) {
                        int oldIndex = searchIndex;
                        searchIndex = -1;
                        notifyItemChanged(oldIndex);
                    }
                    ArrayList<OneDetailBean> list = new ArrayList<>();
                    // Collects the clicked user and all later users, skipping any with an empty
                    // userId, in list order.
                    for (int i = position; i < userList.size(); i++) {
                        if (!StringUtils.isEmpty(userList.get(i).userId)) {
                            OneDetailBean bean = new OneDetailBean();
                            bean.id = userList.get(i).userId;
                            bean.online = userList.get(i).isOnline;
                            list.add(bean);
                        }
                    }
                    IntentUtils.startDetailActivity(context, list);
                }
            });
        }
    }
}
