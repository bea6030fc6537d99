/*
 * Runs a one-to-one chat screen for the contact carried in the "key_inbox" intent extra. onCreate
 * wires the input box, the bottom-panel holders, a content observer on the message insert and
 * update URIs, EventBus and a local payment broadcast, then asks ChatNewPresenter for the messages
 * and RelationStatusCallback for the relationship status. onGetMsgBack takes a message list and
 * splits it into rows for OneChatNewAdapter and special view-style entries, which setBottomLayout
 * turns into the panel below the list. Relationship data arrives later and gates follow,
 * blacklist, gift and game actions. onDestroy undoes the registrations and resets the shared
 * static counters and flags.
 */
package com.midenix.dongxin.one.chat;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.PreferenceUtil;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.MediaType;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.config.model.ConfigMessage_MessageType;
import com.midenix.dongxin.dao.ContactsDao;
import com.midenix.dongxin.dao.MessageDao;
import com.midenix.dongxin.databinding.ActivityChatNewBinding;
import com.midenix.dongxin.function.soundrecorder.Recorder;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.bean.MessageInboxBean;
import com.midenix.dongxin.model.response.CommonResponse;
import com.midenix.dongxin.model.response.RelationShipStatusResponse;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.one.chat.gift.OneGiftDialogFragment;
import com.midenix.dongxin.one.chat.gift.OneGiftListResponse;
import com.midenix.dongxin.one.chat.gift.OneOpenGiftEvent;
import com.midenix.dongxin.one.conversation.OneConversationUtil;
import com.midenix.dongxin.one.myspace.Event.ImageCropEvent;
import com.midenix.dongxin.one.myspace.attention.OneAttentionUtil;
import com.midenix.dongxin.one.payment.OnePaymentActivity;
import com.midenix.dongxin.one.replugin.turntable.TurntableProtocol;
import com.midenix.dongxin.one.replugin.turntable.TurntableUtil;
import com.midenix.dongxin.one.replugin.video.OneVideoChatUtils;
import com.midenix.dongxin.one.secret.OneSecretDialog;
import com.midenix.dongxin.one.util.Utils;
import com.midenix.dongxin.presenter.SayHiPresenter;
import com.midenix.dongxin.presenter.SpacePresenter;
import com.midenix.dongxin.util.ChatUtils;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.util.GiftStateManager;
import com.midenix.dongxin.util.IMConnect;
import com.midenix.dongxin.util.ISendMessageListner;
import com.midenix.dongxin.util.IntentUtils;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.SharePreferenceUtil;
import com.midenix.dongxin.util.SpacePresenterWrap;
import com.midenix.dongxin.util.StategyUtils;
import com.midenix.dongxin.util.StatisticsUtil;
import com.midenix.dongxin.util.StringUtil;
import com.midenix.dongxin.util.ToolsUtil;
import com.midenix.dongxin.util.UmsUitl;
import com.midenix.dongxin.view.IChatNewView;
import com.midenix.dongxin.view.custome.ChatInputBox;
import com.midenix.dongxin.view.custome.CommonDialogListener;
import com.midenix.dongxin.view.custome.MyDialogListener;
import com.midenix.dongxin.view.custome.ResizeLayout;
import com.midenix.dongxin.view.custome.SendOneGiftNoWriteDialog;
import com.midenix.dongxin.view.holder.ChatInputHolder;
import com.midenix.dongxin.view.holder.ChatPayHolder;
import com.midenix.dongxin.view.holder.ChatWaitHolder;
import com.midenix.dongxin.view.holder.QAHolder;
import com.midenix.dongxin.view.holder.QuestionStrHolder;
import com.midenix.dongxin.view.holder.TemplateWordHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own click listener, more-menu listener, message sender, chat view and
 * input-box listener, so the adapter and input box call straight back into these methods.
 * onGetMsgBack passes it to the adapter through setSendMessageListener and setChatView.
 */
public class OneChatNewActivity extends OneBaseActivity implements View.OnClickListener, DialogUtils.MoreListener, ISendMessageListner, IChatNewView, ChatInputBox.ChatInputBoxListener {

    /**
     * Static, so it is shared by every instance of this screen. It is set at the end of onCreate
     * and cleared in onDestroy. The delayed quick-tips runnable reads it so that it does not show
     * a popup once the page has been destroyed.
     */
    static boolean chatPageVisible = false;
    ActivityChatNewBinding binding;

     /**
      * Counts messages the male VIP user sent in this chat. The first-load scan in onGetMsgBack
      * adds to it, and so does each send. The chat guide appears only when it reaches exactly 5.
      */
     int vipMsgCount;
     /**
      * Makes the first-load counting scan in onGetMsgBack run once per activity instance, even
      * though the method runs again after every database change.
      */
     boolean vipCheckDone;
     MessageInboxBean inbox;
     ChatNewPresenter presenter;
     ChatInputHolder chatInputHolder;
     /**
      * The full list last passed to onGetMsgBack, including the special view-style entries left
      * out of the adapter. Gift checks, the intercept panel, onSendMessageSuccess and onDestroy
      * read it. It stays null until the first load.
      */
     List<MessageBean> messages;
     /**
      * Read by showGiftIcon, which does nothing while this is false. It is volatile because the
      * flag may be read from a thread other than the one that writes it.
      */
     volatile boolean chatReady;
     /**
      * Set when the first loaded list holds a single greeting message. The next send in
      * onSendMessageCallbackBeforProcess clears it and inserts the gift hint letter, so the hint
      * is added once at most.
      */
     boolean topMsgPending;
     private ChatWaitHolder chatWaitHolder;
     private ChatPayHolder chatPayHolder;
     private QAHolder qaHolder;
     private QuestionStrHolder questionStrHolder;
     private TemplateWordHolder templateWordHolder;
     private MediaPlayUtils mediaPlayUtils;
     private OneChatNewAdapter chatAdapter;
     private PopupWindow morePopup;
     private PopupWindow reportPopup;
     /**
      * Height lost in the last layout shrink, as measured by resizeListener. clickInputBtn sizes
      * the media select area with it so that the panel takes the keyboard's place. It is 0 until
      * the layout first shrinks.
      */
     private int selectAreaHeight;

     /**
      * Null until RelationStatusCallback reports success. Each reader checks for null, and it is
      * refreshed after every report or blacklist result.
      */
     RelationShipStatusResponse relationShip;
    private String fromFlag;
    public static final String FROM_KEY = "from";
    public static final String LIGHT_CL_PLUS = "light_cl_plus";
    /**
     * Static, and -1 means the chat is not in send-all mode. onCreate loads a real count only for
     * FLAG_SEND_ALL. onSendMessageSuccess counts sends only while this value is 0 or more, and
     * onDestroy resets both counters.
     */
    public static int sendAllCount = -1;
    public static int sendMsgCount = 0;
    private boolean giftIconForbidden;
    private boolean giftGuideShown = false;
    private SpacePresenter spacePresenter;
    /**
     * onCreate replaces this default with a path carrying the contact's user id, so the observer
     * hears inserts for this contact only. updateUri stays the shared update URI.
     */
    private Uri insertUri = MessageDao.INSERT_URI;
    private Uri updateUri = MessageDao.UPDATE_URI;

    /**
     * The Handler is created when the field initializes on the UI thread, so onChange runs there.
     * Both URIs are registered with notifyForDescendants false and compared with equals, so only
     * exact URI notifications act. An insert for this contact first reloads the relation, and then
     * inserts and updates both reload the list and advance the read marker.
     */
    private ContentObserver msgObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            LogUtil.e("Thread-msg-uri", uri.toString());
            if (insertUri.equals(uri)) {
                presenter.refreshRelation();
            }

