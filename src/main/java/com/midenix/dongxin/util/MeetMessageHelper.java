/*
 * Builds the system-style rows shown in a chat ListView: two centered bubbles (one holding a guide
 * message, one a fixed upgrade prompt), a full-width etiquette notice, and a bare MessageView
 * stub. Every view is created in code with AbsListView layout params, so a list adapter can return
 * it directly as an item view. The bubbles and the notice share one look: white 12sp text, 1.2x
 * line spacing and a semi-transparent black background from DrawableUtils.
 */
package com.midenix.dongxin.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.model.bean.MessageView;

/**
 * <pre>
 *     desc   : 搭讪时的引导messagelistview item
 * </pre>
 */
public class MeetMessageHelper {
    /**
     * 描述新手引导语
     */
    public static View getGuideMessageView(Context context,String msg) {
        // The outer LinearLayout lets the 43dp side padding narrow the bubble while the row itself
        // still fills the list width.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER);
        int p = UIUtils.dip2px(43);
        linearLayout.setPadding(p, 0, p, 0);
        // Row params are typed for the ListView parent: the row is full width, and its height
        // wraps the bubble.
        linearLayout.setLayoutParams(new AbsListView.LayoutParams(
                ListView.LayoutParams.MATCH_PARENT, ListView.LayoutParams.WRAP_CONTENT));
        TextView textView = new TextView(context);
        int verticalPadding = UIUtils.dip2px(10);
        int horizontalPadding = UIUtils.dip2px(8);
        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        textView.setLineSpacing(0, 1.2f);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // #B2000000 is ARGB: alpha 0xB2 (178 of 255, about 70%) over black.
        textView.setBackgroundDrawable(DrawableUtils.createDrawable(Color.parseColor("#B2000000"),0,20));
        textView.setText(msg);
        linearLayout.addView(textView);
        return linearLayout;
    }
    /**
     * 描述搭讪过后 的付费描述
     */
    public static View getMessageView(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER);
        int p = UIUtils.dip2px(43);
        linearLayout.setPadding(p, 0, p, 0);
        linearLayout.setLayoutParams(new AbsListView.LayoutParams(
                ListView.LayoutParams.MATCH_PARENT, ListView.LayoutParams.WRAP_CONTENT));
        TextView textView = new TextView(context);
        int verticalPadding = UIUtils.dip2px(10);
        int horizontalPadding = UIUtils.dip2px(8);
        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        textView.setLineSpacing(0, 1.2f);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setBackgroundDrawable(DrawableUtils.createDrawable(Color.parseColor("#B2000000"),0,20));
        // The prompt is built from two plain sentences plus a trailing call to action, so the
        // start of the colored part can be computed rather than hard-coded.
        String one = "偶遇时光结束啦，对她感兴趣吗?";
        String two = "开通VIP无限制次数和美女聊天吧!  ";
        String tv = one + two + "立即开通";
        final String def = one + two;
        SpannableStringBuilder builder = new SpannableStringBuilder(tv);
        // Only the tail is colored. one is 15 chars and two is 19 (including its two trailing
        // spaces), so def is 34 and the red span runs from 34 to 38, the four characters of the
        // call to action. EXCLUSIVE_INCLUSIVE also colors any text later appended at the end.
        builder.setSpan(new ForegroundColorSpan(Color.RED), def.length(), tv.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(builder);
        linearLayout.addView(textView);
        return linearLayout;
    }

    /**
     * 描述聊天时的文明礼仪提示
     */
    public static View getDescView(Context context) {
        // Unlike the bubbles, the notice has no wrapping layout, so its background spans the full
        // row width, with 16dp/12dp inner padding.
        TextView textView = new TextView(context);
        textView.setBackgroundDrawable(DrawableUtils.createDrawable(Color.parseColor("#B2000000"),0,20));
        textView.setLayoutParams(new AbsListView.LayoutParams(
                ListView.LayoutParams.MATCH_PARENT, ListView.LayoutParams.WRAP_CONTENT));
        textView.setPadding(UIUtils.dip2px(16), UIUtils.dip2px(12), UIUtils.dip2px(16), UIUtils.dip2px(12));
        textView.setLineSpacing(0, 1.2f);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setText("聊天时请保持社交礼仪，如果发现谩骂、色情、骚扰信息，请及时举报。现在好好珍惜偶遇机会，开始聊天吧。");
        return textView;
    }

    /**
     * Returns a new MessageView with only the given type and status 2 set; every other field keeps
     * its default.
     */
    public static MessageView createMessage(String type){
        MessageView msg = new MessageView();
        msg.setMsgType(type);
        msg.setMsgStatus(2);
        return msg;
    }
}
