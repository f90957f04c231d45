package com.evletix.mzsdk.utils;

public class Base64 {
    /** One line of Base64 text. */
    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
