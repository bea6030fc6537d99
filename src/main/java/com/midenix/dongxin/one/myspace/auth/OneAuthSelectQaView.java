/*
 * A FrameLayout that only inflates one_auth_select_qa_layout into itself and adds no behavior; its
 * two-argument constructor lets layout XML create it.
 */
package com.midenix.dongxin.one.myspace.auth;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.midenix.dongxin.R;

public class OneAuthSelectQaView extends FrameLayout {


    public OneAuthSelectQaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.one_auth_select_qa_layout, this);
    }
}
