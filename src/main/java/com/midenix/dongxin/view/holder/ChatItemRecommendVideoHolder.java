/*
 * Renders a recommended-video card in the chat list. The card shows a fixed sentence with its
 * #topic# part coloured, the message time, and a rounded thumbnail read from the message's raw ext
 * JSON. initView looks up the views once, and each refreshView reuses them.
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

public class ChatItemRecommendVideoHolder extends ChatItemHolder{

    private TextView timeView;
    private ImageView thumbView;
    private TextView contentView;
    private View playLayout;

    @Override
    protected View initView(){
        View converView = UIUtils.inflate(R.layout.chat_item_send_video_right);
        timeView = (TextView) converView.findViewById(R.id.chat_list_item_time);
        thumbView = (ImageView) converView.findViewById(R.id.video_fisrtFrame);
        contentView = (TextView) converView.findViewById(R.id.topic_content);
        playLayout = converView.findViewById(R.id.play_layout);
        return converView;
    }

    @Override
    public void refreshView(){
        MessageBean data= getData();
        // A row with no message data keeps whatever it showed before.
        if(null == data){
            return;
        }

        setTime(data, getPosition(), timeView);
        String ta = "我很喜欢你";
        String topic = "每日推荐";
        String extra = "的视频";
        // The sentence is ta + "#" + topic + "#" + extra, which is 5 + 6 + 3 = 14 characters. The
        // span covers indices 5 to 11, which is exactly the #topic# part including both hash
        // marks.
        SpannableString ss = new SpannableString( ta + "#"+topic+"#" + extra);

        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#e2373d"));
        ss.setSpan(span, ta.length(), ss.length() - extra.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //设置文字
        contentView.setText(ss);
        //视频封面图url
        String videoJson = data.getExt();
        try {
            // getString throws if the ext is not JSON or lacks either "thumbnail" or "url". The
            // catch then skips the thumbnail and the click listener, and nothing in the row is
            // reset.
            JSONObject videoObject = new JSONObject(videoJson);
            String thumbnail = videoObject.getString("thumbnail");
            String url = videoObject.getString("url");
            if (!StringUtil.isEmpty(thumbnail)) {
                // An empty thumbnail leaves the image view as it was on the previous bind.
                ImageLoader.loadRound(thumbView, thumbnail, 6);
            }
            playLayout.setOnClickListener(new View.OnClickListener(
            ) {
                @Override
                public void onClick(View view) {


                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }


    }
}
