/*
 * Controls a WaveView: start shows the wave and starts the animator set, cancel ends the set at
 * its final values, and stop cancels it where it is.
 */
package com.midenix.dongxin.view.custome;

import android.animation.AnimatorSet;

public class WaveHelper {
	
	private WaveView waveView;
	private AnimatorSet animatorSet;
	
	public WaveHelper(WaveView waveView) {
		this.waveView = waveView;
	}
	
	public void start() {
		waveView.setShowWave(true);
		if (animatorSet != null) {
			animatorSet.start();
		}
	}
	
	public void cancel() {
		if (animatorSet != null) {
			animatorSet.end();
		}
	}
	
	public void stop() {
		if (animatorSet != null) {
			animatorSet.cancel();
		}
	}

	
}
