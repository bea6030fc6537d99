/*
 * A title bar that inflates its layout into itself, shows or hides the back arrow and the title
 * from XML attributes, and finishes the hosting activity when the arrow is tapped. Attributes are
 * read by index from the titleView styleable: index 1 is the back-arrow flag (shown by default), 2
 * the title and 3 a background color (white by default).
 */
package com.midenix.dongxin.one.util.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.midenix.dongxin.R;

public class OneTitleView extends FrameLayout {

	private ImageView backButton;
	private TextView   titleText;
	private View titleLine;
	
	public OneTitleView(@NonNull Context context) {
		this(context, null);
	}
	
	public OneTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	
		View view = LayoutInflater.from(context).inflate(R.layout.one_title_view, this);
		backButton = (ImageView) view.findViewById(R.id.title_back);
		titleText  = (TextView) view.findViewById(R.id.title_title);
		titleLine = view.findViewById(R.id.title_line);
		// The cast requires the view to be inflated with an Activity context; with any other
		// context the tap throws ClassCastException.
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				((Activity)OneTitleView.this.getContext()).finish();
			}
		});
		// attrs is null when the one-argument constructor is used, so the default values below
		// apply.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.titleView);
		ta.getBoolean(0, false);
		boolean showBack = ta.getBoolean(1, true);
		String title     = ta.getString(2);
		int background   = ta.getColor(3, Color.WHITE);
		// the line attribute is read, but the line always stays hidden
		titleLine.setVisibility(View.INVISIBLE);
		if (showBack) {
			backButton.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the arrow's space, so the title does not shift when
			// the arrow is hidden.
			backButton.setVisibility(View.INVISIBLE);
		}
		// A missing or empty title hides the text view; setTitle later sets text and makes it
		// visible again.
		if (!StringUtils.isEmpty(title)) {
			titleText.setText(title);
		} else {
			titleText.setVisibility(View.INVISIBLE);
		}
		setBackgroundColor(background);
		setBackgroundResource(R.drawable.one_title_bg);
		// Recycling comes after the last read, because a TypedArray must not be used once it has
		// been recycled.
		ta.recycle();
	}
	
	/**
	 * Also undoes the hiding applied in the constructor when no title attribute was given.
	 */
	public void setTitle(String title) {
		titleText.setText(title);
		titleText.setVisibility(View.VISIBLE);
	}
	
	public TextView getTitle() {
		return titleText;
	}
	
}
