/*
 * Shows a fixed prompt layout in a title-less dialog with a transparent window. Its acknowledge
 * button calls an optional close listener and then dismisses the dialog.
 */
package com.midenix.dongxin.one.myspace.auth;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midenix.dongxin.R;

public class OneAuthPromptDialog extends DialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.one_auth_prompt_dialog, container, false);
        return content;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The window exists only once the dialog is built, so its background is set here; making
        // it transparent lets the layout's own background show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view.findViewById(R.id.auth_prompt_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it is called while the dialog is still
                // showing.
                if (closeListener != null)
                    closeListener.onClose();
                dismiss();
            }
        });
    }

    public interface OnCloseListener {
        void onClose();
    }

    private OnCloseListener closeListener;

    /**
     * Must be set before the button is tapped; with none set, a tap only dismisses.
     */
    public void setCloseListener(OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }
}
