/*
 * Adapts the Nox platform SDK to the MZSDK framework. One shared instance initializes Nox with app
 * credentials from the channel parameters. It then forwards login, payment, logout, role reports
 * and exit to Nox, and turns each Nox callback status into the matching MZSDK success or failure
 * call. initSDK has to run first, because it supplies the credentials, registers the platform
 * logout listener and forwards activity lifecycle events to Nox.
 */
package com.evletix.mzsdk.yeshen;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.bignox.sdk.NoxSDKPlatform;
import com.bignox.sdk.export.entity.KSAppEntity;
import com.bignox.sdk.export.entity.KSConsumeEntity;
import com.bignox.sdk.export.entity.KSUserEntity;
import com.bignox.sdk.export.entity.KSUserRoleEntity;
import com.bignox.sdk.export.listener.NoxEvent;
import com.bignox.sdk.export.listener.OnConsumeListener;
import com.bignox.sdk.export.listener.OnCreateRoleListener;
import com.bignox.sdk.export.listener.OnEntryListener;
import com.bignox.sdk.export.listener.OnExitListener;
import com.bignox.sdk.export.listener.OnInitListener;
import com.bignox.sdk.export.listener.OnLoginListener;
import com.bignox.sdk.export.listener.OnLogoutListener;
import com.evletix.mzsdk.ActivityCallbackAdapter;
import com.evletix.mzsdk.InitResult;
import com.evletix.mzsdk.MZSDK;
import com.evletix.mzsdk.PayParams;
import com.evletix.mzsdk.PayResult;
import com.evletix.mzsdk.RoleParams;
import com.evletix.mzsdk.SDKParams;
import com.evletix.mzsdk.utils.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 夜神的SDK封装
 */

public class YESHENSDK {
    /**
     * Created lazily by getInstance and shared by every caller, so appid, appkey, context and
     * payParams persist between calls.
     */
    private static YESHENSDK instance;
    private String appid = null;
    private String appkey = null;
    private static  final String TAG = YESHENSDK.class.getSimpleName();
    /**
     * The Activity last passed to initSDK or pay; the failure toasts in login and logout are shown
     * on it.
     */
    private Activity context;
    private PayParams payParams;

