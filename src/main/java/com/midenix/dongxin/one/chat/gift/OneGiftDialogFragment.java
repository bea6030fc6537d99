/*
 * Shows the gift picker as a dialog. It reads a parceled OneGiftListResponse and a block flag from
 * its arguments and pages the gifts through OneGiftAdapter, with OneGiftBotView as the page
 * indicator. Gift cells post OneGiftEvent on EventBus, and this fragment records the selection
 * while registered, from onCreate to onDestroy. Sending checks the balance and the block flag,
 * inserts a local gift message, then calls giveGift; on error that message is deleted again.
 * setInbox must be called before sending, because the recipient's id and nickname come from the
 * inbox.
 */
package com.midenix.dongxin.one.chat.gift;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.DefaultCallBack;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.dao.MessageDao;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.bean.MessageExt;
import com.midenix.dongxin.model.bean.MessageInboxBean;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.conversation.OneConversationJudgeDialog;
import com.midenix.dongxin.one.payment.OneHeartCoinActivity;
import com.midenix.dongxin.one.replugin.voice.OneGiftDialogHolderActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OneGiftDialogFragment extends DialogFragment implements View.OnClickListener {

    private View contentTopView;
    private ViewPager viewPager;
    private TextView balanceText;
    private TextView rechargeText;
    private TextView sendText;
    private OneGiftBotView dotView;
    private OneGiftAdapter adapter;
    private List<OneGiftList> giftList;
    /**
     * Starting balance from the response. It is compared with the selected gift's price before a
     * send.
     */
    private int balance;
    private OnSendGiftListener listener;
    /**
     * Global index into giftList, page*8 + slot; -1 means nothing is selected yet.
     */
    private int selectedIndex = -1;
    private MessageInboxBean inbox;
    /**
     * A value of 1 blocks sending.
     */
    private int blackListed;
    /**
     * Stops a second tap from starting another request while one is in flight. It is cleared in
     * the callbacks and in the low-balance branch.
     */
    private boolean sending;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Looks up the layout id by name in the hosting activity's package, rather than using the
        // R constant.
        return UIUtils.inflate(UIUtils.getResources()
                .getIdentifier("one_gift_dialog_fragment","layout",getActivity().getPackageName()), container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A transparent window background, so only the layout's own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        viewPager = (ViewPager) view.findViewById(R.id.gift_viewpager);
        balanceText = (TextView) view.findViewById(R.id.gift_balance_bit);
        rechargeText = (TextView) view.findViewById(R.id.gift_recharge);
        rechargeText.setOnClickListener(this);
        sendText = (TextView) view.findViewById(R.id.gift_send);
        sendText.setOnClickListener(this);
        contentTopView = view.findViewById(R.id.gift_content_top);
        contentTopView.setOnClickListener(this);

        dotView = (OneGiftBotView) view.findViewById(R.id.gift_dot);
        Bundle bundle = getArguments();
        // The arguments must hold a "gift" parcelable; there is no null check.
        OneGiftListResponse response = bundle.getParcelable("gift");
        // Defaults to 0, which means not blocked.
        blackListed = bundle.getInt("isBlackList", 0);
        giftList = response.giftList;
        balance = response.bei;
        adapter = new OneGiftAdapter(getChildFragmentManager());
        adapter.setGiftBeans(giftList);
        viewPager.setAdapter(adapter);
        balanceText.setText(balance + "");
        // Runs after layout, so the dot view has been measured before setCount uses its size. The
        // listener is never removed, but setCount ignores every call after the first.
        dotView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (adapter.getCount() > 1) {
                    dotView.setCount(adapter.getCount());
                } else {
                    // With one page or none, the indicator is hidden.
                    dotView.setVisibility(View.GONE);
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                dotView.setRatio(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeSelected(OneGiftEvent event) {
        if (adapter != null) {
            if (selectedIndex != event.index) {
                if (selectedIndex >= 0) {
                    giftList.get(selectedIndex).select = false;
                    adapter.notify(selectedIndex);
                }
                selectedIndex = event.index;
                giftList.get(selectedIndex).select = true;
                adapter.notify(selectedIndex);
                sendText.setEnabled(true);
            }
        }
    }

    public void setInbox(MessageInboxBean inbox) {
        this.inbox = inbox;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Resets the select flag, which is stored on the list item itself, when the dialog goes
        // away.
        if (selectedIndex >= 0 && giftList != null) {
            giftList.get(selectedIndex).select = false;
        }
        // When this dialog is hosted by OneGiftDialogHolderActivity, that activity is closed along
        // with it.
        if (getActivity() instanceof OneGiftDialogHolderActivity) {
            getActivity().finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gift_content_top:
                dismiss();
                break;
            case R.id.gift_recharge:
                // The result is delivered to the hosting activity, because startActivityForResult
                // is called on it rather than on this fragment.
                getActivity().startActivityForResult(new Intent(getActivity(), OneHeartCoinActivity.class), 4121);
                dismiss();
                break;
            case R.id.gift_send:
                if (selectedIndex >= 0 && !sending) {
                    sending = true;
                    // With too little balance, sending is reset and OneConversationJudgeDialog is
                    // shown with type 3.
                    if (balance < giftList.get(selectedIndex).price) {
                        sending = false;
                        OneConversationJudgeDialog dialog = new OneConversationJudgeDialog();
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 3);
                        dialog.setArguments(bundle);
                        dialog.show(getActivity().getFragmentManager(), "");
                        break;
                    }
                    // A blocked conversation shows a toast, and no local message is created.
                    if (blackListed == 1) {
                        UIUtils.showToast("你已屏蔽对方，不能发送");
                        break;
                    }

                    // Uses the current time in milliseconds as the local message id, and keeps it
                    // so the row can be deleted if the send fails.
                    final String msgId = String.valueOf(System.currentTimeMillis());
                    final MessageBean bean = new MessageBean();
                    bean.setTypeId("10009");
                    bean.setSendId(MyApplication.getInstance().getUser_2().getUserId());
                    bean.setReceiveId(inbox.getUserId());
                    MessageExt msgExt = new MessageExt();
                    msgExt.setGiftId(giftList.get(selectedIndex).guid);
                    msgExt.setGiftUrl(giftList.get(selectedIndex).showGiftImg);
                    msgExt.setGiftName(giftList.get(selectedIndex).giftName);
                    msgExt.setGiftPrice(giftList.get(selectedIndex).price + "");
                    msgExt.setLastWeekGift(giftList.get(selectedIndex).lastWeekGift);
                    // Reduces thisWeekGift to a flag: 1 when it is non-empty, otherwise 0.
                    msgExt.setThisWeekGift(StringUtils.isEmpty(giftList.get(selectedIndex).thisWeekGift) ? 0 : 1);
                    bean.setExt(JSON.toJSONString(msgExt));
                    bean.setMsgId(msgId);
                    bean.setNickName(inbox.getNickName());
                    bean.setSendTime(System.currentTimeMillis());
                    bean.syncSendTime(System.currentTimeMillis());
                    // Inserted before the network call, so the message is stored before the server
                    // answers. It is removed on a server error or a failed request.
                    MessageDao.insertMsg(bean);

                    NetworkDataApi.getInstance().giveGift(giftList.get(selectedIndex).guid, inbox.getUserId(), new DefaultCallBack() {
                        @Override
                        public boolean onSuccess(String url, Object o) {
                            // Only this response type resets sending and handles the result.
                            if (o instanceof OneGiftGiveResponse) {
                                sending = false;
                                OneGiftGiveResponse response = (OneGiftGiveResponse) o;
                                // An error code of 0 means the server accepted the gift.
                                if (response.getErrorCode() == 0) {
                                    //通过广播，通知语音通话中聊天框更新页面
                                    Intent local = new Intent("com.dongxin.voicecall.voice");
                                    local.putExtra("voice_code", 110006);
                                    // Reads selectedIndex when the callback runs, not when the
                                    // request was made.
                                    local.putExtra("gift_price", String.valueOf(giftList.get(selectedIndex).price));
                                    local.putExtra("gift_path", giftList.get(selectedIndex).giftImg);
                                    LocalBroadcastManager.getInstance(UIUtils.getContext()).sendBroadcast(local);
                                    dismiss();
                                    if (listener != null) {
                                        // The listener receives the balance returned by the
                                        // server.
                                        listener.sendGift(response.bei);
                                    }
                                } else {
                                    UIUtils.showToast(response.getErrorMsg());
                                    // On a server error, shows its message and deletes the local
                                    // row inserted above.
                                    MessageDao.deleteByMsgId(msgId, true);
                                }
                            }
                            return super.onSuccess(url, o);
                        }

                        @Override
                        public boolean onFailure(String url, HttpException e) {
                            sending = false;
                            UIUtils.showToast("发送礼物失败");
                            MessageDao.deleteByMsgId(msgId, true);
                            return super.onFailure(url, e);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }


    public void setListener(OnSendGiftListener listener) {
        this.listener = listener;
    }

    public interface OnSendGiftListener {
        void sendGift(int balance);
    }
}
