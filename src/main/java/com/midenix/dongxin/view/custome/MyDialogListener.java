/*
 * Button callbacks for the dialogs; only confirm receives the dialog instance.
 */
package com.midenix.dongxin.view.custome;

import android.support.v4.app.DialogFragment;

public interface MyDialogListener {
    void onConfirm(DialogFragment dialog);

    void onCancel();

}
