/*
 * A loading dialog with a transparent window. show(fm) falls back to adding the fragment with
 * commitAllowingStateLoss when the normal show throws IllegalStateException, removing any earlier
 * instance with the same tag first. dismiss likewise prefers dismissAllowingStateLoss. Showing()
 * reports visibility, and cancel() is the same as dismiss().
 */
package com.midenix.dongxin.one.payment;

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
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.util.StringUtil;

/**
 * The one-argument constructor triggers this lint warning; the framework recreates fragments
 * through the no-argument constructor, so content is not restored after recreation.
 */
@SuppressLint("ValidFragment")
public class OnePayProgressDialogFragment extends DialogFragment {

    private String content;
    private TextView contentView;

    public static OnePayProgressDialogFragment newInstance() {
        return new OnePayProgressDialogFragment();
    }

    public OnePayProgressDialogFragment() {
    }

    public OnePayProgressDialogFragment(String c) {
        this.content = c;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.one_pay_dialog_loading, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return v;
    }

    public void show(FragmentManager fm) {
        try {
            this.show(fm, "ProgressDialogFragment");
        } catch (IllegalStateException e) {
            // This fallback tolerates a saved instance state: the fragment is committed anyway,
            // and the dialog may be lost if the state is restored.
            FragmentTransaction transaction = fm.beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag("ProgressDialogFragment");
            if (prev != null) {
                transaction.remove(prev);
            }

            transaction.add(this, "ProgressDialogFragment");
            transaction.commitAllowingStateLoss();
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

    public void setContent(String c) {
        // Acts only when contentView is set and c is non-empty; otherwise the call is ignored.
        if (contentView != null && !StringUtil.isEmpty(c)) {
            contentView.setText(c);
            contentView.setVisibility(View.VISIBLE);
        }
    }

    public boolean Showing() {
        return super.isVisible();
    }

    public void cancel() {
        dismiss();
    }
}
