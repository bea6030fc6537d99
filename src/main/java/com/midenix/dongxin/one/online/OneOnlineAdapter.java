/*
 * Shows a list whose first row is a header with the remaining daily grab count and whose later
 * rows each show one OneOnlineUser from a shared OneOnlineResponse, so row p maps to data index
 * p-1. Each action button reads response.restTotal when clicked. If it is positive, the button
 * sends subtractFemaleCount and opens a video call, conversation, turntable or chat screen. When
 * the server returns a OneReduceResponse, its restTotal is written back into the same response
 * object and the whole list is redrawn, so the header updates. OneOnlineFragment swaps in new
 * responses through setOneOnlineResponse and then calls notifyDataSetChanged itself.
 */
package com.midenix.dongxin.one.online;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.chat.OneChatUtils;
import com.midenix.dongxin.one.conversation.OneConversationUtil;
import com.midenix.dongxin.one.myspace.identity.OneIdentityDialog;
import com.midenix.dongxin.one.myspace.identity.OneSkillActivity;
import com.midenix.dongxin.one.replugin.video.OneVideoChatUtils;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.IntentUtils;
import com.midenix.dongxin.util.ToolsUtil;

public class OneOnlineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View holder for one user row; bind sets both the visibility and the click listeners each
     * time, because RecyclerView reuses holders for different users.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        public ImageView portrait;

        public TextView nickName;

        public TextView age;

        public TextView fromDesc;

        public ImageView phone;

        public ImageView table;

        public TextView chat;

        public ImageView video;


        public LinearLayout mediaLayout;

        public MyHolder(View itemView) {
            super(itemView);
            portrait = (ImageView) itemView.findViewById(R.id.online_portrait);
            nickName = (TextView) itemView.findViewById(R.id.online_nickname);
            age = (TextView) itemView.findViewById(R.id.online_age);
            fromDesc = (TextView) itemView.findViewById(R.id.online_from);
            phone = (ImageView) itemView.findViewById(R.id.online_phone);

            table = (ImageView) itemView.findViewById(R.id.online_table);
            chat = (TextView) itemView.findViewById(R.id.online_chat);

            mediaLayout = (LinearLayout) itemView.findViewById(R.id.online_layout);

            video = (ImageView) itemView.findViewById(R.id.online_video);
        }

        /**
         * Both branches set the visibility of video and mediaLayout, so a reused row never keeps
         * the layout of the user it showed before.
         */
        public void bind(final OneOnlineUser user) {
            // The fallback drawable used while the portrait loads, or when it is missing, is
            // picked by ToolsUtil.isMan().
            ImageLoader.loadCircle(portrait, user.userIcon, ToolsUtil.isMan() ? R.drawable.one_portrait_female_circle : R.drawable.one_portrait_male_circle, false);
            nickName.setText(user.nickName);
            // Appending "" turns the int into a String; passing the int alone to setText would be
            // taken as a string resource id.
            age.setText(user.age + "");

            // A fromType of 13 shows only the single video button and hides mediaLayout; every
            // other value does the reverse and wires phone, table and chat.
            if (user.fromType == 13) {
                fromDesc.setText("对方想要视频，快来找他聊吧～");
                mediaLayout.setVisibility(View.GONE);
                video.setVisibility(View.VISIBLE);
                video.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The count is read from the shared response at click time, not at bind
                        // time, so a decrement from an earlier click already counts here.
                        if (response.restTotal <= 0) {
                            UIUtils.showToast("今天抢单次数已用完");
                        } else {
                            // Without video authorization, a dialog offers to open
                            // OneSkillActivity, and the return skips both the count request and
                            // the video call.
                            if (!Constants.videoAuth) {
                                // The dialog and the activity it starts use the application's top
                                // activity, not the adapter's context.
                                final Activity topActivityNew = MyApplication.getInstance().getTopActivityNew();
                                OneIdentityDialog.showDialog(topActivityNew, new OneIdentityDialog.OnIdentityListener() {
                                    @Override
                                    public void identitySure() {
                                        Intent intent = new Intent(topActivityNew, OneSkillActivity.class);
                                        topActivityNew.startActivity(intent);
                                    }

                                    @Override
                                    public void identityCancel() {

                                    }
                                },"心动大神您好", "还未认证视频技能\n请认证后再试");
                                return;
                            }
                            // The request is asynchronous, so the video chat below opens at once
                            // without waiting for the new count or for a failure.
                            NetworkDataApi.getInstance().subtractFemaleCount(user.userId, new DefaultCallBack(){
                                @Override
                                public boolean onSuccess(String url, Object result) {
                                    if (result instanceof OneReduceResponse){
                                        // The server's count replaces the local one, and the full
                                        // redraw rebinds header row 0; for example, a local 3
                                        // answered with 2 makes the header show 2.
                                        response.restTotal = ((OneReduceResponse) result).restTotal;
                                        notifyDataSetChanged();
                                    }
                                    return super.onSuccess(url, result);
                                }

                                @Override
                                public boolean onFailure(String url, HttpException error) {
                                    return super.onFailure(url, error);
                                }
                            });
                            // The context is cast to Activity, so the adapter must be built with
                            // an Activity context or this throws ClassCastException.
                            OneVideoChatUtils.openVideoChat((Activity) context, user.userId,user.userIcon, user.nickName);
                        }
                    }
                });
            } else {
                video.setVisibility(View.GONE);
                mediaLayout.setVisibility(View.VISIBLE);
                fromDesc.setText("发布了任务，快来抢单！");
                // The phone button follows the same check-then-decrement pattern and then opens a
                // conversation.
                phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (response.restTotal <= 0) {
                            UIUtils.showToast("今天抢单次数已用完");
                        } else {
                            NetworkDataApi.getInstance().subtractFemaleCount(user.userId, new DefaultCallBack(){
                                @Override
                                public boolean onSuccess(String url, Object result) {
                                    if (result instanceof OneReduceResponse){
                                        response.restTotal = ((OneReduceResponse) result).restTotal;
                                        notifyDataSetChanged();
                                    }
                                    return super.onSuccess(url, result);
                                }

                                @Override
                                public boolean onFailure(String url, HttpException error) {
                                    return super.onFailure(url, error);
                                }
                            });
                            OneConversationUtil.openConversation((Activity) context, user.userIcon, user.userId, user.nickName);
                        }
                    }
                });

                // The table button spends a count the same way and then starts the turntable
                // screen.
                table.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (response.restTotal <= 0) {
                            UIUtils.showToast("今天抢单次数已用完");
                        } else {
                            NetworkDataApi.getInstance().subtractFemaleCount(user.userId, new DefaultCallBack(){
                                @Override
                                public boolean onSuccess(String url, Object result) {
                                    if (result instanceof OneReduceResponse){
                                        response.restTotal = ((OneReduceResponse) result).restTotal;
                                        notifyDataSetChanged();
                                    }
                                    return super.onSuccess(url, result);
                                }

                                @Override
                                public boolean onFailure(String url, HttpException error) {
                                    return super.onFailure(url, error);
                                }
                            });
                            OneChatUtils.startTurntable((Activity) context, user.userId, user.userIcon, user.nickName);
                        }


                    }
                });

                // Unlike the other buttons, chat opens the chat screen first and sends the
                // decrement request after it.
                chat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (response.restTotal <= 0) {
                            UIUtils.showToast("今天抢单次数已用完");
                        } else {
                            IntentUtils.toChat(context, user.userId, user.userIcon, user.nickName,"");
                            NetworkDataApi.getInstance().subtractFemaleCount(user.userId, new DefaultCallBack(){
                                @Override
                                public boolean onSuccess(String url, Object result) {
                                    if (result instanceof OneReduceResponse){
                                        response.restTotal = ((OneReduceResponse) result).restTotal;
                                        notifyDataSetChanged();
                                    }
                                    return super.onSuccess(url, result);
                                }

                                @Override
                                public boolean onFailure(String url, HttpException error) {
                                    return super.onFailure(url, error);
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    /**
     * View holder for header row 0, which shows how many grabs remain today.
     */
    public class MyCountHolder extends RecyclerView.ViewHolder {

        public TextView countText;

        public MyCountHolder(View view) {
            super(view);
            countText = (TextView) view.findViewById(R.id.online_count);
        }

        public void bind(int restTotal) {
            // Negative counts are shown as zero; for example, -1 displays 0.
            if (restTotal < 0) {
                restTotal = 0;
            }
            // Html.fromHtml turns the font tag into a colored span, so only the number appears in
            // red.
            countText.setText(Html.fromHtml("您今天的抢单次数为<font color=#fb3942>" + restTotal + "</font>次"));
        }
    }


    private Context context;
    /**
     * Shared by every row's click callbacks, which change its restTotal in place;
     * setOneOnlineResponse replaces it.
     */
    OneOnlineResponse response;

    public OneOnlineAdapter(Context context, OneOnlineResponse response) {
        this.context = context;
        this.response = response;
    }

    /**
     * This does not notify RecyclerView, so the caller must call notifyDataSetChanged afterwards.
     */
    public void setOneOnlineResponse(OneOnlineResponse response) {
        this.response = response;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type values match getItemViewType: 1 is the header holder and 2 is the user row
        // holder.
        switch (viewType) {
            case 1:
                return new MyCountHolder(LayoutInflater.from(context).inflate(R.layout.one_online_count_layout, parent, false));
            case 2:
                return new MyHolder(LayoutInflater.from(context).inflate(R.layout.one_online_item_layout_1, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 is the header and every other position is offset by one; for example,
        // position 3 binds response.data.get(2).
        int viewType = getItemViewType(position);
        if (viewType == 1) {
            ((MyCountHolder) holder).bind(response.restTotal);
        } else if (viewType == 2) {
            ((MyHolder) holder).bind(response.data.get(position - 1));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 1 : 2;
    }

    @Override
    public int getItemCount() {
        // The +1 adds the header row, so when CollectionUtils.hasData reports no data the list
        // still has one row; response itself is dereferenced and must be set.
        return (CollectionUtils.hasData(response.data) ? response.data.size() : 0) + 1;
    }
}
