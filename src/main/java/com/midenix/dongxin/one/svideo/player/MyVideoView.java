/*
 * VideoView subclass that keeps a video width and height passed in through setParams, alongside
 * the standard VideoView playback behaviour.
 */
package com.midenix.dongxin.one.svideo.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class MyVideoView extends VideoView {

	private int videoWidth = 0;
	private int videoHeight = 0;

	public MyVideoView(Context context) {
		super(context);
	}

	public MyVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setParams(int width, int height) {
		videoWidth = width;
		videoHeight = height;
	}

	/**
	 * Delegates straight to VideoView's own measurement, so the width and height stored by
	 * setParams play no part in sizing the view.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
