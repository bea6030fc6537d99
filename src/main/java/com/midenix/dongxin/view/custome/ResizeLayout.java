/*
 * Passes every size change of this RelativeLayout on to one registered listener, after the
 * superclass has handled it. With no listener set, a size change only reaches the superclass.
 */
package com.midenix.dongxin.view.custome;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root layout that reports each change of its size, so a screen can tell when the soft keyboard
 * shrinks or restores it.
 */
public class ResizeLayout extends RelativeLayout {

    /**
     * Holds a single listener. A later setOnResizeListener call replaces it, and passing null
     * turns reporting off.
     */
    private OnResizeListener listener;

    public ResizeLayout(Context context) {
        super(context);
    }

    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnResizeListener {
        /**
         * The old width and height are 0 on the first layout.
         */
        void OnResize(int w, int h, int oldw, int oldh);
    }

    public void setOnResizeListener(OnResizeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The superclass runs first, so the layout's own size handling is done before the listener
        // reacts.
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener != null) {
            listener.OnResize(w, h, oldw, oldh);
        }
    }
}
