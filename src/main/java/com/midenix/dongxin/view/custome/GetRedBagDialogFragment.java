/*
 * Shows a dialog with a confirm button and a close control. Each reports the user's choice to an
 * optional MyDialogListener and then dismisses the dialog. The approval text is shown or hidden
 * once, when the view is created, based on setApprove, so that setter must run before the dialog
 * is shown. show and dismiss fall back to state-loss variants when the host has already saved its
 * state.
 */
package com.midenix.dongxin.view.custome;

import android.annotation.SuppressLint;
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

@SuppressLint("ValidFragment")
public class GetRedBagDialogFragment extends DialogFragment implements View.OnClickListener {
    private TextView     contentView;
    private TextView     messageView;
    private Button       rightButton;
    private MyDialogListener listener;
    private TextView     approveText;
    /**
     * Read only in onCreateView, so later changes do not affect a dialog already shown.
     */
    private boolean      approve;
    public EditText      editText;
    private   String messageText;
    private  String extraText;


    public static GetRedBagDialogFragment newInstance() {
        GetRedBagDialogFragment dialogFragment = new GetRedBagDialogFragment();
        return dialogFragment;
    }

    /**
     * The framework needs a public no-argument constructor to recreate the fragment.
     */
    public GetRedBagDialogFragment() {

    }

    /**
     * These values live only in fields, not in the fragment arguments, so a fragment recreated
     * through the no-argument constructor does not get them.
     */
    public GetRedBagDialogFragment(String desc,String remark) {
        messageText=desc;
        extraText=remark;

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getArguments();
        View view = inflater.inflate(R.layout.dialog_get_redbag, container, false);
        approveText = (TextView) view.findViewById(R.id.approve_text);
        // This is the only place where approve is applied to the view.
        if (approve) {
            approveText.setVisibility(View.VISIBLE);
        } else {
            approveText.setVisibility(View.GONE);
        }
        // Both clickable views are routed to onClick, which tells them apart by id.
        view.findViewById(R.id.close).setOnClickListener(this);
        view.findViewById(R.id.mydialog_confirm_btn).setOnClickListener(this);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return view;
    }

    /**
     * If show throws IllegalStateException, it removes any fragment already tagged "dialog" and
     * adds this one with commitAllowingStateLoss. The tag is shared with the other dialogs that
     * use this pattern.
     */
    public void show(FragmentManager manager) {
        try {
            show(manager, "dialog");
        } catch (IllegalStateException e) {
            e.printStackTrace();

            FragmentTransaction ft = manager.beginTransaction();
            Fragment prevFrag = getFragmentManager().findFragmentByTag("dialog");
            if (prevFrag != null) {
                ft.remove(prevFrag);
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

    public void setContent(String string) {
        if (contentView != null) {
            contentView.setText(string);
        }
    }

    public void setMessage(String msg) {
        if (messageView != null) {
            messageView.setText(messageText);
        }
    }

    public void setRightBtnText(String rightBtnText) {
        if (rightButton != null) {
            rightButton.setText(rightBtnText);
        }
    }




    public void setListener(MyDialogListener listener) {
        // A null argument is ignored and the earlier listener stays, so this method cannot clear
        // it.
        if (listener != null) {
            this.listener = listener;
        }
    }

    public void setApprove(boolean isApprove) {
        approve = isApprove;
    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss, so onConfirm receives the dialog while it is still
        // showing. Without a listener, both controls simply close the dialog.
        if (v.getId() == R.id.mydialog_confirm_btn) {
            if (listener != null) {
                listener.onConfirm(this);
            }
            dismiss();
        } else if (v.getId() == R.id.close) {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        }
    }


    public interface OneButtonBtnListener {
        void onConfirm();

    }
}
