/*
 * A confirm/cancel dialog fragment with a transparent window background. Constructor arguments
 * supply an optional content line, a message and an optional confirm label, which onCreateView
 * writes into the inflated layout. Either button goes to onClick, which calls the listener from
 * setListener and then closes through dismiss(), preferring a dismissal that tolerates state loss.
 * show(FragmentManager) adds the dialog under the tag "dialog" and falls back to a manual
 * transaction.
 */
package com.midenix.dongxin.view.custome;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.StringUtil;

/**
 * Fragments with non-default constructors are what the ValidFragment lint check flags; this
 * annotation silences it.
 */
@SuppressLint("ValidFragment")
public class TwoButtonDialog extends DialogFragment implements OnClickListener {


	/**
	 * Stays null unless setListener gets a non-null value; clicks then only dismiss.
	 */
	private MyDialogListener listener;

	public static TwoButtonDialog newInstance() {
		TwoButtonDialog myDialog = new TwoButtonDialog();
		return myDialog;
	}

	private String confirmText;
	private String content, message;

	public TwoButtonDialog(String content, String message) {
		this.content = content;
		this.message = message;
	}

	public TwoButtonDialog(String content, String message, String confirmText) {
		this.content = content;
		this.message = message;
		this.confirmText = confirmText;
	}

	public TwoButtonDialog() {
	}

	private TextView messageView;
	private TextView contentView;
	private Button confirmButton;

	public interface OneButtonBtnListener {
		public void onConfirm();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No title bar; theme 0 keeps the default dialog theme.
		setStyle(STYLE_NO_TITLE, 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle args = getArguments();
		View rootView = inflater.inflate(R.layout.dialog_two_button, container, false);
		// Rebuilt by the system (e.g. on rotation), the dialog has lost its texts and listener; it
		// then closes.
		if (savedInstanceState != null) {
			dismiss();
			return rootView;
		}
		contentView = (TextView) rootView.findViewById(R.id.mydialog_content);
		messageView = (TextView) rootView.findViewById(R.id.tv_dialog_message);
		confirmButton = (Button) rootView.findViewById(R.id.mydialog_confirm_btn);

		rootView.findViewById(R.id.mydialog_cancel_btn).setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		// Empty content removes the content line from the layout (GONE, not just invisible), while
		// the message is always set.
		if (StringUtils.isEmpty(content)) {
			contentView.setVisibility(View.GONE);
		} else {
			contentView.setText(content);
		}
		messageView.setText(message);
		// An empty confirm label leaves the button text from the layout.
		if (!StringUtil.isEmpty(confirmText)) {
			confirmButton.setText(confirmText);
		}
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		return rootView;
	}

	public void show(FragmentManager fm) {
		try {
			show(fm, "dialog");
		} catch (IllegalStateException e) {
			e.printStackTrace();
			FragmentTransaction ft = fm.beginTransaction();
			Fragment f = this.getFragmentManager().findFragmentByTag("dialog");
			if (f != null) {
				ft.remove(f);
			}
			ft.add(this, "dialog");
			ft.commitAllowingStateLoss();
			LogUtil.e("MyDialogFragment", "", e);
		}
	}

	@Override
	public void dismiss() {
		try {
			// Dismisses even after state is saved. The plain dismiss is tried only if this throws.
			super.dismissAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
			super.dismiss();
		}
	}

	public void setContent(String content) {
		// The setters change the views only after onCreateView has run. Called earlier, they do
		// nothing and store nothing.
		if (contentView != null) {
			contentView.setText(content);
		}
	}

	public void setMessage(String message) {
		if (messageView != null) {
			messageView.setText(message);
		}
	}

	public void setRightBtnText(String text) {
		if (confirmButton != null) {
			confirmButton.setText(text);
		}
	}

	public void setListener(MyDialogListener listener) {
		// A null argument is ignored, so a listener once set cannot be cleared this way.
		if (listener != null)
			this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.mydialog_confirm_btn) {
			// The listener runs before the dialog closes and receives the dialog itself.
			if (listener != null) {
				listener.onConfirm(this);
			}
			dismiss();
		} else if (v.getId() == R.id.mydialog_cancel_btn) {
			if (listener != null) {
				listener.onCancel();
			}
			dismiss();
		}
	}
}