    public static YESHENSDK getInstance(){
        if(instance== null){
            instance = new YESHENSDK();
        }
        return instance;
    }
    /**
     * Must run before the KSAppEntity is built in initSDK, because that entity reads both fields
     * set here.
     */
    private void parseSDKParams(SDKParams params){
        appid = params.getString("appid");
        appkey = params.getString("appkey");
        Log.d(TAG,"appid:"+appid);
    }
    public void initSDK(final Activity context,SDKParams sdkParams){
        this.context = context;
        Log.d(TAG,"INITSDK");
        parseSDKParams(sdkParams);

        KSAppEntity appInfo = new KSAppEntity();
        //夜神平台对接的游戏AppId
        appInfo.setAppId(appid);
        //游戏AppKey
        appInfo.setAppKey(appkey);

        // Init is asynchronous. Only status 1005 is reported as success; any other status goes to
        // onInitFail with the status code and the Nox message.
        NoxSDKPlatform.init(appInfo, context, new OnInitListener() {
            @Override
            public void finish(NoxEvent<KSAppEntity> event) {
                Log.d(TAG,"init callback");
                //注册账号注销回调
                NoxSDKPlatform.getInstance().registerLogoutListener(new OnLogoutListener() {
                    @Override
                    public void finish(NoxEvent<KSUserEntity> ret) {
                        Log.d(TAG,"onLogOut status_:"+ret.getStatus()+" ret_:"+ret.getMessage());
                        // Status 0 means the logout succeeded; MZSDK is told about the logout
                        // first, then about the account switch if one applies.
                        if(ret.getStatus() == 0){
                            //执行注销账号操作

                            MZSDK.getInstance().onLogout();
                            // When the app metadata holds the ZMSCREORIEN key, a logout is also
                            // reported as a successful account switch.
                            if(MZSDK.getInstance().getMetaData().containsKey("ZMSCREORIEN")){
                                MZSDK.getInstance().onSwitchAccount("succ");
                            }


                        }else{
                            Toast.makeText(context, "账号注销失败", Toast.LENGTH_LONG).show();
                        }
                    }
                });

                switch (event.getStatus()){
                    case 1005:
                        Log.d(TAG,"init succ");
                        MZSDK.getInstance().onInitSuccess(new InitResult(true));
                        break;
                    default:
                        Log.d(TAG,"init fail"+
                        "-status_:"+event.getStatus());
                        MZSDK.getInstance().onInitFail(event.getStatus(),"init fail msg_:"+event.getMessage());
                }

            }
        });
        // Registered right after init starts, without waiting for its result. Each override runs
        // the adapter's default first, then passes the event on to Nox.
        MZSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter(){
            @Override
            public void onDestroy() {
                Log.d(TAG,"onDestroy...");
                super.onDestroy();
                NoxSDKPlatform.getInstance().noxDestroy();
            }


            @Override
            public void onResume() {
                Log.d(TAG,"onResume...");
                super.onResume();
                NoxSDKPlatform.getInstance().noxResume();
            }

            @Override
            public void onPause() {
                Log.d(TAG,"onPause...");
                super.onPause();
                NoxSDKPlatform.getInstance().noxPause();
            }
        });
    }

    /**
     * Maps the order onto a KSConsumeEntity and starts a Nox purchase. The result arrives later
     * through the listener, usually after pay has already logged its end.
     */
    public void pay(Activity context, final PayParams data){
        this.context = context;
        Log.d(TAG,"pay...start");
        payParams = data;

        KSConsumeEntity ksConsumeEntity = new KSConsumeEntity();
        ksConsumeEntity.setGoodsTitle(data.getProductName());
        ksConsumeEntity.setGoodsDesc(data.getProductDesc());

        ksConsumeEntity.setGoodsOrderId(data.getOrderID());
        // The cast to long drops any fractional part of the price before it is sent as the order
        // coin amount.
        ksConsumeEntity.setOrderCoin((long)data.getPrice());
        ksConsumeEntity.setNotifyUrl(data.getPayNotifyUrl());

        NoxSDKPlatform.getInstance().noxConsume(ksConsumeEntity, new OnConsumeListener() {

            @Override
            public void finish(NoxEvent<KSConsumeEntity> noxEvent) {

                // Only status 0 counts as success. The PayResult is filled from the captured
                // request data, not from the Nox event object.
                if (noxEvent.getStatus() == 0) {

                    Log.d(TAG,"成功购买,status:"+noxEvent.getStatus()+
                            (noxEvent.getObject() != null ? noxEvent.getObject().toString():""));
                    PayResult pr = new PayResult();
                    pr.setExtension(data.getExtension());
                    pr.setProductID(data.getProductId());
                    pr.setProductName(data.getProductName());
                    MZSDK.getInstance().onPaySuccess(pr);
                } else {
                    // The listed codes only change the log text. Every non-zero status, these
                    // included, ends in onPayFail with the same message.
                    if (noxEvent.getStatus() == 1510) {
                        Log.d(TAG,"消费金额不合法,status:"+noxEvent.getStatus()+
                                (noxEvent.getObject() != null ? noxEvent.getObject().toString():""));
                    } else if (noxEvent.getStatus() == 1509) {
                        Log.d(TAG,"您取消了购买,status:"+noxEvent.getStatus()+
                                (noxEvent.getObject() != null ? noxEvent.getObject().toString():""));
                    } else if (noxEvent.getStatus() == 1503) {
                        Log.d(TAG,"购买失败,status:"+noxEvent.getStatus()+
                                (noxEvent.getObject() != null ? noxEvent.getObject().toString():""));
                    } else {
                        Log.d(TAG,"status:"+noxEvent.getStatus()+
                                (noxEvent.getObject() != null ? noxEvent.getObject().toString():""));
                    }
                    MZSDK.getInstance().onPayFail(noxEvent.getStatus(),"pay fail");
                }
            }
        });
        Log.d(TAG,"pay...end");

    }


    public void login() {
        Log.d(TAG,"start login...");
        // When a login fails, a toast is shown and login is called again, so Nox login is retried
        // until it returns status 0.
        NoxSDKPlatform.getInstance().noxLogin(new OnLoginListener() {

            @Override
            public void finish(NoxEvent<KSUserEntity> event) {
                KSUserEntity user = event.getObject();
                if (event.getStatus() == 0) {
                    Log.d(TAG,"login succ");
                    MZSDK.getInstance().onLoginSuccess(encodeLoginResult(user));
                } else {
                    Toast.makeText(context, "登录失败",
                            Toast.LENGTH_LONG).show();
                    login();
                }
            }
        });
    }

    /**
     * Builds a JSON object with two sections. The app section holds the MZSDK app id, app key,
     * channel id and a generated uid. The sdk section holds the channel SDK version and the Nox
     * token, uid and user name. The object's default-charset bytes are then Base64-encoded and
     * passed to onLoginSuccess.
     */
    private String encodeLoginResult(KSUserEntity user) {
        int sdkid = MZSDK.getInstance().getSDKChannel();
        int gameid = MZSDK.getInstance().getAppID();
        // This local appkey is the MZSDK app key, and it shadows the field parsed from the channel
        // parameters.
        String appkey = MZSDK.getInstance().getAppKey();

        String result = "";


        try {
            JSONObject params = new JSONObject();
            JSONObject app_param = new JSONObject();
            app_param.put("appid",gameid);
            app_param.put("appkey",appkey);
            app_param.put("sdkid",sdkid);
            app_param.put("zmuid",MZSDK.getInstance().getPhoneUtils().makeZmUid());
            params.put("app",app_param);

            JSONObject sdk_param = new JSONObject();
            sdk_param.put("channlesdkver",MZSDK.getInstance().getSDKVersionCode());
            sdk_param.put("accesstoken", user.getAccessToken());
            sdk_param.put("uid",user.getUid());
            sdk_param.put("username",user.getUserName());

            params.put("sdk", sdk_param);
            result = params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return Base64.encode(result.getBytes());
    }

    /**
     * Asks Nox to log out. The result is handled the same way as in the logout listener registered
     * during init.
     */
    public void logout(){
        NoxSDKPlatform.getInstance().noxLogout(new OnLogoutListener() {
            @Override
            public void finish(NoxEvent<KSUserEntity> event) {
                Log.d(TAG,"注销,状态码："+event.getStatus()+" msg_:"+event.getMessage());
                if(event.getStatus() == 0){
                    //执行注销账号操作
                    MZSDK.getInstance().onLogout();
                    if(MZSDK.getInstance().getMetaData().containsKey("ZMSCREORIEN")){
                        MZSDK.getInstance().onSwitchAccount("succ");
                    }
                }else{
                    Toast.makeText(context, "账号注销失败", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public void report(RoleParams rp) {
        KSUserRoleEntity ure = new KSUserRoleEntity();

        ure.setPartyId(rp.getPartyId());
        ure.setPartyName(rp.getPartyName());
        ure.setRoleId(rp.getRoleId());
        ure.setRoleName(rp.getRoleName());
        // The game's zone id and name are sent to Nox as its server id and name.
        ure.setServerId(rp.getZoneId());
        ure.setServerName(rp.getZoneName());
        // Only the createRole and enterServer report types reach Nox; any other type is dropped
        // after the entity is built, and both callbacks only log.
        if("createRole".equals(rp.getType())){

            NoxSDKPlatform.getInstance().noxCreateRole(ure,new OnCreateRoleListener() {
                @Override
                public void finish(NoxEvent<KSUserRoleEntity> event) {
                    Log.d(TAG,"noxCreateRole finish");
                }

            });
        }else if("enterServer".equals(rp.getType())){
            NoxSDKPlatform.getInstance().noxEntryGame(ure,new OnEntryListener() {

                @Override
                public void finish(NoxEvent<KSUserRoleEntity> event) {
                    //登陆游戏服务器结果处理
                    Log.d(TAG,"noxEntryGame finish");

                }
            });
        }

    }

    public void exit() {
        NoxSDKPlatform.getInstance().noxExit(new OnExitListener() {

            @Override
            public void finish(NoxEvent<KSAppEntity> event) {
                //退出游戏结果处理
                if(event.getStatus()!= 4101){
                    // Any exit status other than 4101 kills the current process; with 4101 the app
                    // keeps running.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }


}
