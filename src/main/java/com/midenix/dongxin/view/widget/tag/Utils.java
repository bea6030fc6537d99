/*
 * Converts dp and sp sizes to pixels using the context's display metrics.
 */
package com.midenix.dongxin.view.widget.tag;

import android.content.Context;

public class Utils {

    public static float dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // With density 2.0, 10dp returns 20.5; the added 0.5 is kept in the float result.
        return dp * scale + 0.5f;
    }

    public static float sp2px(Context context, float sp) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return sp * scale;
    }

}
