/*
 * Lists the users who gave the same answer to an interaction question. The question id, answer id
 * and title come from intent extras under the KEY_PARAM keys. loadSameAnsPeople requests page 0 on
 * start and on each pull-to-refresh, and a successful reply replaces the adapter's whole list.
 * Alongside this, an RxJava chain reads the message inbox on an IO thread and gathers its user ids
 * on the main thread. When binding each row, the adapter passes these ids to
 * OneCityAdapter.setChatStyle.
 */
package com.midenix.dongxin.one.interaction;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.TimeStamper;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.basemvp.MvpBaseActivity;
import com.midenix.dongxin.dao.ContactsDao;
import com.midenix.dongxin.model.bean.MessageInboxBean;
import com.midenix.dongxin.one.city.OneCityAdapter;
import com.midenix.dongxin.one.city.OneSayHiDao;
import com.midenix.dongxin.util.ChatUtils;
import com.midenix.dongxin.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class OneInteractionSameAnsPeopleActivity extends MvpBaseActivity<OneInteractionSameAnsPresenter> implements SwipeRefreshLayout.OnRefreshListener, OneInteractionSameAnsView {

    public static final String KEY_PARAM_1 = "qid";
    public static final String KEY_PARAM_2 = "aid";
    public static final String KEY_PARAM_3 = "aName";

    private SwipeRefreshLayout refreshLayout;
    SameAnsAdapter adapter;

    private int qid;
    private int aid;

    /**
     * Stays null until the inbox query delivers, so rows bound earlier pass null to setChatStyle.
     */
    List<String> inboxUserIds;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_interaction_same_ans_people_activity);
        Intent it = getIntent();
        // -1 marks a missing extra; loadSameAnsPeople sends no request unless both ids are
        // present.
        qid = it.getIntExtra(KEY_PARAM_1, -1);
        aid = it.getIntExtra(KEY_PARAM_2, -1);
        String aName = it.getStringExtra(KEY_PARAM_3);
        // A missing title shows as empty text.
        if (aName == null) {
            aName = "";
        }
        ((TextView) findViewById(R.id.title)).setText(aName);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(this);


        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new SameAnsAdapter();
        mRecyclerView.setAdapter(adapter);
        loadSameAnsPeople();

        // The emitted empty string only starts the chain; map ignores it and returns the inbox
        // list.
        Observable.just("")
                .map(new Func1<Object, Object>() {
                    @Override
                    public final Object call(Object str) {
                        TimeStamper.star("DA");
                        List<MessageInboxBean> contactsList = null;
                        // ChatUtils.zhaohuFolderHide() picks between the full inbox query and the
                        // paged one.
                        if (ChatUtils.zhaohuFolderHide()) {
                            contactsList = ContactsDao.getMsgInbox();
                        } else {
                            contactsList = ContactsDao.getMsgInboxPage();
                        }
                        return contactsList;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public final void call(final Throwable throwable) {

                    }
                })
                .subscribe(new Action1<Object>() {
                    @Override
                    public final void call(Object obj) {
                        List<MessageInboxBean> contactsList = (List<MessageInboxBean>) obj;

                        // The list is created on first delivery and then appended to; ids are not
                        // deduplicated.
                        if (inboxUserIds == null) {
                            inboxUserIds = new ArrayList<>();
                        }

                        MyApplication.getInstance().getUser_2().getUserId();
                        for (int i = 0; i < contactsList.size(); i++) {
                            MessageInboxBean bean = contactsList.get(i);
                            inboxUserIds.add(bean.getUserId());
                            // Each added id triggers a full rebind, so rows pick up the inbox ids
                            // as they arrive.
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public final void call(final Throwable throwable) {
                    }
                });

    }

    @Override
    protected OneInteractionSameAnsPresenter createPresenter() {
        return new OneInteractionSameAnsPresenter();
    }

    public void onBack(View view) {
        finish();
    }

    /**
     * The page is always 0, so a refresh reloads the first page only.
     */
    private void loadSameAnsPeople(){
        refreshLayout.setRefreshing(true);
        if (qid !=-1 && aid != -1){
            mBasePresenter.getSameAnsPeople(0, qid, aid);
        }

    }

    @Override
    public void onRefresh() {
        loadSameAnsPeople();
    }

    @Override
    public void getTheSameAnsUserSuccess(ArrayList<TheSameAnsUser> theSameAnsUsers) {
        refreshLayout.setRefreshing(false);
        adapter.users.clear();
        adapter.users.addAll(theSameAnsUsers);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void getTheSameAnsUserFail() {
        refreshLayout.setRefreshing(false);

    }

    /**
     * Owns the displayed users; getTheSameAnsUserSuccess refills the list and notifies the
     * adapter.
     */
    final class SameAnsAdapter extends RecyclerView.Adapter<UserViewHolder> {
        ArrayList<TheSameAnsUser> users = new ArrayList<>();

        public SameAnsAdapter() {
        }

        @Override
        public final UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View root = inflater.inflate(R.layout.one_interaction_same_ans_item, parent, false);
            return new UserViewHolder(root);
        }

        @Override
        public final void onBindViewHolder(UserViewHolder holder, int position) {
            // Any exception while binding is printed and the row is left partly filled.
            try {
                final TheSameAnsUser user = users.get(position);
                // With sex 0 meaning male and 1 female, the placeholder avatar tests for 0 while
                // the badge below tests for 1.
                ImageLoader.loadCircle(holder.icon, user.userIcon, user.sex == 0 ? R.drawable.one_portrait_male_circle :
                        R.drawable.one_portrait_female_circle, false);
                holder.nickname.setText(user.nickName);
                if (user.sex == 1) {
                    holder.sex.setBackgroundResource(R.drawable.one_recom_icon_female);
                } else {
                    holder.sex.setBackgroundResource(R.drawable.one_recom_icon_male);
                }
                holder.age.setText(user.age + "岁");
                holder.address.setText(user.address == null ? "" : user.address);

                // A stored value of 1 gives the "去聊天" (go chat) style; any other value gives the
                // white-text "快速招呼" (quick greeting) style, where -1 is opaque white as an ARGB
                // int.
                if (OneSayHiDao.getSayHiById(user.userId) == 1) {
                    holder.hiButton.setBackgroundResource(R.drawable.one_city_chat_selector);
                    holder.hiButton.setTextColor(UIUtils.getColor(R.color.color_4a82fa));
                    holder.hiButton.setText("去聊天");
                } else {
                    holder.hiButton.setBackgroundResource(R.drawable.one_city_sayhi_selelctor);
                    holder.hiButton.setTextColor(-1);
                    holder.hiButton.setText("快速招呼");
                }

                holder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        IntentUtils.startDetailActivity(v.getContext(), user.userId);
                    }
                });
                // Hands the row's user and the current inboxUserIds to the shared chat-button
                // styling in OneCityAdapter.
                OneCityAdapter.setChatStyle(OneInteractionSameAnsPeopleActivity.this, holder.hiButton,
                        user.userId, user.userIcon, user.nickName, inboxUserIds);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public final int getItemCount() {
            return users.size();
        }
    }

    /**
     * Looks up the row's views once per holder, for reuse on every bind.
     */
    final class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView icon;
        ImageView sex;
        TextView nickname;
        TextView age;
        TextView address;
        Button hiButton;

        public UserViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            sex = (ImageView) itemView.findViewById(R.id.sex);
            nickname = (TextView) itemView.findViewById(R.id.nickname);
            age = (TextView) itemView.findViewById(R.id.age);
            address = (TextView) itemView.findViewById(R.id.address);
            hiButton = (Button) itemView.findViewById(R.id.hi);
            hiButton.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {

        }
    }
}
