/*
 * Feeds a RecyclerView with a user list that may be preceded by one advertisement carousel row and
 * followed by a load-more footer. getItemCount and getItemViewType decide the row layout, and
 * onCreateViewHolder and onBindViewHolder turn view types 1, 2 and 3 into user rows, the footer
 * and the ad holder. bindItem receives a user index that already has the ad row subtracted. The
 * constructor loads inbox contacts in the background into sayHiUserIds, which the static
 * setChatStyle and setChatButtonState read to pick the chat button's label and clickability. The
 * owning fragment supplies users, ads, the search highlight and the load-complete flag through
 * setters.
 */
package com.midenix.dongxin.one.city;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.TimeStamper;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.dao.ContactsDao;
import com.midenix.dongxin.model.bean.MessageInboxBean;
import com.midenix.dongxin.one.chat.OneChatUtils;
import com.midenix.dongxin.one.detail.OneDetailBean;
import com.midenix.dongxin.one.recommend.OneLoadMoreHolder;
import com.midenix.dongxin.one.recommend.advertisement.OneAdvertiseResponse;
import com.midenix.dongxin.util.ChatUtils;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.IntentUtils;
import com.midenix.dongxin.util.ToolsUtil;
import com.midenix.dongxin.util.UmsUitl;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class OneCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list; the fragment appends later pages to this same object or swaps it with setData,
     * and setData does not notify, so callers must refresh the adapter themselves.
     */
    private List<OneUser> users;
    private Context context;
    /**
     * A user-list index, not an adapter position, whose row gets the search background; -1 means
     * no highlight.
     */
    private int searchIndex = -1;
    /**
     * Handed to the footer holder on bind; the fragment sets it when a page returned fewer than 20
     * users.
     */
    private boolean loadComplete;
    private OneAdvertiseResponse advResponse;
    private OneCityFragment fragment;
    /**
     * Ids of the other party in each inbox message; null until the constructor's background load
     * delivers its result.
     */
    private List<String> sayHiUserIds;

    public OneCityAdapter(List<OneUser> users, Context context, OneCityFragment fragment) {
        this.users = users;
        this.context = context;
        this.fragment = fragment;

        // Collect the ids of the other users found in the message inbox
        Observable.just("")
                .map(new Func1<String, List<MessageInboxBean>>() {
                    @Override
                    public List<MessageInboxBean> call(String s) {
                        // The inbox query chosen depends on ChatUtils.zhaohuFolderHide(); it runs
                        // on the io scheduler and the result is handled on the main thread, where
                        // touching the adapter is allowed.
                        TimeStamper.star("DA");
                        if (ChatUtils.zhaohuFolderHide()) {
                            return ContactsDao.getMsgInbox();
                        } else {
                            return ContactsDao.getMsgInboxPage();
                        }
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
                    public void call(List<MessageInboxBean> msgInboxBeen) {
                        // Each delivery appends to the same list, so ids can repeat; contains() in
                        // setChatButtonState gives the same answer with duplicates.
                        if (sayHiUserIds == null) {
                            sayHiUserIds = new ArrayList<>();
                        }
                        String userId = MyApplication.getInstance().getUser_2().getUserId();
                        // An empty own id skips both the filling and the refresh, leaving an empty
                        // but non-null list.
                        if (!StringUtils.isEmpty(userId)) {
                            for (int i = 0; i < msgInboxBeen.size(); i++) {
                                MessageInboxBean msg = msgInboxBeen.get(i);
                                // The other party is the sender when the sender is set and isn't
                                // the current user, otherwise the receiver. With own id A, a
                                // message from B to A adds B, and one from A to C adds C.
                                if (!StringUtils.isEmpty(msg.getFromUserId()) && !userId.equals(msg.getFromUserId())) {
                                    sayHiUserIds.add(msg.getFromUserId());
                                } else if (!StringUtils.isEmpty(msg.getReceiveId()) && !userId.equals(msg.getReceiveId())) {
                                    sayHiUserIds.add(msg.getReceiveId());
                                }
                            }
                            // Rebinds every row so the chat buttons reflect the loaded ids.
                            notifyDataSetChanged();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });

    }

    public void setData(List<OneUser> users) {
        this.users = users;
    }

    public List<OneUser> getData() {
        return users;
    }

    public void setSearchIndex(int searchIndex) {
        this.searchIndex = searchIndex;
    }

    public void setAdvList(OneAdvertiseResponse advResponse) {
        this.advResponse = advResponse;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns null for any view type other than 1, 2 or 3; getItemViewType only produces those
        // three.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.one_city_item_layout, parent, false);
            holder = new ViewHolder(view);
        } else if (viewType == 2) {
            holder = OneLoadMoreHolder.getHolder(context, parent);
        } else if (viewType == 3) {
            holder = new OneCityAdvertiseHolder(UIUtils.inflate(R.layout.one_city_advertise_layout, parent));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With ads present, adapter position 0 is the carousel, so user rows shift by one:
        // position 5 binds users.get(4).
        if (getItemViewType(position) == 1) {
            if (advResponse == null || !CollectionUtils.hasData(advResponse.advList)) {
                bindItem((ViewHolder) holder, position);
            } else {
                bindItem((ViewHolder) holder, position - 1);
            }
        } else if (getItemViewType(position) == 2) {
            ((OneLoadMoreHolder) holder).setLoadComplete(loadComplete);
        } else if (getItemViewType(position) == 3) {
            ((OneCityAdvertiseHolder) holder).bind(context, advResponse.advList, fragment, advResponse.second);
        }
    }

    /**
     * Fills one user row and wires its portrait and chat button; position here is the user index,
     * already corrected for the ad row, and is captured by the click handler.
     */
    private void bindItem(ViewHolder holder, final int position) {
        final OneUser user = users.get(position);
        // The placeholder is chosen by the viewer's sex via ToolsUtil.isMan(), not by the listed
        // user's sex field.
        ImageLoader.loadCircle(holder.portrait, user.userIcon,
                ToolsUtil.isMan() ? R.drawable.one_portrait_female_circle : R.drawable.one_portrait_male_circle, false);
        holder.nick.setText(user.nickName);
        // sex == 1 selects the female icon and background; any other value selects the male ones.
        holder.sex.setImageResource(user.sex == 1 ? R.drawable.one_recom_icon_female_1 : R.drawable.one_recom_icon_male_1);
        holder.sex.setBackgroundResource(user.sex == 1 ? R.drawable.one_recommend_female_layout : R.drawable.one_recommend_male_layout);
        holder.age.setText(user.age + "岁");

        holder.address.setText(user.city);

        // Rows are recycled, so the white background must be set explicitly on every row that
        // doesn't match.
        if (searchIndex == position) {
            holder.itemView.setBackgroundResource(R.drawable.one_search_bg);
        } else {
            holder.itemView.setBackgroundColor(Color.WHITE);
        }
        holder.portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the search highlight before leaving, refreshing the row that had it.
                if (searchIndex >= 0) {
                    int index = searchIndex;
                    searchIndex = -1;
                    notifyItemChanged(index);
                }

                // Passes this user and every user after it, so the detail screen gets a run it can
                // page through; clicking index 3 in a 25-user list sends 22 entries.
                ArrayList<OneDetailBean> list = new ArrayList<>();
                for (int i = position; i < users.size(); i++) {
                    OneDetailBean detailBean = new OneDetailBean();
                    detailBean.id = users.get(i).userId;
                    detailBean.online = users.get(i).isOnline;
                    list.add(detailBean);
                }
                // Requires the adapter's context to be an Activity; the fragment passes
                // getActivity().
                IntentUtils.startDetailActivity((Activity) context, list);
            }
        });
        // Only users with non-null interest get a title: the active-time text, or the fixed
        // offline label when that text is empty.
        if (user.interest != null) {
            if (!StringUtils.isEmpty(user.activeTimeString)) {
                holder.title.setText(user.activeTimeString);
            } else {
                holder.title.setText("离线");
            }
        }
        setChatStyle(context, holder.chat, user.userId, user.userIcon, user.nickName, sayHiUserIds);
    }

    /**
     * Sets the post-greeting look. The button can take the greyed, unclickable greeted state only
     * when the viewer is male and Constants.IS_SHOW_ALIPAY is 0. In that case it is chosen when
     * sayHiUserIds is null, or when the viewer isn't VIP and the user isn't in the list. Every
     * other case gets the clickable chat label.
     */
    private static void setChatButtonState(Button btn, String userId, List<String> sayHiUserIds) {
        if (ToolsUtil.isMan() && Constants.IS_SHOW_ALIPAY == 0) {
            if (sayHiUserIds == null) {
                btn.setBackgroundResource(R.drawable.one_city_sayhied);
                btn.setText("已打招呼");
                btn.setTextColor(Color.parseColor("#cdcdcd"));
                btn.setClickable(false);
            } else if (ToolsUtil.isVip() || sayHiUserIds.contains(userId)) {
                btn.setText("去聊天");
                btn.setClickable(true);
                btn.setTextColor(UIUtils.getColorStateList(R.drawable.one_btn_04_chat_text_selector));
                btn.setBackgroundResource(R.drawable.one_btn_04_chat_selector);
            } else {
                btn.setBackgroundResource(R.drawable.one_city_sayhied);
                btn.setTextColor(Color.parseColor("#cdcdcd"));
                btn.setText("已打招呼");
                btn.setClickable(false);
            }
        } else {
            btn.setText("去聊天");
            btn.setClickable(true);
            btn.setTextColor(UIUtils.getColorStateList(R.drawable.one_btn_04_chat_text_selector));
            btn.setBackgroundResource(R.drawable.one_btn_04_chat_selector);
        }

    }

    /**
     * Shows the quick-greeting label unless OneSayHiDao.getSayHiById returns 1 for this user, in
     * which case it defers to setChatButtonState. It then installs a click handler that branches
     * on the button's current text. The label strings therefore act as state: changing one in a
     * single place breaks the click routing, and the greyed label matches neither branch, so taps
     * on it do nothing.
     */
    public static void setChatStyle(final Context context, final Button btn, final String userId,
                                    final String userIcon, final String nickName, final List<String> sayHiUserIds) {
        if (OneSayHiDao.getSayHiById(userId) == 1) {
            setChatButtonState(btn, userId, sayHiUserIds);
        } else {
            btn.setBackgroundResource(R.drawable.one_btn_04_shi_selector);
            btn.setTextColor(UIUtils.getColorStateList(R.drawable.one_btn_04_shi_text_selector));
            btn.setText("快速招呼");
        }
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Button button = (Button) v;
                CharSequence text = button.getText();
                if (text.equals("去聊天")) {
                    IntentUtils.toChat(context, userId, userIcon, nickName, "");
                } else if (text.equals("快速招呼")) {
                    UmsUitl.onClick("greeting_btn");
                    OneCityPresenter.sayHi(userId, new NetWorkCallBack() {
                        @Override
                        public boolean onStart(String urlKey) {
                            return false;
                        }

                        @Override
                        public boolean onLoading(String urlKey, long current, long total, boolean isUpload) {
                            return false;
                        }

                        @Override
                        public boolean onSuccess(String urlKey, Object o) {
                            // The greeting is recorded locally first, so later binds of this user
                            // take the setChatButtonState path. sayHiUserIds isn't updated here,
                            // so a male non-VIP viewer with the flag at 0 sees the greyed state
                            // unless this user was already in the inbox.
                            OneSayHiDao.insertSayHiId(userId);
                            setChatButtonState(button, userId, sayHiUserIds);

                            OneChatUtils.insertGreetLetter(MyApplication.getInstance().getUser_2().getUserId(), userId, userIcon, nickName);
                            return false;
                        }

                        @Override
                        public boolean onFailure(String urlKey, HttpException error) {
                            // The button keeps its quick-greeting label, so the user can tap
                            // again.
                            UIUtils.showToast("打招呼失败");
                            return false;
                        }
                    });
                }
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Type 3 is the carousel at position 0 whenever ads exist. Type 2 is the footer, which
        // exists only once more than 19 users are held and sits at the last position. Everything
        // else is a user row.
        if (position == 0 && advResponse != null && CollectionUtils.hasData(advResponse.advList)) {
            return 3;
        } else if (users.size() > 19 && position == getItemCount() - 1) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        // The count is the number of users, plus one for the ad row and one for the footer. For
        // example, 20 users with ads gives 22: ad at 0, users at 1..20 and footer at 21, while 5
        // users without ads gives 5. No users gives 0, which hides the ad row too.
        if (CollectionUtils.hasData(users)) {
            if (advResponse != null && CollectionUtils.hasData(advResponse.advList)) {
                if (users.size() > 19) {
                    return users.size() + 2;
                } else {
                    return users.size() + 1;
                }
            } else {
                if (users.size() > 19) {
                    return users.size() + 1;
                } else {
                    return users.size();
                }
            }
        } else {
            return 0;
        }
    }

    /**
     * Caches one user row's views so bindItem doesn't look them up on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView portrait;
        public TextView nick;
        public ImageView sex;
        public TextView age;
        public TextView address;
        public Button chat;
        public TextView title;
        public LinearLayout sexAndAgeLayout;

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
     * Takes effect on the footer's next bind; the caller does the notifying.
     */
    public void setLoadComplete(boolean are) {
        loadComplete = are;
    }
}
