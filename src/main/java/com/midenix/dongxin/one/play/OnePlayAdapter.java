/*
 * Adapter for the play list: each OneOther becomes a card (view type 1). Once the list holds more
 * than 19 entries, a load-more footer (view type 2) is added after the last card and is given
 * loadComplete on bind. A card shows portrait, age, status icon, description, stars, an optional
 * voice clip, up to three labels, a photo strip, and a button whose caption and action depend on
 * type 201 or 202. All cards share the mediaPlayer field, so starting a clip in one card stops the
 * last recorded clip if it is still playing, and stopVoice lets the owner pause it.
 */
package com.midenix.dongxin.one.play;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.model.bean.ImageBean;
import com.midenix.dongxin.one.conversation.OneConversationUtil;
import com.midenix.dongxin.one.conversation.OneLabel;
import com.midenix.dongxin.one.detail.OneDetialScoreView;
import com.midenix.dongxin.one.detail.OneWrapLayout;
import com.midenix.dongxin.one.recommend.OneLoadMoreHolder;
import com.midenix.dongxin.one.chat.OneChatUtils;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.util.IntentUtils;
import com.midenix.dongxin.util.ToolsUtil;

import java.util.ArrayList;
import java.util.List;

public class OnePlayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<OneOther> others;
    /**
     * Passed to the footer only when it is bound; the setter does not notify, so the footer shows
     * a new value only after the caller triggers a rebind.
     */
    private boolean loadComplete;

    public OnePlayAdapter(Context context, List<OneOther> others) {
        this.context = context;
        this.others = others;
    }

    /**
     * The last player reported by any card's voice view; null until a clip has started.
     */
    private MediaPlayUtils mediaPlayer;
    /**
     * Pauses rather than stops, and only when something is playing; it does nothing if no clip has
     * started.
     */
    public void stopVoice(){
        if(mediaPlayer!=null){
            if(mediaPlayer.isPlaying()){
                mediaPlayer.pausePlay();
            }
        }
    }

    /**
     * Swaps the list reference without notifying; the caller must call a notify method, and the
     * count and view types are read from the new list on the next layout.
     */
    public void setOthers(List<OneOther> others){
        this.others=others;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder=null;
        // getItemViewType yields only 1 or 2, matching these two branches.
        if(viewType==1){
            View itemView = LayoutInflater.from(context).inflate(R.layout.one_play_item_layout,parent,false);
            holder=new MyHolder(itemView);
        }else if(viewType==2){
            holder= OneLoadMoreHolder.getHolder(context,parent);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(getItemViewType(position)==1){
            ((MyHolder) holder).bind(others.get(position));
        }else if(getItemViewType(position)==2){
            ((OneLoadMoreHolder)holder).setLoadComplete(loadComplete);
        }
    }

    public void setLoadComplete(boolean loadComplete){
        this.loadComplete=loadComplete;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer exists only above 19 entries and sits at index size, one past the last card.
        // For example, 25 entries give 26 items with position 25 as type 2, while 19 entries give
        // 19 items and no footer.
        if(others.size()>19) {
            if (position == others.size()) {
                return 2;
            }
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        // Must agree with getItemViewType: the extra slot is added under the same size > 19 test.
        return others.size()>19?others.size()+1:others.size();
    }

    /**
     * Holders are reused across rows, so bind sets both outcomes of each visibility and
     * clickability choice instead of assuming a fresh view.
     */
    public class MyHolder extends RecyclerView.ViewHolder{
        public ImageView portrait;
        public TextView nickName;
        public TextView age;
        public ImageView state;
        public OneDetialScoreView star;
        public TextView rate;
        public OneWrapLayout assess;
        public RecyclerView mRecyclerView;
        public TextView desc;
        public OnePlayVoiceView voice;
        private ImageView topImage;
        private TextView bottomText;
        private LinearLayout bottomLayout;

        public MyHolder(View itemView) {
            super(itemView);
            portrait= (ImageView) itemView.findViewById(R.id.play_item_portrait);
            nickName= (TextView) itemView.findViewById(R.id.play_item_nickname);
            age= (TextView) itemView.findViewById(R.id.play_item_age);
            state= (ImageView) itemView.findViewById(R.id.play_item_state);
            star= (OneDetialScoreView) itemView.findViewById(R.id.play_item_star);
            rate= (TextView) itemView.findViewById(R.id.play_item_rate);
            assess= (OneWrapLayout) itemView.findViewById(R.id.play_item_assess);
            mRecyclerView= (RecyclerView) itemView.findViewById(R.id.play_item_ablum);
            desc= (TextView) itemView.findViewById(R.id.play_item_desc);
            voice= (OnePlayVoiceView) itemView.findViewById(R.id.emotion_voice_play);
            topImage= (ImageView) itemView.findViewById(R.id.play_item_top_image);
            bottomText= (TextView) itemView.findViewById(R.id.play_item_bottom_image);
            bottomLayout= (LinearLayout) itemView.findViewById(R.id.play_item_bottom_layout);
        }

        public void bind(final OneOther other){
            // The placeholder depends on the current user's sex via ToolsUtil.isMan; tapping the
            // portrait opens the detail screen for other.userId.
            ImageLoader.loadCircle(portrait,other.userIcon,ToolsUtil.isMan()?R.drawable.one_portrait_male_circle:R.drawable.one_portrait_female_circle,false);
            portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentUtils.startDetailActivity(context,other.userId);
                }
            });
            nickName.setText(other.nickName);
            // Concatenating with "" turns the int into text; passing the int directly to setText
            // would be read as a string resource id.
            age.setText(other.age+"");
            switch (other.status){
                case 1:
                    state.setImageResource(R.drawable.one_conversation_online);
                    break;
                case 2:
                    state.setImageResource(R.drawable.one_conversation_busy);
                    break;
                case 3:
                    state.setImageResource(R.drawable.one_conversation_leave);
                    break;
            }
            // Texts over 19 characters get a right arrow and open the full text in a dialog on
            // tap, while shorter ones clear both. Clearing matters because a reused holder may
            // carry them from a longer row. text must not be null.
            if(other.text.length()>19){
                Drawable arrow = UIUtils.getDrawable(R.drawable.one_mine_arrow_rigblack);
                arrow.setBounds(0,0,arrow.getIntrinsicWidth(),arrow.getIntrinsicHeight());
                desc.setCompoundDrawables(null,null,arrow,null);
                desc.setClickable(true);
                desc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtils.showPlayMoreContent(desc,other.text);
                    }
                });
            }else{
                desc.setCompoundDrawables(null,null,null,null);
                desc.setClickable(false);
            }
            desc.setText(other.text);
            // A score of exactly 0 is shown as 3 stars rather than an empty rating.
            if(other.score==0.0){
                star.setScore(3.0f);
            }else{
                star.setScore(other.score);
            }
            if(other.audio!=null){
                voice.setVisibility(View.VISIBLE);
                voice.setUrl(other.audio.path);
                voice.setTime(other.audio.time);
                // The view hands over the player it started. If that player differs from the
                // stored one and the stored one is still playing, the stored one is stopped first;
                // then the new player is recorded, so starting another clip stops the earlier one.
                voice.setPlayListener(new OnePlayVoiceView.OnVoicePlayListener() {
                    @Override
                    public void voicePlay(MediaPlayUtils player) {
                        if(player!=mediaPlayer) {
                            if(mediaPlayer!=null) {
                                if (mediaPlayer.isPlaying()) {
                                    mediaPlayer.stopPlay();
                                    voice.setTime(other.audio.time);
                                }
                            }
                        }
                        mediaPlayer=player;
                    }
                });
            }else{
                voice.setVisibility(View.GONE);
            }
            if(CollectionUtils.hasData(other.labelList)){
                assess.setVisibility(View.VISIBLE);
                // At most three labels are shown; subList(0,3) is a view of the first three
                // entries.
                if(other.labelList.size()>3){
                    showLabels(other.labelList.subList(0,3));
                }else{
                    showLabels(other.labelList);
                }
            }else{
                assess.setVisibility(View.GONE);
            }
            // Only users for whom ToolsUtil.isMan is true get past the dialog, and the Activity
            // cast means context must be an Activity. Before launching, the target id and a source
            // code (3 for 201, 5 for 202) are written to static Constants fields; other types do
            // nothing.
            bottomLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!ToolsUtil.isMan()){
                        DialogUtils.showSingleButtonFragment("很抱歉\n此功能暂且只对异性开放","再等等",((Activity)context).getFragmentManager());
                        return;
                    }
                    if(other.type==201){
                        Constants.payId=other.userId;
                        Constants.payFrom=3;
                        OneConversationUtil.openConversation((Activity) context,other.userIcon,other.userId,other.nickName);
                    }else if(other.type==202){
                        Constants.payId=other.userId;
                        Constants.payFrom=5;
                        OneChatUtils.startTurntable((Activity)context,other.userId,other.userIcon,other.nickName);
                    }
                }
            });
            // The type selects the artwork, the caption and how callScale is read: for 201 it is
            // shown as a call rate, for 202 as a count, so callScale "12" gives the count prefix,
            // 12, then the count suffix. setCompoundDrawables needs bounds, so each drawable uses
            // its intrinsic size.
            if(other.type==201){
                topImage.setImageResource(R.drawable.one_plagame_mo_emotion);
                bottomText.setText("线上陪伴");
                Drawable leave = UIUtils.getDrawable(R.drawable.one_game_button_phone);
                leave.setBounds(0,0,leave.getIntrinsicWidth(),leave.getIntrinsicHeight());
                bottomText.setCompoundDrawables(leave,null,null,null);
                rate.setText("通话率"+other.callScale);
            }else if(other.type==202){
                topImage.setImageResource(R.drawable.one_plagame_mo_rotate);
                bottomText.setText("动心转盘");
                Drawable leave = UIUtils.getDrawable(R.drawable.one_game_button_rotate);
                leave.setBounds(0,0,leave.getIntrinsicWidth(),leave.getIntrinsicHeight());
                bottomText.setCompoundDrawables(leave,null,null,null);
                rate.setText("游戏次数"+other.callScale+"次");
            }
            // A new horizontal layout manager and inner adapter are made on every bind; the inner
            // adapter reads other.images directly for both its count and its paths.
            if(CollectionUtils.hasData(other.images)){
                mRecyclerView.setVisibility(View.VISIBLE);
                LinearLayoutManager manager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
                mRecyclerView.setLayoutManager(manager);
                mRecyclerView.setAdapter(new RecyclerView.Adapter() {
                    @Override
                    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        View itemView = LayoutInflater.from(context).inflate(R.layout.one_paly_pic_show, parent, false);
                        return new PicHolder(itemView);
                    }

                    @Override
                    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                        PicHolder picHolder= (PicHolder) holder;
                        ImageLoader.load(picHolder.picture,other.images.get(position).path);
                        picHolder.picture.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Builds a list of every image path, not just the tapped one, and
                                // opens the browser at the tapped position so all photos can be
                                // swiped through.
                                ArrayList<ImageBean> imageBeen = new ArrayList<>();
                                for (int j = 0; j < other.images.size(); j++) {
                                    ImageBean imageBean = new ImageBean();
                                    imageBean.setBigPhotoUrl(other.images.get(j).path);
                                    imageBeen.add(imageBean);
                                }
                                Intent intent = IntentUtils.getBrowserIntent(imageBeen,"photo_list",position);
                                context.startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public int getItemCount() {
                        return other.images.size();
                    }
                });
            }else{
                mRecyclerView.setVisibility(View.GONE);
            }
        }

        /**
         * Clears assess first so a reused holder does not accumulate labels from earlier rows; the
         * check boxes are checked and not clickable, so they only display, at a smaller size and
         * padding than HerConversationHolder's labels.
         */
        private void showLabels(List<OneLabel> labels){
            assess.removeAllViews();
            for (int i = 0; i < labels.size(); i++) {
                CheckBox view = new CheckBox(context);
                view.setText(labels.get(i).labelName+"("+labels.get(i).total+")");
                view.setButtonDrawable(UIUtils.getDrawable(R.drawable.one_conversation_check_bg));
                view.setTextColor(UIUtils.getColorStateList(R.drawable.one_conversation_check_text));
                view.setBackgroundResource(R.drawable.one_conversation_check_bg);
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10);
                view.setPadding(UIUtils.dip2px(8),UIUtils.dip2px(3),UIUtils.dip2px(8),UIUtils.dip2px(3));
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams( ViewGroup.MarginLayoutParams.WRAP_CONTENT,  ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0,0, UIUtils.dip2px(8), UIUtils.dip2px(10));
                view.setChecked(true);
                view.setClickable(false);
                assess.addView(view,layoutParams);
            }
        }

        /**
         * A cell of the photo strip, holding the single ImageView that the inner adapter loads
         * each path into.
         */
        final class PicHolder extends RecyclerView.ViewHolder
        {
            public ImageView picture;

            public PicHolder(View view)
            {
                super(view);
                picture = (ImageView) view.findViewById(R.id.emotion_pic_show);
            }
        }
    }
}
