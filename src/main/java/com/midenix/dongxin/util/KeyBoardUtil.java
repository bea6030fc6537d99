/*
 * Static helpers that show or hide the soft keyboard through the system InputMethodManager, either
 * for a given EditText or for the focused view of an Activity.
 */
package com.midenix.dongxin.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtil {

    public static boolean openKeybord(final EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Unlike showSoftKeyboard, this asks at once with the SHOW_FORCED flag and passes
        // showSoftInput's boolean result back to the caller.
        return imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 自定义使用时打开软键盘
     *
     * @param editText
     */
    public static void showSoftKeyboard(final EditText editText) {
        if (editText == null) return;
        // The request is posted with a 100 ms delay on the view's own queue, so it runs on the UI
        // thread after the caller's current work has finished; this call uses flag 0 rather than
        // SHOW_FORCED.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, 0);
            }
        }, 100L);
    }

    public static void hideKeyboard(Activity context) {
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        View view = context.getCurrentFocus();

        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

        }

    }

    public static void closeKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() with no argument reports whether any view is active in the input method; the
        // window token of mEditText is the one used to hide it.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }

    }


}
