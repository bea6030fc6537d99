/*
 * Row view with a title label and a content label, both inflated from one layout. Each constructor
 * runs initViews, so both labels exist before any setter is called. The setters after setTitle
 * restyle only the content label: its text, right-side icon, size and colour, visibility,
 * dimensions and gravity, and background.
 */
package com.midenix.dongxin.one.myspace;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;

public class OneSpaceItemView extends RelativeLayout {
    private TextView titleView;
    private TextView contentView;

    public OneSpaceItemView(Context context) {
        super(context);
        initViews(context);
    }

    public OneSpaceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public OneSpaceItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        View root = inflate(context, R.layout.one_space_item, this);
        titleView = (TextView) root.findViewById(R.id.title);
        contentView = (TextView) root.findViewById(R.id.content);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setContentDrawable(int res) {
        Drawable drawable = UIUtils.getDrawable(res);
        // setCompoundDrawables draws nothing unless bounds are set, so the bounds are taken from
        // the drawable's minimum size before it is placed to the right of the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        contentView.setCompoundDrawables(null, null, drawable, null);
    }

    public void setContentSizeAndColor(int size, int color) {
        // A size of zero or less keeps the current text size, which setTextSize would otherwise
        // read as sp; the colour is applied in every case.
        if (size > 0) contentView.setTextSize(size);
        contentView.setTextColor(color);
    }

    public void setContentVisiable(boolean visibility) {
        // false maps to INVISIBLE, not GONE, so the label still takes up its space in the row.
        contentView.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }

    public void setContentLayout(int width, int height, int gravity) {
        // The cast needs the label's direct parent to be a RelativeLayout. Calling setLayoutParams
        // again after editing width and height makes the change take effect on the next layout
        // pass.
        LayoutParams params = (LayoutParams) contentView.getLayoutParams();
        params.width = width;
        params.height = height;
        contentView.setLayoutParams(params);
        contentView.setGravity(gravity);
    }

    public TextView getContent() {
        return contentView;
    }

    public void setContentBg(int res) {
        contentView.setBackgroundResource(res);
    }
}
