/*
 * Binds a user's photos into a RecyclerView, showing at most the first four. On a secret album,
 * photos whose isFree is 0 load blurred, and all others load normally. Tapping an item opens
 * OneDetailAlbumActivity with the whole list, the tapped index and the secret flag. Profile
 * details are added when setUserView has been called. Payment context is recorded in Constants
 * before the activity is launched for request code 17.
 */
package com.midenix.dongxin.one.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.model.bean.UserView;
import com.midenix.dongxin.model.response.OneGetUserPhotosResponse;
import com.midenix.dongxin.util.Constants;

import java.util.ArrayList;

public class OneDetailPictureAdapter extends RecyclerView.Adapter<OneDetailPictureAdapter.ViewHolder> {

    private Context context;
    private ArrayList<OneGetUserPhotosResponse.PhotosBean> photos;
    private boolean isSecret;
    private UserView userView;

    public OneDetailPictureAdapter(Context context, ArrayList<OneGetUserPhotosResponse.PhotosBean> photos, boolean isSecret) {
        this.context = context;
        this.photos = photos;
        this.isSecret = isSecret;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.one_detail_picture_item_layout,
                parent, false));
    }

    public void setUserView(UserView userView) {
        this.userView = userView;
    }

    /**
     * Replaces the list and flag without notifying the adapter, so the RecyclerView shows the
     * change only after a notify call.
     */
    public void setPhotos(ArrayList<OneGetUserPhotosResponse.PhotosBean> photos, boolean isSecret) {
        this.photos = photos;
        this.isSecret = isSecret;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final OneGetUserPhotosResponse.PhotosBean photo = photos.get(position);

        // Holders are recycled, so visibility is reset on every bind. The more layout is always
        // hidden by this adapter.
        holder.picture.setVisibility(View.VISIBLE);
        holder.moreLayout.setVisibility(View.GONE);

        // Blur applies only when the album is secret and this photo's isFree is 0. Any other
        // isFree value, or a non-secret album, loads the plain image.
        if (isSecret && photo.getIsFree() == 0) {
            ImageLoader.load(photo.getSmallImagePath(), holder.picture, R.drawable.one_portrait_rect_default,
                    R.drawable.one_portrait_rect_default, ImageLoader.FormDisplay.BITMPA_BLUR);
        } else {
            ImageLoader.load(holder.picture, photo.getSmallImagePath(), R.drawable.one_portrait_rect_default,
                    R.drawable.one_portrait_rect_default);
        }

        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), OneDetailAlbumActivity.class);
            Bundle bundle = new Bundle();
            // The full photo list is passed, not only the four items shown, together with the
            // tapped position.
            bundle.putParcelableArrayList("album", photos);
            bundle.putInt("index", position);
            bundle.putBoolean("secret", isSecret);

            // payFrom is set to 7 on every tap. payId changes only when userView is set, so it
            // otherwise keeps whatever value it held before.
            Constants.payFrom = 7;
            if (userView != null) {
                bundle.putString("userIcon", userView.getUserIcon());
                bundle.putString("nickName", userView.getNickName());
                bundle.putInt("sex", userView.getSex());
                Constants.payId = userView.getUserId();
            }
            // The click handler casts the view's context to Activity. Views are inflated from the
            // constructor's context, so that context must be an Activity for the cast to hold.
            intent.putExtras(bundle);
            ((Activity) v.getContext()).startActivityForResult(intent, 17);
        });
    }

    @Override
    public int getItemCount() {
        // Caps the count at four: 7 photos give 4, 2 give 2, and null gives 0.
        return photos == null ? 0 : (photos.size() > 4 ? 4 : photos.size());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView picture;

        public RelativeLayout moreLayout;
        public TextView moreNum;

        public ViewHolder(View view) {
            super(view);
            picture = (ImageView) view.findViewById(R.id.detail_picture_item_picture);
            moreLayout = (RelativeLayout) view.findViewById(R.id.detail_picture_more_layout);
            moreNum = (TextView) view.findViewById(R.id.detail_picture_more_num);
        }
    }
}
