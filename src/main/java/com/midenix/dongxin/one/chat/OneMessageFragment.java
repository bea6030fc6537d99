package com.midenix.dongxin.one.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.ui.adapter.DefaultAdapter;
import com.dalmerel.ui.fragment.BaseFragment;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.dongxin.R;
import com.midenix.dongxin.dao.ContactsDao;
import com.midenix.dongxin.event.NoReplyEvent;
import com.midenix.dongxin.model.bean.MessageInboxBean;
import com.midenix.dongxin.model.response.GetOnlineResponse;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.myspace.OneSpaceTwoBtnDialog;
import com.midenix.dongxin.one.myspace.set.OneCustomerServicesActivity;
import com.midenix.dongxin.presenter.MsgBoxPresenterNew;
import com.midenix.dongxin.presenter.Presenter;
import com.midenix.dongxin.util.ChatUtils;
import com.midenix.dongxin.util.ClearLetterDialog;
import com.midenix.dongxin.util.ContactsUtils;
import com.midenix.dongxin.util.IntentUtils;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.TimeUtil;
import com.midenix.dongxin.util.ToolsUtil;
import com.midenix.dongxin.view.holder.MessageBoxHolder;
import com.midenix.dongxin.view.holder.MessageBoxMoreHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 消息列表页
 */
public class OneMessageFragment extends BaseFragment {

    protected final String TAG = getClass().getSimpleName();

    private TextView clearButton;
    private LinearLayout advContainer;
    private LinearLayout emptyPage;
    ListView listView;
    MessageInboxAdapter messageAdapter;
    private MsgBoxPresenterNew presenter;
    private RelativeLayout customerServiceLayout;

    private TextView deleteButton;

    private View unreadButton;

    private View giftView;

    /**
     * Five minutes in milliseconds (300000 = 5 * 60 * 1000).
     */
    public static final long duration = 300000;

    /**
     * False until the first onGetDataBack finishes; while false, the list is cut down to recent
     * conversations.
     */
    boolean dataLoaded;


