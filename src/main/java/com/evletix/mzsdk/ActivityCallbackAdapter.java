package com.evletix.mzsdk;

/**
 * The activity's lifecycle as MZSDK hands it on; each method does nothing by default.
 */
public class ActivityCallbackAdapter {
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
