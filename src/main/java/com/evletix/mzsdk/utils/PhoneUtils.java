/*
 * Gives each install one random UUID, stored under "zmuid" in the private "mzsdk" preferences. The
 * first makeZmUid call makes and saves it, and later calls read it back. apply writes to disk in
 * the background, but the value can be read at once.
 */
package com.evletix.mzsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PhoneUtils {
    private final SharedPreferences prefs;

    public PhoneUtils(Context context) {
        prefs = context.getSharedPreferences("mzsdk", Context.MODE_PRIVATE);
    }

    /** This install's id, made once and kept. */
    public String makeZmUid() {
        String uid = prefs.getString("zmuid", null);
        if (uid == null) {
            uid = UUID.randomUUID().toString();
            prefs.edit().putString("zmuid", uid).apply();
        }
        return uid;
    }
}
