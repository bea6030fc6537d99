/*
 * Information dialog whose wording and action depend on the SECRET_FROM argument. From the user's
 * own space it offers to upload private photos; from a detail page it offers to send a photo that
 * is destroyed once viewed. Both texts quote a reward of Constants.secretCoin / 2 using integer
 * division. Confirming empties the shared Constants.mSelectedImage list, opens an image picker
 * through IntentUtils with arguments that differ per entry point, and then dismisses.
 */
package com.midenix.dongxin.one.secret;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.IntentUtils;

/**
 * one版小秘密弹框
 */
public class OneSecretDialog extends DialogFragment implements View.OnClickListener {
    private TextView contentText;
    private Button sureButton;
    private TextView typeText;
    private int from;
    /**
     * Argument key; the caller must store an int under it, and a missing key reads as 0.
     */
    public static String SECRET_FROM = "secret_from";
    public static int SECRET_FROM_MYSPACE = 1;
    public static int SECRET_FROM_DETAIL = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.one_secret_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        contentText = (TextView) view.findViewById(R.id.secret_content);

        view.findViewById(R.id.secret_cancel).setOnClickListener(this);
        sureButton = (Button) view.findViewById(R.id.secret_sure);
        sureButton.setOnClickListener(this);
        typeText = (TextView) view.findViewById(R.id.secret_type);
        from = getArguments().getInt(SECRET_FROM);
        // Values other than 1 or 2 leave the layout's default texts, yet onClick still treats any
        // non-MYSPACE value as the detail path.
        if (from == SECRET_FROM_MYSPACE) {
            typeText.setVisibility(View.GONE);

            // Html.fromHtml turns the <br/> breaks and the font colour into styled text; with
            // secretCoin 9 the shown reward is 4, since 9 / 2 truncates.
            contentText.setText(Html.fromHtml("您可以向私照相册中上传私照<br/>" +
                    "查看您私照的用户需向您付费才能查看<br/>" +
                    "每查看一张您将得到<font color=#fb3942> " + Constants.secretCoin / 2 + "积分的奖励</font>"));
            sureButton.setText("上传私照");
        } else if (from == SECRET_FROM_DETAIL) {
            typeText.setVisibility(View.VISIBLE);
            sureButton.setText("发送小秘密");
            contentText.setText(Html.fromHtml("您可以向对方发送一张照片<br/>" +
                    "对方查看后小秘密将被焚毁<br/>同时您也将<font color=#fb3942>获得" + Constants.secretCoin / 2 +
                    "积分</font>的奖励"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.secret_cancel:
                dismiss();
                break;
            case R.id.secret_sure:
                if (from == SECRET_FROM_MYSPACE) {
                    // The shared selection list is emptied before the picker opens.
                    Constants.mSelectedImage.clear();
                    IntentUtils.toSelectSecretPic(getActivity(), 4, true, 4386, 0);
                } else {
                    Constants.mSelectedImage.clear();
                    IntentUtils.toSelectPic(getActivity(), 1, 8192, 4247);
                }
                dismiss();
                break;
        }
    }
}
