/*
 * Shows a coin count with one of two fixed messages chosen by an integer type, and closes when its
 * single button is tapped. showDialog stores the type and the count under the keys that
 * onViewCreated reads, so the two methods must use the same keys.
 */
package com.midenix.dongxin.one.wish;

import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.util.BaseDialogFragment;

public class OneWishLikeDialog extends BaseDialogFragment{

    private TextView coinCountText;
    private Button knowButton;
    private TextView contentText;

    @Override
    protected int getLayoutId() {
        return R.layout.one_wish_like_dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        coinCountText = (TextView) view.findViewById(R.id.wish_like_coin_count);
        knowButton = (Button) view.findViewById(R.id.wish_like_know);
        contentText = (TextView) view.findViewById(R.id.wish_like_content);
        Bundle args = getArguments();
        // getInt returns 0 for a missing key, so a missing count is shown as 0.
        int coinCount = args.getInt("coinCount");
        int type = args.getInt("type");
        // Types 1 and 2 each set a message and a button label. Any other value keeps the layout's
        // default texts and still shows the count.
        if (type == 1) {
            contentText.setText("谢谢您的鼓励\n恭喜您获得动心币奖励");
            knowButton.setText("知道了");
        } else if (type == 2) {
            contentText.setText("恭喜您完成任务，获得");
            knowButton.setText("确认");
        }
        coinCountText.setText(String.valueOf(coinCount));
        knowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public static void showDialog(int type, int coinCount, FragmentManager manager) {
        OneWishLikeDialog dialog = new OneWishLikeDialog();
        Bundle args = new Bundle();
        args.putInt("coinCount", coinCount);
        args.putInt("type", type);
        dialog.setArguments(args);
        // The dialog is shown under an empty tag, so findFragmentByTag cannot pick it out.
        dialog.show(manager, "");
    }

}
