package com.evletix.mzsdk;

import android.os.Bundle;

/**
 * Channel parameters over the manifest meta-data; a value that aapt stored as a number comes
 * back as its text.
 */
public class SDKParams {
    private final Bundle data;

    public SDKParams(Bundle data) {
        this.data = data;
    }

    public String getString(String key) {
        Object value = data.get(key);
        return value == null ? null : value.toString();
    }
}
