/*
 * A compound LinearLayout that inflates one_space_signature_item into itself and exposes setters
 * for the title size and the content text. All three constructors call initView, so the child
 * views exist whichever constructor creates it.
 */
package com.midenix.dongxin.one.myspace.signature;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midenix.dongxin.R;

public class OneSpaceSignatureView extends LinearLayout {
    private TextView contentView;
    private TextView titleView;

    public OneSpaceSignatureView(Context context) {
        super(context);
        initView(context);
    }

    public OneSpaceSignatureView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OneSpaceSignatureView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With this as the root, the layout is attached to this view, and the lookups below search
        // its children.
        View root = inflate(context, R.layout.one_space_signature_item, this);
        contentView = (TextView) root.findViewById(R.id.content);
        titleView = (TextView) root.findViewById(R.id.title);
    }

    public void setTitleTextSize(int size) {
        // The size is in dp, e.g. 14 gives 14dp.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    public void setContent(String signature) {
        contentView.setText(signature);
    }
}
