package com.midenix.dongxin.one.myspace.uploadimg;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalmerel.common.utils.UIUtils;

/**
 * Limits the upload caption to 40 characters and updates the activity's counter.
 */
final class OneSpaceUploadImageActivity$1 implements TextWatcher {
    final OneSpaceUploadImageActivity activity;

    OneSpaceUploadImageActivity$1(OneSpaceUploadImageActivity uploadImageActivity) {
        activity = uploadImageActivity;
    }

    @Override  // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
    }

    @Override  // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override  // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(s.length() > 40) {
            UIUtils.showToast("超过字数限制了");
            // Setting the text calls this method again with 40 characters. That pass updates the
            // counter to "40/40".
            activity.editText.setText(s.subSequence(0, 40));
            activity.editText.setSelection(40);
            return;
        }
        activity.numText.setText(s.length() + "/40");
    }
}
