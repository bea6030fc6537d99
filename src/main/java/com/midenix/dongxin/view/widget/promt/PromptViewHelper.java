/*
 * Turns a long press on any view passed to addPrompt into a popup that the manager builds, placed
 * on screen just above the pressed view. The manager and the entry listener are read when the
 * press happens, not in addPrompt, so they can be set in either order. Without a manager, a press
 * is still consumed but shows nothing. Each press builds a new PopupWindow and stores it in the
 * shared field that the entry callback dismisses.
 */
package com.midenix.dongxin.view.widget.promt;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Gives a view a prompt that a long press opens above it, placed by the manager's location. A tap
 * on an entry closes the prompt and reports the entry's position; a touch outside just closes it.
 */
public class PromptViewHelper {

    private final Activity activity;
    private ChatPromptViewManager promptViewManager;
    private OnItemClickListener onItemClickListener;
    /**
     * Holds the latest popup; the entry callback dismisses whatever this points to at tap time.
     */
    private PopupWindow popupWindow;

    public PromptViewHelper(Activity activity) {
        this.activity = activity;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setPromptViewManager(ChatPromptViewManager promptViewManager) {
        this.promptViewManager = promptViewManager;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void addPrompt(View view) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPrompt(v);
                // True consumes the long press, so no click follows on release, even when
                // showPrompt returned early.
                return true;
            }
        });
    }

    private void showPrompt(View anchor) {
        // A finishing screen has no window left to show a popup on.
        if (promptViewManager == null || activity.isFinishing()) {
            return;
        }
        View promptView = promptViewManager.createPromptView(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                popupWindow.dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // Sized to its content and focusable; a non-null background is set because PopupWindow
        // relies on one to close on outside touches.
        popupWindow = new PopupWindow(promptView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // Measured here because the popup is not laid out yet and its size is needed to place it.
        // Example: an anchor 200 px wide at x=40 with a 120 px prompt gives x=40+200-120=120 for
        // TOP_RIGHT. The y value is the anchor's top minus the prompt's height.
        promptView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] anchorXY = new int[2];
        anchor.getLocationOnScreen(anchorXY);
        int x = anchorXY[0];
        if (promptViewManager.getLocation() == Location.TOP_RIGHT) {
            x += anchor.getWidth() - promptView.getMeasuredWidth();
        }
        int y = anchorXY[1] - promptView.getMeasuredHeight();
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }
}
