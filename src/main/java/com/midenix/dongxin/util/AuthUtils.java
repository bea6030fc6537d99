/*
 * Builds an authentication string from a device identifier and the current time. getAuth gets the
 * id from getUniqueId. On the first call, getUniqueId derives the id from build fields, the
 * Android ID and the Wi-Fi and Bluetooth MAC addresses through an MD5 hash and saves it in
 * PreferenceUtil; later calls reuse the saved id. The id and the timestamp go to the native
 * yyauth.get_yyauth routine, and all three parts are joined with underscores.
 */
package com.midenix.dongxin.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import com.midenix.dongxin.application.MyApplication;
import com.yy.jni.yyauth;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AuthUtils {

    /**
     * The result has the form id_millis_token. Because the method is synchronized, two callers of
     * getAuth cannot run the first-time id computation at the same moment.
     */
    static public synchronized String getAuth() {

        String sid = getUniqueId(MyApplication.getInstance());
        long now = System.currentTimeMillis();
        LogUtil.d("AuthUtils", "sid=" + sid + ", time=" + now);
        String result = yyauth.get_yyauth(sid, String.valueOf(now));
        LogUtil.d("AuthUtils", "auth=" + result);
        return sid + "_" + now + "_" + result;
    }

    /*
     * 通过获取设备信息 生成全球唯一设备ID
     */
    static public String getUniqueId(Context context) {
        PreferenceUtil spUtil = PreferenceUtil.getInstance();
        String uniqueId = spUtil.getUniqueId();
        // The id is computed only when the stored one is empty, so once a non-empty id has been
        // saved it is returned unchanged on every later call.
        if (StringUtil.isEmpty(uniqueId)) {
            // 采用硬件信息 计算硬件ID
            // 获取设备管理服务
            context.getSystemService(Context.TELEPHONY_SERVICE);
            // The string starts with a fixed two-character prefix, and each of the 13 build fields
            // below adds one digit, its length mod 10, giving 15 characters. For example, a BRAND
            // of "google" adds 6.
            String szImei = "35";
            // The leading "" makes the two mod results join as two digits instead of being added
            // together as ints.
            szImei += "" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10;
            szImei += "" + Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10;
            szImei += "" + Build.DISPLAY.length() % 10 + Build.HOST.length() % 10;
            szImei += "" + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10;
            szImei += "" + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10;
            szImei += "" + Build.TAGS.length() % 10 + Build.TYPE.length() % 10;
            szImei += Build.USER.length() % 10;

            // 采用系统信息 计算硬件 ID
            String android_id = Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            String m_szWLANMAC = "";
            WifiManager wm = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            // If no Wi-Fi service or Bluetooth adapter is found, that MAC part stays an empty
            // string and the id is still built from the remaining parts.
            if (wm != null && wm.getConnectionInfo() != null) {
                m_szWLANMAC = wm.getConnectionInfo().getMacAddress();
            }

            String m_szBTMAC = "";
            BluetoothAdapter m_BluetoothAdapter = BluetoothAdapter
                    .getDefaultAdapter();
            if (m_BluetoothAdapter != null) {
                m_szBTMAC = m_BluetoothAdapter.getAddress();
            }

            String m_szLongID = szImei + android_id + m_szWLANMAC + m_szBTMAC;
            // compute md5
            MessageDigest m = null;
            try {
                m = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            // If MD5 is unavailable, the id becomes empty and that empty value is saved, so the
            // next call sees an empty id and computes it again.
            if (m != null) {
                m.update(m_szLongID.getBytes(), 0, m_szLongID.length());

                // get md5 bytes
                byte p_md5Data[] = m.digest();
                // create a hex string
                uniqueId = "";
                for (int i = 0; i < p_md5Data.length; i++) {
                    // Masking maps the signed byte to 0..255, and values up to 0xF get a leading
                    // zero so each byte always gives two hex digits. For example, byte -1 gives ff
                    // and byte 10 gives 0a, so the 16-byte digest becomes 32 characters.
                    int b = (0x000000FF & p_md5Data[i]);
                    // if it is a single digit, make sure it have 0 in before
                    if (b <= 0xF)
                        uniqueId += "0";
                    uniqueId += Integer.toHexString(b); // hex string
                }
            } else {
                uniqueId = "";
            }
            // The id is upper-cased before it is saved, so both the stored and the returned id use
            // A to F.
            uniqueId = uniqueId.toUpperCase();
            spUtil.setUniqueId(uniqueId);
            LogUtil.w("AuthUtils", "Android设备唯一id\n\n\n\n"
                    + "IMEI:> " + "\nDeviceID:> " + szImei + "\nAndroidID:> "
                    + android_id + "\nWLANMAC:> " + m_szWLANMAC + "\nBTMAC:> "
                    + m_szBTMAC + "\n\n" + "UNIQUE ID:>" + uniqueId);
        }

        return uniqueId;
    }
}
