/*
 * Builds a header bar by inflating its layout into itself. It exposes the content text, the close
 * area and the content row as public fields, so callers can fill them and attach listeners. All
 * three constructors run the same setup, so the fields are set however the view is created, in
 * code or from XML.
 */
package com.midenix.dongxin.view.custome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;

public class HeaderViewNew extends LinearLayout {

    public TextView                             content;

    public RelativeLayout                       close;

    public LinearLayout                       contentLayout;

    public HeaderViewNew(Context context) {
        super(context);
        initView(context);
    }

    public HeaderViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HeaderViewNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this view as root attaches the layout's children here, so the
        // findViewById calls below find them at once.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_header_new, this);

        content = (TextView) findViewById(R.id.head_view_content);
        close = (RelativeLayout) findViewById(R.id.close);
        contentLayout = (LinearLayout) findViewById(R.id.head_view_layout);
        // Passes the same 12 dp value, converted to pixels, for all four sides, so the close area
        // is treated alike on every side.
        UIUtils.expandViewTouchDelegate(close, UIUtils.dip2px(12),
                UIUtils.dip2px(12), UIUtils.dip2px(12),
                UIUtils.dip2px(12));
    }

}
