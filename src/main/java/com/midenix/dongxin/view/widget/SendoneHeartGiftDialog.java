/*
 * Dialog for sending a user's wish gift, or a free greeting when the gift is null. It shows
 * "<nickname>的心愿礼物" above the gift's name, price and image, and routes OK through sayHiNew or
 * sayHiNewWithGift. The dialog and the holder close only when that method returns true. The target
 * id comes from the UserView passed in, and the presenter built in onCreate must exist before
 * either send method is called.
 */
package com.midenix.dongxin.view.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.model.bean.Gift;
import com.midenix.dongxin.model.bean.UserView;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.presenter.SayHiPresenter;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.util.SharePreferenceUtil;
import com.midenix.dongxin.view.holder.SayHiHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SendoneHeartGiftDialog extends Dialog {
    private Button cancelButton;
    private Button okButton;
    private OneBaseActivity activity;
    private Gift gift;
    private TextView whoGiftView;
    private TextView giftNameView;
    private TextView giftPriceView;
    private SayHiPresenter sayHiPresenter;
    private boolean isMale = false;
    private SayHiHolder sayHiHolder;
    private EditText editText;
    private ImageView giftImageView;
    private UserView user;
    /**
     * Stored by the constructor; onCreate passes a fixed 0 to the presenter instead.
     */
    private int sourceType;

    public SendoneHeartGiftDialog(OneBaseActivity activity, Gift gift, SayHiHolder sayHiHolder, UserView userView, int sourceType) {
        super(activity, R.style.NobackDialog);
        this.activity = activity;
        this.gift = gift;
        this.sayHiHolder = sayHiHolder;
        this.user = userView;
        this.sourceType = sourceType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.send_one_heart_gift, null);
        setContentView(inflate);
        if (MyApplication.getInstance().getUser_2().getSex() == 1) {
            isMale = true;
        }
        // The source argument is fixed at 0 here, whatever sourceType was given.
        this.sayHiPresenter = new SayHiPresenter(this.sayHiHolder, this.activity, isMale, 0);
        this.whoGiftView = (TextView) inflate.findViewById(R.id.who_gift);
        this.cancelButton = (Button) inflate.findViewById(R.id.cencle);
        this.okButton = (Button) inflate.findViewById(R.id.ok);
        this.giftNameView = (TextView) inflate.findViewById(R.id.gift_name);
        this.giftPriceView = (TextView) inflate.findViewById(R.id.gift_price);
        this.giftImageView = (ImageView) inflate.findViewById(R.id.gift_img);
        this.editText = (EditText) inflate.findViewById(R.id.edit);
        this.editText.setCursorVisible(false);
        // user must be non-null, since its nickname is read before anything else is filled in.
        this.whoGiftView.setText(this.user.getNickName() + "的心愿礼物");
        if (this.gift == null) {
            this.giftNameView.setText("hi");
            this.giftPriceView.setText("免费");
            this.giftImageView.setImageResource(R.drawable.present_01hi);
            // GONE, unlike INVISIBLE, removes the message field's space, so the free-greeting
            // dialog is shorter.
            this.editText.setVisibility(View.GONE);
        } else {
            this.giftNameView.setText(this.gift.getGiftName());
            // Always the regular price; this dialog has no VIP price branch.
            this.giftPriceView.setText(this.gift.getPrice() + "诚意金");
            // present_default is passed as the image shown while the gift image loads or when it
            // fails.
            ImageLoader.loadCircle(this.giftImageView, this.gift.getGiftImg(), R.drawable.present_default, true);
            this.editText.setVisibility(View.VISIBLE);
        }
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendoneHeartGiftDialog.this.dismiss();
            }
        });
        this.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SendoneHeartGiftDialog.this.gift == null) {
                    if (SendoneHeartGiftDialog.this.sayHiNew()) {
                        SendoneHeartGiftDialog.this.dismiss();
                        SendoneHeartGiftDialog.this.sayHiHolder.closeAll();
                    }
                    return;
                }
                if (SendoneHeartGiftDialog.this.sayHiNewWithGift()) {
                    SendoneHeartGiftDialog.this.dismiss();
                    SendoneHeartGiftDialog.this.sayHiHolder.closeAll();
                }
            }
        });
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
    }

    /**
     * Same daily-limit rule as the plain gift dialog. The limit applies only when the stored
     * "sayHiDate" is today and getUserView's sex is not 1. Non-VIPs are allowed below 9 and VIPs
     * below 19. An empty count always passes. The method returns false only when the limit blocks
     * the greeting.
     */
    public boolean sayHiNew() {
        boolean sent;
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        if (simpleDateFormat.format(date).equals(SharePreferenceUtil.getString("sayHiDate", "")) && MyApplication.getInstance().getUserView().getSex() != 1) {
            String string = SharePreferenceUtil.getString("sayHiTime", "");
            sent = true;
            if (MyApplication.getInstance().getUserView().getVipLevel() == 0) {
                if (string.equals("") || Integer.parseInt(string) < 9) {
                    DialogUtils.showProgressFragment("", this.activity.getSupportFragmentManager());
                    this.sayHiPresenter.sayHi(Long.parseLong(this.user.getUserId()), 0);
                } else {
                    UIUtils.showToast("今日十次免费招呼已用完，试试用礼物招呼打动Ta吧！");
                    sent = false;
                }
            } else if (string.equals("") || Integer.parseInt(string) < 19) {
                DialogUtils.showProgressFragment("", this.activity.getSupportFragmentManager());
                this.sayHiPresenter.sayHi(Long.parseLong(this.user.getUserId()), 0);
            } else {
                UIUtils.showToast("今日十次免费招呼已用完，试试用礼物招呼打动Ta吧！");
                sent = false;
            }
        } else {
            DialogUtils.showProgressFragment("", this.activity.getSupportFragmentManager());
            this.sayHiPresenter.sayHi(Long.parseLong(this.user.getUserId()), 0);
            sent = true;
        }
        return sent;
    }

    public boolean sayHiNewWithGift() {
        String message = this.editText.getText().toString();
        // Unlike the plain gift dialog there is no zero-price bypass; a price of 0 still passes
        // whenever beibi is 0 or more. For example, price 30 with beibi 10 opens the pay prompt
        // and returns false.
        if (this.sayHiHolder.beibi < this.gift.getPrice().intValue()) {
            this.sayHiHolder.showGoToPay();
            return false;
        }
        DialogUtils.showProgressFragment("", this.activity.getSupportFragmentManager());
        // The presenter's type is set to 2 before the gift is sent.
        this.sayHiPresenter.setType(2);
        this.sayHiPresenter.sayHiWithGift(Long.parseLong(this.user.getUserId()), Integer.parseInt(this.gift.getGuid() + ""), message);
        return true;
    }
}
