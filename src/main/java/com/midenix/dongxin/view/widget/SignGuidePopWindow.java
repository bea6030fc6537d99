/*
 * Non-modal hint popup that wraps the sign guide layout, has a transparent background, closes on
 * outside touch and opens just below an anchor view.
 */
package com.midenix.dongxin.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.midenix.dongxin.R;

public class SignGuidePopWindow extends PopupWindow {

	public SignGuidePopWindow(Context context) {
		super(context);
		View conentView = View.inflate(context, R.layout.dialog_sign_guide, null);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 透明背景
		this.setBackgroundDrawable(new ColorDrawable(0));
		this.setOutsideTouchable(true);
		// 设置弹出窗体的View
		this.setContentView(conentView);
	}

	/**
	 * 显示popupWindow
	 */
	public void show(View parent) {
		// The offsets are in pixels: 70 px left of the anchor's left edge and 20 px below its
		// bottom.
		this.showAsDropDown(parent, -70, 20);
	}

}
