/*
 * Reads the id of its companion section once, at inflation, and resolves it on each setSwitch call
 * by searching the parent's view tree, so the body must be a descendant of the header's parent.
 */
package com.midenix.dongxin.one.myspace.auth;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.midenix.dongxin.R;

/**
 * Header row of an expandable section. Its layout attribute expansion_layout names the sibling
 * ExpansionLayout that setSwitch opens and closes.
 */
public class ExpansionHeader extends FrameLayout {
    private final int expansionLayoutId;

    public ExpansionHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpansionHeader);
        // A missing attribute leaves View.NO_ID, and the lookup in setSwitch then finds no layout.
        expansionLayoutId = a.getResourceId(R.styleable.ExpansionHeader_expansion_layout, View.NO_ID);
        a.recycle();
    }

    /**
     * Opens the section for true and closes it for false, animated.
     */
    public void setSwitch(boolean open) {
        // Requires the header to be attached, since it casts getParent to View.
        ExpansionLayout layout = (ExpansionLayout) ((View) getParent()).findViewById(expansionLayoutId);
        if (open) {
            layout.expand(true);
        } else {
            layout.collapse(true);
        }
    }
}
