/*
 * Hosts OneSpaceNotifyFragment in notify_container; the activity only supplies the layout, and the
 * fragment does the loading and the read marking.
 */
package com.midenix.dongxin.one.myspace.noti;

import android.os.Bundle;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.OneBaseActivity;

/**
 * 系统通知: a title bar over the notices list of OneSpaceNotifyFragment.
 */
public class OneSpaceNotifyActivity extends OneBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_space_notify_activity);
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            // commit runs asynchronously, so the fragment appears on a later pass of the main
            // thread.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.notify_container, new OneSpaceNotifyFragment())
                    .commit();
        }
    }
}
