package com.midenix.dongxin.one.replugin.video;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.one.util.BaseDialogFragment;

import java.util.ArrayList;

/**
 * Horizontal list of recommended users, built from the "content" parcelable list in the arguments;
 * a chat tap opens a video call and closes the dialog.
 */
public class OneVideoRecommendDialog extends BaseDialogFragment {

    private RecyclerView recyclerView;

    private ImageView closeButton;

    @Override
    protected int getLayoutId() {
        return R.layout.one_video_recommend_dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.video_recommend_content);
        closeButton = view.findViewById(R.id.video_recommend_close);
        closeButton.setOnClickListener(v -> {
            dismiss();
        });
        // Arguments must carry "content", or getArguments() or the list is null and getItemCount()
        // throws once the adapter is set.
        final ArrayList<OneVideoRecommendUser> content = getArguments().getParcelableArrayList("content");

        // 0 is LinearLayoutManager.HORIZONTAL; false keeps items left to right.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 0, false));
        recyclerView.setAdapter(new MyAdapter(content));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // 14dp gap after every item, including the last, so the row ends with trailing
                // space.
                outRect.set(0, 0, UIUtils.dip2px(14), 0);
            }
        });
    }

    public class MyAdapter extends RecyclerView.Adapter<MyHolder> {

        private ArrayList<OneVideoRecommendUser> users;

        public MyAdapter(ArrayList<OneVideoRecommendUser> users) {
            this.users = users;
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated without the parent, so root layout params in the item layout are not
            // applied against the RecyclerView.
            return new MyHolder(UIUtils.inflate(R.layout.one_video_recmommend));
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            // Null entries are allowed in the list; bind() skips them and leaves that holder's
            // views as they were.
            holder.bind(users.get(position));
        }

        @Override
        public int getItemCount() {
            return users.size();
        }
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        private ImageView avatarView;

        private Button chatButton;

        public MyHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.video_recommend_icon);
            chatButton = itemView.findViewById(R.id.video_recommend_chat);
        }

        /**
         * A recycled holder bound to a null user keeps the previous user's avatar and click
         * listener.
         */
        public void bind(OneVideoRecommendUser user) {
            if (user != null) {
                ImageLoader.loadCircle(avatarView, user.userIcon);
                chatButton.setOnClickListener(v -> {
                    // A call is only started when none is in progress; the dialog closes either
                    // way.
                    if (!OneVideoChatUtils.calling) {
                        OneVideoChatUtils.openVideoChat(MyApplication.getInstance().getTopActivityNew(), user.userId, user.userIcon, user.nickName);
                    }
                    dismiss();
                });
            }
        }
    }

}
