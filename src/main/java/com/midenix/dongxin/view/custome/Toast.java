/*
 * Shows a text message in its own TYPE_TOAST window, added directly through the WindowManager. The
 * setters and makeText only store settings in fields. show() reads those fields to build a
 * TextView and fresh layout params, then posts a delayed runnable that calls cancel(). cancel()
 * drops the pending runnable and the view and clears both references, so the next show() starts
 * with a new handler and a new view.
 */
package com.midenix.dongxin.view.custome;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.midenix.dongxin.R;

public final class Toast
{
	public static final int LENGTH_SHORT = 0;
	public static final int LENGTH_LONG = 1;

	private final WindowManager windowManager;
	private final Context context;
	public int mGravity = Gravity.CENTER | Gravity.BOTTOM;
	private float textSize = 14;
	private int textColor = Color.WHITE;
	private CharSequence text;
	/**
	 * Display time in milliseconds. The value -1 makes show() do nothing at all.
	 */
	private long duration = 2000;

	private int xOffset = 0;
	private int yOffset = 0;

	/**
	 * A width or height of 0 becomes WRAP_CONTENT when show() builds the layout params.
	 */
	private int width = 0;
	private int height = 0;

	private TextView messageView;

	private Drawable background;
	private View toastView;
	private Handler handler;

	public Toast(Context context)
	{
		this.context = context;
		// The vertical offset starts from a dimension resource, and the window manager comes from
		// the application context. The platform toast frame is the default background.
		yOffset = context.getResources().getDimensionPixelSize(R.dimen.toast_y_offset);
		windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		setBackground(android.R.drawable.toast_frame);
	}

	public static Toast makeText(Context context, CharSequence text, int time)
	{
		return makeText(context, text, -1, time);
	}

	public static Toast makeText(Context context, CharSequence text, int gravity, int time)
	{
		// LENGTH_LONG maps to 3000 ms and LENGTH_SHORT to 2000 ms. Any other value is taken as
		// milliseconds, so 5000 shows for five seconds and -1 makes show() inert.
		long time2 = time;
		if (time2 == LENGTH_LONG)
		{
			time2 = 3000;
		}
		else if (time2 == LENGTH_SHORT)
		{
			time2 = 2000;
		}

		Toast toast = new Toast(context);
		toast.setText(text);
		toast.duration = time2;
		// A negative gravity keeps the default CENTER | BOTTOM; the three-argument overload always
		// passes -1.
		if (gravity >= 0)
			toast.setGravity(gravity);
		return toast;
	}

	public final void show()
	{
		if (duration != -1)
		{
			if (handler == null)
				handler = new Handler();

			// The hide is scheduled before the view is added. It runs cancel() on the looper of
			// the thread that created the Handler.
			handler.postDelayed(hideRunnable, duration);

			if (toastView == null)
			{
				// The view is the TextView itself and carries the id, so the findViewById lookup
				// below returns it.
				toastView = new TextView(context);
				toastView.setId(R.id.yy_toast_id);
			}

			toastView.setBackgroundDrawable(background);
			messageView = (TextView) toastView.findViewById(R.id.yy_toast_id);
			if (messageView != null)
			{
				messageView.setGravity(Gravity.CENTER);
				messageView.setText(text);
				messageView.setTextColor(textColor);
				messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
			}

			WindowManager.LayoutParams windowLayoutParams = new WindowManager.LayoutParams();

			windowLayoutParams.height = height == 0 ? WindowManager.LayoutParams.WRAP_CONTENT : height;
			windowLayoutParams.width = width == 0 ? WindowManager.LayoutParams.WRAP_CONTENT : width;

			try
			{
				// Not touchable and not focusable, so touches and key input reach the windows
				// underneath.
				windowLayoutParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
						| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
			}
			catch (Exception e)
			{
				windowLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
			}
			windowLayoutParams.format = PixelFormat.TRANSLUCENT;
			windowLayoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;

			windowLayoutParams.windowAnimations = android.R.style.Animation_Toast;
			windowLayoutParams.gravity = mGravity;

			windowLayoutParams.x = xOffset;
			windowLayoutParams.y = yOffset;

			windowManager.addView(toastView, windowLayoutParams);
		}
	}

	public final void setTextColor(int textColor)
	{
		this.textColor = textColor;
		// Applied at once only while a view exists from an earlier show(); otherwise the stored
		// value is used at the next show().
		if (messageView != null)
			messageView.setTextColor(textColor);
	}

	public final void setInterval(long duration)
	{
		this.duration = duration;
	}

	public final void setText(int text)
	{
		setText(context.getText(text));
	}

	public final void setText(CharSequence text)
	{
		this.text = text;
		if (messageView != null)
			messageView.setText(text);
	}

	public final void cancel()
	{
		if (handler != null)
		{
			handler.removeCallbacks(hideRunnable);
			// Dropping the handler makes the next show() create a new one on its calling thread.
			handler = null;
		}

		if (toastView != null && windowManager != null)
		{
			try
			{
				// Exceptions are swallowed, for example when the view is no longer attached. The
				// reference is cleared either way, so the next show() builds a new view.
				windowManager.removeView(toastView);
			}
			catch (Exception e)
			{
			}
			toastView = null;
		}
	}

	public final void setGravity(int gravity)
	{
		this.mGravity = gravity;
	}

	public final void setOffset(int offsetX, int offsetY)
	{
		xOffset = offsetX;
		yOffset = offsetY;
	}

	public final void setGravity(int gravity, int xOffset, int yOffset)
	{
		mGravity = gravity;
		this.xOffset = xOffset;
		this.yOffset = yOffset;
	}

	public final void setBackground(int resId)
	{
		background = context.getResources().getDrawable(resId);
	}

	public final void setTextSize(int textSize)
	{
		// Size in sp. Like the background, size and offsets, it is read only at the next show()
		// and not pushed to a visible view.
		this.textSize = textSize;
	}

	public final void setWidth(int width)
	{
		this.width = width;
	}

	public final void setHeight(int height)
	{
		this.height = height;
	}

	private final Runnable hideRunnable = new Runnable()
	{
		@Override
		public final void run()
		{
			// Runs after the posted delay and removes the window through cancel().
			cancel();
		}
	};
}
