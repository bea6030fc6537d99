/*
 * A one-button message dialog: the "content" and "btnText" argument strings fill the message and
 * the button label, and tapping the button only dismisses the dialog. The no-title style is set in
 * onCreate and the title feature is requested again on the dialog itself, whose window background
 * is made transparent. The arguments must be set before the dialog is shown, because onViewCreated
 * reads them.
 */
package com.midenix.dongxin.one.util.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.midenix.dongxin.R;

public class OneSingleBtnDialog extends DialogFragment{
    private Button confirmButton;
    private TextView contentText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 lets the framework choose the default theme for the no-title style.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.one_single_btn_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentText = (TextView) view.findViewById(R.id.single_content);
        confirmButton = (Button) view.findViewById(R.id.single_btn_sure);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // An empty or missing content keeps the text set in the layout, while an empty or missing
        // button label falls back to the fixed default label.
        Bundle args = getArguments();
        String content = args.getString("content");
        String btnText = args.getString("btnText");
        if (!StringUtils.isEmpty(content)) {
            contentText.setText(content);
        }
        if (!StringUtils.isEmpty(btnText)) {
            confirmButton.setText(btnText);
        } else {
            confirmButton.setText("确定");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dlg =  super.onCreateDialog(savedInstanceState);
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With a transparent window background, only what the inflated layout draws shows around
        // the content.
        dlg.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dlg;
    }

    /**
     * Works only after onViewCreated has assigned contentText, and it replaces any text taken from
     * the arguments.
     */
    public void setPrompt(String prompt) {
        contentText.setText(prompt);
    }
}
