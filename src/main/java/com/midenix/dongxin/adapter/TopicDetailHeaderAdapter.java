/*
 * Shows one image per URL in a RecyclerView. Each row is inflated from R.layout.draweeview, and
 * its root view is cast to ImageView. Binding loads the URL into that view through PicassoUtil.
 */
package com.midenix.dongxin.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.PicassoUtil;
import com.midenix.dongxin.R;
import com.midenix.dongxin.util.StringUtil;

import java.util.List;

public class TopicDetailHeaderAdapter extends RecyclerView.Adapter<TopicDetailHeaderAdapter.ImageViewHolder> {

    List<String> imageUrls;

    static final class ImageViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            // The inflated layout's root must be an ImageView, or this cast throws
            // ClassCastException.
            imageView = (ImageView) itemView;
        }
    }

    public TopicDetailHeaderAdapter(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }


    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // An empty URL loads nothing, so a recycled view keeps whatever image it last showed.
        if (!StringUtil.isEmpty(imageUrls.get(position))) {
            PicassoUtil.loadSourceImg(imageUrls.get(position),holder.imageView);

        }

    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.draweeview, parent, false);
        return new ImageViewHolder(view);
    }
}
