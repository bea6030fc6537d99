/*
 * Shows recommended users in a pull-to-refresh list; each row can open a chat or the user's detail
 * page. onViewCreated sets up the list and starts loading through the presenter, which calls back
 * either setOnlineUsers or getUserFail, and both stop the spinner. When the sendAllShown flag is
 * true, position 0 is reserved for an extra row and user rows shift down by one. The lifecycle
 * callbacks reset the flag to false and rebind position 0.
 */
package com.midenix.dongxin.one.online;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.basemvp.MvpBaseFragment;
import com.midenix.dongxin.one.city.OneUser;
import com.midenix.dongxin.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class OneAllOnlineFragment extends MvpBaseFragment<OneAllOnlinePresenter> implements SwipeRefreshLayout.OnRefreshListener, OneAllOnlineView {

    /**
     * View type values returned by getItemViewType; onCreateViewHolder inflates the same row
     * layout for both.
     */
    public static final int SEND_ALL_ITEM = 0;
    public static final int ONLINE_ITEM = 1;

    public class MyHolder extends RecyclerView.ViewHolder {
        public TextView nickname;
        public ImageView portrait;
        public TextView age;
        public TextView chat;

        public MyHolder(View v) {
            super(v);
            nickname = (TextView) v.findViewById(R.id.account_online_nickname);
            portrait = (ImageView) v.findViewById(R.id.account_online_portrait);
            age = (TextView) v.findViewById(R.id.account_online_age);
            chat = (TextView) v.findViewById(R.id.account_online_chat);
        }
    }

    public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        ArrayList<OneUser> users = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.one_online_item_layout, parent, false));
        }

        @Override
        public int getItemViewType(int position) {
            // With sendAllShown true, position 0 gets SEND_ALL_ITEM and every other position gets
            // ONLINE_ITEM; with it false, all positions get ONLINE_ITEM.
            return sendAllShown && position == 0 ? SEND_ALL_ITEM : ONLINE_ITEM;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyHolder h = (MyHolder) holder;
            // Maps the adapter position to a list index. With the extra row, position 3 reads
            // users.get(2); without it, position 3 reads users.get(3). With the extra row,
            // position 0 gives index -1, and the exception from that lookup is caught below.
            final int userPosition = sendAllShown ? position - 1 : position;
            try {
                final OneUser user = users.get(userPosition);
                h.age.setText(user.age + "");
                h.nickname.setText(user.nickName);
                ImageLoader.loadCircle(h.portrait, user.userIcon, R.drawable.one_portrait_male_circle, false);
                // Listeners are set again on every bind so a recycled row acts on its current
                // user, which the final local captures.
                h.chat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.toChat(getActivity(), user.userId, user.userIcon, user.nickName, "");
                    }
                });
                h.portrait.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.startDetailActivity(getActivity(), user.userId);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // Adds one to the count for the extra row when sendAllShown is true.
            return sendAllShown ? users.size() + 1 : users.size();
        }

        /**
         * Replaces every row with the given list. The argument must not be null, because addAll is
         * called on it directly.
         */
        public void addData(List<OneUser> users) {
            this.users.clear();
            this.users.addAll(users);
            notifyDataSetChanged();
        }
    }

    private RecyclerView recyclerView;

    private MyAdapter adapter;

    private SwipeRefreshLayout refreshLayout;

    /**
     * While true, the adapter reserves position 0; every lifecycle path in this class sets it back
     * to false.
     */
    private boolean sendAllShown = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.one_online_fragment, container, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The adapter is null until onViewCreated, so this callback is guarded. Rebinding item 0
        // refreshes the first row.
        if (isVisibleToUser && adapter != null) {
            adapter.notifyItemChanged(0);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The flag is cleared on both hide and show, but row 0 is rebound only when the fragment
        // becomes visible.
        sendAllShown = false;
        if (!hidden && adapter != null) {
            adapter.notifyItemChanged(0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        sendAllShown = false;
        if (adapter != null) {
            adapter.notifyItemChanged(0);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(this);

        recyclerView = (RecyclerView) view.findViewById(R.id.account_online_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);
        loadOnlineUsers();
        sendAllShown = false;
    }

    private void loadOnlineUsers() {
        // The spinner goes on before the request; setOnlineUsers and getUserFail turn it off.
        refreshLayout.setRefreshing(true);
        mPresenter.getOnlineRecommentUsers();
    }

    @Override
    protected OneAllOnlinePresenter createPresenter() {
        return new OneAllOnlinePresenter();
    }

    @Override
    public void onRefresh() {
        loadOnlineUsers();
    }

    @Override
    public void setOnlineUsers(List<OneUser> users) {
        refreshLayout.setRefreshing(false);
        // addData replaces the whole list rather than appending to it.
        adapter.addData(users);
    }

    @Override
    public void getUserFail() {
        refreshLayout.setRefreshing(false);
        // The toast says the data fetch failed; the rows already shown stay as they were.
        UIUtils.showToast("获取数据失败");
    }
}
