/*
 * Shows a popup after a cash claim, with the amount passed in the "money" argument. The popup has
 * no title, a transparent background, and no dimming of the screen behind it. Cancel dismisses it,
 * and confirm opens the integral activity from the host activity.
 */
package com.midenix.dongxin.one.myspace.back;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.myspace.integration.OneMyIntegralActivity;

/**
 * 领取之后的弹窗
 */
public class OneBackDialog extends DialogFragment {

    private Button cancelButton, sureButton;
    private TextView drawText;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme of 0 keeps the default dialog theme and only removes the title bar.
        setStyle(STYLE_NO_TITLE, 0);
    }

    /**
     * The dialog window exists by onStart. Setting dimAmount to 0 leaves the screen behind the
     * dialog undimmed.
     */
    @Override public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.0f;
        window.setAttributes(params);
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater,
            @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.one_back_dialog_fragment, container, false);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Clears the window's default background so only the layout's own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        drawText = (TextView) view.findViewById(R.id.back_dialog_draw);
        cancelButton = (Button) view.findViewById(R.id.back_dialog_cancel);
        sureButton = (Button) view.findViewById(R.id.back_dialog_sure);

        // The key must match the one OneBackActivity puts in the arguments. Bundle.getInt returns
        // 0 if the key is missing.
        int money = getArguments().getInt("money");
        drawText.setText("恭喜您已领取" + money + "元现金，可进入" + "\n“我的钱包”中查看");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), OneMyIntegralActivity.class));
            }
        });
    }
}
