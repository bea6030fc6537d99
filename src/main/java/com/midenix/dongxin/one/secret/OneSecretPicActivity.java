/*
 * Screen for a photo message that can be viewed only briefly, passed in as the "data" extra. The
 * photo first loads in blurred form. Pressing it reveals the sharp image and starts a five-second
 * countdown, and lifting the finger or reaching the end of the countdown calls finish. The
 * overridden finish deletes the original message, stores a replacement text message of type 10006
 * with the same sender, receiver and send time, and shows a toast, so any exit that goes through
 * finish removes the photo.
 */
package com.midenix.dongxin.one.secret;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.dao.MessageDao;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.one.OneBaseActivity;

/**
 * one 私照查看
 */
public class OneSecretPicActivity extends OneBaseActivity {
    private ImageView picView;
    private TextView timeText;
    private CountDownTimer countDownTimer;
    private TextView destroyText;
    private MessageBean message;
    private String picUrl;
    private boolean timerDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_secret_pic_activity);
        picView = (ImageView) findViewById(R.id.secret_pic);
        timeText = (TextView) findViewById(R.id.secret_pic_time);
        destroyText = (TextView) findViewById(R.id.secret_destroy);

        // Runs once after the first layout pass and sets the image height to the screen width,
        // giving a square area, then unregisters itself so later layouts don't repeat it.
        picView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                picView = (ImageView) findViewById(R.id.secret_pic);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) picView.getLayoutParams();
                params.height = UIUtils.getScreenWidth();
                picView.setLayoutParams(params);
                picView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // The countdown lasts 5000 ms with ticks every 1000 ms; the label shows whole seconds left
        // by truncation, e.g. 3999 ms remaining shows 3.
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeText.setText(millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {
                finish();
            }
        };
        // The "data" extra must be present; if it carries no ext object, picUrl stays null,
        // nothing loads, and finish skips the deletion.
        message = getIntent().getParcelableExtra("data");
        if (message.getExtObject() != null) {
            picUrl = message.getExtObject().getUrl();
            // The blurred display form is used here, so the image can't be read until it is
            // pressed.
            ImageLoader.load(picUrl,picView,R.drawable.one_portrait_rect_default,R.drawable.one_portrait_rect_default, ImageLoader.FormDisplay.BITMPA_BLUR);
        }

        // Returning true consumes ACTION_DOWN, which is what lets this view receive the ACTION_UP
        // that closes the screen.
        picView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        timeText.setVisibility(View.VISIBLE);
                        destroyText.setVisibility(View.GONE);
                        if (!timerDone) {
                            countDownTimer.start();
                        }
                        // Reloads the same URL without the blur option so the sharp image shows
                        // while the finger is held down.
                        ImageLoader.load(picView,picUrl);
                        break;
                    case MotionEvent.ACTION_UP:
                        finish();
                        break;
                }
                return true;
            }
        });
    }

    @Override
    public void finish() {
        // Cancelling the timer stops a later onFinish from calling finish a second time after the
        // screen has already closed.
        countDownTimer.cancel();
        // Deletion happens only when a photo URL was actually loaded.
        if (message != null && !StringUtils.isEmpty(picUrl)) {
            MessageDao.deleteByMsgId(this.message.getMsgId(), true);
            MessageBean oldMessage = this.message;
            MessageBean messageBean = new MessageBean();
            messageBean.setTypeId("10006");
            messageBean.setSendId(oldMessage.getSendId());
            messageBean.setReceiveId(oldMessage.getReceiveId());
            // The replacement keeps the original send time, while its msgId is the current clock
            // in milliseconds.
            messageBean.syncSendTime(oldMessage.getSendTime());
            messageBean.setMsgId(String.valueOf(System.currentTimeMillis()));
            messageBean.setContent("小秘密记录已撤回");
            messageBean.setNickName(oldMessage.getNickName());
            MessageDao.insertMsg(messageBean);
            ImageLoader.load(picView,picUrl);
            UIUtils.showToast("私照已焚毁");
        }
        super.finish();
    }
}
