/*
 * Footer row holding a single load-more label. While loading is not complete, the label offers to
 * show more, carries a down arrow and forwards taps to an OnLoadMoreListener. Once loading is
 * complete, it shows a no-more message, drops the arrow and stops responding to taps. Adapters
 * create it with getHolder and set its listener and state on each bind.
 */
package com.midenix.dongxin.one.myspace.attention;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;

public class LoadMoreHolder extends RecyclerView.ViewHolder {

    private TextView loadMoreText;
    private OnLoadMoreListener listener;

    public LoadMoreHolder(View itemView) {
        super(itemView);
        loadMoreText = (TextView) itemView.findViewById(R.id.load_more);
        loadMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setListener is called are ignored.
                if(listener != null)
                    listener.onLoadMore();
            }
        });
    }

    public void setListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public static LoadMoreHolder getHolder(Context context, ViewGroup parent){
        return new LoadMoreHolder(LayoutInflater.from(context).inflate(R.layout.one_load_more_layout,parent,false));
    }

    public void setLoadComplete(boolean complete){
        // The label's clickable flag is toggled along with the text, so the complete state cannot
        // fire onLoadMore.
        if (complete) {
            loadMoreText.setText("没有更多了");
            loadMoreText.setCompoundDrawables(null,null,null,null);
            loadMoreText.setClickable(false);
        } else {
            loadMoreText.setText("查看更多");
            Drawable drawable = UIUtils.getDrawable(R.drawable.one_more_arrow_down);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // first set to its minimum size.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            loadMoreText.setCompoundDrawables(null,null, drawable,null);
            loadMoreText.setClickable(true);
        }
    }

    public interface OnLoadMoreListener{
        void onLoadMore();
    }
}
