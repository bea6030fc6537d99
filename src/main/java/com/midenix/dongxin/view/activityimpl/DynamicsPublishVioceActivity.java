/*
 * Shows the screen for publishing a voice dynamic, which only sets its layout in onCreate and adds
 * no further behaviour.
 */
package com.midenix.dongxin.view.activityimpl;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.midenix.dongxin.R;

/**
 * 发布动态 语音
 */

public class DynamicsPublishVioceActivity extends  AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamics_publish_vioce);

    }
}
