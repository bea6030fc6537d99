/*
 * Builds a fixed banner row for the chat list entirely in code, with a VIP icon followed by a
 * centered prompt text. Nothing is bound from data, so refreshView is empty and the row looks the
 * same every time it is shown.
 */
package com.midenix.dongxin.view.holder;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;

public class ChatPayHolder extends ChatItemHolder {

    private Activity activity;
    private String text;

    public ChatPayHolder(Activity activity, String text) {
        this.activity=activity;
        this.text=text;
    }

    @Override
    protected View initView() {
        // The height is converted from dp so the row keeps the same physical 48dp size across
        // screen densities, while the width fills the list.
        ViewGroup.LayoutParams layoutParams=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(48));
        LinearLayout layout=new LinearLayout(UIUtils.getContext());
        // Centering the horizontal layout places the icon and text together in the middle of the
        // row rather than at its start.
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundResource(R.color.releaseBackground);
        layout.setLayoutParams(layoutParams);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        ImageView imageView=new ImageView(UIUtils.getContext());
        imageView.setImageResource(R.drawable.vip_icon_1);
        layout.addView(imageView);
        TextView textView=new TextView(UIUtils.getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
        textView.setTextColor(UIUtils.getColor(R.color.white));
        textView.setText("和她无限畅聊");
        textView.setGravity(Gravity.CENTER);
        textView.setIncludeFontPadding(false);
        // The 10dp left padding separates the text from the icon, and turning off font padding
        // lets the text sit centered by its glyphs.
        textView.setPadding(UIUtils.dip2px(10),0,0,0);
        layout.addView(textView);
        return layout;
    }

    @Override
    public void refreshView() {

    }

}
