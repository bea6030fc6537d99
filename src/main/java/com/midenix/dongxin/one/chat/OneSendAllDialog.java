/*
 * Shows a dialog that offers a group send, enabled only while Utils.getSendAllMsgCount() reports
 * uses left. onCreateView inflates the layout. onViewCreated wires the close button and the
 * confirm button, whose label and enabled state depend on that count. onCreateDialog strips the
 * title and makes the window background transparent, so only the inflated layout is visible.
 */
package com.midenix.dongxin.one.chat;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.one.util.Utils;
import com.midenix.dongxin.util.IntentUtils;

public class OneSendAllDialog extends DialogFragment {


    private TextView confirmButton;
    private View closeButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.one_send_all_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        confirmButton = (TextView) view.findViewById(R.id.send_confirm_btn);
        closeButton = view.findViewById(R.id.send_close);
        closeButton.setOnClickListener(v -> dismiss());
        // Enlarges the close button's touch area by 10dp on each side, so the small icon is easier
        // to hit.
        int size = UIUtils.dip2px(10);
        UIUtils.expandViewTouchDelegate(closeButton, size, size, size, size);
        // The count is read once, when the view is created, and does not refresh while the dialog
        // stays open.
        int sendCount = Utils.getSendAllMsgCount();
        if (sendCount > 0) {
            confirmButton.setEnabled(true);
            confirmButton.setText("群发(剩余" + sendCount + "次)");
            confirmButton.setOnClickListener(v -> {
                // Opens the chat screen with a fixed peer id, the current user's id and the
                // FLAG_SEND_ALL flag, then closes this dialog.
                IntentUtils.toChat(getActivity(), "666666", MyApplication.getInstance().getUserView().getUserId(), "", "群发", "FLAG_SEND_ALL");
                dismiss();
            });
        } else {
            // A zero or negative count disables the button, and the label always shows 0 rather
            // than the raw value.
            confirmButton.setEnabled(false);
            confirmButton.setText("群发(剩余0次)");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // This runs before the fragment's view is attached, which Window.requestWindowFeature
        // requires, since it must be called before content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }
}
