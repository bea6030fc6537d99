/*
 * Hooks two points of ScrollView: every scroll change is forwarded as the new top offset, and
 * touch interception is skipped while the pointer sits over a visible target view. Listener and
 * target are both optional and are set from outside after inflation.
 */
package com.midenix.dongxin.one.detail;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * Scroll view of the detail page: reports each vertical scroll offset to its listener, and leaves
 * a touch that starts on the visible target (the tab strip pinned over it) to the target.
 */
public class OneDetailScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScrollChanged(int y);
    }

    private OnScrollListener listener;
    private View target;

    public OneDetailScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnScrollListener listener) {
        this.listener = listener;
    }

    public void setTarget(View target) {
        this.target = target;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only the vertical offset t is passed on; the horizontal values are dropped.
        if (listener != null) {
            listener.onScrollChanged(t);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (target != null && target.getVisibility() == VISIBLE) {
            Rect bounds = new Rect();
            // Raw touch coordinates are compared with the target's global visible rect; a fully
            // clipped target yields false here, and normal interception follows.
            if (target.getGlobalVisibleRect(bounds) && bounds.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
