/*
 * Adapter for Animator.AnimatorListener; it is abstract, so it must be subclassed even when no
 * callback is overridden.
 */
package com.midenix.dongxin.view.custome;

import android.animation.Animator;

/**
 * Animator listener with empty callbacks, so a caller overrides only the ones it needs.
 */
public abstract class MyAmimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
