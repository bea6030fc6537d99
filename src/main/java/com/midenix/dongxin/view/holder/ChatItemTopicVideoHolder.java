/*
 * Binds a topic video row. It shows a sentence with the topic wrapped in hash marks and coloured
 * red, the timestamp, and a rounded cover thumbnail read from the message's JSON ext string.
 */
package com.midenix.dongxin.view.holder;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.util.StringUtil;

import org.json.JSONObject;

public class ChatItemTopicVideoHolder extends ChatItemHolder {

    private TextView timeView;
    private ImageView coverView;
    private TextView topicView;
    private View playLayout;

    @Override
    protected View initView() {
        View root = UIUtils.inflate(R.layout.chat_item_send_video_right);
        timeView = (TextView) root.findViewById(R.id.chat_list_item_time);
        coverView = (ImageView) root.findViewById(R.id.video_fisrtFrame);
        topicView = (TextView) root.findViewById(R.id.topic_content);
        playLayout = root.findViewById(R.id.play_layout);
        return root;
    }

    @Override
    public void refreshView() {
        MessageBean data = getData();
        if (data != null) {
            setTime(data, getPosition(), timeView);
            String topic = "#" + data.getContent() + "#";
            // The coloured span starts after the prefix and ends before the suffix. For content
            // "cat" the full text has 5 + 5 + 3 = 13 characters, so the span covers indices 5 to
            // 10, hash marks included.
            SpannableString spannableString = new SpannableString("我很喜欢你" + topic + "的视频");
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#e2373d")), "我很喜欢你".length(), spannableString.length() - "的视频".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            topicView.setText(spannableString);

            String ext = data.getExt();
            try {
                // Malformed JSON, or a missing thumbnail or url key, throws and is caught below,
                // leaving the cover and the click listener unset for this bind.
                JSONObject object = new JSONObject(ext);
                String poster = object.getString("thumbnail");
                // The url value is not kept, but reading it still makes the key required.
                object.getString("url");

                // An empty thumbnail skips the load; otherwise the cover is drawn with corner
                // radius 6.
                if (!StringUtil.isEmpty(poster)) {
                    ImageLoader.loadRound(coverView, poster, 6);
                }

                playLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
}
