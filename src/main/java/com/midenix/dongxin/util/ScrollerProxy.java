/*
 * Gives one scrolling interface over Scroller and OverScroller. getScroller chooses the
 * implementation by SDK level, and each subclass forwards fling, computeScrollOffset,
 * forceFinished and the position getters to its wrapped scroller. computeScrollOffset must be
 * called to advance the position before getCurrX and getCurrY give fresh values.
 */
package com.midenix.dongxin.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

public abstract class ScrollerProxy {
	public static ScrollerProxy getScroller(Context context) {
		// OverScroller only exists from API 9, so older devices get the plain Scroller.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
			return new LegacyScroller(context);
		} else {
			return new OverScrollerProxy(context);
		}
	}

	public abstract boolean computeScrollOffset();

	public abstract void fling(int startX, int startY, int velocityX,
			int velocityY, int minX, int maxX, int minY, int maxY, int overX,
			int overY);

	public abstract void forceFinished(boolean finished);

	public abstract int getCurrX();

	public abstract int getCurrY();

	static final class LegacyScroller extends ScrollerProxy {

		private Scroller scroller;

		public LegacyScroller(Context context) {
			scroller = new Scroller(context);
		}

		@Override
		public final boolean computeScrollOffset() {
			return scroller.computeScrollOffset();
		}

		@Override
		public final void fling(int startX, int startY, int velocityX,
				int velocityY, int minX, int maxX, int minY, int maxY, int overX,
				int overY) {
			// Scroller.fling takes no overscroll range, so overX and overY are dropped here.
			scroller.fling(startX, startY, velocityX, velocityY, minX, maxX,
					minY, maxY);
		}

		@Override
		public final void forceFinished(boolean finished) {
			scroller.forceFinished(finished);
		}

		@Override
		public final int getCurrX() {
			return scroller.getCurrX();
		}

		@Override
		public final int getCurrY() {
			return scroller.getCurrY();
		}
	}

	/**
	 * Marked for API 9 because OverScroller needs it; getScroller builds this class only at that
	 * level or later.
	 */
	@TargetApi(9)
	final static class OverScrollerProxy extends ScrollerProxy {

		private OverScroller overScroller;

		public OverScrollerProxy(Context context) {
			overScroller = new OverScroller(context);
		}

		@Override
		public final boolean computeScrollOffset() {
			return overScroller.computeScrollOffset();
		}

		@Override
		public final void fling(int startX, int startY, int velocityX,
				int velocityY, int minX, int maxX, int minY, int maxY, int overX,
				int overY) {
			// All ten arguments pass through, so a fling can run past its bounds by overX and
			// overY.
			overScroller.fling(startX, startY, velocityX, velocityY, minX, maxX,
					minY, maxY, overX, overY);
		}

		@Override
		public final void forceFinished(boolean finished) {
			overScroller.forceFinished(finished);
		}

		@Override
		public final int getCurrX() {
			return overScroller.getCurrX();
		}

		@Override
		public final int getCurrY() {
			return overScroller.getCurrY();
		}
	}
}
