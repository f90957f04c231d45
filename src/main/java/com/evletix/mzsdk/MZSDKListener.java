package com.evletix.mzsdk;

/**
 * What the game hears from the channel, set on MZSDK by the game.
 */
public interface MZSDKListener {
    void onInitSuccess(InitResult result);

    void onInitFail(int code, String msg);

    void onLoginSuccess(String result);

    void onLogout();

    void onSwitchAccount(String result);

    void onPaySuccess(PayResult result);

    void onPayFail(int code, String msg);
}
