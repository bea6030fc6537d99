/*
 * Uses the same header-plus-rows layout as the online list, backed by OneRobPacketResponse: row 0
 * shows remainingGrabCount and row p shows userList.get(p-1). Each row's button always opens a
 * chat, and while the count is positive it also sends grabRedPacketMember. When the reply for that
 * endpoint arrives, it either shows the server's error message or shows OneRobPacketDialog and
 * stores the new count. In both cases it then removes that user from userList and redraws the
 * list.
 */
package com.midenix.dongxin.one.online;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.util.IntentUtils;
import com.midenix.dongxin.util.ToolsUtil;

public class OneRobPacketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public class MyHolder extends RecyclerView.ViewHolder {

        public ImageView portrait;

        public TextView nickName;

        public TextView age;

        public TextView fromDesc;

        public TextView chat;

        public MyHolder(View itemView) {
            super(itemView);
            portrait = (ImageView) itemView.findViewById(R.id.online_portrait);
            nickName = (TextView) itemView.findViewById(R.id.online_nickname);
            age = (TextView) itemView.findViewById(R.id.online_age);
            fromDesc = (TextView) itemView.findViewById(R.id.online_from);
            chat = (TextView) itemView.findViewById(R.id.online_chat);
        }

        public void bind(final OneRobPacketUser user) {
            ImageLoader.loadCircle(portrait, user.userIcon, ToolsUtil.isMan() ? R.drawable.one_portrait_female_circle : R.drawable.one_portrait_male_circle, false);
            nickName.setText(user.nickName);
            age.setText(user.age + "");
            fromDesc.setText(user.provinceName + "  " + user.cityName);
            // The label is picked from the count at bind time; the click checks the count again
            // when it happens.
            if (response.remainingGrabCount > 0) {
                chat.setText("抢红包");
            } else {
                chat.setText("去聊天");
            }
            // Re-enabled on every bind so a reused row never stays disabled.
            chat.setEnabled(true);
            chat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chat opens first, whether or not a grab request follows.
                    IntentUtils.toChat(context, user.userId, user.userIcon, user.nickName, "");
                    if (response.remainingGrabCount > 0) {
                        NetworkDataApi.getInstance().grabRedPacketMember(user.userId, new DefaultCallBack() {
                            @Override
                            public boolean onSuccess(String url, Object result) {
                                // The reply is cast to OneRobResonse; an error code of 0 counts as
                                // a successful grab.
                                if (url.equals("/v2/redPacket/grabRedPacketMember.dx")) {
                                    OneRobResonse res = (OneRobResonse) result;
                                    if (res.getErrorCode() != 0) {
                                        UIUtils.showToast(res.getErrorMsg());
                                    } else {
                                        OneRobPacketDialog.show((Activity) context, user);
                                        response.remainingGrabCount = res.remainingGrabCount;
                                    }
                                    // The user is removed after both a successful grab and an
                                    // error code, using List.remove(Object) equality; for example,
                                    // 5 users become 4 rows plus the header.
                                    response.userList.remove(user);
                                    notifyDataSetChanged();
                                }
                                return super.onSuccess(url, result);
                            }

                            @Override
                            public boolean onFailure(String url, HttpException error) {
                                // On a network failure only a toast appears, and the user stays in
                                // the list.
                                UIUtils.showToast("抢红包失败");
                                return super.onFailure(url, error);
                            }
                        });
                    }
                }
            });
        }
    }

    public class MyCountHolder extends RecyclerView.ViewHolder {

        public TextView countText;

        public MyCountHolder(View view) {
            super(view);
            countText = (TextView) view.findViewById(R.id.online_count);
        }

        public void bind(int restTotal) {
            // Negative counts are shown as zero, for example -2 displays 0.
            if (restTotal < 0) {
                restTotal = 0;
            }
            countText.setText(Html.fromHtml("当前时段，您还有<font color=#fb3942>" + restTotal + "</font>次抢红包的机会"));
        }
    }


    Context context;
    OneRobPacketResponse response;

    public OneRobPacketAdapter(Context context, OneRobPacketResponse response) {
        this.context = context;
        this.response = response;
    }

    /**
     * Replaces the shared response without notifying, so the caller must call
     * notifyDataSetChanged.
     */
    public void setOneOnlineResponse(OneRobPacketResponse response) {
        this.response = response;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new MyCountHolder(LayoutInflater.from(context).inflate(R.layout.one_online_count_layout, parent, false));
            case 2:
                return new MyHolder(LayoutInflater.from(context).inflate(R.layout.one_rob_packet_layout, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Position 0 is the header and the others are offset by one, so position 1 binds
        // userList.get(0).
        if (viewType == 1) {
            ((MyCountHolder) holder).bind(response.remainingGrabCount);
        } else if (viewType == 2) {
            ((MyHolder) holder).bind(response.userList.get(position - 1));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 1 : 2;
    }

    @Override
    public int getItemCount() {
        // The +1 adds the header row, so an empty or missing userList still yields one row.
        return (CollectionUtils.hasData(response.userList) ? response.userList.size() : 0) + 1;
    }
}