            if (insertUri.equals(uri) || updateUri.equals(uri)) {

                com.dalmerel.common.utils.LogUtil.i(TAG, "onChange: " + uri);
                if (presenter != null) {
                    presenter.refresh(inbox);
                    markMsgsRead();
                }
            }
        }
    };

    /**
     * Null until loadGiftList succeeds. onVipGiftClick and the chat-guide click check it before
     * they use the gift list or the bei multiplier.
     */
    private OneGiftListResponse giftListResponse;
    /**
     * True while a non-male user has a pending gift from this contact and the input box is cut
     * down to voice only. recoverCommonChatInputBox clears it, and showQuickTips is skipped while
     * it is set.
     */
    boolean giftInputMode = false;
     private boolean keyboardShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera output path after the activity is recreated, so request 4247 in
        // onActivityResult can still find the photo. onSaveInstanceState writes it.
        if (savedInstanceState != null) {
            cameraImagePath = savedInstanceState.getString("cameraImagePath");
        }
        binding = (ActivityChatNewBinding) bindView(R.layout.activity_chat_new);
        LogUtil.e("Thread-msg_oncreate：", Thread.currentThread() + this.toString());

        inbox = getIntent().getParcelableExtra("key_inbox");
        fromFlag = getIntent().getStringExtra(FROM_KEY);

        // Every later step depends on the inbox, so the screen closes before any observer,
        // receiver or EventBus registration is made.
        if (inbox == null) {
            finish();
            return;
        }

        // The presenter gets the inbox before anything asks it for the relation or the messages.
        presenter = new ChatNewPresenter(this);
        presenter.setInBox(inbox);

        chatInputHolder = new ChatInputHolder();
        chatInputHolder.setContext(this);
        chatInputHolder.setFrom(fromFlag);

        // The relation may not be loaded yet at this point, so the source is passed to the input
        // holder only when it exists.
        if (presenter.getRelation() != null) {
            chatInputHolder.setSource(presenter.getRelation().getSource());
        }
        chatInputHolder.setContext(this);

        // For a non-male user with a pending gift from this contact, the input box switches to
        // voice: the text input, right container, action switcher and media selector are hidden.
        // The first recorded voice message restores the normal box through onRecordVoice.
        if (!ToolsUtil.isMan() && chatInputHolder != null && GiftStateManager.hasGift(inbox.getUserId())) {
            chatInputHolder.getInputBox().setPressBotton("按住说话 即可收礼");
            chatInputHolder.getInputBox().switchText(false);
            chatInputHolder.getInputBox().rlInputRightContainer.setVisibility(View.GONE);
            chatInputHolder.getInputBox().mActionSwtcher.setVisibility(View.GONE);
            chatInputHolder.getInputBox().setChatMediaSelectViewVisibility(View.GONE);
            giftInputMode = true;
        }

        chatInputHolder.getInputBox().setUserId(inbox.getUserId());
        // The input box is the first view in the bottom container. setBottomLayout may later
        // remove it and re-add it or replace it with a holder.
        binding.bottom.addView(chatInputHolder.getRootView());

        chatWaitHolder = new ChatWaitHolder();
        chatPayHolder = new ChatPayHolder(this, inbox.getUserId());
        qaHolder = new QAHolder();
        // QA replies go straight to sendMesssageImme, skipping the sendMessageWithCheck path that
        // typed text takes in sendMsg.
        qaHolder.setListner(new ISendMessageListner() {
            @Override
            public void onSendMessage(MessageBean msg) {
                presenter.sendMesssageImme(msg);
            }
        });

        templateWordHolder = new TemplateWordHolder();
        templateWordHolder.setListner(new ISendMessageListner() {
            @Override
            public void onSendMessage(MessageBean msg) {
                String clientMsgId = "" + msg.getClientMsgId();
                presenter.sendMesssageImme(msg);
            }
        });

        questionStrHolder = new QuestionStrHolder();
        // A question reply first resets the panel and then sends the message. After that it
        // deletes the stored message with the same client id from the database.
        questionStrHolder.setListner(new ISendMessageListner() {
            @Override
            public void onSendMessage(MessageBean msg) {
                // Trace: type "" maps to value -1, which reaches the default branch with
                // firstPayForbidden 1, so pool men get the wait holder and everyone else gets the
                // default input. If the tag already equals "1" plus the free count, only
                // showDefaultBottom runs.
                setBottomLayout(null, null, 1, "");
                String clientMsgId = "" + msg.getClientMsgId();
                presenter.sendMesssageImme(msg);
                MessageDao.deleteByClientId(clientMsgId);
            }
        });

        // Keyboard height comes from these resize callbacks. See resizeListener.
        binding.root.setOnResizeListener(resizeListener);

        binding.attention.setOnClickListener(this);
        findViewById(R.id.game_guide_close).setOnClickListener(this);

        chatInputHolder.getInputBox().setListener(this);

        updateTitle();

        // On ACTION_DOWN an open select area is closed and the touch is consumed (returns true),
        // so the tap does not reach list rows. Otherwise the media selector is hidden when the
        // user's sex value is not 1, the keyboard closes, and false lets the list scroll as usual.
        binding.chatListview.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        if (chatInputHolder.getInputBox().selectAreaIsShow()) {
                            chatInputHolder.getInputBox().showSelectArea(false);
                            chatInputHolder.getInputBox().closeAllSelectInput();
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                            return true;
                        } else {
                            if (MyApplication.getInstance().getUserView().getSex() != 1) {
                                if (chatInputHolder.getInputBox().getChatMediaSelectView().getVisibility() == View.VISIBLE) {
                                    chatInputHolder.getInputBox().setChatMediaSelectViewVisibility(View.GONE);
                                }
                            }

                            chatInputHolder.getInputBox().closeKeyBoard();
                        }
                        break;

                }

                return false;
            }
        });

        // Transparent 3 dp header spacer above the first message. A second spacer, 6 dp, is added
        // as the footer below.
        TextView tempView = new TextView(getApplicationContext());
        tempView.setBackgroundColor(Color.TRANSPARENT);
        tempView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, UIUtils.dip2px(3)));
        binding.chatListview.addHeaderView(tempView);

        TextView tempView2 = new TextView(this);
        tempView2.setLayoutParams(new AbsListView.LayoutParams(UIUtils.dip2px(6), AbsListView.LayoutParams.MATCH_PARENT));
        binding.chatListview.addFooterView(tempView2);

        binding.more.setOnClickListener(this);
        binding.giftIcon.setOnClickListener(this);
        binding.gameIcon.setOnClickListener(this);
        // Male users see the gift and game icons only when they are VIP or IS_SHOW_ALIPAY is
        // non-zero, and then the guide animator starts. INVISIBLE rather than GONE keeps the
        // icons' layout space. Female users never get the gift icon, and they lose the game icon
        // in send-all mode.
        if (ToolsUtil.isMan()) {
            if(ToolsUtil.isVip()||Constants.IS_SHOW_ALIPAY!=0){
                binding.giftIcon.setVisibility(View.VISIBLE);
                binding.gameIcon.setVisibility(View.VISIBLE);
                OneChatUtils.startGiftIconAnimator(binding.guideLayout, binding.giftIcon, binding.gameIcon);//男的游戏特效
            }else{
                binding.giftIcon.setVisibility(View.INVISIBLE);
                binding.gameIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.giftIcon.setVisibility(View.INVISIBLE);
            if ("FLAG_SEND_ALL".equals(fromFlag)) {
                binding.gameIcon.setVisibility(View.INVISIBLE);
            } else {
                binding.gameIcon.setVisibility(View.VISIBLE);
            }
        }
        // The observer is registered for this contact's insert path and the shared update URI.
        // onDestroy unregisters it.
        insertUri = Uri.withAppendedPath(MessageDao.INSERT_URI, inbox.getUserId());
        getContentResolver().registerContentObserver(insertUri, false, msgObserver);
        getContentResolver().registerContentObserver(updateUri, false, msgObserver);

        // Enables changeRedPacketStatus, openGift and getCopyImagePath. onDestroy unregisters it.
        EventBus.getDefault().register(this);

        mediaPlayUtils = new MediaPlayUtils();

        // The worker thread looks up the contact's icon in the contacts table only when the inbox
        // has none, and writes it into the same inbox object that the turntable, conversation and
        // video calls read later.
        final MessageInboxBean inboxCopy = inbox;

        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (StringUtil.isEmpty(inboxCopy.getReceiveIcon())) {
                        String icon = ContactsDao.findUserIconById(inboxCopy.getUserId());
                        com.dalmerel.common.utils.LogUtil.i(TAG, "run findUserIconById :" + icon);
                        inboxCopy.setReceiveIcon(icon);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Asks the presenter for this contact's messages. onGetMsgBack builds the list and the
        // bottom panel from them.
        presenter.getMsgs(inbox);

        MyApplication.isChatPage = true;

        markMsgsRead();
        presenter.checkOnlineState();

        // The relationship result lands in RelationStatusCallback, which fills relationShip and
        // shows the follow button.
        spacePresenter = new SpacePresenter(new RelationStatusCallback());
        spacePresenter.getRelationShipStatus(inbox.getUserId());


        // Updates the read time for this contact on a long-pool thread, keeping database work off
        // the UI thread.
        ThreadManager.getLongPool().execute(new Runnable() {

            @Override
            public void run() {
                try {
                    MessageDao.updateReadTime(inbox.getUserId(), false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // A pairing entry sends a fixed message of type 100111 as soon as the screen opens. This
        // happens on every creation with this flag, including recreation with the same intent.
        if ("FLAG_PAIR_CHAT".equals(fromFlag)) {
            MessageBean pairSuccBean = new MessageBean();
            pairSuccBean.setTypeId("100111");
            pairSuccBean.setContent("我们速配成功了，快来和我聊天吧！");
            presenter.sendMesssageImme(pairSuccBean);
        }else if ("FLAG_SEND_ALL".equals(fromFlag)) {
            sendAllCount = Utils.getSendAllMsgCount();
            chatInputHolder.hideSecret();
            binding.chatHeadRight.setVisibility(View.GONE);

            int padding = UIUtils.dip2px(18);

            TextView tempSendAllView = new TextView(getApplicationContext());
            tempSendAllView.setText(R.string.send_all_message);
            tempSendAllView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            tempSendAllView.setTextColor(Color.parseColor("#5f9ef5"));

            AbsListView.LayoutParams headerLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
            RelativeLayout tempRelativeLayout = new RelativeLayout(getApplicationContext());
            tempRelativeLayout.setLayoutParams(headerLayoutParams);

            RelativeLayout.LayoutParams tempSendAllLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            tempSendAllLP.leftMargin = padding;
            tempSendAllLP.rightMargin = padding;
            tempSendAllView.setLayoutParams(tempSendAllLP);

            tempRelativeLayout.addView(tempSendAllView, tempSendAllLP);

            binding.chatListview.addHeaderView(tempRelativeLayout);
        } else {
            TextView tempTopView = new TextView(getApplicationContext());
            tempTopView.setText(R.string.chat_top_message);
            tempTopView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            tempTopView.setTextColor(Color.parseColor("#bfbfbf"));
            tempTopView.setGravity(Gravity.CENTER);
            tempTopView.setLineSpacing(UIUtils.dip2px(3), 1.0f);

            AbsListView.LayoutParams headerLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
            RelativeLayout tempRelativeLayout = new RelativeLayout(getApplicationContext());
            tempRelativeLayout.setLayoutParams(headerLayoutParams);

            RelativeLayout.LayoutParams tempTopLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            tempTopLP.leftMargin = UIUtils.dip2px(9);
            tempTopLP.addRule(RelativeLayout.CENTER_HORIZONTAL);

            tempTopView.setLayoutParams(tempTopLP);

            tempRelativeLayout.addView(tempTopView, tempTopLP);

            binding.chatListview.addHeaderView(tempRelativeLayout);

        }

        chatPageVisible = true;

        // The local payment-success broadcast refreshes the bottom panel and the icons through
        // vipStatusReceiver. onDestroy unregisters it.
        LocalBroadcastManager.getInstance(UIUtils.getContext()).registerReceiver(vipStatusReceiver, new IntentFilter("com.dongxin.WX_PAY_UI_SUCCESS"));
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The gift list and the bei multiplier reload each time the screen becomes visible, for
        // example on return from the payment page.
        loadGiftList();
    }

    private void loadGiftList() {
        // A successful gift response is stored and its bei is copied to the global Constants.coin.
        // Responses of other types change nothing, and the base callback decides the return value.
        NetworkDataApi.getInstance().getGiftListV1(new DefaultCallBack() {
            @Override
            public boolean onSuccess(String oldUrl, Object response) {
                if (response instanceof OneGiftListResponse) {
                    OneGiftListResponse giftListResponse = (OneGiftListResponse) response;
                    OneChatNewActivity.this.giftListResponse = giftListResponse;
                    Constants.coin = OneChatNewActivity.this.giftListResponse.bei;
                }
                return super.onSuccess(oldUrl, response);
            }
        });
    }

    private OneRedPacketStatus redPacketStatus;

    /**
     * Keeps the latest status only while it asks to be shown and drops it otherwise. Events arrive
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeRedPacketStatus(OneRedPacketStatus status) {
        if (status.show) {
            redPacketStatus = status;
        } else {
            redPacketStatus = null;
        }
    }

    /**
     * The event opens the same gift dialog as the gift icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openGift(OneOpenGiftEvent eventObj) {
        onVipGiftClick();
    }

    /**
     * The title shows the nickname. Certified contacts also get a 57×15 dp badge on the right with
     * 4 dp padding. setBounds is needed because setCompoundDrawables draws with the drawable's own
     * bounds.
     */
    private void updateTitle() {
        if (inbox != null) {
            TextView rightView = binding.navigation.getTitle();
            rightView.setText(inbox.getNickName());
            rightView.setCompoundDrawablePadding(UIUtils.dip2px(4));
            if (Utils.containCertUser(inbox.getUserId())) {
                Drawable drawable = UIUtils.getDrawable(R.drawable.one_ico_offcuser);
                drawable.setBounds(0, 0, UIUtils.dip2px(57), UIUtils.dip2px(15));
                rightView.setCompoundDrawables(null, null, drawable, null);
            }
        }
    }

    /**
     * Undoes the voice-only gift layout set in onCreate. It applies to non-male users only.
     */
    public void recoverCommonChatInputBox() {
        if (chatInputHolder != null && !ToolsUtil.isMan()) {
            chatInputHolder.getInputBox().setPressBotton("按住说话");
            chatInputHolder.getInputBox().switchText(true);
            chatInputHolder.getInputBox().rlInputRightContainer.setVisibility(View.VISIBLE);
            chatInputHolder.getInputBox().mActionSwtcher.setVisibility(View.VISIBLE);
            chatInputHolder.getInputBox().setChatMediaSelectViewVisibility(View.VISIBLE);
            giftInputMode = false;
        }
    }

    /**
     * The bottom panel is keyed by type, bottom state and free count, and the key is stored as the
     * container's tag. For type "503", state 0 and free count 2 the key is "50302". A repeat key
     * keeps the current views and only reapplies showDefaultBottom. With no relation the free
     * count part is 0.
     */
    private void setBottomLayout(MessageBean qaMsg, MessageBean template, int firstPayForbidden, String type) {

        String bottomTemplated = (String) binding.bottom.getTag();
        String template1 = type + firstPayForbidden + (presenter.getRelation() != null ? presenter.getRelation().getFreeCount() : 0);
        if (bottomTemplated != null && bottomTemplated.equals(template1)) {
            com.dalmerel.common.utils.LogUtil.i(TAG, "setBottomLayout: 显示样式和之前的一致  不切换 " + template1);
            showDefaultBottom();
        } else {
            // Each panel switch clears the container and hides the gift icons before building the
            // new panel.
            binding.bottom.removeAllViews();
            showGiftIcon(View.GONE);

            int value = -1;
            // The view-style type becomes a panel choice. For example "503" gives 2 and "504"
            // gives 3, and both show the template holder with the predicted message. "500" and
            // "501" show the QA holder, "711" shows the question holder, and "502" falls to the
            // bottom-state switch.
            switch (type) {
                case "711":
                    value = 5;
                    break;
                case "500":
                    value = 0;
                    break;
                case "501":
                    value = 1;
                    break;
                case "502":
                    value = 6;
                    break;
                case "503":
                    value = 2;
                    break;
                case "504":
                    value = 3;
                    break;
                case "703":
                    value = 4;
                    break;
                default:
                    value = -1;
                    break;
            }

            switch (value) {
                case 0:
                case 1:
                    qaHolder.setData(qaMsg);
                    binding.bottom.addView(qaHolder.getRootView(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                    break;
                case 2:
                case 3:
                    templateWordHolder.setData(template);
                    binding.bottom.addView(templateWordHolder.getRootView());
                    break;
                // For type "703" nothing is added, so the container stays empty. A later call with
                // the same key takes the repeat branch, and showDefaultBottom re-adds the input
                // box because the container has no children.
                case 4:
                    break;
                case 5:
                    questionStrHolder.setData(qaMsg);
                    binding.bottom.addView(questionStrHolder.getRootView());
                    break;
                default:
                    // Default branch, keyed by bottom state: 1 gives pool men the wait holder. 6
                    // and 8 give pool men the input box with the intercept panel when
                    // IS_SHOW_ALIPAY is 0. Every other combination gets showDefaultBottom.
                    switch (firstPayForbidden) {
                        case 1:
                            if (StategyUtils.poolMan()) {
                                binding.bottom.addView(chatWaitHolder.getRootView());
                            } else {
                                showDefaultBottom();
                            }
                            break;
                        case 6:
                        case 8:
                            if (StategyUtils.poolMan() && Constants.IS_SHOW_ALIPAY == 0) {
                                chatInputHolder.setInterceptPanelNew(true, messages);
                                binding.bottom.addView(chatInputHolder.getRootView());
                            } else {
                                showDefaultBottom();
                            }
                            break;
                        default:
                            showDefaultBottom();
                            break;
                    }
                    break;
            }
            // Stored after the rebuild, so the next call with the same type, state and free count
            // takes the early branch.
            binding.bottom.setTag(template1);
        }
    }

    /**
     * Acts only while forbiddenGiftIcon has not been called and chatReady is set. In those cases
     * both the gift and game icons end up GONE.
     */
    public void showGiftIcon(int visibility) {
        if (!giftIconForbidden) {

            if (chatReady) {

                if (ChatUtils.hasGiftMessage(messages)) {

                    if (visibility == View.VISIBLE) {
                        binding.giftIcon.setVisibility(View.GONE);
                        binding.gameIcon.setVisibility(View.GONE);
                    } else {
                        binding.giftIcon.setVisibility(View.GONE);
                        binding.gameIcon.setVisibility(View.GONE);
                    }

                } else {
                    visibility = View.GONE;

                    binding.giftIcon.setVisibility(View.GONE);
                    binding.gameIcon.setVisibility(View.GONE);

                }
            }
        }
    }

    /**
     * Pool men see the intercept panel when IS_SHOW_ALIPAY is 0 and have gift sending turned off.
     * The input box is added only when the container has no child, because adding a view that
     * already has a parent throws IllegalStateException.
     */
    private void showDefaultBottom() {
        if (StategyUtils.poolMan() && Constants.IS_SHOW_ALIPAY == 0) {
            chatInputHolder.setInterceptPanelNew(true, messages);
        } else {
            chatInputHolder.getInputBox().hideInterceptPanel();
        }
        if (StategyUtils.poolMan()) {
            chatInputHolder.getInputBox().setGiftForbidden(true);
        }
        if (binding.bottom.getChildCount() == 0) {
            binding.bottom.addView(chatInputHolder.getRootView());
        }
    }

    /**
     * Any shrink overwrites selectAreaHeight, but a shrink counts as the keyboard opening only
     * when it exceeds a third of the root view height. Example: root 1920 and h going from 1800 to
     * 1000 gives 800 > 640, so the keyboard is open and the input box gets 800. A 300 px shrink
     * only updates the field.
     */
    private ResizeLayout.OnResizeListener resizeListener = new ResizeLayout.OnResizeListener() {
        @Override
        public void OnResize(int w, int h, int oldw, int oldh) {
            if (oldw != 0 && oldh != 0 && h < oldh) {
                selectAreaHeight = oldh - h;
                Rect r = new Rect();
                binding.root.getWindowVisibleDisplayFrame(r);
                int screenHeight = binding.root.getRootView().getHeight();
                int heightDifference = selectAreaHeight;
                boolean visible = heightDifference > screenHeight / 3;
                if (visible) {//键盘被打开
                    chatInputHolder.getInputBox().setSelectAreaHeight(selectAreaHeight);
                    keyboardShown = true;
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.attention:
                // Follow acts only after the relation has loaded, because the follower count comes
                // from it.
                String followUserId = inbox.getUserId();
                String selfUserId = MyApplication.getInstance().getUserView().getUserId();
                if (relationShip != null)
                    OneAttentionUtil.attention(followUserId, selfUserId, relationShip.getFollowerCount(), 2, binding.attention);

                break;
            case R.id.more:
                // The menu is rebuilt on each tap from the current relation and shown near the
                // top-right corner, 8 dp across and 75 dp down.
                morePopup = DialogUtils.getPopubMore(this, getRelationShipAJP());
                morePopup.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, UIUtils.dip2px(8), UIUtils.dip2px(75));
                break;
            case R.id.chat_guide:
                // Sends the rose gift with the current bei, then slides the guide out and hides it
                // when the animation ends. Nothing happens before the gift list loads.
                if (giftListResponse != null) {
                    OneChatUtils.sendRoseGift(this, giftListResponse.bei, inbox.getUserId(), inbox.getNickName());
                    Animation go = AnimationUtils.loadAnimation(this, R.anim.guide_out);
                    binding.chatGuide.startAnimation(go);
                    go.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            binding.chatGuide.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                }
                break;
            case R.id.gift_icon:
                onVipGiftClick();
                break;
            case R.id.game_icon:
                // Tapping the game icon also dismisses the guide and stops its animation. A
                // blacklisted contact gets a toast instead of the game.
                if (binding.guideLayout.getVisibility() == View.VISIBLE) {
                    binding.guideLayout.setVisibility(View.GONE);
                    binding.gameIcon.getAnimation().cancel();
                }
                if (relationShip != null && relationShip.getIsBlackList() == 1) {
                    UIUtils.showToast("你已屏蔽对方，不能玩哦~");
                } else {
                    // The channel id joins the two user ids, own id first, for example "12_34".
                    // Sex is 0 for men and 1 otherwise. Constants.payFrom 4 and payId are set
                    // before the turntable opens.
                    TurntableProtocol turntableProtocol = new TurntableProtocol();
                    turntableProtocol.otherUserID = inbox.getUserId();
                    turntableProtocol.otherIcon = inbox.getReceiveIcon();
                    turntableProtocol.otherNickName = inbox.getNickName();
                    turntableProtocol.mUserID = UserPreference.getUserId();
                    turntableProtocol.mIcon = MyApplication.getInstance().getUserView().getUserIcon();
                    turntableProtocol.mNickName = MyApplication.getInstance().getUserView().getNickName();
                    turntableProtocol.mChannelID = turntableProtocol.mUserID + "_" + turntableProtocol.otherUserID;
                    turntableProtocol.sex = ToolsUtil.isMan() ? 0 : 1;
                    turntableProtocol.pageState = 1;
                    Constants.payFrom = 4;
                    Constants.payId = inbox.getUserId();
                    TurntableUtil.openTTPreviewPage(this, turntableProtocol);
                    UmsUitl.pullServer("click_turntable");
                }
                break;
            case R.id.game_guide_close:
                binding.guideLayout.setVisibility(View.GONE);
                binding.gameIcon.getAnimation().cancel();
                break;
            default:
                break;
        }
    }

    @Override
    public void sendMsg(String content) {
        // Typed text gets its type id from parseTypeId with the entry flag, so the same text may
        // carry a different type in send-all or pairing chats. It goes through
        // sendMessageWithCheck.
        MessageBean msg = new MessageBean();
        msg.setTypeId(ChatUtils.parseTypeId(MediaType.NONE, fromFlag));
        msg.setContent(content);
        presenter.sendMessageWithCheck(msg);
    }

    private String cameraImagePath;//用于拍照后裁切的路径

    /**
     * No threadMode is given, so EventBus delivers on the posting thread. Tag "8193" sends the
     * crop with the type from parseTypeId, and tag "8192" uses the fixed type "10014". Both paths
     * clear the global selected-image list.
     */
    @Subscribe
    public void getCopyImagePath(ImageCropEvent cropEvent) {

        if (cropEvent.from.equals("8193")) {
            if (!StringUtils.isEmpty(cropEvent.path)) {
                List<String> imagePathList = new ArrayList<>();
                imagePathList.add(cropEvent.path);
                presenter.sendPicMsg(imagePathList.get(0), ChatUtils.parseTypeId(MediaType.IMAGE, fromFlag));
            }
            if (CollectionUtils.hasData(Constants.mSelectedImage)) {
                Constants.mSelectedImage.clear();
            }
        } else if (cropEvent.from.equals("8192")) {
            if (!StringUtils.isEmpty(cropEvent.path)) {
                List<String> imagePathList = new ArrayList<>();
                imagePathList.add(cropEvent.path);
                presenter.sendPicMsg(imagePathList.get(0), "10014");
            }
            if (CollectionUtils.hasData(Constants.mSelectedImage)) {
                Constants.mSelectedImage.clear();
            }
        }
    }

    /**
     * 拍照和打开相册返回请求
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request 4121 reloads gifts. Request 4247 with RESULT_OK starts a crop tagged "8193", the
        // tag getCopyImagePath matches. Any other code, including the 0 used by
        // onClickInterceptGiftButton, rechecks VIP status.
        switch (requestCode) {
            case 4120:
                break;
            case 4121:
                loadGiftList();
                break;
            case 4247:
                if (resultCode == Activity.RESULT_OK && !StringUtil.isEmpty(cameraImagePath)) {
                    Constants.mSelectedImage.add(cameraImagePath);
                    IntentUtils.cropImage(this, cameraImagePath, 4120, "8193");
                }

                break;
            default://兜底
                presenter.checkVIP();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClickEditText() {

    }

    @Override
    public void starAlbum() {
        // Album access stops here when isPayLimited returns true, after that method has shown its
        // toast.
        if (isPayLimited())
            return;
        IntentUtils.toSelectPic(this, 1, 8193, 4120);
    }

    @Override
    public void startConversation() {
        // payFrom 1 and the contact id are recorded in Constants before the conversation opens, as
        // the turntable (4) and gift dialog (9) paths do.
        Constants.payFrom = 1;
        Constants.payId = inbox.getUserId();
        OneConversationUtil.openConversation(this, inbox.getReceiveIcon(), inbox.getUserId(), inbox.getNickName());
    }

    @Override
    public void onRecordVoice(long length, String voicePath) {
        // The length is cast to int, so durations beyond the int range would wrap. Recording a
        // voice message also restores the normal input box and may show the quick-tips popup.
        presenter.sendAudio((int) length, voicePath, ChatUtils.parseTypeId(MediaType.AUDIO, fromFlag), "");
        recoverCommonChatInputBox();
        showQuickTips();
    }

    @Override
    public boolean onClickVoice() {
        // Returns true when the user is limited; isPayLimited has then already shown the toast.
        return isPayLimited();
    }

    @Override
    public boolean onClickExpression() {
        return isPayLimited();
    }

    @Override
    public void onVipGiftClick() {
        // Needs a loaded, non-empty gift list. The blacklist flag defaults to 0 while the relation
        // is unknown. The listener copies the chosen bei back so the rose-gift guide sends with
        // it.
        if (giftListResponse != null && CollectionUtils.hasData(giftListResponse.giftList)) {
            OneGiftDialogFragment giftDialog = new OneGiftDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("gift", giftListResponse);
            bundle.putInt("isBlackList", relationShip != null ? relationShip.getIsBlackList() : 0);
            Constants.payId = inbox.getUserId();
            Constants.payFrom = 9;
            giftDialog.setArguments(bundle);
            giftDialog.show(getSupportFragmentManager(), "gift");
            giftDialog.setInbox(inbox);
            giftDialog.setListener(new OneGiftDialogFragment.OnSendGiftListener() {
                @Override
                public void sendGift(int bei) {
                    giftListResponse.bei = bei;
                }
            });
        } else {
            UIUtils.showToast("暂无礼物");
        }
    }

    @Override
    public void onClickInterceptGiftButton() {
        //统计点击购买vip
        UmsUitl.pullServer("pay_chat_intercept");
        // Request code 0 lands in the default branch of onActivityResult, which rechecks VIP
        // status after payment.
        startActivityForResult(new Intent(this, OnePaymentActivity.class), 0);
    }

    @Override
    public void startCamera() {
        // Non-male users get the secret dialog instead of the camera. Men need to pass
        // isPayLimited and the camera permission check before the capture intent starts.
        if (!ToolsUtil.isMan()) {
            DialogUtils.showSecretDialog(this, OneSecretDialog.SECRET_FROM_DETAIL);
        } else {
            if (isPayLimited()) {
                return;
            }
            if (checkSelfPermission(Manifest.permission.CAMERA, 1)) {
                try {
                    // The returned file path is kept for the 4247 result. If no camera app exists,
                    // the exception is caught and the previous path stays.
                    cameraImagePath = Utils.dispatchTakePictureIntent(this).getAbsolutePath();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void startVideoCall() {
        if ("FLAG_SEND_ALL".equals(fromFlag)) {
            UIUtils.showToast("此功能暂未开发!");
            return;
        }
        // A call already in progress, tracked by OneVideoChatUtils.calling, makes this a no-op.
        if (OneVideoChatUtils.calling) {
            return;
        }
        OneVideoChatUtils.openVideoChat(this, inbox.getUserId(), inbox.getReceiveIcon(), inbox.getNickName());
    }

    @Override
    public void startCardMsg() {
        if (StategyUtils.poolMan()) {
            UIUtils.showToast(R.string.vip_right);
        }
    }

    private BroadcastReceiver vipStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.i("vip_status", "home_vip_ui_refresh");
            // After payment, the bottom panel is reapplied and male users who now qualify get the
            // gift and game icons with their guide animation.
            showDefaultBottom();
            if(ToolsUtil.isMan()&&(ToolsUtil.isVip()||Constants.IS_SHOW_ALIPAY!=0)){
                binding.gameIcon.setVisibility(View.VISIBLE);
                binding.giftIcon.setVisibility(View.VISIBLE);
                OneChatUtils.startGiftIconAnimator(binding.guideLayout,binding.giftIcon,binding.gameIcon);
            }
        }
    };

    /**
     * 男用户且不是付费男用户屏蔽部分功能
     */
    private boolean isPayLimited() {
        // All three conditions must hold: IS_SHOW_ALIPAY is 0, the user is a pool man, and
        // isMeetRelation is false for this contact. Then the toast shows and callers stop.
        if(Constants.IS_SHOW_ALIPAY==0&&StategyUtils.poolMan() && !StategyUtils.isMeetRelation(inbox.getUserId())) {
            UIUtils.showToast(R.string.vip_right);
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        try {
            // Back first closes an open select area and restores ADJUST_RESIZE. Only when the area
            // is closed does back leave the screen.
            if (chatInputHolder.getInputBox().selectAreaIsShow()) {
                chatInputHolder.getInputBox().showSelectArea(false);
                chatInputHolder.getInputBox().closeAllSelectInput();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            } else {
                super.onBackPressed();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTouchEditText() {
        // After 200 ms the select area is hidden and ADJUST_RESIZE is restored.
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                chatInputHolder.getInputBox().showSelectArea(false);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }, 200);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request 4403: a grant calls switchRadio(false), while a denial shows a long toast and
        // calls switchRadio(true).
        if (requestCode == 4403) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                chatInputHolder.switchRadio(false);
            } else {
                UIUtils.showLongToast("请先在设置中打开录音权限");
                chatInputHolder.switchRadio(true);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 点击图片按钮  展开拍照  相册栏
     */
    @Override
    public void clickInputBtn(int isGift) {
        // Toggle. With the area open, the keyboard opens and the area hides 500 ms later. With it
        // closed, the area opens at the last measured height (0 before any keyboard was seen), the
        // keyboard closes, and ADJUST_PAN stops the window from resizing.
        if (chatInputHolder.getInputBox().selectAreaIsShow()) {
            chatInputHolder.getInputBox().openKeyBoard();
            UIUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    chatInputHolder.getInputBox().showSelectArea(false);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
            }, 500);
        } else {
            chatInputHolder.getInputBox().showSelectArea(true);
            chatInputHolder.getInputBox().closeKeyBoard();
            chatInputHolder.getInputBox().setSelectAreaHeight(selectAreaHeight);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    @Override
    public void clickGift() {

    }

    public void setListShowLast() {
        // ListView counts header and footer views, so getCount() - 1 is the footer spacer and the
        // list ends at its bottom.
        binding.chatListview.setSelection(binding.chatListview.getCount() - 1);
    }


    public void needToPay() {
        // A pay status of 0 sends the user to the payment page through onClickInterceptGiftButton.
        if (SharePreferenceUtil.getPayStatus() == 0) {
            showInterceptDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // The static send-all counters are shared, so they go back to -1 and 0 for the next chat.
        this.sendAllCount = -1;
        this.sendMsgCount = 0;
        EventBus.getDefault().unregister(this);
        this.getContentResolver().unregisterContentObserver(msgObserver);
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
        MyApplication.isChatPage = false;
        // Dismissing the quick-tips popup here keeps a shown PopupWindow from outliving its
        // activity window.
        if (quickTipsWindow != null && quickTipsWindow.isShowing()) {
            quickTipsWindow.dismiss();
        }
        chatPageVisible = false;
        LocalBroadcastManager.getInstance(UIUtils.getContext()).unregisterReceiver(vipStatusReceiver);
        // When the newest message has a positive delayTime, the contact entry is refreshed with
        // that message's content.
        if (messages != null && messages.size() > 0) {
            MessageBean msg = messages.get(messages.size() - 1);
            if (msg.getExtObject() != null && msg.getExtObject().delayTime > 0)
                presenter.refreshContacts(inbox.getUserId(), msg.getContent(), true);
        }
        Constants.lastSendTime = -1L;

    }

    @Override
    protected void onStop() {
        super.onStop();
        mediaPlayUtils.stopPlay();

        // Leaving the screen marks this contact's messages read and zeroes the unread count.
        MessageDao.updateReadState(inbox.getUserId(), false);
        ContactsDao.updateUnreadCountZero(inbox.getUserId(), true);
    }

    public void onGetMsgBack(final List<MessageBean> msgList) {

        // First-load count for male VIP users runs on the short pool. Own messages count except
        // type 10006, and a leading own 10001 greeting is skipped. Example: own greeting, own
        // text, their text, own text gives 2.
        if (ToolsUtil.isMan() && ToolsUtil.isVip()) {//首次加载一次
            if (!vipCheckDone) {
                vipCheckDone = true;
                ThreadManager.getShortPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (CollectionUtils.hasData(msgList) && !StringUtils.isEmpty(msgList.get(0).getContent())) {
                            if (msgList.size() == 1 && msgList.get(0).getContent().contains("打了个招呼")) {
                                topMsgPending = true;
                            }
                            boolean bTop = true;
                            for (int i = 0; i < msgList.size(); i++) {
                                MessageBean temp = msgList.get(i);
                                if (temp.isCreateByMyself() && !temp.getTypeId().equals("10006")) {
                                    if (!bTop) {
                                        vipMsgCount++;
                                    } else {
                                        if (temp.getTypeId().equals("10001")
                                                && temp.getContent().contains("打了个招呼")) {
                                            bTop = false;
                                        } else {
                                            vipMsgCount++;
                                            bTop = false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }

        // The full list is kept before the special entries are filtered, so gift checks and the
        // intercept panel see everything.
        messages = msgList;
        refreshTypingTitle();
        List<MessageBean> chatMsgs = new ArrayList<>();
        MessageBean catfishMsg = null;
        MessageBean predictMsg = null;
        MessageBean lastMsg = null;
        MessageBean beBean = null;
        String lastTypeId = "";
        if (CollectionUtils.hasData(msgList)) {


            for (MessageBean item : msgList) {
                lastMsg = item;
                ConfigMessage_MessageType type = item.getMessageType();

                // Entries whose type has no id in the configuration are dropped from both the list
                // and the panel logic.
                if (StringUtils.isEmpty(type.getTypeId())) {
                    com.dalmerel.common.utils.LogUtil.e(TAG, item.getTypeId() + " onGetMsgBack: 配置文件中无此类型 bye bye");
                    continue;
                }
                // Special view styles stay out of the adapter, and a later one overwrites an
                // earlier one. Example: text, 503, 500 gives adapter rows [text], predictMsg set
                // to the 503 entry, and lastTypeId "500". A "502" style sticks only if nothing
                // earlier set a type.
                switch (type.getViewStyle()) {
                    case "500":
                    case "501":
                        lastTypeId = "500";
                        catfishMsg = item;
                        break;
                    case "703":
                        lastTypeId = "703";
                        catfishMsg = item;
                        break;
                    case "502":
                        if (StringUtil.isEmpty(lastTypeId)) {
                            lastTypeId = "502";
                        }
                        break;
                    case "503":
                    case "504":
                        lastTypeId = "503";
                        predictMsg = item;
                        break;

                    case "711":
                        lastTypeId = "711";
                        catfishMsg = item;
                        break;

                    default:
                        chatMsgs.add(item);
                        break;
                }
            }
            // With two or more messages, the next-to-last one is kept for bottom state 9, and
            // insertInterestClickMsg runs on the full list.
            if (msgList.size() >= 2) {
                beBean = msgList.get(msgList.size() - 2);
                ChatUtils.insertInterestClickMsg(messages, inbox.getUserId());
            }
        }

        // The adapter is built once and wired back to this activity. Later loads swap its data and
        // notify.
        if (chatAdapter == null) {
            chatAdapter = new OneChatNewAdapter(binding.chatListview, chatMsgs, this);
            chatAdapter.setSendMessageListener(this);
            chatAdapter.setChatView(this);
            chatAdapter.setPlayUtils(mediaPlayUtils);
            binding.chatListview.setAdapter(chatAdapter);
        } else {
            chatAdapter.setData(chatMsgs);
            chatAdapter.notifyDataSetChanged();
        }

        // If the last message's type has input state 1 and was sent within 20 s, for example 5 s
        // ago, the title shows the typing text and reverts to the nickname 10 s later.
        if (lastMsg != null && !StringUtils.isEmpty(lastMsg.getMessageType().getTypeId()) && lastMsg.getMessageType().getInputState() == 1) {
            if (System.currentTimeMillis() - lastMsg.getSendTime() < 20 * 1000) {
                binding.navigation.setTitle("对方输入中...");
                UIUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.navigation.setTitle(inbox.getNickName());
                    }
                }, 10 * 1000);
            }
        }
        // The bottom state comes from the last message's type. State 9 defers to the next-to-last
        // message when its type has an id, so 9 after 6 gives 6.
        int bottomState = 0;
        if (lastMsg != null && !StringUtil.isEmpty(lastMsg.getMessageType().getTypeId())) {
            bottomState = lastMsg.getMessageType().getBottomState();
            if (bottomState == 9 && beBean != null) {
                ConfigMessage_MessageType previousType = beBean.getMessageType();
                if (!StringUtil.isEmpty(previousType.getTypeId())) {
                    bottomState = previousType.getBottomState();
                }
            }
        }
        setBottomLayout(catfishMsg, predictMsg, bottomState, lastTypeId);

        if (messages != null && messages.size() > 0) {
            LogUtil.i(TAG, "the msg db size is ::" + messages.size());
            // Scrolls to the end after every load, so new messages come into view.
            setListShowLast();
        } else {
            LogUtil.i(TAG, "the msg db size is 0!!");
        }

        ChatUtils.processGiftMessage(messages, this);

    }

    public void handleMsgReadBack() {
        // Installs a scroll listener whose callbacks do nothing, replacing any listener set
        // before.
        binding.chatListview.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
            }
        });
    }

    @Override
    public void onSendMessage(MessageBean msg) {
        presenter.sendMesssageImme(msg);

    }

    private void markMsgsRead() {
        // Runs on the short pool. It loads this contact's messages newer than the inbox's
        // last-read time and moves that time to the send time of the last message returned, then
        // saves it on the contact. Errors are printed and swallowed.
        new AsyncTask() {

            @Override
            protected Object doInBackground(Object[] params) {
                try {
                    ArrayList msgList = MessageDao.getMsgInFromAfter(UIUtils.getContentResolver(), inbox.getUserId(),
                            inbox.getLastReadedTime());

                    if (msgList != null && msgList.size() > 0) {
                        
                        LogUtil.i("statisticsLookedMsg", "the msgList size " + msgList.size());
                        
                        for (Object obj : msgList) {
                        }
                        

                        MessageBean lastMsg = (MessageBean) msgList.get(msgList.size() - 1);
                        inbox.setLastReadedTime(lastMsg.getSendTime());

                        ContactsDao.updateLastReadedTime(inbox);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.executeOnExecutor(ThreadManager.getShortPool().getPool(), new Void[0]);
    }

    public void showInterceptDialog() {
        this.onClickInterceptGiftButton();
    }

    
    public void onSendMessageSuccess() {

        // In send-all mode each successful send is counted and the progress dialog closed.
        if (sendAllCount >= 0) {
            sendMsgCount++;
            DialogUtils.closeProgressFragment();
        }
        // Nothing happens unless the chat holds at least one message from the other side. Then, if
        // any message has isShow other than 1, both the messages and the contact are marked shown.
        if (CollectionUtils.hasData(this.messages)) {
            boolean hasReceived = false;
            for (MessageBean msg : messages) {
                if (!msg.getSendId().equals(UserPreference.getUserId())) {
                    hasReceived = true;
                    break;
                }
            }
            if (!hasReceived) {
                return;
            }

            boolean hasUnshownMsg = false;
            for (MessageBean msg : messages) {
                if (msg.getIsShow() != 1) {
                    hasUnshownMsg = true;
                    break;
                }
            }
            if (hasUnshownMsg) {

                MessageDao.updateShow(inbox.getUserId(), UserPreference.getUserId(), true, false);
                ContactsDao.updateShow(inbox.getUserId(), true, false);
            }

        }

    }

    @Override
    public void openGift() {
        chatInputHolder.getInputBox().openGift();
    }

    @Override
    public void messageReport() {
        clickReport();
    }
    
    
    public void onSendMessageCallbackBeforProcess(){
		
		// For male VIP users every send adds to the count and consumes a pending greeting hint. At
		// exactly 5 the guide appears, at most 3 times in total across launches. Example: stored 2
		// is saved as 3 and shown, and stored 3 is skipped.
		if (ToolsUtil.isMan() && ToolsUtil.isVip()) {					
			vipMsgCount++;
			if(topMsgPending){
				topMsgPending=false;
				OneChatUtils.insertSystemLetter(inbox.getUserId(),UserPreference.getUserId(),"送她个小礼物，您的消息会被置顶哦！");
			}
			if(vipMsgCount==5){
				int guideCount=PreferenceUtil.getInt("vip_guide");
				if(guideCount<3){
					PreferenceUtil.saveInt("vip_guide",++guideCount);
        			binding.chatGuide.setVisibility(View.VISIBLE); 
        			binding.chatGuide.startAnimation(AnimationUtils.loadAnimation(this, R.anim.guide_in));
        			binding.chatGuide.setOnClickListener(this);
        			
        			// The guide plays its exit animation 10 s after it appears.
        			UIUtils.postDelayed(new Runnable() {
        				
        				@Override
        				public void run() {
        					Animation go = AnimationUtils.loadAnimation(OneChatNewActivity.this, R.anim.guide_out);
        					binding.chatGuide.startAnimation(go);
        				}
        			}, 10000);
				}
			}
		}

        // Lets the template holder accept the next tap once the send has started.
        if (null != templateWordHolder) {
            templateWordHolder.resetProcessing();
        }
	}
	

    public void actionWithdrawLetter(MessageBean errorMsg) {
        // The failed message leaves the in-memory list and the database. It is then handed to
        // IMConnect again as a local push built by presenter.getChat.
        messages.remove(errorMsg);
        // 删除错误消息
        MessageDao.deleteByMsgId(errorMsg.getMsgId(),false);

        IMConnect.handleMsg(presenter.getChat(errorMsg), StatisticsUtil.PushSource.Local);
    }

    @Override
    public void pullBlack() {
        // A blacklisted contact is unblocked at once with 0 and no confirmation. Otherwise the
        // confirm dialog re-reads the state and sends 1 to block.
        if (getRelationShipAJP() != null && getRelationShipAJP().getIsBlackList() == 1) {
            spacePresenter.pullBlack2(inbox.getUserId(), 0);

        } else {
            DialogUtils.showPTDialogFragment("确定要屏蔽当前用户吗？", new MyDialogListener() {

                @Override
                public void onConfirm(DialogFragment dialogFragment) {
                    dialogFragment.dismiss();
                    if (getRelationShipAJP() != null) {
                        DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                        if (getRelationShipAJP().getIsBlackList() == 1) {
                            spacePresenter.pullBlack2(inbox.getUserId(), 0);
                        } else {
                            spacePresenter.pullBlack2(inbox.getUserId(), 1);
                        }
                    }
                }

                @Override
                public void onCancel() {

                }

            }, getSupportFragmentManager());
        }
    }

    @Override
    public void clickReport() {
        // The report popup is built once and reused, and it is not shown again while it is already
        // showing.
        if (reportPopup == null) {
            reportPopup = DialogUtils.getPopubReport(new DialogUtils.OnReportListener() {
                @Override
                public void onReport(int position) {
                    //显示进度
                    DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                    spacePresenter.report(position, inbox.getUserId(), inbox.getNickName());
                }
            });

            reportPopup.showAtLocation(binding.getRoot(), Gravity.CENTER, 0, 0);
        } else {
            if (!reportPopup.isShowing())
                reportPopup.showAtLocation(binding.getRoot(), Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void cancelAttend() {

    }

    public void forbiddenGiftIcon() {
        giftIconForbidden = true;
    }

    public RelationShipStatusResponse getRelationShipAJP() {
        return relationShip;
    }

    public void shouldGiftDialog() {
        // Shown once per instance and not again after the user declines, which stores a flag keyed
        // by the user id. Confirming stores nothing. The contact id must parse as a long for
        // sayHiWithGift.
        if (!giftGuideShown && !SharePreferenceUtil.getBoolean(UserPreference.getUserId() + "giftGuid", false)) {
            giftGuideShown = true;
            if (!isDestroyedCompatible()) {
                final SendOneGiftNoWriteDialog dialog = SendOneGiftNoWriteDialog.newInstance();
                dialog.setBtnCancleText("免费也不送");
                dialog.setBtnConfirmText("免费试送");
                dialog.setListener(new CommonDialogListener() {
                    @Override
                    public void onConfirm(DialogFragment dialogFragment) {
                        SayHiPresenter sayhiPresenter = new SayHiPresenter(OneChatNewActivity.this, false, 5);
                        sayhiPresenter.sayHiWithGift(Long.parseLong(inbox.getUserId()), 58, "");
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(DialogFragment dialogFragment) {
                        SharePreferenceUtil.saveBoolean(UserPreference.getUserId() + "giftGuid", true);
                        dialog.dismiss();
                    }
                });
                dialog.show(getSupportFragmentManager(), "");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the shared recorder whenever the screen pauses.
        Recorder.getInstance().stop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraImagePath", cameraImagePath);
    }

    private boolean quickTipsShown = false;
    private Handler handler = new Handler();
    PopupWindow quickTipsWindow;

    /**
     * For isAorB female users outside gift mode, the tip shows once per instance, 1200 ms later
     * and only if the page is still visible. It hangs under the bottom panel at 30 dp across and
     * 140 dp up and is dismissed after 3 s.
     */
    public void showQuickTips() {
        if (ToolsUtil.isAorB() && !ToolsUtil.isMan()) {
            if (!giftInputMode) {
                if (!quickTipsShown) {
                    if (quickTipsWindow == null) {
                        initQuickTips();
                    }

                    if (!quickTipsWindow.isShowing()) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (chatPageVisible) {
                                    quickTipsWindow.showAsDropDown(binding.bottom, UIUtils.dip2px(30), -UIUtils.dip2px(140));
                                    binding.root.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (quickTipsWindow != null && quickTipsWindow.isShowing()) {
                                                quickTipsWindow.dismiss();
                                            }
                                        }
                                    }, 3 * 1000);
                                }
                            }
                        }, 1200);
                        // Marked at scheduling time, so repeated voice messages schedule the tip
                        // once at most.
                        quickTipsShown = true;
                    }
                }
            }
        }
    }

    public void initQuickTips() {
        View view = getLayoutInflater().inflate(R.layout.girl_quick_note_send_tips_bg, null, false);
        quickTipsWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void finish() {
        if (chatInputHolder != null) {
            chatInputHolder.getInputBox().closeKeyBoard();
        }
        super.finish();
    }

    boolean titlePending=false;
    /**
     * titlePending keeps just one pending run. Each run reloads the list and recomputes the title,
     * and that schedules the next run while delayed messages remain, giving a 1 s refresh loop.
     */
    private Runnable titleRunnable=new Runnable() {
		

		@Override
		public void run() {
			titlePending=false;
			presenter.refresh(inbox);
            refreshTypingTitle();			
		}
	};

    // Shows a speaking/typing title while delayed messages are queued, otherwise the normal title
    private void refreshTypingTitle() {

        // The first queued delayed message decides the text: an ext object with a URL gives the
        // speaking title, anything else the typing one. With no delayed messages the normal title
        // comes back.
        if (CollectionUtils.hasData(presenter.delayMsgs)) {
            MessageBean delayMsg = presenter.delayMsgs.get(0);
            String title;
            if (delayMsg != null && delayMsg.getExtObject() != null && !StringUtil.isEmpty(delayMsg.getExtObject().getUrl())) {
                title = "对方正在讲话中";
            } else {
                title = "对方正在输入中";
            }
            binding.navigation.setTitle(title);
            if (!titlePending) {
                handler.postDelayed(titleRunnable, 1000);
                titlePending = true;
            }
        } else {
            updateTitle();
        }
    }
    
    /**
     * Every report or blacklist result closes the progress dialog and fetches the status again, so
     * relationShip is refreshed. Blacklist toasts use the state from before that refresh.
     */
    final class RelationStatusCallback extends SpacePresenterWrap{

        @Override
        public void onGetRelationShipStatusSuccess(RelationShipStatusResponse data) {
            // Stored here and passed to the presenter. The follow button becomes visible,
            // clickable as "+关注" when not followed and greyed as "已关注" otherwise.
            relationShip = data;
            presenter.setmRelationShipAJP(relationShip);
            binding.attention.setVisibility(View.VISIBLE);
            if (data.getIsFollow() == 0) {
                binding.attention.setClickable(true);
                binding.attention.setText("+关注");
            } else {
                binding.attention.setClickable(false);
                binding.attention.setText("已关注");
                binding.attention.setTextColor(Color.parseColor("#9c9c9c"));
            }
        }

        @Override
        public void onReportSuccess() {
            DialogUtils.closeProgressFragment();
            UIUtils.showToastSafe("举报成功");
            spacePresenter.getRelationShipStatus(inbox.getUserId());
        }

        @Override
        public void onReportFail(CommonResponse response) {
            DialogUtils.closeProgressFragment();
            spacePresenter.getRelationShipStatus(inbox.getUserId());
            if (response != null && !StringUtils.isEmpty(response.getErrorMsg())) {
                UIUtils.showToastSafe(response.getErrorMsg());
            } else {
                UIUtils.showToastSafe("举报失败");
            }
        }

        @Override
        public void onPullblackSuccess() {
            DialogUtils.closeProgressFragment();
            if (getRelationShipAJP() != null && getRelationShipAJP().getIsBlackList() == 1) {
                UIUtils.showToastSafe("取消屏蔽成功");
            } else {
                UIUtils.showToastSafe("屏蔽成功");
            }
            spacePresenter.getRelationShipStatus(inbox.getUserId());
        }

        @Override
        public void onPullblackFail() {
            DialogUtils.closeProgressFragment();
            if (getRelationShipAJP() != null && getRelationShipAJP().getIsBlackList() == 1) {
                UIUtils.showToastSafe("取消屏蔽失败");
            } else {
                UIUtils.showToastSafe("屏蔽失败");
            }
            spacePresenter.getRelationShipStatus(inbox.getUserId());
        }
    }
}
