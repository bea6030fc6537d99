/*
 * Builds the prompt's view fresh on each call from the ITEMS string resources: one padded white
 * label per entry, in a horizontal bar with a rounded, translucent dark background. It keeps the
 * Location for the caller to read when placing the view. The positions passed to the listener are
 * indexes into ITEMS.
 */
package com.midenix.dongxin.view.widget.promt;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midenix.dongxin.R;

/**
 * The prompt of a chat text bubble: a dark rounded bar with its entries side by side, at present
 * only 复制 (copy, position 0). Opens at the top left unless a location is given.
 */
public class ChatPromptViewManager {

    /**
     * Array order fixes each entry's position, so a new entry appended here would report position
     * 1, and so on.
     */
    private static final int[] ITEMS = {R.string.prompt_copy};

    private final Activity activity;
    private final Location location;

    public ChatPromptViewManager(Activity activity) {
        this(activity, Location.TOP_LEFT);
    }

    public ChatPromptViewManager(Activity activity, Location location) {
        this.activity = activity;
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * A tap on an entry reports its position to the listener.
     */
    public View createPromptView(final PromptViewHelper.OnItemClickListener listener) {
        // Sizes are given in dp and multiplied by the screen density. At density 2 the corners are
        // 8 px and the label padding is 24 px across by 16 px down.
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#cc000000"));
        background.setCornerRadius(4 * density);
        bar.setBackground(background);
        for (int i = 0; i < ITEMS.length; i++) {
            final int position = i;
            TextView item = new TextView(activity);
            item.setText(ITEMS[i]);
            item.setTextColor(Color.WHITE);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setPadding((int) (12 * density), (int) (8 * density), (int) (12 * density), (int) (8 * density));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each label reports its own index, captured when the bar is built.
                    listener.onItemClick(position);
                }
            });
            bar.addView(item);
        }
        return bar;
    }
}
