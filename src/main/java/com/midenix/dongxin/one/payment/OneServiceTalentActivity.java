/*
 * Shows a screen that loads a raw text resource whole into a TextView, with a nav button that
 * closes it.
 */
package com.midenix.dongxin.one.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.OneBaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class OneServiceTalentActivity extends OneBaseActivity implements View.OnClickListener{

    private TextView protocolText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_vip_agreement);
        findViewById(R.id.protocol_nav_quit).setOnClickListener(this);
        protocolText = (TextView) findViewById(R.id.regist_protocol_content);

        // The resource is copied into memory in 1 KB chunks, then turned into a string with the
        // default charset. A read error leaves the text unset and only prints the trace.
        InputStream inputStream = getResources().openRawResource(R.raw.talent_service_protocol);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();
            protocolText.setText(outputStream.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally runs whether or not the copy failed.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the quit button is registered, so any other id does nothing.
        switch (v.getId()) {
            case R.id.protocol_nav_quit:
                finish();
                break;
        }
    }
}
