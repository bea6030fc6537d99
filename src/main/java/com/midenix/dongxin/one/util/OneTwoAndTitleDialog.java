/*
 * Shares its layout file, view ids and setButtonText with OneApkUpdateDialog, so a change to any
 * of these touches both dialogs. The arguments Bundle must be set before showing, since
 * onViewCreated reads it without a null check. Missing keys give null texts. Because dismiss runs
 * before each callback, the listener is called while the dialog is already closing.
 */
package com.midenix.dongxin.one.util;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.midenix.dongxin.R;

/**
 * Dialog with a title, a text and two buttons, from the arguments "title", "content", "leftText"
 * and "rightText"; a button without text is hidden. Either button closes the dialog, then tells
 * the listener which one was pressed.
 */
public class OneTwoAndTitleDialog extends DialogFragment {

    public interface OnDialogListener {
        void onLeftClick();

        void onRightClick();
    }

    private OnDialogListener listener;

    public void setListener(OnDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the system title bar, since the layout brings its own title view.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.one_tilte_dialog_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A transparent window background lets the layout's own background and margins define the
        // visible box.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView titleView = (TextView) view.findViewById(R.id.identity_title);
        TextView contentView = (TextView) view.findViewById(R.id.identity_content);
        Button leftButton = (Button) view.findViewById(R.id.identity_cancel);
        Button rightButton = (Button) view.findViewById(R.id.identity_sure);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onLeftClick();
                }
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onRightClick();
                }
            }
        });
        Bundle args = getArguments();
        // A missing key reads as null and leaves the text view empty.
        titleView.setText(args.getString("title"));
        contentView.setText(args.getString("content"));
        setButtonText(leftButton, args.getString("leftText"));
        setButtonText(rightButton, args.getString("rightText"));
    }

    /**
     * Package-private so OneApkUpdateDialog can reuse it. A button hidden here is never made
     * visible again by this method, because a later non-empty text only sets the text and leaves
     * the visibility at GONE.
     */
    static void setButtonText(Button button, String text) {
        if (StringUtils.isEmpty(text)) {
            button.setVisibility(View.GONE);
        } else {
            button.setText(text);
        }
    }
}
