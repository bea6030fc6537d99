/*
 * Purchase prompt dialog that is built through show(). show() packs the portrait, nickname, price
 * and daily count into the fragment arguments, and onViewCreated reads them back to fill the
 * views. The buy button calls the listener before dismissing. The close icon only dismisses.
 */
package com.midenix.dongxin.one.wxnumber;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.one.util.BaseDialogFragment;

public class OneWxBuyDialog extends BaseDialogFragment {

    private ImageView portraitView;

    private TextView nickView;

    private TextView moneyView;

    private TextView countView;

    private Button buyButton;

    /**
     * Assigned only by show(), and may be null.
     */
    private OneWxBuyDialogInterface buyListener;

    private ImageView closeView;

    @Override
    protected int getLayoutId() {
        return R.layout.one_wx_buy_dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        portraitView = (ImageView) view.findViewById(R.id.wx_buy_portrait);
        nickView = (TextView) view.findViewById(R.id.wx_buy_nick);
        moneyView = (TextView) view.findViewById(R.id.wx_buy_money);
        countView = (TextView) view.findViewById(R.id.wx_buy_count);
        buyButton = (Button) view.findViewById(R.id.wx_buy);
        // These keys must match the ones written in show() exactly, spelling included, or the
        // getters return defaults.
        Bundle bundle = getArguments();
        String portrait = bundle.getString("wx_portrait");
        String nick = bundle.getString("wx_nick");
        float money = bundle.getFloat("wx_money");
        int count = bundle.getInt("wx_counnt");
        ImageLoader.loadCircle(portraitView, portrait);
        nickView.setText(nick + "私人微信仅售");
        // Shows the amount divided by 100. For example, 990 becomes 9.9 followed by the currency
        // text.
        moneyView.setText(money / 100.00f + "元");
        // The <br> inside the string is turned into a line break by Html.fromHtml.
        countView.setText(Html.fromHtml("每天仅" + count + "个幸运名额<br>抢先获得微信号，与女神零距离沟通！"));
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buyListener != null) {
                    buyListener.onBuyClick();
                }
                // The dialog closes after the button is pressed whether or not a listener was set.
                dismiss();
            }
        });

        closeView = (ImageView) view.findViewById(R.id.wx_buy_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public static void show(Activity activity, String portrait, String nick, float money, int everyDayCount, OneWxBuyDialogInterface listener) {
        OneWxBuyDialog dialog = new OneWxBuyDialog();
        dialog.buyListener = listener;
        Bundle bundle = new Bundle();
        bundle.putString("wx_portrait", portrait);
        bundle.putString("wx_nick", nick);
        bundle.putFloat("wx_money", money);
        bundle.putInt("wx_counnt", everyDayCount);
        dialog.setArguments(bundle);
        // Shown with an empty tag on the activity's framework fragment manager.
        dialog.show(activity.getFragmentManager(), "");
    }

    public interface OneWxBuyDialogInterface{
        void onBuyClick();
    }

}
