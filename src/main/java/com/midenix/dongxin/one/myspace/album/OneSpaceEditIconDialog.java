/*
 * Dialog fragment with a confirm button and a cancel button over a transparent, undimmed window,
 * plus a blank area in the layout that closes it when tapped. Only the positive button reaches the
 * caller, through the OneSpaceEditIconListener passed to setmListener, and the dialog is dismissed
 * afterwards. Cancel and the blank area only close it. getInstance attaches an empty arguments
 * bundle.
 */
package com.midenix.dongxin.one.myspace.album;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.midenix.dongxin.R;

public class OneSpaceEditIconDialog extends DialogFragment implements View.OnClickListener {

    public void setmListener(OneSpaceEditIconListener listener) {
        this.listener = listener;
    }

    /**
     * Package-visible. When it is null, the positive button only closes the dialog.
     */
    OneSpaceEditIconListener listener;

    public static OneSpaceEditIconDialog getInstance() {
        OneSpaceEditIconDialog dialog = new OneSpaceEditIconDialog();
        Bundle bundle = new Bundle();

        dialog.setArguments(bundle);
        return dialog;
    }

    public interface OneSpaceEditIconListener {
        void onDialogPositiveClick(DialogFragment dialog);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.one_space_edit_icon_dialog, container, false);
        View blank = view.findViewById(R.id.space_edit_blank);
        // The blank area dismisses rather than cancels, so no cancel listener runs.
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    /**
     * The dim is cleared in onStart because the dialog's window exists by then. A dimAmount of 0
     * leaves the screen behind fully visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.f;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView negativeButton = (TextView) view.findViewById(R.id.negative);
        negativeButton.setOnClickListener(this);
        TextView positiveButton = (TextView) view.findViewById(R.id.positive);
        positiveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Dialog dialog;
        switch (v.getId()) {
            case R.id.positive:
                if (listener != null) {
                    listener.onDialogPositiveClick(this);
                }
                dialog = getDialog();
                dialog.dismiss();
                break;
            case R.id.negative:
                // Cancel closes without calling the listener, because the interface has only a
                // positive callback.
                dialog = getDialog();
                dialog.cancel();
                break;
        }
    }
}
