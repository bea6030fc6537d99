/*
 * Cancel and confirm callbacks that receive the DialogFragment, so handlers can dismiss it.
 */
package com.midenix.dongxin.view.custome;

import android.support.v4.app.DialogFragment;

public interface CommonDialogListener {
    	void onCancel(DialogFragment dialog);

    	void onConfirm(DialogFragment dialog);
}
