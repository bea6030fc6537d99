/*
 * Shows the membership agreement: it reads the raw resource vip_protocol fully into memory and
 * puts the text in a TextView, with a quit button that closes the screen.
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

public class OneMembershipAgreementActivity extends OneBaseActivity implements View.OnClickListener {
    private TextView protocolContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_vip_agreement);

        findViewById(R.id.protocol_nav_quit).setOnClickListener(this);

        protocolContent=(TextView)findViewById(R.id.regist_protocol_content);

        // 读取本地协议，显示出来
        InputStream in = this.getResources().openRawResource(R.raw.vip_protocol);
        // The loop reads in 1024-byte chunks until read returns -1, and baos.toString decodes the
        // bytes with the platform's default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = -1;
        try {
            while ((len = in.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            baos.flush();
            protocolContent.setText(baos.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.protocol_nav_quit:
                finish();
                break;

        }
    }
}
