/*
 * Computes the MD5 digest of a string and renders it as lowercase hexadecimal. md5 hashes the
 * string's bytes, and encodeHex turns each digest byte into two characters taken from
 * DIGITS_LOWER.
 */
package com.briroza.framework.utils;

import java.security.MessageDigest;

public class DigestUtils {
    private static final char[] DIGITS_LOWER = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    public static String md5(String str) {
        if (str == null) {
            return null;
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes without a charset uses the platform default, so non-ASCII input is hashed
            // in that encoding.
            md.update(str.getBytes());
            return new String(encodeHex(md.digest()));
        } catch (Exception e) {
            // Checked failures, such as an unavailable algorithm, are rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    protected static char[] encodeHex(byte[] data) {
        int l = data.length;
        char[] out = new char[l << 1];
        // two characters form the hex value.
        for (int i = 0, j = 0; i < l; i++) {
            // Masking before the unsigned shift removes sign extension: byte -1 gives 0xF0, then
            // 15, producing "ff". A 16-byte MD5 digest yields 32 characters.
            out[j++] = DIGITS_LOWER[(0xF0 & data[i]) >>> 4];
            out[j++] = DIGITS_LOWER[0x0F & data[i]];
        }
        return out;
    }
}
