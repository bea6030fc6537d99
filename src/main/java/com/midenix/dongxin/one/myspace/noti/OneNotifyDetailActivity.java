package com.midenix.dongxin.one.myspace.noti;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.config.ConfigNotifyUtil;
import com.midenix.dongxin.model.bean.NotifyCommonObj;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.util.TimeUtil;

public class OneNotifyDetailActivity extends OneBaseActivity implements View.OnClickListener {
    private NotifyCommonObj notifyObj;
    private String title, content, sendTime;
    private String notifyId;
    private TextView contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_notify_detail_activity);

        notifyId = getIntent().getStringExtra("id");
        notifyObj = getIntent().getParcelableExtra("notiObj");

        if (notifyObj != null) {
            title = notifyObj.getTitle();
            content = notifyObj.getContent();
        } else {
            title = ConfigNotifyUtil.notifyType(notifyId).getTitle();
            content = ConfigNotifyUtil.notifyType(notifyId).getContent();
        }

        sendTime = getIntent().getStringExtra("sendTime");
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        contentView = ((TextView) findViewById(R.id.tv_content));
        setDetailContent(content);
        ((TextView) findViewById(R.id.tv_sendtime)).setText(TimeUtil.getRoughDate(Long.parseLong(sendTime)));

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
        }
    }

    public void setDetailContent(String content) {
        if (content != null) {
            Spanned spanned = Html.fromHtml(content);
            contentView.setText(spanned);

            if (!TextUtils.isEmpty(ConfigNotifyUtil.notifyType(notifyId).getCotent_link())) {
                contentView.setText(getClickableSpan(spanned, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startToActivity();
                    }
                }));

                contentView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    public void startToActivity() {


    }

    private SpannableString getClickableSpan(Spanned spanned, View.OnClickListener listener) {
        SpannableString spannableInfo = new SpannableString(spanned);
        String temp = spanned.toString();

        if (temp.contains("会员中心")) {
            int start = temp.indexOf("会员中心");
            int end = start + "会员中心".length();
            spannableInfo.setSpan(new LinkClickableSpan(listener), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#45afe1")), start, start + "查看详情".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (temp.contains("查看详情")) {
            int start = temp.indexOf("查看详情");
            int end = start + "查看详情".length();
            spannableInfo.setSpan(new LinkClickableSpan(listener), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#45afe1")), start, start + "查看详情".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableInfo;
    }

    final class LinkClickableSpan extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener listener;

        public LinkClickableSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            listener.onClick(view);
        }

    }

}
