/*
 * About screen that shows the version, app name and company line, and offers two long-press
 * actions. A long press on one image opens a user-search dialog that jumps to a user's detail page
 * by the entered sid. A long press on the logo reveals the package name, version code, channel id
 * and server base. Two static helpers sit alongside: checkPermission reports whether a permission
 * is granted, using the platform check on Android M and later and the PackageManager before that.
 * getDeviceInfo builds a JSON string holding a MAC address and a device id with fallbacks.
 */
package com.midenix.dongxin.one.myspace.set;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.one.recommend.OneSearchUserDialog;
import com.midenix.dongxin.util.IntentUtils;
import com.midenix.dongxin.util.ToolsUtil;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;

/**
 * 关于one
 */

public class OneSpaceAboutActivity extends AppCompatActivity {

    /**
     * Hidden until the logo is long-pressed, then filled with the package details.
     */
    private TextView packetInfoView;
    private TextView companyView;
    private TextView copyRightView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_space_about_activity);
        TextView mVersion = (TextView) findViewById(R.id.space);
        mVersion.setText("V" + ToolsUtil.getVersion());

        TextView appNameText = (TextView) findViewById(R.id.app_name);
        companyView = (TextView) findViewById(R.id.space_about_company);
        copyRightView = (TextView) findViewById(R.id.space_about_copy_right);
        // When a company name is present, both lines are set INVISIBLE rather than GONE, so they
        // keep their layout space; only the company text is assigned.
        if (StringUtils.isEmpty("Example Co.")) {
            companyView.setVisibility(View.GONE);
            copyRightView.setVisibility(View.GONE);
        } else {
            companyView.setVisibility(View.INVISIBLE);
            copyRightView.setVisibility(View.INVISIBLE);
            companyView.setText("Example Co.");
        }

        appNameText.setText(UIUtils.getString(R.string.app_new_name));
        packetInfoView = (TextView) findViewById(R.id.space_about_packet);
        // 长按打开用户搜索
        View imageView = findViewById(R.id.space_about_surprise);
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                OneSearchUserDialog searchUserDialog = new OneSearchUserDialog();
                // The search listener is attached just after show; the sid the dialog passes back
                // goes to IntentUtils to open that user's detail screen.
                searchUserDialog.show(getFragmentManager(), "");
                searchUserDialog.setSearchListener(new OneSearchUserDialog.OnSearchListener() {
                    @Override
                    public void search(String sid) {
                        IntentUtils.startDetailActivity(OneSpaceAboutActivity.this, sid);
                    }
                });
                // Returning false leaves the long press unconsumed, so the view may still handle
                // it as an ordinary click.
                return false;
            }
        });
        // 长按显示app 版本信息
        findViewById(R.id.space_about_logo).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String packetName = MyApplication.getInstance().getPackageName();
                String packetVersion = ToolsUtil.getVersionCode();
                String packetFid = ToolsUtil.getFid(UIUtils.getContext());
                packetInfoView.setVisibility(View.VISIBLE);
                // The four details are joined with newlines, so each appears on its own line in
                // the text view.
                packetInfoView.setText("包名：" + packetName + "\n" + "版本号：" + packetVersion + "\n" + "渠道号："
                        + packetFid + "\n" + "服务器地址：" + "https://api.server.example");
                return false;
            }
        });

    }

    /**
     * Yields false for any failure, including a reflection error, so callers treat an unknown
     * result as not granted.
     */
    public static boolean checkPermission(Context context, String permission) {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // On M and later, checkSelfPermission is looked up on Context by name and invoked
                // reflectively, and its int result is compared against PERMISSION_GRANTED.
                Class<?> clazz = Class.forName("android.content.Context");
                Method method = clazz.getMethod("checkSelfPermission", String.class);
                int rest = (Integer) method.invoke(context, permission);
                if (rest == PackageManager.PERMISSION_GRANTED) {
                    result = true;
                } else {
                    result = false;
                }
            } catch (Exception e) {
                result = false;
            }
        } else {
            // Before M, the PackageManager is asked whether this app's package holds the
            // permission.
            PackageManager pm = context.getPackageManager();
            if (pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Returns a JSON string with keys mac and device_id, or null if anything throws. The device id
     * falls back in order: first the telephony id when READ_PHONE_STATE is granted, then the MAC,
     * then the secure ANDROID_ID.
     */
    public static String getDeviceInfo(Context context) {
        try {
            org.json.JSONObject json = new org.json.JSONObject();
            android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = null;
            if (checkPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                device_id = tm.getDeviceId();
            }
            String mac = null;
            FileReader fstream = null;
            try {
                // The wireless interface's address file is tried first. If it is missing, the
                // wired one is opened; if that is missing too, the outer catch makes the method
                // return null.
                fstream = new FileReader("/sys/class/net/wlan0/address");
            } catch (FileNotFoundException e) {
                fstream = new FileReader("/sys/class/net/eth0/address");
            }
            BufferedReader in = null;
            try {
                in = new BufferedReader(fstream, 1024);
                // Only the first line is read; a read error leaves mac null, and null is still
                // stored under the mac key.
                mac = in.readLine();
            } catch (IOException e) {
            } finally {
                // Both the FileReader and the BufferedReader are closed here, each in its own try
                // so one failing close does not skip the other.
                try {
                    fstream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            json.put("mac", mac);
            // TextUtils.isEmpty covers both null and empty, so a missing telephony id moves on to
            // the MAC, and a missing MAC moves on to ANDROID_ID.
            if (TextUtils.isEmpty(device_id)) {
                device_id = mac;
            }
            if (TextUtils.isEmpty(device_id)) {
                device_id = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            }
            json.put("device_id", device_id);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
