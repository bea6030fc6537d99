/*
 * Confirmation dialog that sends a greeting to one user, either free or with a gift. onCreate
 * builds a SayHiPresenter from the holder, activity, the current user's sex and sourceType, then
 * fills the gift name, price and image. A null gift means a free greeting. The OK button runs
 * sayHiNew or sayHiNewWithGift and closes the dialog and the holder only when the method returns
 * true. Both methods use sayHiPresenter, so they work only after onCreate has run.
 */
package com.midenix.dongxin.view.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.presenter.SayHiPresenter;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.util.SharePreferenceUtil;
import com.midenix.dongxin.util.ToolsUtil;
import com.midenix.dongxin.view.holder.SayHiHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SendoneGiftDialog extends Dialog {
    private Button cancelButton;
    private Button okButton;
    private OneBaseActivity activity;
    private Gift gift;
    private TextView giftNameView;
    private TextView giftPriceView;
    private SayHiPresenter sayHiPresenter;
    /**
     * True only when the current user's sex code is 1; it is passed into the presenter in
     * onCreate.
     */
    private boolean isMale = false;
    /**
     * Holds the coin balance (beibi) used in the gift check, and supplies showGoToPay and
     * closeAll.
     */
    private SayHiHolder sayHiHolder;
    private EditText editText;
    private ImageView giftImageView;
    /**
     * Parsed with Long.parseLong when sending, so it must be a numeric string or the send throws
     * NumberFormatException.
     */
    private String userId;
    /**
     * forPhoto and photoUrl are set only by the seven-argument constructor; with the five-argument
     * one they stay false and null, and a gift goes through sayHiWithGift.
     */
    private boolean forPhoto;
    private String photoUrl;
    private int sourceType;

    public SendoneGiftDialog(OneBaseActivity activity, Gift gift, SayHiHolder sayHiHolder, String userId, int sourceType) {
        super(activity, R.style.NobackDialog);
        this.activity = activity;
        this.gift = gift;
        this.sayHiHolder = sayHiHolder;
        this.userId = userId;
        this.sourceType = sourceType;
    }

    public SendoneGiftDialog(OneBaseActivity activity, Gift gift, SayHiHolder sayHiHolder, String userId, int sourceType, boolean forPhoto, String photoUrl) {
        super(activity, R.style.NobackDialog);
        this.activity = activity;
        this.gift = gift;
        this.sayHiHolder = sayHiHolder;
        this.userId = userId;
        this.sourceType = sourceType;
        this.forPhoto = forPhoto;
        this.photoUrl = photoUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.send_one_gift, null);
        setContentView(inflate);
        if (MyApplication.getInstance().getUser_2().getSex() == 1) {
            isMale = true;
        }
        this.sayHiPresenter = new SayHiPresenter(this.sayHiHolder, this.activity, isMale, this.sourceType);
        this.cancelButton = (Button) inflate.findViewById(R.id.cencle);
        this.okButton = (Button) inflate.findViewById(R.id.ok);
        this.giftNameView = (TextView) inflate.findViewById(R.id.gift_name);
        this.giftPriceView = (TextView) inflate.findViewById(R.id.gift_price);
        this.giftImageView = (ImageView) inflate.findViewById(R.id.gift_img);
        this.editText = (EditText) inflate.findViewById(R.id.edit);
        // Hiding the cursor leaves the optional message field able to take text while it looks
        // less like an active input.
        this.editText.setCursorVisible(false);
        if (this.gift == null) {
            this.giftNameView.setText("hi");
            this.giftPriceView.setText("免费");
            this.giftImageView.setImageResource(R.drawable.present_01hi);
            // INVISIBLE rather than GONE keeps the field's space, so the dialog keeps its height
            // for a free greeting.
            this.editText.setVisibility(View.INVISIBLE);
        } else {
            this.giftNameView.setText(this.gift.getGiftName());
            // For type 5 the label shows how many the user owns and not a price. For example,
            // count 3 gives "拥有3个" (length 4), and the span [2, 3) colours only "3". The flag 17
            // is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
            if (this.gift.getType() == 5) {
                SpannableString spannableString = new SpannableString("拥有" + this.gift.getCount() + "个");
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6138")), 2, spannableString.length() - 1, 17);
                this.giftPriceView.setText(spannableString);
            } else {
                // VIP users see getVipPrice; sayHiNewWithGift still compares the balance with
                // getPrice.
                if (ToolsUtil.isVip() == true){
                    this.giftPriceView.setText(this.gift.getVipPrice() + "诚意金");
                }else{
                    this.giftPriceView.setText(this.gift.getPrice() + "诚意金");
                }

            }
            ImageLoader.loadCircle(this.giftImageView, this.gift.getGiftImg());
            this.editText.setVisibility(View.VISIBLE);

        }
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendoneGiftDialog.this.dismiss();
            }
        });
        this.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SendoneGiftDialog.this.gift == null) {
                    if (SendoneGiftDialog.this.sayHiNew()) {
                        SendoneGiftDialog.this.dismiss();
                        // closeAll runs only after a send was started, so a blocked greeting
                        // leaves the holder open for another choice.
                        SendoneGiftDialog.this.sayHiHolder.closeAll();
                    }
                    return;
                }
                if (SendoneGiftDialog.this.sayHiNewWithGift()) {
                    SendoneGiftDialog.this.dismiss();
                    SendoneGiftDialog.this.sayHiHolder.closeAll();
                }
            }
        });
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
    }

    /**
     * Returns true when a greeting request was started, and false when the daily limit blocks it.
     * The limit applies only when the stored "sayHiDate" equals today (yyyy-MM-dd) and the user's
     * sex from getUserView is not 1. Otherwise it always sends. This method reads the stored date
     * and count and does not write them.
     */
    public boolean sayHiNew() {
        boolean sent;
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        boolean sameDay = simpleDateFormat.format(date).equals(SharePreferenceUtil.getString("sayHiDate", ""));
        if (sameDay && MyApplication.getInstance().getUserView().getSex() != 1) {
            String string = SharePreferenceUtil.getString("sayHiTime", "");
            sent = true;
            int vipLevel = MyApplication.getInstance().getUserView().getVipLevel();
            if (vipLevel == 0) {
                // A non-VIP is allowed while the stored count is empty or below 9. For example,
                // "8" sends and "9" shows the toast and returns false. A non-numeric count throws
                // here.
                if (string.equals("") || Integer.parseInt(string) < 9) {
                    DialogUtils.showProgressFragment("", this.activity.getSupportFragmentManager());
                    this.sayHiPresenter.sayHi(Long.parseLong(this.userId), 0);
                } else {
                    UIUtils.showToast("今日十次免费招呼已用完，试试用礼物招呼打动Ta吧！");
                    sent = false;
                }
            } else if (string.equals("") || Integer.parseInt(string) < 19) {
                DialogUtils.showProgressFragment("", this.activity.getSupportFragmentManager());
                this.sayHiPresenter.sayHi(Long.parseLong(this.userId), 0);
            } else {
                UIUtils.showToast("今日十次免费招呼已用完，试试用礼物招呼打动Ta吧！");
                sent = false;
            }

        } else {
            // On a new day, or for a user whose sex is 1, no count is checked.
            DialogUtils.showProgressFragment("", this.activity.getSupportFragmentManager());
            this.sayHiPresenter.sayHi(Long.parseLong(this.userId), 0);
            sent = true;
        }

        return sent;
    }

    /**
     * Returns false and opens the pay prompt when a priced gift costs more than the holder's
     * balance. For example, price 20 with beibi 15 is refused, and price 0 always passes.
     * Otherwise it shows progress, starts the send and returns true. The typed message goes with
     * the gift.
     */
    public boolean sayHiNewWithGift() {
        String message = this.editText.getText().toString();
        if (this.gift.getPrice().intValue() != 0 && this.sayHiHolder.beibi < this.gift.getPrice().intValue()) {
            this.sayHiHolder.showGoToPay();
            return false;
        }
        DialogUtils.showProgressFragment("", this.activity.getSupportFragmentManager());
        if (this.forPhoto) {
            // The guid is turned to text and parsed back to an int, so a value outside int range
            // throws NumberFormatException.
            this.sayHiPresenter.sendGiftForPhoto(this.photoUrl, Long.parseLong(this.userId), Integer.parseInt(this.gift.getGuid() + ""), message);
        } else {
            this.sayHiPresenter.sayHiWithGift(Long.parseLong(this.userId), Integer.parseInt(this.gift.getGuid() + ""), message);
        }
        return true;
    }
}
