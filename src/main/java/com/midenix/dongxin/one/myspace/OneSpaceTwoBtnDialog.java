/*
 * Confirmation dialog fragment with a message and two buttons whose texts come from the arguments
 * bundle built by getInstance. Clicks are reported through OneSpaceTwoBtnListener, which is either
 * set with setListener or taken from the host context on attach when the host implements it; a
 * host that implements it replaces a listener set earlier. onCreateDialog strips the title and the
 * window background, and onViewCreated wires both buttons and applies only the non-empty texts.
 */
package com.midenix.dongxin.one.myspace;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.midenix.dongxin.R;

public class OneSpaceTwoBtnDialog extends DialogFragment implements View.OnClickListener{
    public static final String KEY_CONTENT = "content";
    public static final String KEY_NEGATIVE = "negative";
    public static final String KEY_POSITIVE = "positive";
    /**
     * The texts travel in the arguments bundle, so they are restored when the fragment is
     * re-created. A null or empty value keeps the text defined in the layout.
     */
    public static OneSpaceTwoBtnDialog getInstance(String content,
                                                   String negative,
                                                   String positive) {
        OneSpaceTwoBtnDialog dialog = new OneSpaceTwoBtnDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CONTENT, content);
        bundle.putString(KEY_NEGATIVE, negative);
        bundle.putString(KEY_POSITIVE, positive);
        dialog.setArguments(bundle);
        return dialog;
    }
    OneSpaceTwoBtnListener listener;

    public void setListener(OneSpaceTwoBtnListener listener) {
        this.listener = listener;
    }

    public interface OneSpaceTwoBtnListener {
        void onDialogNegativeClick(DialogFragment dialog);
        void onDialogPositiveClick(DialogFragment dialog);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A failed cast is swallowed, which leaves any listener given to setListener in place.
        try {
            // Use the host as listener when it implements the callback interface
            listener = (OneSpaceTwoBtnListener) context;
        } catch (ClassCastException e) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.one_space_two_btn_dialog,container, false);
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature is requested here because the dialog has no content yet. The
        // transparent background removes the default window frame, so only the inflated layout is
        // drawn.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = (TextView) view.findViewById(R.id.content);
        TextView negativeButton = (TextView) view.findViewById(R.id.negative);
        negativeButton.setOnClickListener(this);
        TextView positiveButton = (TextView) view.findViewById(R.id.positive);
        positiveButton.setOnClickListener(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String content = bundle.getString(KEY_CONTENT);
            // Each text is applied only when non-empty, so a null or missing argument keeps the
            // layout's own text.
            if (!StringUtils.isEmpty(content)) {
                contentText.setText(content);
            }
            content = bundle.getString(KEY_NEGATIVE);
            if (!StringUtils.isEmpty(content)) {
                negativeButton.setText(content);
            }
            content = bundle.getString(KEY_POSITIVE);
            if (!StringUtils.isEmpty(content)) {
                positiveButton.setText(content);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Dialog dialog;
        switch (v.getId()) {
            // The positive branch notifies the listener first and then dismisses. The negative
            // branch cancels first, which also runs any OnCancelListener, and only then notifies
            // the listener.
            case R.id.positive:
                if (listener != null) {
                    listener.onDialogPositiveClick(this);
                }
                dialog = getDialog();
                dialog.dismiss();
                break;
            case R.id.negative:
                dialog = getDialog();
                dialog.cancel();
                if (listener != null) {
                    listener.onDialogNegativeClick(this);
                }
                break;
        }
    }
}
