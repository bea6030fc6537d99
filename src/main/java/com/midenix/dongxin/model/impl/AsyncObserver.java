/*
 * Callback pair for async work: onChanged on success, onError with the failure.
 */
package com.midenix.dongxin.model.impl;

public interface AsyncObserver {
	
    public void onChanged();
    public void onError(Throwable error);
}
