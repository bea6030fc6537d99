/*
 * ViewHolder for a list footer that shows either an animated loading image with loading text, or
 * end-of-list text with the image hidden. getHolder inflates the footer layout, and
 * setLoadComplete switches between the two states each time the row is bound.
 */
package com.midenix.dongxin.one.recommend;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.midenix.dongxin.R;

public class OneLoadMoreHolder extends RecyclerView.ViewHolder {

    private ImageView loadImage;
    private TextView loadText;

    public OneLoadMoreHolder(View itemView) {
        super(itemView);
        loadImage = (ImageView) itemView.findViewById(R.id.load_more_image);
        loadText = (TextView) itemView.findViewById(R.id.load_more_text);
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the item view itself.
     */
    public static OneLoadMoreHolder getHolder(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.one_load_more_holder, parent, false);
        return new OneLoadMoreHolder(view);
    }

    /**
     * When true, the image is hidden and the end text is shown. When false, the image is made
     * visible and the load_more animation is restarted on each call.
     */
    public void setLoadComplete(boolean complete) {
        if (complete) {
            loadImage.setVisibility(View.GONE);
            loadText.setText("我们是有底线的");
        } else {
            loadImage.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.load_more);
            loadImage.startAnimation(anim);
            loadText.setText("正在加载更多");
        }

    }

}
