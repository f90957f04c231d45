/*
 * Acts as the Nox platform itself, with YeshenExample as the game. setUp installs this object as
 * NoxSDKPlatform's instance before the adapter is made, so the adapter's platform calls land on
 * the overrides below. Each override either answers once with the status a test put in answer, or
 * passes the call on to NoxSDKPlatform's own handling, whose Log.d lines sent() reads back.
 * Results are checked through the game's results list and through ShadowToast. A test must set
 * answer just before the call it should affect, because answered clears it.
 */
package com.evletix.mzsdk.yeshen;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Process;
import android.util.Base64;

import com.bignox.sdk.NoxSDKPlatform;
import com.bignox.sdk.export.entity.*;
import com.bignox.sdk.export.listener.*;
import com.evletix.mzsdk.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;

/** Runs the adapter through MZSDK with the example as the game; this class is the platform. */
@RunWith(RobolectricTestRunner.class)
public class YeshenTest extends NoxSDKPlatform {
    /**
     * The game side; its results list holds every listener call in order.
     */
    private final YeshenExample game = new YeshenExample();
    private Integer answer; // a status the platform gives once in place of the stand-in's
    private Activity activity;
    private YESHENUser yeshen;

    @Before
    public void setUp() {
        // Set before the adapter is built: NoxSDKPlatform.init only makes an instance when there
        // is none, so getInstance keeps returning this test and its overrides.
        instance = this;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        MZSDK.getInstance().init(activity);
        MZSDK.getInstance().setSDKListener(game);
        yeshen = new YESHENUser(activity);
        // Cleared because making the adapter has already reported onInitSuccess.
        game.results.clear();
    }

    @Test
    public void init() {
        new YESHENUser(activity);
        // The first adapter sees the manifest's appid and succeeds. Once appid is removed from the
        // live meta-data, the second gets status 1006, which reaches the game as code 1006 with
        // "init fail msg_:" put before the platform's message.
        MZSDK.getInstance().getMetaData().remove("appid");
        new YESHENUser(activity);
        String fail = "onInitFail 1006 init fail msg_:appId is missing";
        assertEquals(List.of("onInitSuccess true", fail), game.results);
    }

    @Test
    public void loginRetriesAfterAFailure() {
        // Status 1 fails the first login once and shows the failure toast. The single
        // onLoginSuccess shows that the adapter then tries again; that second call goes on to
        // NoxSDKPlatform's own login, which sets the inherited user.
        answer = 1;
        yeshen.login();
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        // The expected result has an "app" part built from the meta-data and the install's zmuid,
        // and an "sdk" part built from the signed-in user; it is sent as Base64 without line
        // breaks.
        String json = "{\"app\":{\"appid\":1001,\"appkey\":\"zm1001key\",\"sdkid\":12,\"zmuid\":\""
                + MZSDK.getInstance().getPhoneUtils().makeZmUid() + "\"},\"sdk\":{\"channlesdkver\":1,"
                + "\"accesstoken\":\"" + user.getAccessToken() + "\",\"uid\":\"" + user.getUid()
                + "\",\"username\":\"" + user.getUserName() + "\"}}";
        String base64 = Base64.encodeToString(json.getBytes(), Base64.NO_WRAP);
        assertEquals(List.of("onLoginSuccess " + base64 + " " + json), game.results);
    }

    @Test
    public void logoutSwitchesAccountOnlyWithScreenOrientation() {
        // With ZMSCREORIEN in the meta-data, status 0 gives onLogout and then
        // onSwitchAccount("succ").
        answer = 0;
        yeshen.logout();
        // Without ZMSCREORIEN, the same status gives only onLogout.
        MZSDK.getInstance().getMetaData().remove("ZMSCREORIEN");
        answer = 0;
        yeshen.logout();
        // No answer is set and no one signed in during this test, so the platform's own logout
        // fails: the toast shows, and nothing reaches the game.
        yeshen.logout();
        assertEquals("账号注销失败", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("onLogout", "onSwitchAccount succ", "onLogout"), game.results);
    }

