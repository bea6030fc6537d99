/*
 * Shows a dialog with a WeChat number and nickname, and copies the number to the clipboard when
 * its button is pressed. The static show method puts both strings into the fragment's arguments
 * under the keys "wx_number" and "wx_nick". onViewCreated reads them back from those same keys, so
 * the keys in both places must match. getLayoutId names the layout resource the dialog uses.
 */
package com.midenix.dongxin.one.wxnumber;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.one.util.BaseDialogFragment;

public class OneWxNumberDialog extends BaseDialogFragment {

    private Button goButton;
    private TextView wxUserNameView;
    private TextView wxNumberView;

    @Override
    protected int getLayoutId() {
        return R.layout.one_wx_number_dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        wxNumberView = ((TextView) view.findViewById(R.id.wx_number));
        goButton = ((Button) view.findViewById(R.id.wx_go));

        Bundle bundle = getArguments();
        // The arguments are only set by show, so creating the dialog any other way leaves bundle
        // null and this line throws.
        String wx_number = bundle.getString("wx_number");
        String wx_nick = bundle.getString("wx_nick");

        wxNumberView.setText(wx_number);
        goButton.setOnClickListener(v -> {
            // The copied text is read back from the view, so it is whatever number was displayed
            // rather than the original argument.
            String wxnumber = wxNumberView.getText().toString();
            try {
                ClipboardManager clip = (ClipboardManager) getActivity()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData textCd = ClipData.newPlainText(null, wxnumber);
                clip.setPrimaryClip(textCd);
                UIUtils.showToast("复制成功");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This sits outside the try, so the dialog closes on every click whether or not the
            // copy succeeded.
            dismiss();
        });

        wxUserNameView = ((TextView) view.findViewById(R.id.wx_user_name));
        // Java string concatenation is used, so a null nick is shown as the text "null" before the
        // suffix.
        wxUserNameView.setText(wx_nick + "的私人微信");
    }

    public static void show(Activity activity, String wx_number, String wx_nick) {
        OneWxNumberDialog dialog = new OneWxNumberDialog();
        Bundle bundle = new Bundle();
        bundle.putString("wx_number", wx_number);
        bundle.putString("wx_nick", wx_nick);
        dialog.setArguments(bundle);
        // An empty tag is used, so the fragment cannot later be looked up by a distinct tag.
        dialog.show(activity.getFragmentManager(), "");
    }
}
