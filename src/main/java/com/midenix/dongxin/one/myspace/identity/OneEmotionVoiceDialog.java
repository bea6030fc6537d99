/*
 * Only adds a constructor that stores the limit in the fragment arguments, which Android keeps
 * when the dialog is recreated.
 */
package com.midenix.dongxin.one.myspace.identity;

import android.os.Bundle;

import com.midenix.dongxin.one.wish.OneWishVoiceDialog;

/**
 * Voice recorder for the emotion certification: the wish recorder with its limit fixed at the 30
 * seconds its prompt names ("按住说话(最长30s)").
 */
public class OneEmotionVoiceDialog extends OneWishVoiceDialog {

    public OneEmotionVoiceDialog() {
        Bundle args = new Bundle();
        // Milliseconds: 30000 is 30 s.
        args.putLong("time", 30000L);
        setArguments(args);
    }
}
