/*
 * Returns the MD5 digest of the string's default-charset bytes as 32 lowercase hex digits. If MD5
 * is unavailable, it returns the decimal hashCode instead.
 */
package com.dalmerel.common.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    public static String generate(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte[] messageDigest = digest.digest();

            StringBuilder md5StrBuff = new StringBuilder();

            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF makes the signed byte non-negative, so -1 becomes "ff" rather
                // than "ffffffff".
                String hexString = Integer.toHexString(0xFF & messageDigest[i]);
                // A byte below 16, such as 0x0a, gives only "a" and is padded to "0a" to keep two
                // digits per byte.
                if (hexString.length() == 1) {
	            md5StrBuff.append("0");
                }
                md5StrBuff.append(hexString);
            }

            return md5StrBuff.toString();
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(s.hashCode());
        }
    }
}
