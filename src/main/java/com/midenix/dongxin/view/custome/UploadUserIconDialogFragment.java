/*
 * Shows a title-less dialog with a transparent window background that inflates the upload-icon
 * layout and sends clicks on its confirm button and close view into one onClick handler. That
 * handler forwards to the MyDialogListener given by setListener: confirm passes this fragment to
 * onConfirm and leaves the dialog open, while close calls onCancel and then dismisses. show and
 * dismiss wrap the standard calls so they still take effect after the host's state has been saved.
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.util.LogUtil;

/**
 * The lint check is suppressed because of the two-argument constructor; the framework rebuilds
 * fragments through the no-argument one, so message and tip come back null after a recreation.
 */
@SuppressLint("ValidFragment")
public class UploadUserIconDialogFragment extends DialogFragment implements
		View.OnClickListener {
	
	public static UploadUserIconDialogFragment newInstance(){
		return new UploadUserIconDialogFragment();
	}
	
	private MyDialogListener listener;
	
	private TextView messageView;
	private TextView contentView;
	private Button confirmButton;
	public EditText editText;
	
	private String message;
	private String tip;
	
	public UploadUserIconDialogFragment(String message, String tip) {
		this.message = message;
		this.tip = tip;
	}
	
	public UploadUserIconDialogFragment(){}
	
	@Override
	public void onCreate(Bundle args) {
		super.onCreate(args);
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		Bundle bundle = getArguments();
		View view = inflater.inflate(R.layout.dialog_upload_usericon, container, false);

		confirmButton = (Button) view.findViewById(R.id.mydialog_confirm_btn);
		confirmButton.setOnClickListener(this);
		view.findViewById(R.id.close).setOnClickListener(this);
		
		// Clearing the window background lets the inflated layout's own shape show instead of the
		// default dialog frame.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		return view;
	}
	
	/**
	 * If the normal show throws IllegalStateException, the add is redone by hand: any fragment
	 * already tagged "dialog" is removed and the commit is allowed to lose state.
	 */
	public void show(FragmentManager manager) {
		try {
			this.show(manager, "dialog");
		} catch (IllegalStateException e) {
			e.printStackTrace();
			FragmentTransaction ft = manager.beginTransaction();
			Fragment prev = getFragmentManager().findFragmentByTag("dialog");
			if (prev != null) {
				ft.remove(prev);
			}
			ft.add(this, "dialog");
			ft.commitAllowingStateLoss();
			LogUtil.e("MyDialogFragment", "", e);
		}
	}

	/**
	 * dismissAllowingStateLoss avoids the exception a plain dismiss raises after
	 * onSaveInstanceState; the plain dismiss is tried only if that call fails.
	 */
	@Override
	public void dismiss() {
		try {
			super.dismissAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
			super.dismiss();
		}
	}

	public void setContent(String content) {
		if (contentView != null)
			contentView.setText(content);
	}

	public void setMessage(String content) {
		if (messageView != null)
			messageView.setText(message);
	}

	public void setRightBtnText(String name) {
		if (confirmButton != null)
			confirmButton.setText(name);
	}

	/**
	 * A null argument is ignored, so an existing listener can be replaced but not cleared.
	 */
	public void setListener(MyDialogListener listener) {
		if (listener != null)
			this.listener = listener;
	}

	/**
	 * Without a listener, confirm does nothing and close only dismisses.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.mydialog_confirm_btn) {
			if (listener != null) {
				listener.onConfirm(this);
			}
		}else if(v.getId() == R.id.close){
			if (listener != null) {
				listener.onCancel();
			}
			dismiss();
		}
	}
	
	public interface OneButtonBtnListener{
		void onConfirm();
	}
	
}
