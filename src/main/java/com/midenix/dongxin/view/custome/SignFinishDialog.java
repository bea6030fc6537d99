/*
 * Shows a title-less dialog fragment with a transparent window, the given text and one button that
 * dismisses it. The text lives in a field that onSaveInstanceState writes to the bundle and
 * onCreate reads back, so it survives the fragment being recreated. show and the button both allow
 * state loss, so neither one throws once the host has saved its state.
 */
package com.midenix.dongxin.view.custome;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midenix.dongxin.R;

/**
 * Tells the user the day's sign-in is done, with the given text and one button that closes it.
 */
@SuppressLint("ValidFragment")
public class SignFinishDialog extends DialogFragment {

    /**
     * Set by the one-argument constructor on first use, and restored from the "content" bundle key
     * after recreation.
     */
    private String content;

    /**
     * The framework calls this when it recreates the fragment, so content must then come from the
     * saved bundle.
     */
    public SignFinishDialog() {
    }

    public SignFinishDialog(String content) {
        this.content = content;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        // The bundle is null on the first creation, when the constructor has already set content.
        if (savedInstanceState != null) {
            content = savedInstanceState.getString("content");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("content", content);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_sign_finish, container, false);
        ((TextView) view.findViewById(R.id.tv_dialog_content)).setText(content);
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allowing state loss keeps a late tap, after the host has saved its state, from
                // throwing.
                dismissAllowingStateLoss();
            }
        });
        // The fully transparent window background lets only the inflated layout show around the
        // content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        return view;
    }

    /**
     * Shows the dialog even after the host saved its state.
     */
    public void show(FragmentManager manager) {
        // The fragment is added under the tag "dialog", and this commit does not throw after the
        // host's state is saved.
        manager.beginTransaction().add(this, "dialog").commitAllowingStateLoss();
    }
}
