/*
 * The expanded flag holds the requested state while at most one ValueAnimator drives the height,
 * and each expand or collapse cancels the running one before acting. Without animation, expand
 * just shows the view and collapse just hides it.
 */
package com.midenix.dongxin.one.myspace.auth;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Body of an expandable section. It starts collapsed (gone); expand and collapse either switch at
 * once or slide its height between 0 and its content's height.
 */
public class ExpansionLayout extends FrameLayout {
    private boolean expanded;
    private ValueAnimator animator;

    public ExpansionLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand(boolean animated) {
        // A cancelled ValueAnimator still runs onAnimationEnd, which sees the old flag; an
        // interrupted collapse therefore sets GONE just before the next lines show the view again.
        cancelAnimation();
        expanded = true;
        setVisibility(VISIBLE);
        if (animated) {
            int width = ((View) getParent()).getWidth();
            // Parent width with unbounded height gives the full content height; content of 300 px,
            // for example, animates from 0 to 300 over 200 ms.
            measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            animateHeight(0, getMeasuredHeight());
        }
    }

    public void collapse(boolean animated) {
        cancelAnimation();
        expanded = false;
        // A body with no laid-out height, such as one never shown, is hidden at once.
        if (animated && getHeight() > 0) {
            animateHeight(getHeight(), 0);
        } else {
            setVisibility(GONE);
        }
    }

    private void animateHeight(int from, int to) {
        animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(animation -> {
            // Each frame sets a fixed height from the animated value and asks for a new layout.
            getLayoutParams().height = (int) animation.getAnimatedValue();
            requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Back to wrap_content, so a later change of the content resizes the body.
                getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                if (!expanded) {
                    setVisibility(GONE);
                }
                requestLayout();
            }
        });
        animator.setDuration(200);
        animator.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
