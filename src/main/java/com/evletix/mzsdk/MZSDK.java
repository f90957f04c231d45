/*
 * Keeps one process-wide instance where channel code and the game meet. init loads the app's
 * manifest meta-data and makes the PhoneUtils, and the getters read channel settings from that
 * Bundle. Channel code reports results through the on* methods, and each one passes straight to
 * the game's MZSDKListener. Android lifecycle calls go to whatever ActivityCallbackAdapter the
 * channel set. init must run before getPhoneUtils returns anything, and setSDKListener must run
 * before any result arrives, since the on* methods call the listener without checking it.
 */
package com.evletix.mzsdk;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.evletix.mzsdk.utils.PhoneUtils;

/**
 * The game's SDK layer: reads the manifest meta-data, hands each result to the game's listener
 * and the activity's lifecycle to the channel's callback.
 */
public class MZSDK {
    private static MZSDK instance;
    /**
     * Empty until init, so getters called earlier give 0 or null instead of throwing; if a later
     * lookup fails, the previous Bundle stays.
     */
    private Bundle metaData = new Bundle();
    private PhoneUtils phoneUtils;
    private MZSDKListener listener;
    /**
     * A do-nothing default, so lifecycle calls made before a channel sets its own callback are
     * dropped.
     */
    private ActivityCallbackAdapter activityCallback = new ActivityCallbackAdapter();

    public static MZSDK getInstance() {
        if (instance == null) {
            instance = new MZSDK();
        }
        return instance;
    }

    public void init(Activity activity) {
        try {
            Bundle data = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            // The application's metaData is null when the manifest declares no meta-data entries;
            // an empty Bundle keeps the getters at 0 or null.
            metaData = data != null ? data : new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Made even when the lookup fails; until init runs, getPhoneUtils returns null.
        phoneUtils = new PhoneUtils(activity);
    }

    public void setSDKListener(MZSDKListener listener) {
        this.listener = listener;
    }

    public void setActivityCallback(ActivityCallbackAdapter callback) {
        activityCallback = callback;
    }

    /**
     * The live Bundle, not a copy: YeshenTest removes "appid" and "ZMSCREORIEN" through it, and
     * later reads see the change.
     */
    public Bundle getMetaData() {
        return metaData;
    }

    /**
     * A new SDKParams over the same Bundle on each call, so it always reflects the current
     * meta-data.
     */
    public SDKParams getSDKParams() {
        return new SDKParams(metaData);
    }

    public int getAppID() {
        // Bundle.getInt gives 0 when the key is absent or holds a value that is not an int, such
        // as a string.
        return metaData.getInt("ZMAPPID");
    }

    public String getAppKey() {
        // Read as text, unlike the int getters, so it works whether the value was stored as a
        // number or a string.
        return getSDKParams().getString("ZMAPPKEY");
    }

    public int getSDKChannel() {
        return metaData.getInt("ZMCHANNEL");
    }

    public int getSDKVersionCode() {
        return metaData.getInt("ZMSDKVERCODE");
    }

    public PhoneUtils getPhoneUtils() {
        return phoneUtils;
    }

    public void onInitSuccess(InitResult result) {
        listener.onInitSuccess(result);
    }

    public void onInitFail(int code, String msg) {
        listener.onInitFail(code, msg);
    }

    public void onLoginSuccess(String result) {
        listener.onLoginSuccess(result);
    }

    public void onLogout() {
        listener.onLogout();
    }

    public void onSwitchAccount(String result) {
        listener.onSwitchAccount(result);
    }

    public void onPaySuccess(PayResult result) {
        listener.onPaySuccess(result);
    }

    public void onPayFail(int code, String msg) {
        listener.onPayFail(code, msg);
    }

    public void onResume() {
        activityCallback.onResume();
    }

    public void onPause() {
        activityCallback.onPause();
    }

    public void onDestroy() {
        activityCallback.onDestroy();
    }
}
