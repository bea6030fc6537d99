/*
 * Subclasses ContentTwoButtonDialog only to fix its body text to one string resource; building the
 * view is left to the base class.
 */
package com.midenix.dongxin.view.custome;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midenix.dongxin.R;

/**
 * The chat screen's offer to send a free gift with no message to write: a ContentTwoButtonDialog
 * whose text is the offer. The caller sets the button texts and the listener.
 */
@SuppressLint("ValidFragment")
public class SendOneGiftNoWriteDialog extends ContentTwoButtonDialog {

    public static SendOneGiftNoWriteDialog newInstance() {
        return new SendOneGiftNoWriteDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getString needs the fragment to be attached, which holds by the time onCreateView runs;
        // the text is set before the superclass builds the view.
        setContent(getString(R.string.send_one_gift_no_write_content));
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
