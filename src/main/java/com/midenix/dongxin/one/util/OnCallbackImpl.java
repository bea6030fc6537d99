/*
 * Does nothing on either callback, so a subclass can override only the one it needs.
 */
package com.midenix.dongxin.one.util;

public class OnCallbackImpl implements OnCallbackListener {
	@Override public void onConfirm() {

	}

	@Override public void onCancel() {

	}
}
