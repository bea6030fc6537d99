/*
 * Stops characters outside a set of allowed ranges from being typed or pasted into an EditText.
 * checkInput attaches a watcher that records the trimmed text and cursor before each edit. After
 * the edit, it checks the inserted span. If the span breaks the rule, the watcher shows a toast,
 * restores the recorded text and moves the cursor to the end. A suppress flag makes the watcher
 * ignore the callbacks caused by its own setText.
 */
package com.dalmerel.common.utils;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

public class EditUtils {

    public static void checkInput(final Context context, final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            // Cursor position before the edit, used as the start of the inserted span.
            int selectionEnd = 0;
            // Trimmed, so a rejected edit also drops the field's leading and trailing spaces.
            String lastText;
            // Set just before the watcher's own setText and cleared by the next onTextChanged, so
            // the restore is not checked again.
            boolean suppressChange;

            @Override
            public final void beforeTextChanged(CharSequence s, int start,
                                                int count, int after) {
                if (!suppressChange) {
                    selectionEnd = editText.getSelectionEnd();
                    lastText = s.toString().trim();
                }
            }

            @Override
            public final void onTextChanged(CharSequence s, int start,
                                            int before, int count) {
                try {
                    if (!suppressChange) {
                        // Only inserts of two or more chars are checked; a surrogate pair is two
                        // chars, so typing a single ordinary char never triggers this. For "ab"
                        // with the cursor at 2 and a pasted pair, count is 2 and chars 2 to 4 are
                        // tested.
                        if (count >= 2
                                && selectionEnd < s.length()
                                && EditUtils.containsEmoji(s.subSequence(
                                selectionEnd, selectionEnd + count)
                                .toString())) {
                            suppressChange = true;
                            Toast.makeText(context, "不支持输入表情符号", Toast.LENGTH_SHORT).show();
                            editText.setText(lastText);

                            CharSequence text = editText.getText();
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                // setText leaves the cursor at the start, so it is moved to the
                                // end of the restored text.
                                Selection.setSelection(spanText, text.length());
                            }
                        }
                    } else {
                        // Reached by the onTextChanged that the watcher's own setText triggers,
                        // which re-arms checking for the next real edit.
                        suppressChange = false;
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public final void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 是否含有表情符号
     *
     * @param source 要检查的文本
     * @return 含有表情符号时返回true
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是普通字符(非Emoji)
     *
     * @param codePoint 比较的单个字符
     * @return 是普通字符时返回true,Emoji时返回false
     */
    private static boolean isEmojiCharacter(char codePoint) {
        // The test runs on a single UTF-16 char, so surrogate halves 0xD800 to 0xDFFF fall outside
        // every range; any character stored as a surrogate pair therefore counts as emoji.
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000)
                && (codePoint <= 0x10FFFF));
    }

}
