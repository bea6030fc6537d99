/*
 * Shows a title-less dialog with a transparent window background for the icon-checking layout,
 * where only the close view is registered with the fragment's onClick. A close click calls
 * onCancel on the MyDialogListener given by setListener, if one is set, then dismisses. show
 * retries the add with a state-loss commit after an IllegalStateException, and dismiss prefers
 * dismissAllowingStateLoss, falling back to dismiss if that throws.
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
 * The framework recreates fragments through the no-argument constructor, so message and tip set by
 * the other constructor do not survive a recreation.
 */
@SuppressLint("ValidFragment")
public class UserIconCheckingDialogFragment extends DialogFragment implements
		View.OnClickListener {
	
	public static UserIconCheckingDialogFragment newInstance(){
		return new UserIconCheckingDialogFragment();
	}
	
	private MyDialogListener listener;
	
	private TextView messageView;
	private TextView contentView;
	private Button confirmButton;
	public EditText editText;
	
	private String message;
	private String tip;
	
	public UserIconCheckingDialogFragment(String message, String tip) {
		this.message = message;
		this.tip = tip;
	}
	
	public UserIconCheckingDialogFragment(){}
	
	@Override
	public void onCreate(Bundle args) {
		super.onCreate(args);
		// STYLE_NO_TITLE drops the title bar; theme 0 keeps the default dialog theme.
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		Bundle bundle = getArguments();
		View view = inflater.inflate(R.layout.dialog_usericon_checking, container, false);

		view.findViewById(R.id.close).setOnClickListener(this);
		
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		return view;
	}
	
	public void show(FragmentManager manager) {
		try {
			this.show(manager, "dialog");
		} catch (IllegalStateException e) {
			e.printStackTrace();
			FragmentTransaction ft = manager.beginTransaction();
			// The lookup uses this fragment's own manager, while the new transaction comes from
			// the manager passed in.
			Fragment prev = getFragmentManager().findFragmentByTag("dialog");
			if (prev != null) {
				ft.remove(prev);
			}
			ft.add(this, "dialog");
			ft.commitAllowingStateLoss();
			LogUtil.e("MyDialogFragment", "", e);
		}
	}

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
	 * A null argument is ignored, so the current listener stays in place.
	 */
	public void setListener(MyDialogListener listener) {
		if (listener != null)
			this.listener = listener;
	}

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
