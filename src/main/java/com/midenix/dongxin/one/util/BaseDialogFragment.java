/*
 * Base class for no-title dialog fragments whose content comes from the subclass's getLayoutId.
 * The window background is made transparent so the layout draws its own shape, and onStart applies
 * the animation, dim and full-screen options set through the three setters.
 */
package com.midenix.dongxin.one.util;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.midenix.dongxin.R;

public abstract class BaseDialogFragment extends DialogFragment {

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, 0);
	}

	@Nullable @Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(getLayoutId(), container, false);
		return view;
	}

	@Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	// 是否透明背景
	private boolean transparentBg;
	// 是否平铺
	private boolean fullScreen;
	// 是否动画
	private boolean animated = false;

	/**
	 * Layout resource that onCreateView inflates; every subclass must supply it.
	 */
	protected abstract int getLayoutId();

	/**
	 * The flags are read only here, so the setters must be called before the dialog starts to
	 * affect that showing.
	 */
	@Override public void onStart() {
		super.onStart();
		Window window = getDialog().getWindow();
		WindowManager.LayoutParams wlp = window.getAttributes();
		if (animated) {
			wlp.windowAnimations = R.style.dialogAnim;
		}
		if (transparentBg) {
			// A dim amount of 0 leaves the screen behind the dialog undimmed.
			wlp.dimAmount = 0;
		}
		if (fullScreen) {
			wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
			wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
		}
		window.setAttributes(wlp);
	}

	public void setTransparentBg(boolean transparentBg) {
		this.transparentBg = transparentBg;
	}

	public void setBespread(boolean fullScreen) {
		this.fullScreen = fullScreen;
	}

	public void setAnimation(boolean animation) {
		this.animated = animation;
	}
}
