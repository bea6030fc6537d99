/*
 * Callback for scroll state changes: idle 0, dragging 1, settling 2.
 */
package com.midenix.dongxin.util;

public interface ScollStateHelper {

	public static final int SCROLL_STATE_IDLE = 0;

	public static final int SCROLL_STATE_DRAGGING = 1;

	public static final int SCROLL_STATE_SETTLING = 2;

	public void onStateChange(int newState);
	
}
