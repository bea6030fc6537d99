/*
 * Puts a view's alpha, scale, translation and rotation back to their identity values and
 * re-centers the pivot, so a view reused after an animation starts from a neutral state.
 */
package com.midenix.dongxin.util;

import android.support.v4.view.ViewCompat;
import android.view.View;

public final class ViewAnimatorHelper {

    public static void clear(View view) {
        ViewCompat.setAlpha(view, 1);
        ViewCompat.setScaleY(view, 1);
        ViewCompat.setScaleX(view, 1);
        ViewCompat.setTranslationY(view, 0);
        ViewCompat.setTranslationX(view, 0);
        ViewCompat.setRotation(view, 0);
        ViewCompat.setRotationY(view, 0);
        ViewCompat.setRotationX(view, 0);
        // The pivot comes from the measured size, so a view that has not been measured yet gets
        // pivot 0,0.
        view.setPivotY(view.getMeasuredHeight() / 2);
        ViewCompat.setPivotX(view, view.getMeasuredWidth() / 2);
        ViewCompat.animate(view).setInterpolator(null);
    }
}
