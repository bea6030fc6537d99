/*
 * A plain Dialog on the NobackDialog style that inflates its layout in onCreate and closes when
 * its OK button is tapped.
 */
package com.midenix.dongxin.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.midenix.dongxin.R;

/**
 * Explains what happens to a gift the receiver does not sign for: after an hour it goes back and
 * is returned as 诚意金. The button closes it.
 */
public class GiftDescDialog extends Dialog {

    public GiftDescDialog(Context context) {
        super(context, R.style.NobackDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before findViewById, which searches the inflated layout.
        setContentView(R.layout.dialog_gift_desc);
        findViewById(R.id.gift_desc_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
