/*
 * Hosts a title-less dialog where two pickers choose a number of days and a number of hours. Each
 * picker change is stored in a field and echoed in a tip line. The confirm button turns the pair
 * into a total hour count, passes it through TimeUtil.timeBeforInHours to
 * ContactsUtils.deleteByTime, and then closes the dialog; cancel only closes it.
 */
package com.midenix.dongxin.one.chat;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.util.ContactsUtils;
import com.midenix.dongxin.util.TimeUtil;
import com.midenix.dongxin.view.custome.PickerView2;

public class OneChatClearDialog extends DialogFragment {
	private PickerView2 datePicker;
	private PickerView2 hourPicker;
	private TextView tipText;
	private TextView sureText;
	private TextView cancelText;
	/**
	 * Last values reported by the pickers. They start at 0 to match the pickers' initial values
	 * set in onViewCreated, so confirming without touching either picker uses 0 hours.
	 */
	private int days;
	private int hours;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.one_chat_clear_dialog, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// A fully transparent window background, so only the inflated layout's own drawing shows
		// around the content.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		datePicker = (PickerView2) view.findViewById(R.id.chat_clear_date);
		hourPicker = (PickerView2) view.findViewById(R.id.chat_clear_hour);
		tipText = (TextView) view.findViewById(R.id.clear_show);
		sureText = (TextView) view.findViewById(R.id.clear_sure);
		cancelText = (TextView) view.findViewById(R.id.clear_cancel);
		datePicker.setEditTextInput(false);
		hourPicker.setEditTextInput(false);

		datePicker.setMaxValue(10);
		hourPicker.setMaxValue(23);
		datePicker.setValue(0);
		hourPicker.setValue(0);
		datePicker.setOnValueChangedListener(new PickerView2.OnValueChangeListener() {
			@Override
			public void onValueChange(PickerView2 picker, int oldVal, int newVal) {
				// Each listener rewrites the tip from both fields, so it shows the current pair
				// even when only one picker moved.
				days = newVal;
				tipText.setText("清理" + days + "天" + hours + "小时前信息");
			}
		});
		hourPicker.setOnValueChangedListener(new PickerView2.OnValueChangeListener() {
			@Override
			public void onValueChange(PickerView2 picker, int oldVal, int newVal) {
				hours = newVal;
				tipText.setText("清理" + days + "天" + hours + "小时前信息");
			}
		});
		sureText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Days are converted to hours before the two are added; for example, 2 days and 5
				// hours gives 2*24+5 = 53.
				ContactsUtils.deleteByTime(TimeUtil.timeBeforInHours(
						(days * 24) + hours), true);
				dismiss();
			}
		});
		cancelText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
