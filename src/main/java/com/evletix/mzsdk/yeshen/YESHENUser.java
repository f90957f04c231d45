/*
 * Exposes the Nox channel through MZSDK's user interface by passing login, logout, report and exit
 * to the shared YESHENSDK instance.
 */
package com.evletix.mzsdk.yeshen;

import android.app.Activity;
import android.util.Log;

import com.evletix.mzsdk.MZSDK;
import com.evletix.mzsdk.MZUserAdapter;
import com.evletix.mzsdk.RoleParams;
import com.evletix.mzsdk.utils.Arrays;

/**
 * 夜神SDK
 * 用户管理类
 */

public class YESHENUser extends MZUserAdapter {
    /**
     * isSupportMethod checks names against this list, so a method missing from it is reported as
     * unsupported even if it is overridden.
     */
    private String[] supportedMethods = new String[]{
            "login",
            "logout",
            "report",
            "exit",
    };
    private Activity context;

    @Override
    public boolean isSupportMethod(String method) {
        return Arrays.contain(supportedMethods, method);
    }

    /**
     * Creating this object starts SDK initialization with MZSDK's channel parameters, which the
     * other calls depend on.
     */
    public YESHENUser(Activity context) {
        this.context = context;
        YESHENSDK.getInstance().initSDK(context, MZSDK.getInstance().getSDKParams());
    }

    @Override
    public void login() {
        Log.d("YYH", "CALL LOGIN");
        YESHENSDK.getInstance().login();
    }

    @Override
    public void logout() {
        YESHENSDK.getInstance().logout();
    }

    @Override
    public void report(RoleParams data) {
        YESHENSDK.getInstance().report(data);
    }

    @Override
    public void exit() {
        YESHENSDK.getInstance().exit();
    }
}
