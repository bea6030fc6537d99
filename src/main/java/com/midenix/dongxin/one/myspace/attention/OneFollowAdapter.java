/*
 * RecyclerView adapter for a list of followers, with a trailing load-more row once the list holds
 * at least 20 entries. The fragment keeps the list it passes in, appends later pages to it through
 * getData, sets the load-complete flag and then notifies. Meanwhile the constructor reads the
 * local message inbox off the main thread and collects the ids of users already chatted with. Each
 * row passes these ids to OneCityAdapter.setChatStyle to set up its chat button. Tapping a
 * portrait opens the detail screen for that user and every user after it.
 */
package com.midenix.dongxin.one.myspace.attention;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.TimeStamper;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.dao.ContactsDao;
import com.midenix.dongxin.model.bean.MessageInboxBean;
import com.midenix.dongxin.model.response.FollowersResponse;
import com.midenix.dongxin.one.city.OneCityAdapter;
import com.midenix.dongxin.one.detail.OneDetailBean;
import com.midenix.dongxin.util.ChatUtils;
import com.midenix.dongxin.util.IntentUtils;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.ToolsUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class OneFollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * This is the same list instance the caller passed in or set, not a copy, so the caller's
     * additions appear after notifyDataSetChanged.
     */
    List<FollowersResponse.FollowersBean> data;
    /**
     * Handed to the footer row on each bind. The fragment sets it true when a short page arrives
     * and false when a refresh arrives.
     */
    private boolean loadComplete;
    private OnLoadMoreListener listener;
    /**
     * Stays null until the inbox load is delivered on the main thread. It is filled once per
     * adapter and then passed to every row's chat setup.
     */
    private List<String> chatUserIds;

    public OneFollowAdapter(List<FollowersResponse.FollowersBean> beans, Context context) {
        this.data = beans;
        this.context = context;

        // The inbox read runs on the IO scheduler and the result is delivered on the main thread,
        // so the database query stays off the UI thread and the adapter can be notified directly.
        // Errors reach only the empty handlers, which leave chatUserIds unchanged.
        Observable.just("").map(new Func1<String, Object>() {

            @Override
            public Object call(String s) {
                TimeStamper.star("DA");
                List<MessageInboxBean> beans = null;
                // ChatUtils.zhaohuFolderHide picks between the full inbox query and the paged one.
                if(ChatUtils.zhaohuFolderHide()) {
                    beans = ContactsDao.getMsgInbox();
                }
                else {
                    beans = ContactsDao.getMsgInboxPage();
                }
                return beans;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                })
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        List<MessageInboxBean> beans = (List<MessageInboxBean>) o;
                        if(chatUserIds == null) chatUserIds = new ArrayList<>();
                        String userId = MyApplication.getInstance().getUser_2().getUserId();
                        // With no current user id, no ids are collected and the rows are not
                        // refreshed, although the empty list still replaces null.
                        if(!StringUtils.isEmpty(userId)) {
                            for (int i = 0; i < beans.size(); i ++) {
                                MessageInboxBean bean = beans.get(i);
                                // For each message the other party is taken: the sender if it is
                                // set and is not the current user, otherwise the receiver under
                                // the same test. Ids are added once per message, so the same id
                                // can appear several times.
                                if (!StringUtils.isEmpty(bean.getFromUserId()) && !userId.equals(bean.getFromUserId()))
                                    chatUserIds.add(bean.getFromUserId());
                                else {
                                    if (!StringUtils.isEmpty(bean.getReceiveId()) && !userId.equals(bean.getReceiveId())) {
                                        chatUserIds.add(bean.getReceiveId());
                                    }
                                }
                            }
                            // Rebinds the rows already shown so their chat buttons reflect the
                            // loaded ids.
                            notifyDataSetChanged();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * Replaces the list reference only, so the caller must notify afterwards.
     */
    public void setData(List<FollowersResponse.FollowersBean> data) {
        this.data = data;
    }

    public List<FollowersResponse.FollowersBean> getData() {
        return data;
    }

    @Override
    public int getItemViewType(int position) {
        int itemType;
        // Positions inside the data are normal rows (type 1). The single position past the end,
        // present only when getItemCount adds it, is the footer (type 2).
        if (position < data.size()) {
            itemType = 1;
            LogUtil.e("itemview", "RECYCLER_ITEM_NORMAL");
        } else {
            itemType = 2;
            LogUtil.e("itemview", "RECYCLER_ITEM_MORE");
        }
        return itemType;
    }

    public void setLoadComplete(boolean loadComplete) {
        this.loadComplete = loadComplete;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if(viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.one_attention_item_layout, parent, false);
            holder = new ViewHolder(view);
        }
        else if(viewType == 2) {
            holder = LoadMoreHolder.getHolder(context, parent);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(getItemViewType(position) == 1) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            FollowersResponse.FollowersBean bean = data.get(position);
            ImageLoader.loadCircle(viewHolder.portrait, bean.getFollowUserView().getIcon(),
                    ToolsUtil.isMan() ? R.drawable.one_portrait_female_circle : R.drawable.one_portrait_male_circle, false);
            viewHolder.nick.setText(bean.getFollowUserView().getNickName());
            viewHolder.sex.setImageResource(bean.getFollowUserView().getSex() == 1 ?
                    R.drawable.one_recom_icon_female_1 : R.drawable.one_recom_icon_male_1);
            viewHolder.sex.setBackgroundResource(bean.getFollowUserView().getSex() == 1 ?
                    R.drawable.one_recommend_female_layout : R.drawable.one_recommend_male_layout);
            viewHolder.age.setText(bean.getFollowUserView().getAge() + "岁");
            viewHolder.address.setText(bean.getFollowUserView().getLocation());
            // The title line is always hidden in this list.
            viewHolder.title.setVisibility(View.GONE);
            viewHolder.portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<OneDetailBean> oneDetailBeen = new ArrayList<OneDetailBean>();
                    // Builds the detail list from the tapped row to the end, so tapping position 3
                    // of 10 passes 7 users with the tapped one first. Data is read at click time,
                    // so entries appended since binding are included.
                    for(int i = position; i < data.size(); i ++) {
                        OneDetailBean bean = new OneDetailBean();
                        bean.id = String.valueOf(data.get(i).getFollowUserView().getUserId());
                        oneDetailBeen.add(bean);
                    }
                    // The context must be an Activity, because it is cast for this call.
                    IntentUtils.startDetailActivity((Activity) context, oneDetailBeen);
                }
            });
            OneCityAdapter.setChatStyle(context, viewHolder.chat, String.valueOf(bean.getFollowUserView().getUserId()),
                    bean.getFollowUserView().getIcon(), bean.getFollowUserView().getNickName(), chatUserIds);
        }
        else if(getItemViewType(position) == 2) {
            LoadMoreHolder holder1 = (LoadMoreHolder) holder;
            // The footer gets the current flag and a new listener on every bind. That listener
            // forwards to the owner's listener only if one has been set.
            holder1.setLoadComplete(loadComplete);
            holder1.setListener(new LoadMoreHolder.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if(listener != null) listener.onLoadMore();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The footer row is added only at 20 or more entries. For example, 20 entries give 21 rows
        // with the footer at position 20, while 19 entries give 19 rows and no footer.
        if(data.size() > 19)
            return data.size() + 1;
        return data.size();
    }

    /**
     * Holds the views of one follower row, looked up once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        public ImageView portrait;
        public TextView nick;
        public ImageView sex;
        public LinearLayout sexAndAgeLayout;
        public TextView address;
        public TextView age;
        public TextView title;
        public Button chat;

        public ViewHolder(View itemView) {
            super(itemView);

            portrait = (ImageView) itemView.findViewById(R.id.city_item_portrait);
            nick = (TextView) itemView.findViewById(R.id.city_item_nick);
            sex = (ImageView) itemView.findViewById(R.id.city_item_sex);
            address = (TextView) itemView.findViewById(R.id.city_item_address);
            age = (TextView) itemView.findViewById(R.id.city_item_age);
            chat = (Button) itemView.findViewById(R.id.city_item_chat);
            title = (TextView) itemView.findViewById(R.id.city_item_title);
            sexAndAgeLayout = (LinearLayout) itemView.findViewById(R.id.city_item_layout_1);
        }
    }

    /**
     * The fragment sets this right after construction; footer taps do nothing while it is null.
     */
    public void setListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * onLoadMore is triggered from the footer row; onEmpty lets the owner switch to its empty
     * view.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
        void onEmpty();
    }
}
