package com.midenix.dongxin.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.data.UserProvider;
import com.midenix.dongxin.databinding.ChatItemDynamicBreakBinding;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.bean.MessageExt;

public class ChatItemDynamicBreakHolder extends ChatItemHolder {


    /**
     * These views are looked up by id in initView and reused on each bind. firstFrameView and
     * binding.videoFisrtFrame come from the same video_fisrtFrame id.
     */
    private ImageView firstFrameView;

    private TextView  topicView;

    private View      playLayout;

    private TextView  timeView;

    private ChatItemDynamicBreakBinding binding;

    @Override
    protected View initView() {
        binding = (ChatItemDynamicBreakBinding) inflate(R.layout.chat_item_dynamic_break);
        View v = binding.getRoot();
        timeView = (TextView) v.findViewById(R.id.chat_list_item_time);
        firstFrameView = (ImageView) v.findViewById(R.id.video_fisrtFrame);
        topicView = (TextView) v.findViewById(R.id.topic_content);
        TextView title = (TextView) v.findViewById(R.id.title);
        int sex = UserProvider.getInstance().getUserView().getSex();
        String hint = "";
        // Sex 0 picks the title with the female pronoun; any other value, including unknown ones,
        // picks the male pronoun.
        if (sex == 0) {
            hint = "她很喜欢你的动态";
        } else {
            hint = "他很喜欢你的动态";
        }
        title.setText(hint);
        playLayout = v.findViewById(R.id.play_layout);
        playLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        MessageBean msg = getData();
        // A null message leaves every view as the previous bind set it.
        if (msg != null) {
            setTime(msg, getPosition(), timeView);
            topicView.setText(msg.getContent());
            // The catch covers a null ext object or any loader failure; it prints the stack trace
            // and leaves the preview in its earlier state.
            try {
                MessageExt extObject = msg.getExtObject();
                // Types 1, 2 and 8 load a rounded preview with radius 21, type 3 loads it
                // unrounded, and type 4 hides it. Only types 1 and 3 show the type icon, with a
                // video or a voice drawable. Any other type value changes nothing.
                if ("1".equals(extObject.getDynamicType())) {
                    binding.imgTypeIcon.setImageResource(R.drawable.icon_video);
                    binding.imgTypeIcon.setVisibility(View.VISIBLE);
                    binding.videoFisrtFrame.setVisibility(View.VISIBLE);
                    ImageLoader.loadRound(firstFrameView, extObject.getPic(), 21);
                } else if ("2".equals(extObject.getDynamicType())) {
                    binding.imgTypeIcon.setVisibility(View.GONE);
                    binding.videoFisrtFrame.setVisibility(View.VISIBLE);
                    ImageLoader.loadRound(firstFrameView, extObject.getPic(), 21);
                } else if ("3".equals(extObject.getDynamicType())) {
                    binding.imgTypeIcon.setImageResource(R.drawable.icon_voice_d);
                    binding.imgTypeIcon.setVisibility(View.VISIBLE);
                    binding.videoFisrtFrame.setVisibility(View.VISIBLE);
                    ImageLoader.load(firstFrameView, extObject.getPic());
                } else if ("4".equals(extObject.getDynamicType())) {
                    binding.imgTypeIcon.setVisibility(View.GONE);
                    binding.videoFisrtFrame.setVisibility(View.GONE);
                }
                //动态相册处理
                else if ("8".equals(extObject.getDynamicType())) {
                    binding.imgTypeIcon.setVisibility(View.GONE);
                    binding.videoFisrtFrame.setVisibility(View.VISIBLE);
                    ImageLoader.loadRound(firstFrameView, extObject.getPic(), 21);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
