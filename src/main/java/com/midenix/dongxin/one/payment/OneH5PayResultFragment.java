/*
 * Asks the user to confirm the outcome of a web payment, in a dialog that can't be cancelled or
 * closed with Back, so only its two buttons end it. The first button broadcasts a local
 * WX_PAY_SUCCESS action and the second WX_H5_PAY_FAIL. Each then dismisses the dialog and calls
 * the optional listener. Every dismissal also broadcasts WX_PAY_COMPLETE.
 */
package com.midenix.dongxin.one.payment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midenix.dongxin.R;

/**
 * 支付结果回调
 */

public class OneH5PayResultFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Optional and held only by this instance; it is called after either button dismisses the
     * dialog.
     */
    private OneH5PayListener listener;

    public OneH5PayResultFragment() {}

    public void setListener(OneH5PayListener listener) {
        this.listener = listener;
    }

    public static OneH5PayResultFragment newInstance() {
        return new OneH5PayResultFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WxPayTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.one_h5_pay_result_fagment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn1).setOnClickListener(this);
        view.findViewById(R.id.btn2).setOnClickListener(this);
        // Together with the key listener below, this leaves the two buttons as the only way to
        // close the dialog.
        getDialog().setCancelable(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the Back key stops it reaching the dialog; every other key passes
                // through.
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both branches keep the same order: broadcast the outcome, dismiss, then notify the
        // listener.
        switch (v.getId()) {
            case R.id.btn1:
                Intent i = new Intent("com.dongxin.WX_PAY_SUCCESS");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(i);
                dismiss();
                if (listener != null) {
                    listener.onButtonClick();
                }
                break;
            case R.id.btn2:
                Intent il = new Intent("com.dongxin.WX_H5_PAY_FAIL");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(il);
                dismiss();
                if (listener != null) {
                    listener.onButtonClick();
                }
                break;
        }
    }

    public void show(FragmentManager manager) {
        try {
            // Uses the fixed tag "H5", which the fallback also uses to find and remove an earlier
            // instance.
            show(manager, "H5");
        } catch (java.lang.IllegalStateException e) {
            // Reached when show is refused after the host's state was saved; the commit allows
            // state loss so the dialog can still be added.
            FragmentTransaction ft = manager.beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag("H5");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.add(this, "H5");
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Sent on every dismissal, including after either button.
        Intent i = new Intent("com.dongxin.WX_PAY_COMPLETE");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(i);
    }

    public interface OneH5PayListener {
        void onButtonClick();
    }
}
