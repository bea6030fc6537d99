/*
 * A confirm/cancel dialog fragment whose onCreateView fills only a content line and an optional
 * confirm label on the dialog_two_button_lockflower layout. Button clicks go through onClick to
 * the listener and then to a dismiss that tolerates state loss. show(FragmentManager) adds it
 * under the tag "dialog", with a manual transaction as fallback. onStart fixes the window width
 * each time the dialog starts.
 */
package com.midenix.dongxin.view.custome;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.StringUtil;

@SuppressLint("ValidFragment")
public class TwoButtonLockFlowerDialog extends DialogFragment implements OnClickListener {


	/**
	 * Set only by setListener with a non-null value; until then the buttons just close the dialog.
	 */
	private MyDialogListener listener;

	public static TwoButtonLockFlowerDialog newInstance() {
		TwoButtonLockFlowerDialog myDialog = new TwoButtonLockFlowerDialog();
		return myDialog;
	}

	private String confirmText;
	private String content, message;

	/**
	 * When confirmText is empty, the button keeps the label from the layout.
	 */
	public TwoButtonLockFlowerDialog(String content, String message, String confirmText) {
		this.content = content;
		this.message = message;
		this.confirmText = confirmText;
	}

	/**
	 * Content only; the confirm button keeps its label from the layout.
	 */
	public TwoButtonLockFlowerDialog(String content) {
		this.content = content;
	}

	public TwoButtonLockFlowerDialog() {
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
		// No title bar; theme 0 means the default dialog theme.
		setStyle(STYLE_NO_TITLE, 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle args = getArguments();
		View rootView = inflater.inflate(R.layout.dialog_two_button_lockflower, container, false);
		contentView = (TextView) rootView.findViewById(R.id.mydialog_content);
		confirmButton = (Button) rootView.findViewById(R.id.mydialog_confirm_btn);

		rootView.findViewById(R.id.mydialog_cancel_btn).setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		// Empty content hides the content view completely (GONE) instead of showing a blank line.
		if (StringUtils.isEmpty(content)) {
			contentView.setVisibility(View.GONE);
		} else {
			contentView.setText(content);
		}
		if (!StringUtil.isEmpty(confirmText)) {
			confirmButton.setText(confirmText);
		}
		// A transparent window background lets the layout's own background define the dialog's
		// look.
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
			// Tolerates saved state; plain dismiss runs only if this throws.
			super.dismissAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
			super.dismiss();
		}
	}

	public void setContent(String content) {
		// Has effect only after onCreateView; earlier calls are dropped, not stored.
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
		// Null is ignored, so this cannot clear a listener.
		if (listener != null)
			this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.mydialog_confirm_btn) {
			if (listener != null) {
				// The listener sees the click before the dialog is dismissed.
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

	/**
	 * 重置dialog的大小
	 */
	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		// The dialog's window exists by onStart, so setLayout here overrides the size the layout
		// would give. Width becomes UIUtils.dip2px(260) and height wraps the content.
		if (dialog != null) {
			DisplayMetrics dm = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
			dialog.getWindow().setLayout(UIUtils.dip2px(260), ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}
}
