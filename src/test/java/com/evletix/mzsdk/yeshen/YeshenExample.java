/*
 * Drives one full session against the adapter in the order a game would. MZSDK init and the
 * listener come first, then the adapter, then login, two role reports, a payment, the lifecycle
 * calls, logout and exit. The -D properties change only the role name, the product name and the
 * price sent; all ids are fixed.
 */
package com.evletix.mzsdk.yeshen;

import android.app.Activity;
import android.util.Base64;

import com.evletix.mzsdk.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;

/**
 * The game's part: mvn test -Dtest=YeshenExample [-Dproduct=NAME] [-Dprice=6.9] [-Drole=NAME].
 * As the game's listener it prints each result and keeps it in results.
 */
@RunWith(RobolectricTestRunner.class)
public class YeshenExample implements MZSDKListener {
    /**
     * Package-visible so YeshenTest can read and clear it; lines appear in the order the callbacks
     * arrive.
     */
    final List<String> results = new ArrayList<>();

    @Test
    public void play() {
        // Sends android.util.Log output to the console, so the platform's log lines show next to
        // the results.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MZSDK.getInstance().init(activity);
        // Must come before new YESHENUser, since making the adapter reports init through MZSDK,
        // which calls this listener.
        MZSDK.getInstance().setSDKListener(this);
        YESHENUser user = new YESHENUser(activity);
        System.out.println("isSupportMethod login: " + user.isSupportMethod("login") + ", pay: "
                + user.isSupportMethod("pay"));
        user.login();
        for (String type : new String[]{"createRole", "enterServer"}) {
            // Each pass sends the same ids; only the role name comes from -Drole, with "Ann" as
            // the default.
            user.report(new RoleParams(type, "g1", "Guild", "r1", System.getProperty("role", "Ann"), "1", "S1"));
        }
        // -Dprice=6.9 gives 6.9; a value that is not a number throws NumberFormatException before
        // anything is paid.
        double price = Double.parseDouble(System.getProperty("price", "6"));
        String product = System.getProperty("product", "60 gems");
        // Payment goes through YESHENSDK rather than the user adapter, whose
        // isSupportMethod("pay") YeshenTest expects to be false.
        YESHENSDK.getInstance().pay(activity, new PayParams("p1", product, "gems", price, "o1", "http://localhost/notify", "ext"));
        // MZSDK forwards these to the callback the adapter registered, as YeshenTest's
        // activityLifecycle shows.
        MZSDK.getInstance().onResume();
        MZSDK.getInstance().onPause();
        MZSDK.getInstance().onDestroy();
        user.logout();
        user.exit();
        // If exit ended the process, Robolectric only records the kill, so this line still runs.
        System.out.println("last toast: " + ShadowToast.getTextOfLatestToast());
    }

    private void result(String line) {
        System.out.println(line);
        results.add(line);
    }

    public void onInitSuccess(InitResult result) { result("onInitSuccess " + result.isSuccess()); }
    public void onInitFail(int code, String msg) { result("onInitFail " + code + " " + msg); }
    public void onLoginSuccess(String result) {
        // The login result is Base64 text of a JSON object; Base64.DEFAULT also decodes text
        // without line breaks, and both the text and the JSON are printed.
        result("onLoginSuccess " + result + " " + new String(Base64.decode(result, Base64.DEFAULT)));
    }
    public void onLogout() { result("onLogout"); }
    public void onSwitchAccount(String result) { result("onSwitchAccount " + result); }
    public void onPaySuccess(PayResult result) {
        result("onPaySuccess " + result.getExtension() + " " + result.getProductID() + " " + result.getProductName());
    }
    public void onPayFail(int code, String msg) { result("onPayFail " + code + " " + msg); }
}
