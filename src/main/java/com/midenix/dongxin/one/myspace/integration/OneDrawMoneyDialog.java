/*
 * Confirm dialog for a withdrawal that shows the amount and the remaining balance from its
 * arguments and reports a confirm tap through OnItemSureListener. The caller puts "drawMoney" and
 * "drawRemain" doubles into the arguments before showing it. onViewCreated reads them,
 * onCreateDialog strips the title and the window background, and onStart removes the dim behind
 * the dialog.
 */
package com.midenix.dongxin.one.myspace.integration;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.midenix.dongxin.R;

import java.text.DecimalFormat;

public class OneDrawMoneyDialog extends DialogFragment implements View.OnClickListener {

	public OnItemSureListener mListener;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
	Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.one_draw_money_dialog, container, false);
		view.findViewById(R.id.draw_money_cancel).setOnClickListener(this);
		view.findViewById(R.id.draw_money_sure).setOnClickListener(this);

		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Arguments must be set before the dialog is shown; a missing key reads as 0.0.
		Bundle arguments = getArguments();
		double drawMoney = arguments.getDouble("drawMoney");
		double drawRemain = arguments.getDouble("drawRemain");
		TextView thisMoneyView = view.findViewById(R.id.draw_money_this);
		TextView remainView = view.findViewById(R.id.draw_money_remain);
		// The "#.00" pattern keeps two decimals and drops a leading zero: 20.5 formats as 20.50,
		// and 0.5 as .50.
		thisMoneyView.setText(
				Html.fromHtml("您本次提现的金额为： <font color=#ff6138>" + new DecimalFormat("#" +
						".00").format(drawMoney) + "元</font>"));
		remainView.setText(Html.fromHtml("提现后，账户余额为： <font color=#ff6138>" + new DecimalFormat
		("#.00").format(drawRemain) + "元</font>"));
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// request a window without the title
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A transparent window background lets the layout's own shape show without the default
		// dialog frame.
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		return dialog;
	}

	@Override
	public void onStart() {
		super.onStart();
		Window window = getDialog().getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		// A dim of 0 leaves the screen behind the dialog undarkened; this is set in onStart
		// because the dialog's window exists only after onCreateDialog.
		attributes.dimAmount = 0f;
		window.setAttributes(attributes);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			// Cancel only closes the dialog; the listener is not called.
			case R.id.draw_money_cancel:
				dismiss();
				break;
			case R.id.draw_money_sure:
				// The dialog closes before the callback; a dialog recreated by the system has no
				// listener, so nothing is called.
				dismiss();
				if (mListener != null) {
					mListener.onItemSure();
				}
				break;
		}
	}

	public void setListener(OnItemSureListener listener) {
		mListener = listener;
	}

	public interface OnItemSureListener {
		void onItemSure();
	}
}
