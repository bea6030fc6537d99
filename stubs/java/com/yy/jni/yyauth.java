/*
 * Stand-in for the native request signer com.yy.jni.yyauth (a JNI library shipped with the app,
 * not published anywhere). The real one signs the device id and time with a secret kept in native
 * code; this one signs them with MD5 over both values, so each (sid, time) pair gets its own
 * signature, but the real backend would not accept it.
 */
package com.yy.jni;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class yyauth {

    /**
     * Returns the signature of sid and time as 32 lower-case hex digits.
     */
    public static String get_yyauth(String sid, String time) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest((sid + "_" + time).getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
