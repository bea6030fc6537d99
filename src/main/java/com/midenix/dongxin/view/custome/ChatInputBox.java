/*
 * Custom chat input bar that inflates its own layout and sends taps, typing, voice recording and
 * emoticon picks to one ChatInputBoxListener set by the host screen. Text typed into the edit
 * field is copied in trimmed form into inputText. That copy drives the send button's colour and
 * clickability, and the cursor position after edits. The flags emoticonOpen and selectAreaOpen
 * track the emoticon panel and the add view, and only toggleEmoticon and toggleSelectArea flip
 * them, so closeAllSelectInput can close whichever is open. A tag on the switcher icon holds text
 * or voice mode, and setContext must run before voice switching or gifts because both use the
 * stored activity. When recording starts, the text row collapses to zero height and a timer row
 * grows in its place through animateHeight; stopping reverses this.
 */
package com.midenix.dongxin.view.custome;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.one.chat.OneChatNewActivity;
import com.midenix.dongxin.presenter.LogInPresenter;
import com.midenix.dongxin.util.KeyBoardUtil;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.SmileyParser;
import com.midenix.dongxin.util.StringUtil;
import com.midenix.dongxin.util.ToolsUtil;
import com.midenix.dongxin.view.holder.SayHiHolder;

import java.io.File;
import java.util.HashMap;

/**
 * 输入模块
 */
public class ChatInputBox extends RelativeLayout implements View.OnClickListener, Emoticon.EmoticonListener, SendAddView.SendAddViewListener {
    protected static final String TAG = ChatInputBox.class.getSimpleName();
    /**
     * When true, handleOpeGift calls onVipGiftClick without the sex check; set through
     * setGiftForbidden.
     */
    boolean giftForbidden;
    boolean interceptPanelOpen;
    private EditText inputEditText;
    private SendAddView sendAddView; // + view   所有发送 view
    private TextView sendButton, recordTimeText;
    private ChatRecordButton recordPressButton;// 录音view
    private ImageView giftIcon, picIcon, emoIcon, albumIcon, cameraIcon,
            conversationIcon, giftBoyIcon, plusInputIcon;// 礼物，图片按钮，小黄脸
    private SmileyParser smileyParser;
    private Emoticon emoticonView;
    private RelativeLayout inputBoxRoot, selectArea;
    RelativeLayout inputLayout, recordTimeLayout;
    private FrameLayout interceptButton;
    private LinearLayout picLayout, videoLayout;
    LinearLayout conversationLayout;
    private String userId;
    private int source;
    private String from;
    /**
     * Once disableGiftBotton sets this, no shown code resets it, and handleOpeGift then does
     * nothing.
     */
    private boolean giftDisabled;
    /**
     * Needed by checkSelfPermission, the record button and the lazily built SayHiHolder, so
     * setContext must be called before these are used.
     */
    private OneBaseActivity activity;
    /**
     * Trimmed copy of the edit field's text, kept by the text watcher; it is null until the first
     * edit and is set to null just before the field is cleared after sending.
     */
    String inputText = null;
    /**
     * Mirrors whether sendAddView is shown; this is separate from selectArea's visibility, which
     * selectAreaIsShow checks.
     */
    private boolean selectAreaOpen = false;
    private boolean emoticonOpen = false;
    private Context context;
    /**
     * Height of inputLayout captured when recording starts, so showWithAnimation can grow the row
     * back to the same size.
     */
    private int inputHeight = 0;
    private View interceptPanel, chatMediaSelectView;
    private TextView interceptBtnText;
    private ChatInputBoxRecordListener recordListener;
    public RelativeLayout rlInputRightContainer;
    private View cardLayout;
    private ProgressBar recordTimeProgressBar;

    /**
     * Each constructor inflates and wires the views before storing context; initView uses only its
     * parameter, while later keyboard calls read the field.
     */
    public ChatInputBox(Context context) {
        super(context);
        initView(context);
        this.context = context;
    }

