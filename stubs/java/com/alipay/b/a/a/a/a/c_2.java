// Stand-in for the cipher of Alipay's security SDK (com.alipay.b.a.a.a.a, obfuscated, not served):
// AES over a key text, Base64 text out. The SDK hides its own key; a() gives this stand-in's.
package com.alipay.b.a.a.a.a;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class c_2 {

    public static String a() {
        return "security-env-stand-in";
    }

    /** value encrypted with key. */
    public static String a(String key, String value) throws Exception {
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /** encrypted decrypted with key. */
    public static String b(String key, String encrypted) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] k = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), 16);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(k, "AES"));
        return cipher;
    }
}
