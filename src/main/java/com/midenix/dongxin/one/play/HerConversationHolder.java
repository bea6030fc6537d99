/*
 * Fills one RecyclerView row with another user's interaction summary: labels shown as checked
 * check boxes, an availability line, call rate, numeric and star score, and a caption and entry
 * icon that depend on the interaction type. The constructor looks up each child view once and
 * keeps the user whose icon, id and nickname the entry icon's click passes on. bind then copies an
 * OneInteractView into those views and wires that click to one of three launch helpers, chosen by
 * interact.type.
 */
package com.midenix.dongxin.one.play;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.model.bean.UserView;
import com.midenix.dongxin.one.chat.OneChatUtils;
import com.midenix.dongxin.one.conversation.OneConversationUtil;
import com.midenix.dongxin.one.conversation.OneLabel;
import com.midenix.dongxin.one.detail.OneDetialScoreView;
import com.midenix.dongxin.one.detail.OneInteractView;
import com.midenix.dongxin.one.detail.OneWrapLayout;
import com.midenix.dongxin.one.replugin.video.OneVideoChatUtils;

import java.util.List;

public class HerConversationHolder extends RecyclerView.ViewHolder {
    /**
     * Used to build the label check boxes and, cast to Activity, to launch screens from the entry
     * click, so it must be an Activity or the click throws ClassCastException.
     */
    private Context context;
    private OneWrapLayout assess;
    private TextView onlineState;
    private TextView ratio;
    private OneDetialScoreView star;
    private ImageView enter;
    private TextView scoreText;
    private TextView typeLabel;
    /**
     * May be null; the entry click then does nothing.
     */
    private UserView user;

    public HerConversationHolder(View itemView, Context context,UserView user) {
        super(itemView);
        this.context=context;
        assess= (OneWrapLayout) itemView.findViewById(R.id.conversation_assess);
        onlineState= (TextView) itemView.findViewById(R.id.conversation_online_state);
        ratio= (TextView) itemView.findViewById(R.id.conversation_ratio);
        star= (OneDetialScoreView) itemView.findViewById(R.id.conversation_star);
        enter= (ImageView) itemView.findViewById(R.id.conversation_enter);
        scoreText= (TextView) itemView.findViewById(R.id.conversation_num);
        typeLabel= (TextView) itemView.findViewById(R.id.converstion_type);
        this.user=user;
    }

    public void bind(final OneInteractView interact){
        List<OneLabel> labelList = interact.labelList;
        // Each label becomes a check box that is checked and not clickable, so it only displays
        // state; its text is the name plus the count in brackets, so a label with total 4 reads
        // name(4).
        for (int i = 0; i < labelList.size(); i++) {
            CheckBox view = new CheckBox(context);
            view.setText(labelList.get(i).labelName+"("+labelList.get(i).total+")");
            view.setButtonDrawable(UIUtils.getDrawable(R.drawable.one_conversation_check_bg));
            view.setTextColor(UIUtils.getColorStateList(R.drawable.one_conversation_check_text));
            view.setBackgroundResource(R.drawable.one_conversation_check_bg);
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            view.setPadding(UIUtils.dip2px(10),UIUtils.dip2px(6),UIUtils.dip2px(10),UIUtils.dip2px(6));
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams( ViewGroup.MarginLayoutParams.WRAP_CONTENT,  ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0,0, UIUtils.dip2px(8), UIUtils.dip2px(10));
            view.setChecked(true);
            view.setClickable(false);
            assess.addView(view,layoutParams);
        }
        int online = interact.online;
        int callStatus = interact.callStatus;
        // The indicator is 6dp square, converted to pixels; setCompoundDrawables needs explicit
        // bounds, so each drawable below gets setBounds before use.
        int par = UIUtils.dip2px(6);
        // online 3 takes precedence over callStatus; otherwise callStatus 1 and 2 pick the idle
        // and busy styles, and any other callStatus leaves onlineState as it was.
        if(online==3){
            Drawable leave = UIUtils.getDrawable(R.drawable.one_conversation_leave);
            leave.setBounds(0,0,par,par);
            onlineState.setCompoundDrawables(leave,null,null,null);
            onlineState.setText("勿扰");
            onlineState.setTextColor(Color.parseColor("#9c9c9c"));
        }else{
            if(callStatus==1){
                Drawable leave = UIUtils.getDrawable(R.drawable.one_conversation_online);
                leave.setBounds(0,0,par,par);
                onlineState.setCompoundDrawables(leave,null,null,null);
                onlineState.setText("空闲");
                onlineState.setTextColor(Color.parseColor("#17db3c"));
            }else if(callStatus==2){
                Drawable leave = UIUtils.getDrawable(R.drawable.one_conversation_busy);
                leave.setBounds(0,0,par,par);
                onlineState.setCompoundDrawables(leave,null,null,null);
                onlineState.setText("忙线");
                onlineState.setTextColor(Color.parseColor("#fb3942"));
            }
        }
        // The default is written back into interact itself, so an empty call rate stays "0" in the
        // bean afterwards and the row shows the rate prefix followed by 0.
        if(StringUtils.isEmpty(interact.callScale)){
            interact.callScale="0";
        }
        ratio.setText("通话率"+interact.callScale);
        scoreText.setText(interact.score+"分");
        star.setScore(interact.score);
        // Types 1 to 3 choose caption and icon, and the same numbers choose the launcher in the
        // click below; other values keep whatever the layout already shows.
        switch (interact.type){
            case 1:
                typeLabel.setText("线上陪伴");
                enter.setImageResource(R.drawable.one_wish);
                break;
            case 2:
                typeLabel.setText("动心转盘");
                enter.setImageResource(R.drawable.one_spa_inter_rota);
                break;
            case 3:
                typeLabel.setText("视频约聊");
                enter.setImageResource(R.drawable.one_vedio);
                break;
        }
        // interact is final and captured, so its type is read when tapped rather than at bind
        // time; each branch casts context to Activity.
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(user!=null) {
                    if (interact.type==1){
                        OneConversationUtil.openConversation((Activity) context, user.getUserIcon(), user.getUserId(), user.getNickName());
                    }else if(interact.type==2){
                        OneChatUtils.startTurntable((Activity) context,user.getUserId(),user.getUserIcon(),user.getNickName());
                    }else if(interact.type==3){
                        OneVideoChatUtils.openVideoChat((Activity) context,user.getUserId(),user.getUserIcon(),user.getNickName());
                    }
                }
            }
        });
    }
}
