/*
 * An AppCompatImageView subclass with no added behaviour. Its three constructors only pass
 * through, so layouts can inflate it with or without a style attribute.
 */
package com.midenix.dongxin.view.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image view of the chat and message-box rows that carry a picture or animated emoticon. It shows
 * whatever drawable it is given; an animated drawable runs as the platform plays it.
 */
public class GifView extends AppCompatImageView {

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
