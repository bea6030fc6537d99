/*
 * Draws a filled light-grey circle centred in the view, with a radius that comes from
 * setDbToRadius. The view's size is cached in onSizeChanged, and the circle is redrawn 50 ms after
 * each radius change.
 */
package com.midenix.dongxin.view.custome;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.midenix.dongxin.util.LogUtil;

public class VoiceRound extends View {

	/**
	 * Starts at 0, so nothing is visible until setDbToRadius is called.
	 */
	private int	  radius;
	private int		  width;
	private int		  height;
	private Paint	  paint;

	public VoiceRound(Context context) {
		super(context);
		initPaint();
	}

	public VoiceRound(Context context, AttributeSet attr) {
		super(context, attr);
		initPaint();
	}

	public VoiceRound(Context context, AttributeSet attr, int defStyleAttr) {
		super(context, attr, defStyleAttr);
		initPaint();
	}

	private void initPaint() {
		paint = new Paint();
		paint.setColor(Color.parseColor("#eeeeee"));
		paint.setStyle(Paint.Style.FILL);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		width = getWidth();
		height = getHeight();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The centre uses integer halves: a 101-pixel-wide view centres at x = 50.
		canvas.drawCircle(width / 2, height / 2, radius, paint);
	}

	public int getmWith() {
		return width;
	}

	public void setDbToRadius(int mRadius) {
		radius = mRadius;
		LogUtil.i("setDbToRadius",String.valueOf(mRadius));
		// postInvalidateDelayed can be called from any thread and schedules the redraw 50 ms
		// later.
		postInvalidateDelayed(50);
	}

}
