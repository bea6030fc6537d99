/*
 * Two callbacks, one for a confirm choice and one for a cancel choice.
 */
package com.midenix.dongxin.one.util;

public interface OnCallbackListener {
	void onConfirm();

	void onCancel();
}
