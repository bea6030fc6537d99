/*
 * Dialog with one prompt text and one button that closes it. The text comes from the "content"
 * argument when that is non-empty; otherwise the layout's text stays, and setPrompt can change it
 * later. Like OneDrawMoneyDialog, it has no title, a transparent window background and no dim
 * behind it.
 */
package com.midenix.dongxin.one.myspace.integration;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.midenix.dongxin.R;

public class OneDrawPromptDialog extends DialogFragment {

	private TextView promptText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setStyle has to run in onCreate, before onCreateDialog builds the dialog, for the style
		// to apply.
		setStyle(STYLE_NO_TITLE, 0);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
	Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.one_draw_success_dialog, container, false);
		view.findViewById(R.id.draw_success_sure).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});

		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		promptText = view.findViewById(R.id.draw_prompt);
		// Arguments must be set before showing; a missing or empty "content" leaves the layout's
		// text.
		String content = getArguments().getString("content");
		if (!StringUtils.isEmpty(content)) promptText.setText(content);
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// request a window without the title
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		return dialog;
	}

	/**
	 * promptText is assigned only in onViewCreated, so this may be called only after the dialog's
	 * view exists.
	 */
	public void setPrompt(String prompt) {
		promptText.setText(prompt);
	}

	@Override
	public void onStart() {
		super.onStart();
		Window window = getDialog().getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		attributes.dimAmount = 0f;
		window.setAttributes(attributes);
	}

}
