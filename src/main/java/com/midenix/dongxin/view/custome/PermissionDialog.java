/*
 * Plain dialog asking the user to enable the microphone permission in the app's settings entry. It
 * has a close button and a button that opens the system settings. onCreate inflates the layout,
 * builds the message from the app's label in the package manager, and both buttons close the
 * dialog.
 */
package com.midenix.dongxin.view.custome;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.midenix.dongxin.R;

public class PermissionDialog extends Dialog {

    public PermissionDialog(@NonNull Context context) {
        super(context);
    }

    public PermissionDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected PermissionDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Inflated with no parent because setContentView attaches it to the dialog window.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_permisstion, null);
        setContentView(view);

        View closeBtn = view.findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(v -> dismiss());

        TextView contentTv = (TextView) view.findViewById(R.id.content_tv);

        // The label comes from this app's own package info; e.g. a label "X" gives
        // "请在设置-应用-X-权限中开启麦克风权限,以正常使用录音功能". If the lookup throws NameNotFoundException, the trace
        // is printed and the text view keeps its layout text.
        try {
            String content = "请在设置-应用-" + getContext().getPackageManager()
                    .getPackageInfo(getContext().getPackageName(), 0).applicationInfo.
                            loadLabel((getContext().getPackageManager())).
                            toString() + "-权限中开启麦克风权限,以正常使用录音功能";
            contentTv.setText(content);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        view.findViewById(R.id.btn_setting).setOnClickListener(v -> {
            // Opens the system list of applications rather than this app's own page, then closes
            // the dialog.
            getContext().startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
            dismiss();
        });


    }


}
