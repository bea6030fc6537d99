/*
 * Turns a user id into a base-36 string by XOR with a fixed key.
 */
package com.dalmerel.utils;

/**
 * Hides user ids in request URLs.
 */
public class SecurityUtil {

    private static final long MASK_KEY = 0x5DEECE66DL;

    /**
     * XORs id with a fixed key and writes it in base 36; XOR with the same key after parsing in
     * base 36 gives the id back.
     */
    public static String mask(long id) {
        // The key's sign bit is 0, so a negative id gives a result with a leading minus sign.
        return Long.toString(id ^ MASK_KEY, 36);
    }
}
