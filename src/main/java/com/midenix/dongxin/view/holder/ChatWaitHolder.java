/*
 * Shows the chat input wait layout as a list item. Its hint view gets an empty click listener,
 * which makes it clickable so taps on it are consumed there instead of reaching views beneath.
 */
package com.midenix.dongxin.view.holder;

import android.view.View;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;

public class ChatWaitHolder extends ChatItemHolder {

	@Override
	protected View initView() {
		View view=UIUtils.inflate(R.layout.chat_input_wait);
		view.findViewById(R.id.wait_hint).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//no-ops
			}
		});
		return view;
	}

	@Override
	public void refreshView() {

	}
}