    @Test
    public void logoutFromThePlatform() {
        // This is the listener the adapter registered: a logout the platform starts with status 0
        // goes the same way as one the game starts, and status 1 only shows the toast.
        logoutListener.finish(new NoxEvent<>(0, "", null));
        logoutListener.finish(new NoxEvent<>(1, "", null));
        assertEquals("账号注销失败", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("onLogout", "onSwitchAccount succ"), game.results);
    }

    @Test
    public void reportSendsCreateRoleAndEnterServerOnly() {
        // levelUp shows that types other than createRole and enterServer send nothing to the
        // platform.
        for (String type : new String[]{"createRole", "enterServer", "levelUp"}) {
            yeshen.report(new RoleParams(type, "g1", "Guild", "r1", "Ann", "7", "S7"));
        }
        // zoneId "7" and zoneName "S7" arrive as the server fields, in the form
        // KSUserRoleEntity.toString prints.
        String role = "{role r1 Ann, party g1 Guild, server 7 S7}";
        assertEquals(List.of("create role " + role, "entry game " + role), sent());
    }

    @Test
    public void pay() {
        PayParams pay = new PayParams("p1", "gems", "60 gems", 6.9, "o1", "http://localhost/notify", "ext");
        // No answer is set, so NoxSDKPlatform's own consume logs the order and answers 1509, which
        // reaches the game as onPayFail 1509 "pay fail".
        YESHENSDK.getInstance().pay(activity, pay);
        // Status 0 gives onPaySuccess with the order's extension, product id and product name.
        // This answered call skips the platform, so sent() holds only the first order, whose 6.9
        // became 6 coins.
        answer = 0;
        YESHENSDK.getInstance().pay(activity, pay);
        assertEquals(List.of("onPayFail 1509 pay fail", "onPaySuccess ext p1 gems"), game.results);
        assertEquals(List.of("consume, order coin 6"), sent());
    }

    @Test
    public void exitKillsTheProcessUnless4101() {
        // Status 4101 leaves the process running. The second exit is not answered, gets the
        // platform's 4100, and the adapter then kills the process, which Robolectric only records.
        answer = 4101;
        yeshen.exit();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        yeshen.exit();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void activityLifecycle() {
        // Each call reaches the platform's noxResume, noxPause or noxDestroy through the callback
        // the adapter set on MZSDK.
        MZSDK.getInstance().onResume();
        MZSDK.getInstance().onPause();
        MZSDK.getInstance().onDestroy();
        assertEquals(List.of("resume", "pause", "destroy"), sent());
    }

    @Test
    public void isSupportMethod() {
        for (String method : new String[]{"login", "logout", "report", "exit"}) {
            assertTrue(yeshen.isSupportMethod(method));
        }
        // Payment goes through YESHENSDK instead, and names the adapter does not know give false.
        assertFalse(yeshen.isSupportMethod("pay") || yeshen.isSupportMethod("share"));
    }

    /**
     * Answers at most one call. It takes answer and clears it, finishes the listener with that
     * status, an empty message and no object, and returns true. With no answer set it returns
     * false, and the caller goes on to NoxSDKPlatform.
     */
    private <T> boolean answered(NoxListener<T> listener) {
        Integer status = answer;
        answer = null;
        if (status != null) listener.finish(new NoxEvent<>(status, "", null));
        return status != null;
    }

    /**
     * Each override lets a test replace one platform answer; answered calls skip the superclass,
     * so they log nothing to sent().
     */
    @Override public void noxLogin(OnLoginListener listener) { if (!answered(listener)) super.noxLogin(listener); }
    @Override public void noxLogout(OnLogoutListener listener) { if (!answered(listener)) super.noxLogout(listener); }
    @Override public void noxExit(OnExitListener listener) { if (!answered(listener)) super.noxExit(listener); }
    @Override public void noxConsume(KSConsumeEntity order, OnConsumeListener listener) {
        if (!answered(listener)) super.noxConsume(order, listener);
    }

    /** What reached the platform, as it logs it. */
    private List<String> sent() {
        List<String> sent = new ArrayList<>();
        // Log entries under the platform's tag, in the order they were written; calls settled by
        // answered do not appear.
        ShadowLog.getLogsForTag("NoxSDKPlatform").forEach(item -> sent.add(item.msg));
        return sent;
    }
}
