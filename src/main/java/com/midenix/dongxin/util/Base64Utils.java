/*
 * Encodes and decodes standard Base64 with one shared alphabet, and the static block fills the
 * decode table from that same alphabet. encodeSecret builds a text token from a user id, a
 * download host and the current local time. It then encrypts the token with a fixed RSA public key
 * via RSAUtils and Base64-encodes the ciphertext with encode.
 */
package com.midenix.dongxin.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Base64Utils {

    private static String downloadHost = "vdownload.example";
    private static String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQChVTI2W0dIV6BazQgl9JSwhKTDZNMl5AeYPRzyUbNb580p1ZyjVScEuo2AgD3Z1yeZ08R1x6K2IY1BuTQkKtaHuoNTqmaADug3SUqCBafIaVOdS8D4luyWvQ3NtJ+Qv0pZiBUAXcvUhDkoXkqPBZNENb96RORR21dyCOy+446pawIDAQAB";

    /**
     * 以下为Base64编码以及编码表的处理工具类
     **/
    private static final char[] BASE64_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    /**
     * The table is indexed by character code. Only the 64 alphabet characters get meaningful
     * values; all other entries stay 0.
     */
    private static int[] decodeTable = new int[128];

    static {
        for (int i = 0; i < BASE64_ALPHABET.length; i++) {
            decodeTable[BASE64_ALPHABET[i]] = i;
        }
    }

    /**
     * Base64 编码
     */
    public static String encode(byte[] input) {
        int len = input.length;
        // Each group of 3 bytes becomes 4 characters, rounding up; for example, 4 input bytes give
        // (4+2)/3*4 = 8 characters.
        char[] output = new char[(len + 2) / 3 * 4];
        int i = 0;
        int j = 0;
        // Bytes missing from a short final group count as 0, and the characters built from them
        // are replaced with padding afterwards.
        while (i < len) {
            int b1 = 0;
            int b2 = 0;
            int b0 = input[i++];
            if (i < len)
                b1 = input[i++];
            if (i < len)
                b2 = input[i++];
            output[j++] = BASE64_ALPHABET[(b0 >> 2) & 0x3F];
            output[j++] = BASE64_ALPHABET[(b0 << 4 | (b1 & 0xFF) >> 4) & 0x3F];
            output[j++] = BASE64_ALPHABET[(b1 << 2 | (b2 & 0xFF) >> 6) & 0x3F];
            output[j++] = BASE64_ALPHABET[b2 & 0x3F];
        }
        // Case 1 falls through into case 2. A remainder of 1 turns the last two characters into
        // '=', and a remainder of 2 turns only the last one into '='.
        switch (len % 3) {
            case 1:
                output[--j] = '=';
            case 2:
                output[--j] = '=';
            default:
                break;
        }
        return new String(output);
    }

    /**
     * Base64 解码
     */
    public static byte[] decode(String s) {
        // The padding count shrinks the output; for example, 8 characters ending in == give
        // 8*3/4-2 = 4 bytes.
        int sLen = s.endsWith("==") ? 2 : (s.endsWith("=") ? 1 : 0);
        byte[] decodedBytes = new byte[s.length() * 3 / 4 - sLen];
        for (int i = 0, j = 0; i < s.length(); i += 4) {
            int b0 = decodeTable[s.charAt(i)];
            int tem = decodeTable[s.charAt(i + 1)];
            decodedBytes[j++] = (byte) ((b0 << 2 | tem >> 4) & 0xFF);
            // Stopping once the array is full keeps the loop from decoding the padding characters
            // of the last group.
            if (j >= decodedBytes.length)
                break;
            b0 = tem;
            tem = decodeTable[s.charAt(i + 2)];
            decodedBytes[j++] = (byte) ((b0 << 4 | tem >> 2) & 0xFF);
            if (j >= decodedBytes.length)
                break;
            b0 = tem;
            tem = decodeTable[s.charAt(i + 3)];
            decodedBytes[j++] = (byte) ((b0 << 6 | tem) & 0xFF);
        }
        return decodedBytes;
    }

    public static String encodeSecret(int userId) {
        String secret = "";
        // Any exception thrown while encrypting or encoding is printed, and an empty string is
        // returned in that case.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            String dateString = sdf.format(new Date());
            String token = userId + "," + downloadHost + "," + dateString;
            byte[] publicCiphered = RSAUtils.encryptByPublicKey(token.getBytes(), publicKey);

            secret = Base64Utils.encode(publicCiphered);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return secret;
    }
}
