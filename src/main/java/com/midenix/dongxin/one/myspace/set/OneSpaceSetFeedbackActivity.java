/*
 * Feedback screen holding a single text input and a save handler that takes a View.
 */
package com.midenix.dongxin.one.myspace.set;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;

/**
 * 反馈
 */

public class OneSpaceSetFeedbackActivity extends AppCompatActivity {

    private EditText feedbackInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_space_set_feedback_activity);
        feedbackInput = (EditText) findViewById(R.id.edittext);
    }

    /**
     * Shows the same short toast on every call, whatever has been typed into the input.
     */
    public void onSave(View view) {
        UIUtils.showToast("提交");
    }
}
