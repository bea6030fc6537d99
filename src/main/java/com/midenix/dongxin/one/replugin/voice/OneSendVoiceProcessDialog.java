/*
 * Dialog fragment with no title that shows the voice-send progress layout on a transparent window.
 * show(manager) does nothing for a null manager or an instance that is already added. If the
 * normal show throws IllegalStateException, show(manager) adds the fragment through its own
 * transaction that allows state loss. dismiss likewise tries the state-loss variant first.
 */
package com.midenix.dongxin.one.replugin.voice;

import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midenix.dongxin.R;

public class OneSendVoiceProcessDialog extends DialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.one_send_voice_process_dialog, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background is
        // visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    public void show(FragmentManager manager) {
        // The isAdded guard keeps a second call from adding the same instance twice.
        if (manager == null || isAdded()) {
            return;
        }
        try {
            super.show(manager, "OneSendVoiceProcessDialog");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            // Fallback path: removes any earlier fragment under the same tag so that only one copy
            // remains, then adds this one.
            FragmentTransaction ft = manager.beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag("OneSendVoiceProcessDialog");
            if (prev != null) {
                ft.remove(prev);
            }

            ft.add(this, "OneSendVoiceProcessDialog");
            // Unlike a normal commit, this does not throw after the state has been saved, which is
            // the case that made super.show fail.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            // Plain dismiss runs only if the state-loss variant threw.
            super.dismiss();
        }
    }

}
