/*
 * Shows a near-opaque full-screen dialog that plays a frame animation and can show a line of text.
 * When a gift id is given, GiftMapUtil maps it to the animation's background resource. onCreate
 * inflates the layout, sets up the animation and text, and then sizes the window. The overridden
 * setOnDismissListener wraps the caller's listener so that the animation is stopped before that
 * listener runs.
 */
package com.midenix.dongxin.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.util.GiftMapUtil;

public class PlayGifDialog extends Dialog {

	ImageView frameImage;
	/**
	 * Zero means no gift lookup, so the frame image keeps the background given by the layout.
	 */
	int giftId =0;
	AnimationDrawable animDrawable;
	private Context context;
	private String contentText;
	
	int tag;
	boolean extraFlag;
	
	public PlayGifDialog(Context context,int giftId) {
		super(context, R.style.NobackDialogGift);
		this.giftId = giftId;
		this.context = context;
	}

	
	/**
	 * giftId stays at 0, so onCreate animates whatever background the layout gives frame_image.
	 */
	public PlayGifDialog(Context context, int theme,int tag,boolean extraFlag) {
		super(context, theme);
		this.tag=tag;
		this.extraFlag=extraFlag;
		this.context = context;
	}
	
	public PlayGifDialog(Context context, int giftId,String contentText) {
		super(context, R.style.NobackDialogGift);
		this.giftId = giftId;
		this.contentText = contentText;
		this.context = context;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = LayoutInflater.from(getContext()).inflate(R.layout.play_gif_dialog, null);
		setContentView(view);
		frameImage= (ImageView) view.findViewById(R.id.frame_image);
		// A lookup result of -1 ends onCreate early: no animation starts, no text is set and the
		// window keeps its default size.
		if(giftId!=0){
			if(GiftMapUtil.getGiftById(giftId)==-1){
				return ;
			}
			frameImage.setBackgroundResource(GiftMapUtil.getGiftById(giftId));
		}
		// The background must be an AnimationDrawable, from the gift resource or the layout, or
		// this cast throws.
		animDrawable = (AnimationDrawable) frameImage.getBackground();
		animDrawable.start();
		TextView contentView = (TextView) view.findViewById(R.id.content_tv);
		if (!TextUtils.isEmpty(contentText)) {
			contentView.setText(contentText);
		}
		
		// This cast requires the context passed to the constructor to be an Activity.
		Display display = ((Activity) context).getWindowManager() .getDefaultDisplay();
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		getWindow().setGravity(Gravity.CENTER);
		lp.alpha = 0.9f;
		// Multiplying by 1 makes the window exactly the display's width and height, and the 0.9
		// alpha leaves it slightly translucent.
		lp.width = (int)(1 * display.getWidth());
		lp.height = (int)(1 * display.getHeight());
		getWindow().setAttributes(lp);
	}
	
	

	/**
	 * The stop runs only through this wrapper, so it happens only if setOnDismissListener has been
	 * called; a null listener is accepted for that purpose.
	 */
	@Override
	public void setOnDismissListener(final OnDismissListener listener) {
		// Stops the animation, if one was started, when the dialog is dismissed.
		super.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (animDrawable != null) {
					animDrawable.stop();
				}
				if (listener != null) {
					listener.onDismiss(dialog);
				}
			}
		});
	}

	
	public void setTag(int tag){
		this.tag=tag;
	}
}
