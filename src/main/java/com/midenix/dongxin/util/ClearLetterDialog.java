/*
 * Shows a no-title dialog where the user picks how many hours of letters to clear (1, 24 or 48)
 * and hands that number to a callback when they confirm. showDialog creates the fragment, stores
 * the listener and shows it. onCreateView inflates the layout and wires both buttons and the radio
 * group to this instance. The radio group's listener writes clearHours, and onClick reads it, so
 * the chosen value passes between the two only through that field.
 */
package com.midenix.dongxin.util;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import com.midenix.dongxin.R;

public class ClearLetterDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Starts at the int default 0 and changes only when one of the three radio options is checked,
     * so confirming without a choice passes 0.
     */
    int clearHours;
    private Button confirmButton;
    private Button cancelButton;
    private RadioGroup clearLayout;
    /**
     * Set by showDialog for this instance only; a recreated dialog has no listener.
     */
    private OnConfirmListener confirmListener;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme id of 0 lets the platform choose the default theme for the no-title style.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    /**
     * Stores the listener on the new dialog before showing it.
     */
    public static void showDialog(FragmentManager fragmentManager, OnConfirmListener listener) {
        ClearLetterDialog dialog = new ClearLetterDialog();
        dialog.confirmListener = listener;
        dialog.show(fragmentManager, "ClearLetterDialog");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Replaces the window's default background with a transparent one so only the inflated
        // layout's own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View rootView = inflater.inflate(R.layout.clear_letter_dialog, container, false);
        confirmButton = (Button) rootView.findViewById(R.id.clear_confirm_btn);
        cancelButton = (Button) rootView.findViewById(R.id.clear_cancel_btn);
        clearLayout = (RadioGroup) rootView.findViewById(R.id.clear_layout);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        clearLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // A checked id outside these three cases leaves clearHours at its previous value.
                switch (checkedId) {
                    case R.id.clear_one_hour:
                        clearHours = 1;
                        break;
                    case R.id.clear_twenty_four_hour:
                        clearHours = 24;
                        break;
                    case R.id.clear_forty_eight_hour:
                        clearHours = 48;
                        break;
                }
            }
        });
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear_confirm_btn:
                if (confirmListener != null) {
                    confirmListener.confirm(clearHours);
                }
                // Dismisses whether or not a listener was called, so confirm always closes the
                // dialog.
                dismiss();
                break;
            case R.id.clear_cancel_btn:
                dismiss();
                break;
        }
    }

    public interface OnConfirmListener{
        void confirm(int clearHours);
    }
}
