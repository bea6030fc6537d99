/*
 * Sends one of two choices through saveAuthInfo: type 1 from the auth_greet_on button and -1 from
 * auth_greet_off, with typeSub 1 in both. Whether the request succeeds or fails, the screen opens
 * OneHomeActivity and finishes. Back presses are ignored, so the two buttons are the way forward.
 */
package com.midenix.dongxin.one.myspace.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalmerel.net.HttpException;
import com.dalmerel.net.DefaultCallBack;
import com.midenix.dongxin.R;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.one.home.OneHomeActivity;

import java.util.HashMap;

public class OneGreetActivity extends OneBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_greet_activity);
        findViewById(R.id.auth_greet_on).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("type", 1);
                params.put("typeSub", 1);
                NetworkDataApi.getInstance().saveAuthInfo(params, new DefaultCallBack() {
                    @Override
                    public boolean onSuccess(String url, Object response) {
                        // finish() takes this screen off the back stack once the home screen is
                        // started.
                        startActivity(new Intent(OneGreetActivity.this, OneHomeActivity.class));
                        finish();
                        return super.onSuccess(url, response);
                    }

                    @Override
                    public boolean onFailure(String url, HttpException ex) {
                        // A failed save moves on the same way; nothing here retries or tells the
                        // user.
                        startActivity(new Intent(OneGreetActivity.this, OneHomeActivity.class));
                        finish();
                        return super.onFailure(url, ex);
                    }
                });
            }
        });
        findViewById(R.id.auth_greet_off).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("type", -1);
                params.put("typeSub", 1);
                NetworkDataApi.getInstance().saveAuthInfo(params, new DefaultCallBack() {
                    @Override
                    public boolean onSuccess(String url, Object response) {
                        startActivity(new Intent(OneGreetActivity.this, OneHomeActivity.class));
                        finish();
                        return super.onSuccess(url, response);
                    }

                    @Override
                    public boolean onFailure(String url, HttpException ex) {
                        startActivity(new Intent(OneGreetActivity.this, OneHomeActivity.class));
                        finish();
                        return super.onFailure(url, ex);
                    }
                });
            }
        });
    }

    /**
     * Swallows back presses without calling super, so the back button cannot close this activity.
     */
    @Override
    public void onBackPressed() {
        return;
    }
}