    public ChatInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        this.context = context;
    }

    public ChatInputBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        this.context = context;
    }

    /**
     * Inflates chat_input_box into this view, finds each child by id and attaches listeners; the
     * layout must contain every id looked up here, because the views are used right away.
     */
    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chat_input_box, this);
        inputEditText = (EditText) findViewById(R.id.chat_input_et);
        recordPressButton = (ChatRecordButton) findViewById(R.id.record_press_botton);
        mActionSwtcher = (ImageView) findViewById(R.id.action_switcher);
        emoticonView = (Emoticon) findViewById(R.id.chat_input_emoticon);
        sendAddView = (SendAddView) findViewById(R.id.chat_input_add);
        inputBoxRoot = (RelativeLayout) findViewById(R.id.input_box_root);
        selectArea = (RelativeLayout) findViewById(R.id.chat_input_select_area);
        picIcon = (ImageView) findViewById(R.id.chat_input_pic_icon);
        giftIcon = (ImageView) findViewById(R.id.chat_input_gift);
        giftBoyIcon = (ImageView) findViewById(R.id.chat_input_gift_boy);
        cardLayout = findViewById(R.id.chat_input_card_layout);
        picLayout = (LinearLayout) findViewById(R.id.chat_input_pic_layout);
        picLayout.setOnClickListener(this);

        conversationLayout = (LinearLayout) findViewById(R.id.chat_input_conversation_layout);
        // Runs 500 ms after inflation, so the static sendAllCount is read at that moment rather
        // than at construction; a value the activity sets within that delay still hides the
        // voice-call row.
        UIUtils.postDelayed(new Runnable() {
            public void run() {
                if (OneChatNewActivity.sendAllCount >= 0) {//不再显示语音通话按钮
                    conversationLayout.setVisibility(GONE);
                }
            }
        }, 500);
        conversationLayout.setOnClickListener(this);
        conversationIcon = (ImageView) findViewById(R.id.chat_input_conversation);
        conversationIcon.setOnClickListener(this);

        albumIcon = (ImageView) findViewById(R.id.chat_input_pic_icon);
        //视屏
        videoLayout = (LinearLayout) findViewById(R.id.chat_input_video_layout);
        cameraIcon = (ImageView) findViewById(R.id.chat_input_camera_icon);
        // When ToolsUtil.isMan() is false, the camera icon gets the one_chat_secret_selector
        // background instead of its layout default.
        if (!ToolsUtil.isMan()) {//女生阅后即焚
            cameraIcon.setBackgroundResource(R.drawable.one_chat_secret_selector);
        }
        findViewById(R.id.chat_input_camera_layout).setOnClickListener(this);

        emoIcon = (ImageView) findViewById(R.id.chat_input_emo_icon);
        sendButton = (TextView) findViewById(R.id.chat_input_send_btn);
        inputLayout = (RelativeLayout) findViewById(R.id.input_layout);
        recordTimeLayout = (RelativeLayout) findViewById(R.id.record_time_layout);
        recordTimeText = (TextView) findViewById(R.id.record_time_text);
        recordTimeProgressBar = (ProgressBar) findViewById(R.id.record_time_progressbar);
        interceptButton = (FrameLayout) findViewById(R.id.intercept_btn);
        interceptButton.setOnClickListener(this);
        findViewById(R.id.chat_input_card_layout).setOnClickListener(this);
        interceptPanel = findViewById(R.id.intercept_panel);
        interceptBtnText = (TextView) findViewById(R.id.intercept_btn_text);
        // A tag of true marks text mode; isTextMode casts this tag to boolean, so it must be set
        // before the switcher can be clicked.
        mActionSwtcher.setTag(true);

        plusInputIcon = (ImageView) findViewById(R.id.img_plus_input);
        plusInputIcon.setOnClickListener(this);
        chatMediaSelectView = findViewById(R.id.chat_media_select);

        cardLayout.setVisibility(ToolsUtil.isSimpleRegist() ? View.VISIBLE : View.GONE);
        // set 名片 视屏 是否可见
        videoLayout.setVisibility(View.VISIBLE);
        cardLayout.setVisibility(View.VISIBLE);
        setChatMediaSelectViewVisibility(GONE);
        plusInputIcon.setVisibility(GONE);
        sendButton.setVisibility(VISIBLE);

        rlInputRightContainer = (RelativeLayout) findViewById(R.id.rl_input_right_container);

        // Tapping the field while selectArea is visible notifies the host and closes the panels;
        // returning false lets the EditText still take the touch for focus and the keyboard.
        inputEditText.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (selectAreaIsShow()) {
                    if (listener != null) {
                        listener.onTouchEditText();
                    }
                    closeAllSelectInput();
                }
                return false;
            }
        });
        // Both gaining focus and a click report onClickEditText, so the host hears about the field
        // whichever way it was entered.
        inputEditText.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (listener != null) {
                        listener.onClickEditText();
                    }
                }
            }
        });
        inputEditText.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickEditText();
                }
            }
        });
        // Every edit re-derives inputText; text that is only whitespace trims to empty and leaves
        // the send button grey and unclickable.
        inputEditText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                inputText = s.toString().trim();
                if (!StringUtil.isEmpty(inputText)) {
                    setSendBtnState(true);
                } else {
                    setSendBtnState(false);
                }
            }
        });
        // When the record button finishes, it reports the file path and seconds, and these go to
        // the host unchanged; the start event is not used here.
        recordPressButton
                .setRecordEventListener(new ChatRecordButton.RecordEventListener() {

                    @Override
                    public void onStartRecord() {
                    }

                    @Override
                    public void onFinishedRecord(String audioPath, int secs) {
                        com.dalmerel.common.utils.LogUtil.i(TAG, "onFinishedRecord file: " + audioPath + " exists:"
                                + new File(audioPath).exists() + " secs:" + secs);

                        if (listener != null) {
                            listener.onRecordVoice(secs, audioPath);
                        }
                    }

                });
        emoticonView.setEmoticonListener(this);
        sendAddView.setSendAddViewListener(this);
        videoLayout.setOnClickListener(this);
        emoIcon.setOnClickListener(this);
        albumIcon.setOnClickListener(this);
        cameraIcon.setOnClickListener(this);
        picIcon.setOnClickListener(this);
        giftIcon.setOnClickListener(this);
        giftBoyIcon.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        mActionSwtcher.setOnClickListener(this);
        interceptPanel.setOnClickListener(this);
        sendButton.setText("发送");
    }

    /**
     * Host callbacks, set through setListener.
     */
    ChatInputBoxListener listener;
    /**
     * Stored by hidenSoundSwitch.
     */
    private boolean soundSwitchHidden = false;

    /**
     * ChatInputBox 的监听
     */
    public interface ChatInputBoxListener {

        // 截取礼物 的点击 弹窗
        public void onClickInterceptGiftButton();

        // 输入框按钮的点击
        public void clickInputBtn(int type);

        // 礼物
        public void clickGift();

        // vip用户 点击送礼物
        public void onVipGiftClick();

        // 点击 输入框 的监听
        public void onTouchEditText();

        /**
         * 点击EditText
         */
        public void onClickEditText();

        // 开启名片的点击
        public void startCardMsg();

        /**
         * 点击输入法
         */
        public boolean onClickExpression();

        /**
         * 点击录音
         */
        public boolean onClickVoice();

        // 录音
        public void onRecordVoice(long secs, String audioPath);

        /**
         * 发送文字消息
         */
        public void sendMsg(String msgText);

        /***
         * 开启相机
         */
        public void startCamera();

        /***
         * 开启相册
         */
        public void starAlbum();

        /**
         * 开启视频通话
         */
        public void startVideoCall();

        /**
         * Requested by a tap on the conversation row or icon.
         */
        public void startConversation();
    }

    /**
     * Blue and clickable when there is text, light grey and not clickable when empty; the send
     * branch of onClick also returns early on empty text.
     */
    final void setSendBtnState(boolean isHasText) {
        if (isHasText) {
            sendButton.setTextColor(Color.parseColor("#4a82fa"));
            sendButton.setClickable(true);
        } else {
            sendButton.setTextColor(Color.parseColor("#dcdcdc"));
            sendButton.setClickable(false);
        }
    }

    /**
     * Hides the camera row when the static sendAllCount is zero or more, the same test the delayed
     * check in initView uses for the voice-call row.
     */
    public void hideSecret() {
        if (OneChatNewActivity.sendAllCount >= 0) {//不再显示阅后即焚按钮
            findViewById(R.id.chat_input_camera_layout).setVisibility(GONE);
        }
    }

    public View getChatMediaSelectView() {
        return chatMediaSelectView;
    }

    /**
     * Only logs whether chatMediaSelectView is currently visible; the view's visibility itself is
     * changed by setInterceptPanel(boolean, String) and hideInterceptPanel.
     */
    public void setChatMediaSelectViewVisibility(int visibility) {
        LogUtil.e("chatMediaSelectView:=======", chatMediaSelectView.getVisibility() == View.VISIBLE ? "1" : "======");
    }

    /**
     * 接口 用来处理 chatactivity 的显示和隐藏
     */
    public interface OnChatInputBoxInteractionListener {
        public void onInteraction(int visibility);
    }

    public OnChatInputBoxInteractionListener mOnChatInputBoxInteractionListener;

    /**
     * The host's callback receives the visibility the rest of the screen should take when the plus
     * icon toggles the media view.
     */
    public void setOnChatInputBoxInteractionListener(OnChatInputBoxInteractionListener onChatInputBoxInteractionListener) {
        this.mOnChatInputBoxInteractionListener = onChatInputBoxInteractionListener;
    }

    /**
     * Shows the intercept panel with a fixed caption and records isOpen. Unlike the String
     * overload, it leaves the button's enabled look and the media select view unchanged.
     */
    public void setInterceptPanel(boolean isOpen, int num) {
        interceptPanelOpen = isOpen;
        interceptPanel.setVisibility(VISIBLE);
        interceptBtnText.setText("回复并索要联系方式");
    }

    /**
     * Enabled gives the normal background, white text and clickability; disabled gives the unclick
     * background, grey text and no clicks. Either way the panel is shown with str as its caption
     * and the media select view is hidden; hideInterceptPanel reverses both.
     */
    public void setInterceptPanel(boolean enable, String str) {
        if (!enable) {
            interceptButton.setBackgroundResource(R.drawable.one_btn_02_unclick);
            interceptBtnText.setTextColor(Color.parseColor("#cdcdcd"));
            interceptButton.setClickable(false);
        } else {
            interceptButton.setBackgroundResource(R.drawable.one_btn_02_nor);
            interceptButton.setClickable(true);
            interceptBtnText.setTextColor(Color.parseColor("#ffffff"));
        }
        interceptPanel.setVisibility(VISIBLE);
        chatMediaSelectView.setVisibility(GONE);
        interceptBtnText.setText(str);
    }

    public void setInterceptVisable(boolean visable) {
    }

    public void setGiftForbidden(boolean isVipClick) {
        giftForbidden = isVipClick;
    }

    /**
     * Hides the intercept panel only if it is visible, then always shows the media select view
     * again.
     */
    public void hideInterceptPanel() {
        if (interceptPanel != null) {
            if (interceptPanel.getVisibility() == View.VISIBLE) {
                interceptPanel.setVisibility(View.GONE);
            }
        }
        if (chatMediaSelectView != null) {
            chatMediaSelectView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * All child views registered in initView share this handler, which picks the action by view
     * id.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_plus_input://1.+ 显示  表情 视屏 名片
                // Uses the media view's current visibility; chat_input_line_2 copies it, and the
                // interaction listener receives the opposite value.
                setChatMediaSelectViewVisibility(chatMediaSelectView.getVisibility() == View.VISIBLE ? GONE : VISIBLE);
                findViewById(R.id.chat_input_line_2).setVisibility(chatMediaSelectView.getVisibility());
                if (mOnChatInputBoxInteractionListener != null)
                    mOnChatInputBoxInteractionListener.onInteraction(chatMediaSelectView.getVisibility() == View.VISIBLE ? GONE : View.VISIBLE);
                // The keyboard is closed only when the media view ends up visible, so the two do
                // not overlap.
                if (chatMediaSelectView.getVisibility() == View.VISIBLE)//隐藏输入键盘,选择多媒体
                    closeKeyBoard();
                break;
            case R.id.chat_input_emo_icon://表情
                // Trace with both panels closed and selectArea hidden: clickInputBtn(0) fires
                // once, neither inner branch runs, and toggleEmoticon opens the panel, forcing
                // text mode and closing the keyboard. With the emoticon panel already open,
                // clickInputBtn(0) can fire twice before the panel closes.
                if (!selectAreaIsShow()) {
                    if (listener != null) {
                        listener.clickInputBtn(0);
                    }
                }

                // Closes the add view first, so the emoticon panel never opens on top of it.
                if (selectAreaOpen) {
                    toggleSelectArea();
                }

                if (emoticonOpen) {
                    if (listener != null) {
                        listener.clickInputBtn(0);
                    }
                }
                //显示面情view
                toggleEmoticon();
                break;
            // The boy gift icon, the card row and the gift icon all share handleOpeGift.
            case R.id.chat_input_gift_boy:// 送礼物 名片
            case R.id.chat_input_card_layout:// 送礼物 名片
            case R.id.chat_input_gift://送礼物
                handleOpeGift();
                break;

            case R.id.chat_input_send_btn://发送
                String chatText = inputEditText.getText().toString().trim();
                // An empty or blank message sends nothing; at most it closes open panels the same
                // way a touch on the field does.
                if (StringUtil.isEmpty(chatText)) {
                    // 不响应发送
                    if (selectAreaIsShow()) {//如果相册选择存在
                        if (listener != null) {
                            listener.onTouchEditText();
                        }
                        closeAllSelectInput();
                    }
                    return;
                }
                if (listener != null) {
                    listener.sendMsg(chatText);
                }
                // Clearing the field notifies the text watcher, which sets inputText to an empty
                // string and greys the button. setEtTextFocus then places the cursor at position
                // 0.
                inputText = null;
                inputEditText.setText(inputText);
                setEtTextFocus();
                break;
            case R.id.action_switcher://录音 输入切换
                // Flips between text and voice; going to voice can stop at a permission request
                // and leave the mode unchanged.
                boolean curr = isTextMode();
                switchText(!curr);
                break;
            case R.id.chat_input_camera_layout://相机按钮
            case R.id.chat_input_camera_icon:
                if (listener != null) {
                    listener.startCamera();
                }
                break;
            case R.id.chat_input_pic_layout://相册按钮
            case R.id.chat_input_pic_icon:
                // Hides selectArea and closes both panels before the album opens, so no panel is
                // left open on return.
                showSelectArea(false);
                closeAllSelectInput();
                if (listener != null) {
                    listener.starAlbum();
                }
                break;
            case R.id.chat_input_video_layout://视频按钮
                if (listener != null) {
                    listener.startVideoCall();
                }
                break;
            case R.id.chat_input_conversation_layout:
            case R.id.chat_input_conversation://视频转语音

                if (listener != null) {
                    listener.startConversation();
                }
                break;
            case R.id.intercept_btn:
                // A listener must be set before the intercept button can be tapped.
                listener.onClickInterceptGiftButton();
                break;
        }
    }

    /**
     * Does nothing after disableGiftBotton. Otherwise it closes the keyboard, then calls
     * onVipGiftClick when giftForbidden is true or the user's sex value is not 1; a sex value of 1
     * shows a toast instead.
     */
    public void handleOpeGift() {

        if (!giftDisabled) {
            KeyBoardUtil.closeKeybord(inputEditText, getContext());
            if (giftForbidden) {// 判断vip
                listener.onVipGiftClick();
            } else {
                if (MyApplication.getInstance().getUserView().getSex() == 1) {
                    UIUtils.showToast("此功能暂未开放！");
                } else {
                    listener.onVipGiftClick();
                }
            }
        }

    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private SayHiHolder sayHiHolder;

    /**
     * Builds the SayHiHolder once from the stored activity and reuses it. The event source comes
     * from from and source: from "99" gives 10, any other from gives 5, and a source of 531 then
     * overrides either to 11.
     */
    public void openGift() {
        if (sayHiHolder == null) {
            sayHiHolder = new SayHiHolder(activity, true);
            sayHiHolder.hideSimpleSayHi();
        }
        sayHiHolder.setIsChat(true);
        int eventSource;
        if (from != null && from.equals("99")) {
            eventSource = 10;
        } else {
            eventSource = 5;
        }
        if (source != 0) {
            if (source == 531) {
                eventSource = 11;
            }
        }
        sayHiHolder.showPopWin(new SayHiHolder.SayHiInterface() {

            @Override
            public void onSayHiEndSuccess() {
                sayHiHolder.closeAll();
                // On success the popup closes and user data is reloaded; on failure it only
                // closes.
                LogInPresenter.loadUserDatas();
            }

            @Override
            public void onSayHiEndFailure() {
                sayHiHolder.closeAll();
            }
        }, userId, eventSource);
    }

    /**
     * Also passes the activity to the record button; call this before any voice or gift action.
     */
    public void setContext(OneBaseActivity activity) {
        this.activity = activity;
        recordPressButton.setActivity(activity);
    }

    public void disableGiftBotton() {
        giftDisabled = true;
    }

    public void setGiftState(boolean isClick) {
        giftIcon.setImageResource(R.drawable.input_icon_gift_color);
    }

    /**
     * Chooses the coloured gift icon when showHeat is true and the plain one otherwise.
     */
    public void setGiftIcon(boolean showHeat) {
        giftIcon.setImageResource(showHeat ? R.drawable.input_icon_gift_color : R.drawable.input_icon_gift);
    }

    /**
     * Reads the Boolean tag written by initView and switchRadio.
     */
    private boolean isTextMode() {
        boolean isTextMode = (boolean) mActionSwtcher.getTag();
        return isTextMode;
    }

    /**
     * Switching to text needs no check. Switching to voice returns early when RECORD_AUDIO is not
     * yet granted, so the user must tap again after granting.
     */
    public void switchText(boolean isTextMode) {
        if (!isTextMode) {
            if (!checkSelfPermission(Manifest.permission.RECORD_AUDIO,
                    4403)) {//权限校验
                return;
            }

        }
        switchRadio(isTextMode);
    }

    /**
     * 顶部更换
     *
     * @param isTextMode true 切换成 文字输入 false 切换成 录音输入
     */
    public void switchRadio(boolean isTextMode) {
        if (isTextMode) {
            mActionSwtcher.setImageResource(R.drawable.input_icon_voice);
            inputEditText.setVisibility(View.VISIBLE);
            recordPressButton.setVisibility(View.GONE);
        } else {
            mActionSwtcher.setImageResource(R.drawable.input_icon_keyboard);
            inputEditText.setVisibility(View.GONE);
            recordPressButton.setVisibility(View.VISIBLE);
            // Switching to voice discards any typed text; the watcher then greys the send button.
            inputEditText.setText(null);
        }

        // The tag is written last so that isTextMode reflects the views just shown.
        mActionSwtcher.setTag(isTextMode);
    }

    /**
     * 检测权限
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        // When the permission is missing, WRITE_EXTERNAL_STORAGE is requested together with it,
        // and false is returned. The grant arrives later in the activity's permission result
        // callback under requestCode, 4403 for voice.
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{permission, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
            return false;
        }
        return true;
    }

    public void setPressBotton(String string) {
        recordPressButton.setText(string);
    }

    /**
     * Showing the add view also closes the keyboard; hiding it leaves the keyboard as it is.
     */
    private void toggleSelectArea() {
        if (!selectAreaOpen) {
            sendAddView.setVisibility(View.VISIBLE);
            selectAreaOpen = true;
            KeyBoardUtil.closeKeybord(inputEditText, context);
        } else {
            sendAddView.setVisibility(View.GONE);
            selectAreaOpen = false;
        }
    }

    /**
     * Opening forces text mode so emoticons have a visible field to go into, closes the keyboard
     * and shows the selected emoticon icon. Closing only hides the panel and restores the normal
     * icon.
     */
    private void toggleEmoticon() {//显示面情view
        if (!emoticonOpen) {
            switchText(true);
            KeyBoardUtil.closeKeybord(inputEditText, context);
            emoticonView.setVisibility(View.VISIBLE);
            emoticonOpen = true;
            emoIcon.setBackgroundResource(R.drawable.one_chat_emotion_selected);
        } else {
            emoticonView.setVisibility(View.GONE);
            emoticonOpen = false;
            emoIcon.setBackgroundResource(R.drawable.one_chat_emotion_normal);
        }

    }

    public void setSelectAreaHeight(int keyHeight) {
        // Heights below 200 px are ignored and keep the current height. For example, 150 returns
        // at once, while 800 sets selectArea's layout height to 800.
        if (keyHeight < 200) {
            return;
        }
        if (keyHeight == 0 || selectArea == null) {
            return;
        }
        RelativeLayout.LayoutParams lp = (LayoutParams) selectArea
                .getLayoutParams();
        lp.height = keyHeight;
        selectArea.setLayoutParams(lp);
    }

    @Override
    public void onTouchRecord() {
        // Only acts while inputLayout is visible. It saves its height, shrinks it to 0 over 300
        // ms, then hides it and grows recordTimeLayout from 0 to 44 dp. The chained listener means
        // the two rows never animate at the same time.
        if (inputLayout != null) {
            if (inputLayout.getVisibility() == View.VISIBLE) {
                final View backView = inputLayout;
                inputHeight = inputLayout.getHeight();
                ValueAnimator valueAnimator = animateHeight(backView, inputHeight, 0);
                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        backView.setVisibility(View.GONE);
                        recordTimeLayout.setVisibility(View.VISIBLE);
                        ValueAnimator anim = animateHeight(recordTimeLayout, 0, UIUtils.dip2px(44));
                        anim.setInterpolator(new DecelerateInterpolator());
                        anim.setDuration(300);
                        anim.start();
                    }
                });
                valueAnimator.setDuration(300);
                valueAnimator.setInterpolator(new AccelerateInterpolator());
                valueAnimator.start();
            }
        }
    }

    public interface ChatInputBoxRecordListener {
        void startRecordAudio();

        void stopRecordAudio();
    }

    /**
     * Stores the record start and stop listener.
     */
    public void setOnRecordVoiceListener(ChatInputBoxRecordListener chatInputBoxRecordListener) {
        this.recordListener = chatInputBoxRecordListener;
    }

    @Override // 手动松开
    public void stopTouchRecord() {//录制后回到初始状态
        // The reverse of onTouchRecord: it shrinks the timer row from 44 dp to 0, hides it, then
        // grows inputLayout back to the height saved when recording began.
        if (recordTimeLayout != null) {
            if (recordTimeLayout.getVisibility() == View.VISIBLE) {
                final RelativeLayout backView = recordTimeLayout;
                ValueAnimator valueAnimator = animateHeight(backView, UIUtils.dip2px(44), 0);
                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        backView.setVisibility(View.GONE);
                        showWithAnimation(inputLayout);
                    }
                });
                valueAnimator.setDuration(300);
                valueAnimator.setInterpolator(new AccelerateInterpolator());
                valueAnimator.start();
            }
        }
    }

    @Override
    public void onReordSuccess(long time, String path) { // 录音回传
        // Passes the recorded length and file path to the host, as the record button listener in
        // initView does.
        if (listener != null) {
            listener.onRecordVoice(time, path);
        }
    }

    @Override
    public void updateTime(int i) {
        LogUtil.i("updateTime", String.valueOf(i));
        // The progress bar shows the recording progress value directly.
        recordTimeProgressBar.setProgress(i);
    }

    @Override
    public void onRecordCancle(boolean isCancle) {
        // While cancel is indicated, the time text and progress bar switch to the red colour and
        // drawable; otherwise they use the normal ones.
        if (isCancle) {
            recordTimeText.setTextColor(getResources().getColor(com.midenix.dongxin.R.color.color_f63a1c));
            recordTimeProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.my_progress_horizontal_red));
        } else {
            recordTimeText.setTextColor(getResources().getColor(com.midenix.dongxin.R.color.color_52555c));
            recordTimeProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.my_progress_horizontal));
        }
    }

    /**
     * Grows the view from 0 to inputHeight. inputLayout only becomes GONE in onTouchRecord, which
     * saves inputHeight first, so the value is set whenever this runs from closeAllSelectInput.
     */
    private void showWithAnimation(final View backView) {
        backView.setVisibility(View.VISIBLE);
        ValueAnimator valueAnimator = animateHeight(backView, 0, inputHeight);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(300);
        valueAnimator.start();

    }

    /**
     * 动画执行
     */
    final ValueAnimator animateHeight(final View animView, int start, int end) {
        // Each frame writes the animated integer into the view's layout height, for example 0 up
        // to dip2px(44) for the timer row. Callers set the duration, interpolator and end
        // listener, then start it.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int editHeight = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = animView.getLayoutParams();
                layoutParams.height = editHeight;
                animView.setLayoutParams(layoutParams);
            }
        });
        return valueAnimator;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setListener(ChatInputBoxListener listener) {
        this.listener = listener;
    }

    public void hidenAddViewBtn() {
    }

    /***
     * 设置输入框提示内容
     **/
    public void setInputEtHint(String hint) {
        if (StringUtil.isEmpty(hint)) {
            return;
        }
        inputEditText.setHint(hint);
    }

    public void setInputEtHint(int resid) {
        inputEditText.setHint(resid);
    }

    public void setInputEtHintTextColor(int color) {
        inputEditText.setHintTextColor(color);
    }

    public void openKeyBoard() {
        // The field must hold focus before the keyboard utility is asked to show the keyboard for
        // it.
        inputEditText.setFocusable(true);
        inputEditText.requestFocus();
        KeyBoardUtil.openKeybord(inputEditText, context);
    }

    public void closeKeyBoard() {
        KeyBoardUtil.closeKeybord(inputEditText, context);
    }

    public ImageView mActionSwtcher;

    @Override
    public void emoticonCallBack(HashMap<String, Object> map) {// 表情包回调

        // The parser is fetched lazily on first emoticon use, both here and in deleteEmoticon.
        if (smileyParser == null) {
            smileyParser = SmileyParser.getInstance(context);
        }
        // A space goes before the emoticon only when the field already holds non-blank text; the
        // emoticon name read from key emo_name is turned into spans.
        if (!StringUtil.isEmpty(inputText)) {
            inputEditText.append(" ");
        }
        inputEditText.append(smileyParser.addSmileySpans((CharSequence) map
                .get("emo_name")));
        setEtTextFocus();
    }

    @Override
    public void deleteEmoticon() {
        if (smileyParser == null) {
            smileyParser = SmileyParser.getInstance(context);
        }
        // Works on the trimmed text, so trailing spaces are dropped first. If the text ends with
        // one of the smiley texts, that whole token is removed; otherwise one character is
        // removed, for example hello becomes hell. The remainder is re-parsed so the remaining
        // emoticons keep their spans.
        String temp = inputEditText.getText().toString().trim();
        if (!StringUtil.isEmpty(temp) && temp.length() > 0) {
            int length = 1;
            int size = SmileyParser.mIconIds.length;
            for (int i = 0; i < size; i++) {

                if (temp.endsWith(smileyParser.getmSmileyTexts()[i])) {
                    length = smileyParser.getmSmileyTexts()[i].length();
                    break;
                }
            }
            String remainText = temp.substring(0, temp.length() - length);
            inputEditText.setText(smileyParser.addSmileySpans(remainText));
            setEtTextFocus();
        }
    }

    public void setEtTextFocus() {
        // Puts the cursor at the length of the trimmed inputText, which is the end of the field
        // when the text has no leading or trailing spaces. When inputText is null, it only
        // requests focus.
        if (inputText != null) {
            inputEditText.setSelection(inputText.length());
        } else {
            inputEditText.requestFocus();
        }
    }

    public void keyBoardShow(boolean isShow) {
        // When the keyboard shows, both the emoticon panel and the add view are toggled, flipping
        // each open flag.
        if (isShow) {
            toggleEmoticon();
            toggleSelectArea();
        }
    }

    public boolean selectAreaIsShow() {
        // Checks selectArea itself, not the selectAreaOpen flag used for the add view.
        return selectArea.getVisibility() == View.VISIBLE;
    }

    public void showSelectArea(boolean isShow) {
        if (isShow) {
            selectArea.setVisibility(View.VISIBLE);
        } else {
            selectArea.setVisibility(View.GONE);
        }
    }

    /**
     * Closes whichever panels are open through their toggles so both flags stay in step. It also
     * brings back inputLayout if a recording left it hidden.
     */
    public void closeAllSelectInput() {
        if (emoticonOpen) {
            toggleEmoticon();
        }

        if (selectAreaOpen) {
            toggleSelectArea();
        }

        if (inputLayout != null) {
            if (inputLayout.getVisibility() == View.GONE) {

                showWithAnimation(inputLayout);
            }
        }

    }

    public void hidenSoundSwitch(boolean isHiden) {
        // Only stored.
        soundSwitchHidden = isHiden;

    }

}
