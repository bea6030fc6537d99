/*
 * Shows a message dialog with a transparent background, an OK button and a close icon, and both of
 * them dismiss the dialog. The text and the close-icon flag are stored in fields and read only in
 * onViewCreated. So they take effect only if set before the view is created.
 */
package com.midenix.dongxin.view.custome;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.util.StringUtil;

public class RegisterSucessDialog extends DialogFragment {
	private View closeButton;
	private TextView contentView;
	private String content;
	private boolean closeButtonVisible = true;

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		getDialog().getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		// Done here because the dialog's content view has not been set yet.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A null parent means the root view's layout parameters from the XML are not applied
		// against any container.
		return View.inflate(getActivity(), R.layout.dialog_register_sucess,
				null);
	}

	public static RegisterSucessDialog getInstance() {
		return new RegisterSucessDialog();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		contentView = (TextView) view.findViewById(R.id.tv_content);
		closeButton = view.findViewById(R.id.iv_close);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		// Null or empty content leaves the text defined in the layout.
		if (!StringUtil.isEmpty(content)) {
			contentView.setText(content);
		}
		if (!closeButtonVisible) {
			closeButton.setVisibility(View.VISIBLE);
		} else {
			closeButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Later calls do not update a view that already exists.
	 */
	public void setContent(String content) {
		this.content = content;
	}

	public void setCloseButtonVisible(boolean visible) {
		closeButtonVisible = visible;
	}

}
