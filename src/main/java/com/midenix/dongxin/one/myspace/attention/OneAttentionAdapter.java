/*
 * Lists the users the current user follows, one row each with avatar, nickname, sex, age,
 * location, a chat button and an unfollow control. Once the list holds 20 or more entries, a
 * load-more footer is appended. On construction the adapter reads the local message inbox on an IO
 * thread and collects chat partner ids into contactIds; each row passes these to
 * OneCityAdapter.setChatStyle when styling its chat button. A successful unfollow removes the row
 * and reports an empty list through OnLoadMoreListener.onEmpty, and footer taps reach the same
 * listener's onLoadMore.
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
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.dao.ContactsDao;
import com.midenix.dongxin.model.bean.MessageInboxBean;
import com.midenix.dongxin.model.response.FollowingsResponse;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.city.OneCityAdapter;
import com.midenix.dongxin.one.detail.OneDetailBean;
import com.midenix.dongxin.util.ChatUtils;
import com.midenix.dongxin.util.IntentUtils;
import com.midenix.dongxin.util.ToolsUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class OneAttentionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Footer state copied into LoadMoreHolder on bind; a change takes effect only after the footer
     * is rebound.
     */
    private boolean loadComplete;

    Context context;

    /**
     * Must not be null, since the item count and the view type read its size directly.
     */
    List<FollowingsResponse.FollowingsBean> data;

    /**
     * Null until the inbox query delivers, so rows bound before then pass null to setChatStyle.
     */
    private List<String> contactIds;

    public OneAttentionAdapter(List<FollowingsResponse.FollowingsBean> data, final Context context) {
        this.data = data;
        this.context = context;
        // The just("") value only starts the chain; the map runs the inbox query on Schedulers.io,
        // and the result is handled on the main thread, where notifying the adapter is allowed.
        Observable.just("")
                .map(new Func1<String,List<MessageInboxBean>>() {
                    @Override
                    public List<MessageInboxBean> call(String msg) {
                        TimeStamper.star("DA");

                        if (ChatUtils.zhaohuFolderHide()) {
                            return ContactsDao.getMsgInbox();
                        } else
                            return ContactsDao.getMsgInboxPage(); // 数据库获取聊天记录
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                })
                .subscribe(new Action1<List<MessageInboxBean>>() {
                    @Override
                    public void call(List<MessageInboxBean> list) {

                        // Ids are appended, not replaced, and duplicates are kept when several
                        // messages involve the same partner.
                        if(contactIds == null)
                            contactIds = new ArrayList<>();
                        String userId = MyApplication.getInstance().getUser_2().getUserId();
                        // With no current user id, the list stays empty and the rows are not
                        // refreshed.
                        if(!StringUtils.isEmpty(userId)){
                            for (int i = 0 ; i < list.size() ; i++){
                                MessageInboxBean bean = list.get(i);
                                // Takes the sender when it is someone else, otherwise the
                                // receiver; a message whose ids are both empty or the current user
                                // adds nothing.
                                if(!StringUtils.isEmpty(bean.getFromUserId()) && !userId.equals(bean.getFromUserId())){
                                    contactIds.add(bean.getFromUserId());
                                }else if(!StringUtils.isEmpty(bean.getReceiveId()) && !userId.equals(bean.getReceiveId())) {
                                    contactIds.add(bean.getReceiveId());
                                }
                            }

                            notifyDataSetChanged();
                        }

                    }

                }, new Action1<Throwable>() {
                    // Query errors are swallowed, which leaves contactIds null.
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * Swaps the backing list without notifying, so callers must call notifyDataSetChanged
     * themselves.
     */
    public void setData(List<FollowingsResponse.FollowingsBean> data) {
        this.data = data;
    }

    public List<FollowingsResponse.FollowingsBean> getData() {
        return data;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the data belong to the footer: type 1 is a user row, type 2 the footer.
        return position < data.size() ? 1 : 2;
    }

    @Override
    public int getItemCount() {
        // A footer is added only for more than 19 entries: 20 users give 21 rows with the footer
        // at position 20, while 19 users give 19 rows and no footer.
        return data.size() > 19 ? data.size() + 1 : data.size() ;
    }

    /**
     * Does not refresh by itself; the adapter must be notified for the footer to show the new
     * state.
     */
    public void setLoadComplete(boolean loadComplete) {
        this.loadComplete = loadComplete;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            View layout = LayoutInflater.from(context).inflate(R.layout.one_attention_item_layout, parent, false);
            holder = new ViewHolder(layout);
        } else if (viewType == 2) {
            holder = LoadMoreHolder.getHolder(context,parent);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderT, final int i) {
        if(getItemViewType(i) == 1){
            final ViewHolder holder = (ViewHolder) holderT;
            final FollowingsResponse.FollowingsBean auser = data.get(i);
            // The fallback avatar is chosen by ToolsUtil.isMan(): the female drawable when it
            // returns true, the male one otherwise.
            ImageLoader.loadCircle(holder.portrait,auser.getFollowUserView().getIcon(), ToolsUtil.isMan() ? R.drawable.one_portrait_female_circle : R.drawable.one_portrait_male_circle,false);
            holder.nick.setText(auser.getFollowUserView().getNickName());
            // A sex value of 1 picks the female icon and background; any other value picks the
            // male ones.
            holder.sex.setImageResource(auser.getFollowUserView().getSex() == 1?R.drawable.one_recom_icon_female_1:R.drawable.one_recom_icon_male_1);
            holder.sex.setBackgroundResource(auser.getFollowUserView().getSex() == 1?R.drawable.one_recommend_female_layout:R.drawable.one_recommend_male_layout);
            holder.age.setText(auser.getFollowUserView().getAge() + "岁");
            holder.address.setText(auser.getFollowUserView().getLocation());

            holder.portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the tapped user and every user after it, in list order; with 5 rows,
                    // tapping row 2 sends the ids of rows 2, 3 and 4.
                    ArrayList<OneDetailBean> userInfo = new ArrayList<>();
                    for (int j = i ; j < data.size() ; j++){
                        OneDetailBean bean = new OneDetailBean();
                        bean.id = String.valueOf(data.get(j).getFollowUserView().getUserId());
                        userInfo.add(bean);
                    }
                    IntentUtils.startDetailActivity((Activity) context, userInfo);
                }
            });

            holder.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the user bound to this row, so later removals do not shift which
                    // user is unfollowed or removed.
                    NetworkDataApi.getInstance()
                            .unfollow(String.valueOf(auser.getFollowUserView().getUserId()), MyApplication.getInstance().getUserView().getUserId(), new DefaultCallBack(){
                                @Override
                                public boolean onSuccess(String url, Object result) {
                                    UIUtils.showToast("已取消关注");
                                    // Removes the row by object, then rebinds all rows so the
                                    // captured position i matches the shortened list again.
                                    data.remove(auser);
                                    notifyDataSetChanged();
                                    // onEmpty fires only when the last followed user has been
                                    // removed, and only if a listener is set.
                                    if(listener != null && data.size() == 0)
                                        listener.onEmpty();
                                    return super.onSuccess(url, result);
                                }

                                @Override
                                public boolean onFailure(String url, HttpException e) {
                                    UIUtils.showToast("取消关注失败");
                                    return super.onFailure(url, e);
                                }
                            });
                }
            });

            // Styles the chat button with the shared helper, handing it this user's id, icon and
            // nickname plus the partner ids gathered from the inbox, or null before they arrive.
            OneCityAdapter.setChatStyle(context,holder.chat,String.valueOf(auser.getFollowUserView().getUserId()), auser.getFollowUserView().getIcon()
                    , auser.getFollowUserView().getNickName(),contactIds);
        }else if(getItemViewType(i) == 2){
            LoadMoreHolder holder = (LoadMoreHolder) holderT;
            // The footer gets the adapter's current loadComplete and a fresh listener that reads
            // this adapter's listener at tap time, so setListener can be called after binding.
            holder.setLoadComplete(loadComplete);
            holder.setListener(new LoadMoreHolder.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if(listener != null)
                        listener.onLoadMore();
                }
            });
        }
    }

    /**
     * Receives footer taps and the empty-list event; when it is null, both are skipped.
     */
    OnLoadMoreListener listener;

    public void setListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * Row views; cancel is the unfollow control, looked up under city_item_title.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView portrait;
        public TextView nick;
        public ImageView sex;
        public TextView address;
        public TextView age;
        public Button chat;
        public LinearLayout sexAndAgeLayout;
        public TextView cancel;

        public ViewHolder(View itemView) {
            super(itemView);
            portrait = (ImageView) itemView.findViewById(R.id.city_item_portrait);
            nick = (TextView) itemView.findViewById(R.id.city_item_nick);
            sex = (ImageView) itemView.findViewById(R.id.city_item_sex);
            address = (TextView) itemView.findViewById(R.id.city_item_address);
            age = (TextView) itemView.findViewById(R.id.city_item_age);
            chat = (Button) itemView.findViewById(R.id.city_item_chat);
            cancel = (TextView) itemView.findViewById(R.id.city_item_title);
            sexAndAgeLayout = (LinearLayout) itemView.findViewById(R.id.city_item_layout_1);
        }
    }

    /**
     * onLoadMore comes from footer taps; onEmpty comes after an unfollow leaves the list with no
     * entries.
     */
    public interface OnLoadMoreListener{
        void onLoadMore();
        void onEmpty();
    }
}
