/*
 * Dialog fragment with a title, a message and up to two buttons, all filled from its arguments
 * Bundle. onViewCreated finds the views, wires both buttons to dismiss the dialog and then notify
 * the optional MyDialogListener, and applies the texts. setListener works any time before a button
 * is tapped, because the click handlers read the field only when they run.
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
import com.midenix.dongxin.view.custome.MyDialogListener;

public class OneAndTitleDialog extends DialogFragment {


    private Button cancelButton;
    private Button sureButton;
    private TextView titleView;
    private TextView contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.one_tilte_dialog_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Makes the window background transparent so only the layout's own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        titleView = (TextView) view.findViewById(R.id.identity_title);
        contentView = (TextView) view.findViewById(R.id.identity_content);
        cancelButton = (Button) view.findViewById(R.id.identity_cancel);
        sureButton = (Button) view.findViewById(R.id.identity_sure);
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying, so the listener runs while the dialog is already
                // closing; onConfirm always receives null here.
                OneAndTitleDialog.this.dismiss();
                if (OneAndTitleDialog.this.listener != null)
                    OneAndTitleDialog.this.listener.onConfirm(null);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OneAndTitleDialog.this.dismiss();
                if (OneAndTitleDialog.this.listener != null)
                    OneAndTitleDialog.this.listener.onCancel();
            }
        });

        // Arguments must be set before the dialog is shown, because every key is read from them; a
        // missing key reads as null.
        String content = getArguments().getString("content");
        String title = getArguments().getString("title");
        String leftText = getArguments().getString("leftText");
        String rightText = getArguments().getString("rightText");
        // An empty title or message keeps whatever text the layout defines.
        if (!StringUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        if (!StringUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        // An empty button label hides that button, so passing only rightText gives a single
        // confirm button.
        if (!StringUtils.isEmpty(leftText)) {
            cancelButton.setText(leftText);
        } else {
            cancelButton.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(rightText)) {
            sureButton.setText(rightText);
        } else {
            sureButton.setVisibility(View.GONE);
        }

    }

    private MyDialogListener listener;

    public void setListener(MyDialogListener listener) {
        this.listener = listener;
    }
}