    /**
     * Set when the contacts table changes while this tab is hidden, so the reload runs once the
     * tab is shown again instead of on each change.
     */
    private boolean pendingRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        presenter = new MsgBoxPresenterNew(this);
        presenter.updateVIPState();
        // All three URIs share one observer; they are registered here and unregistered in
        // onDestroy, so both calls must change together.
        getActivity().getContentResolver().registerContentObserver(ContactsDao.INSERT_URI, false, contentObserver);
        getActivity().getContentResolver().registerContentObserver(ContactsDao.UPDATE_URI, false, contentObserver);
        getActivity().getContentResolver().registerContentObserver(ContactsDao.UPDATE_FIELD_URI, false, contentObserver);
        // The receiver is registered on the application context; onDestroy must unregister it on
        // the same LocalBroadcastManager instance, or it leaks.
        LocalBroadcastManager.getInstance(UIUtils.getContext()).registerReceiver(paySuccessReceiver, new
                IntentFilter
                        ("com.dongxin.WX_PAY_UI_SUCCESS"));
    }

    /**
     * The Handler is created on the thread that builds the fragment, so onChange runs there and
     * can touch views and the presenter.
     */
    private ContentObserver contentObserver = new ContentObserver(new Handler()) {

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            LogUtil.i(TAG, "the msginbox data is changed uri:" + uri);
            LogUtil.i(TAG, "the msginbox data is changed isVisible:" + isVisible() + " hidden:" + isHidden());
            // While hidden, only the flag is set; onHiddenChanged performs the reload.
            if (isHidden()) {
                pendingRefresh = true;
            } else {
                // Changes to any other URI only clear the pending flag and trigger no reload.
                if (ContactsDao.INSERT_URI.equals(uri)
                        || ContactsDao.UPDATE_URI.equals(uri)
                        || ContactsDao.UPDATE_FIELD_URI.equals(uri)) {
                    presenter.getData();
                }
                pendingRefresh = false;
            }
        }
    };
    /**
     * userIds is reused as a scratch list for each online-status request; inboxList always holds
     * the full last result, even when the adapter shows a shorter list.
     */
    List<String> userIds = new ArrayList<String>();
    List<MessageInboxBean> inboxList = new ArrayList<MessageInboxBean>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab4_fragment, container, false);

        customerServiceLayout = (RelativeLayout) view.findViewById(R.id.customer_service);
        customerServiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), OneCustomerServicesActivity.class));
            }
        });
        customerServiceLayout.setVisibility(ToolsUtil.isVip() ? View.VISIBLE : View.GONE);
        // This request starts before listView exists, so onGetDataBack relies on the callback
        // arriving after onCreateView returns.
        presenter.getData();

        advContainer = (LinearLayout) view.findViewById(R.id.ll_adv_container);
        notifyDot = view.findViewById(R.id.notify_dot);
        emptyPage = (LinearLayout) view.findViewById(R.id.tab4_empty_page);

        deleteButton = (TextView) view.findViewById(R.id.message_delete);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OneChatClearDialog dialog = new OneChatClearDialog();
                dialog.show(getActivity().getFragmentManager(), "");
            }
        });
        clearButton = (TextView) view.findViewById(R.id.clear);
        if (ToolsUtil.isAorB()) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }

        unreadButton = view.findViewById(R.id.unread_btn);
        unreadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatUtils.ignoreUnread(getFragmentManager());

            }
        });

        giftView = view.findViewById(R.id.gift);
        giftView.setVisibility(View.GONE);
        giftView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        listView = (ListView) view.findViewById(R.id.tab4_layout_list);
        messageAdapter = new MessageInboxAdapter(listView, inboxList);
        messageAdapter.setHasMore(false);

        listView.setAdapter(messageAdapter);
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Positions below the header count are headers, so a long press there is consumed
                // without a delete dialog.
                if (listView.getHeaderViewsCount() > 0 && position <= listView.getHeaderViewsCount() - 1) {
                    return true;
                }
                //判断是否有粉丝团消息
                if (messageAdapter != null && messageAdapter.fansPending) {
                    //有
                    if (listView.getHeaderViewsCount() > 0) {
                        //有添加Header View
                        if (position <= listView.getHeaderViewsCount() - 1 + 1) {
                            return true;
                        }
                    } else if (position == 0) {
                        return true;
                    }
                }
                try {
                    // Any exception from building or showing the dialog is swallowed, and the long
                    // press still counts as handled.
                    final OneSpaceTwoBtnDialog oneSpaceTwoBtnDialog = OneSpaceTwoBtnDialog.getInstance("确认要删除吗？", "", "");
                    oneSpaceTwoBtnDialog.show(getActivity().getSupportFragmentManager(), "twobtn");
                    oneSpaceTwoBtnDialog.setListener(new OneSpaceTwoBtnDialog.OneSpaceTwoBtnListener() {

                        @Override
                        public void onDialogPositiveClick(
                                DialogFragment dialog) {
                            // position is captured at long-press time; if the list reloads before
                            // the user confirms, it may point at a different row.
                            MessageInboxBean messageInbox = (MessageInboxBean)
                                    listView.getAdapter().getItem(position);
                            if (messageInbox != null)
                                ContactsDao.delete(messageInbox, true);
                        }

                        @Override
                        public void onDialogNegativeClick(
                                DialogFragment dialog) {

                        }
                    });
                } catch (Exception e) {

                }
                return true;
            }
        });
        // Repeats the visibility check above, and also installs the click listener, but only in
        // that branch.
        if (!ToolsUtil.isAorB()) {
            clearButton.setVisibility(View.GONE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClearLetterDialog.showDialog(getActivity().getFragmentManager(), new ClearLetterDialog
                            .OnConfirmListener() {
                        @Override
                        public void confirm(int time) {
                            // A time of 0 or less deletes nothing; a positive value deletes
                            // conversations older than that many hours before now.
                            if (time > 0) {
                                ContactsUtils.deleteByTime(TimeUtil.timeBeforInHours(time), true);
                            }
                        }
                    });
                }
            });
        }

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // presenter is set in onCreate, so a null check here only guards calls that happen before
        // it.
        if (!hidden && presenter != null) {
            if (pendingRefresh) {
                presenter.getData();
                pendingRefresh = false;
            }
            // Requests online status for every loaded conversation, not only the visible ones.
            if (inboxList != null && inboxList.size() > 0) {
                userIds.clear();
                for (MessageInboxBean m : inboxList) {
                    userIds.add(m.getUserId());
                }
                presenter.getOnLineList(userIds);
            }
            //是否显示用户帮助
            customerServiceLayout.setVisibility(ToolsUtil.isVip() ? View.VISIBLE : View.GONE);
        }
        com.dalmerel.common.utils.LogUtil.i(TAG, "onHiddenChanged: " + hidden);
    }

    /**
     * Writes 1 or 0 into the contacts table for each conversation and then reloads, so the list
     * reads the new state back from storage.
     */
    public void updateOnlineStatus(GetOnlineResponse response) {
        for (MessageInboxBean m : inboxList) {
            if (response.getOnlineList().contains(m.getUserId())) {
                ContactsDao.updateOnLineState(m.getUserId(), 1);
            } else {
                ContactsDao.updateOnLineState(m.getUserId(), 0);
            }
        }
        refresh();
    }

    public void showEmptyPage() {
        emptyPage.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    public void closeEmptyPage() {
        listView.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
    }

    public void refresh() {
        if (presenter != null)
            presenter.getData();
    }

    @Subscribe
    public void onEventMainThread(final NoReplyEvent event) {
        UIUtils.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().getContentResolver().unregisterContentObserver(contentObserver);
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(UIUtils.getContext()).unregisterReceiver(paySuccessReceiver);
    }

    /**
     * inboxList is replaced by the new full list even when only part of it is shown; onLoadMore
     * later shows all of it.
     */
    public void onGetDataBack(List<MessageInboxBean> list) {
        if (messageAdapter != null) {
            messageAdapter.fansPending = false;
        }
        inboxList = list;
        if (CollectionUtils.hasData(list)) {
            unreadButton.setVisibility(View.VISIBLE);

            List<MessageInboxBean> shortList = new ArrayList<MessageInboxBean>();
            // The first load only shows conversations from the last two days.
            if (dataLoaded) {
                shortList.addAll(list);
            } else {
                // first load shows only the last two days
                for (int i = 0; i < list.size(); i++) {
                    long sendTime = list.get(i).getSendTime();
                    // 2 * 24 * 60 * 60 * 1000 = 172,800,000 ms, which fits in int. A sendTime of 0
                    // or less is treated as unknown and kept.
                    if (sendTime > 0 && sendTime <= System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000) {
                        continue;
                    } else {
                        shortList.add(list.get(i));
                    }
                }
                // If every conversation is older than two days, the newest one is still shown so
                // the list never looks empty while data exists.
                if (shortList.isEmpty()) {
                    shortList.add(list.get(0));
                }
            }


            if (messageAdapter == null)
                messageAdapter = new MessageInboxAdapter(listView, shortList);
            else
                messageAdapter.setData(shortList);

            // When some rows were hidden, the "more" footer lets the user load the rest.
            if (shortList.size() < list.size()) {
                messageAdapter.setHasMore(true);
            } else {
                messageAdapter.setHasMore(false);
            }

            if (listView.getAdapter() == null) {
                listView.setAdapter(messageAdapter);
            } else {
                messageAdapter.notifyDataSetChanged();
            }
            closeEmptyPage();
        } else {
            showEmptyPage();
        }

        // Set even when the result is empty, so later loads are never cut down.
        dataLoaded = true;
    }

    private View notifyDot;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (messageAdapter != null) {
            switch (requestCode) {
                case 3:
                    // back from chat: clear the unread count of the opened conversation
                    if (messageAdapter.selectedPosition >= 0
                            && messageAdapter.selectedPosition < messageAdapter.getData().size()) {
                        messageAdapter.getData().get(messageAdapter.selectedPosition).setUreadCount(0);
                        messageAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        customerServiceLayout.setVisibility(ToolsUtil.isVip() ? View.VISIBLE : View.GONE);
    }

    /**
     * Inner class: it reads inboxList and listView from the fragment and may replace the
     * fragment's messageAdapter field.
     */
    final class MessageInboxAdapter extends DefaultAdapter<MessageInboxBean> {

        /**
         * True while a fans-group entry is inserted at index 0; the long-press guard and the
         * load-more path both read it.
         */
        boolean fansPending;

        public MessageInboxAdapter(AbsListView absListView, List<MessageInboxBean> messageList) {
            super(absListView, messageList);
        }

        /**
         * -1 means no conversation has been opened yet.
         */
        int selectedPosition = -1;

        @Override
        public BaseHolder getHolder() {
            return new MessageBoxHolder();
        }

        @Override
        public BaseHolder getMoreHolder() {
            moreHolder = new MessageBoxMoreHolder(this, hasMore());
            return moreHolder;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        @Override
        public boolean hasMore() {
            return hasMore;
        }

        /**
         * Shows the full inboxList and hides the footer for good, until a reload sets hasMore
         * again.
         */
        @Override
        public void onLoadMore() {
            hasMore = false;
            moreHolder.setData(1);
            setData(inboxList);
            this.notifyDataSetChanged();

            // The fans-group entry is only added when the switcher is off, and only once, guarded
            // by the flag.
            if (fansPending) {
                fansPending = false;
                if (ChatUtils.fansChatSwitcher()) {

                } else {
                    if (messageAdapter == null) {
                        messageAdapter = new MessageInboxAdapter(listView, null);
                        messageAdapter.setHasMore(false);
                    }
                    if (listView.getAdapter() == null) {
                        listView.setAdapter(messageAdapter);
                        closeEmptyPage();
                    }

                    if (!messageAdapter.fansPending) {
                        messageAdapter.fansPending = true;
                        messageAdapter.addItem(ChatUtils.getFansMessagebox(), 0);
                    }

                }
            }
        }


        @Override
        public void onItemClickInner(int index) {
            // Indices past the data, such as the footer, are ignored.
            if (index < getData().size()) {
                MessageInboxBean inboxBean = getData().get(index);
                switch (inboxBean.getConversationType()) {
                    case 1:
                        //一般消息

                        break;
                    case 2:
                        //粉丝团
                        //进入粉丝团消息列表
                        IntentUtils.toMyFansFolder(getActivity(), 1, null);
                        break;
                    default:
                        //一般消息
                        IntentUtils.toChat(OneMessageFragment.this, inboxBean, 3);
                        break;
                }
                //消息未读数置零
                presenter.setUnReadCountZero(inboxBean);
                inboxBean.setUreadCount(0);
                notifyDataSetChanged();
                selectedPosition = index;
            }

        }
    }


    private BroadcastReceiver paySuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // On a pay-success broadcast, VIP state is checked again. Any successful reply shows
            // the customer-service entry, and the response body is not inspected.
            NetworkDataApi.isVIP(new Presenter() {
                @Override
                public boolean onSuccess(String type, BaseResponse response) {
                    customerServiceLayout.setVisibility(View.VISIBLE);
                    return true;
                }
            });

        }
    };
}
