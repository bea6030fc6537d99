/*
 * Copies the given text to the system clipboard as plain text and confirms it with a toast; the
 * class keeps no state.
 */
package com.midenix.dongxin.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.dalmerel.common.utils.UIUtils;

/**
 * Text input helpers.
 */
public class InputMethodUtil {

    /**
     * Puts the text on the clipboard and tells the user.
     */
    public static void copy(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The new clip replaces whatever was on the clipboard; the label only describes the clip.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        UIUtils.showToast("复制成功");
    }
}
