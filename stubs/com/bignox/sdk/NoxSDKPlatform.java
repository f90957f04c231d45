/* Stand-in for the Nox (夜神) platform SDK's entry point, which the game's own build supplies: it
 * answers at once, on the calling thread, and signs in a guest; it takes no payment. */
package com.bignox.sdk;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.bignox.sdk.export.entity.*;
import com.bignox.sdk.export.listener.*;

import java.util.UUID;

public class NoxSDKPlatform {
    private static final String TAG = "NoxSDKPlatform";
    protected static NoxSDKPlatform instance;
    protected OnLogoutListener logoutListener;
    protected KSUserEntity user;

    /** Null until init has run. */
    public static NoxSDKPlatform getInstance() {
        return instance;
    }

    public static void init(KSAppEntity app, Activity activity, OnInitListener listener) {
        if (instance == null) {
            instance = new NoxSDKPlatform();
        }
        String missing = TextUtils.isEmpty(app.getAppId()) ? "appId"
                : TextUtils.isEmpty(app.getAppKey()) ? "appKey" : null;
        listener.finish(missing == null ? new NoxEvent<>(1005, "init success", app)
                : new NoxEvent<>(1006, missing + " is missing", app));
    }

    public void registerLogoutListener(OnLogoutListener listener) {
        logoutListener = listener;
    }

    public void noxLogin(OnLoginListener listener) {
        String uid = UUID.randomUUID().toString();
        user = new KSUserEntity(uid, "guest_" + uid.substring(0, 8), UUID.randomUUID().toString());
        listener.finish(new NoxEvent<>(0, "login success", user));
    }

    public void noxLogout(OnLogoutListener listener) {
        KSUserEntity last = user;
        user = null;
        listener.finish(last != null ? new NoxEvent<>(0, "logout success", last)
                : new NoxEvent<>(1001, "no user signed in", null));
    }

    public void noxConsume(KSConsumeEntity order, OnConsumeListener listener) {
        Log.d(TAG, "consume, order coin " + order.getOrderCoin());
        listener.finish(order.getOrderCoin() > 0 ? new NoxEvent<>(1509, "not paid", order)
                : new NoxEvent<>(1510, "invalid order coin", order));
    }

    public void noxCreateRole(KSUserRoleEntity role, OnCreateRoleListener listener) {
        Log.d(TAG, "create role " + role);
        listener.finish(new NoxEvent<>(0, "role created", role));
    }

    public void noxEntryGame(KSUserRoleEntity role, OnEntryListener listener) {
        Log.d(TAG, "entry game " + role);
        listener.finish(new NoxEvent<>(0, "entered game", role));
    }

    public void noxExit(OnExitListener listener) {
        Log.d(TAG, "exit");
        listener.finish(new NoxEvent<>(4100, "exit confirmed", null));
    }

    public void noxResume() {
        Log.d(TAG, "resume");
    }

    public void noxPause() {
        Log.d(TAG, "pause");
    }

    public void noxDestroy() {
        Log.d(TAG, "destroy");
    }
}
