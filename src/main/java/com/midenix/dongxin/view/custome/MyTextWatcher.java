/*
 * Adapter for TextWatcher; it is abstract, so even a subclass that overrides nothing is a complete
 * watcher.
 */
package com.midenix.dongxin.view.custome;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher with empty callbacks, so a caller overrides only the ones it needs.
 */
public abstract class MyTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
