// Stand-in for the channel SDK (com.cgamex.usdk), a sign-in and billing service that can't be had
// here. Results go to the handler given to init, at once, on the calling thread. Sign-in uses the
// account that a test's own call gives; pay answers unpaid unless a test's own call says otherwise.
package com.cgamex.usdk.api;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class CGamexSDK {
    private static final String TAG = "CGamexSDK";

    private static IEventHandler handler;
    private static UserInfo account;
    private static int payResult;

    public static void init(SDKConfig config, IEventHandler eventHandler) {
        handler = eventHandler;
        account = null;
        payResult = 21;
        Log.d(TAG, "init appId=" + config.appId + " orientation=" + config.orientation);
    }

    /** For tests: the account that the login dialog signs in with. */
    public static void setAccount(String userId, String token) {
        account = new UserInfo(userId, token);
    }

    /** For tests: how the next payments end, 20 paid or 22 cancelled. */
    public static void setPayResult(int event) {
        payResult = event;
    }

    /** For tests: the user logs the account out in the SDK's own account control. */
    public static void logoutAccount() {
        handler.handleEvent(23, new Bundle());
    }

    public static void login(Activity activity) {
        if (account == null) {
            return; // the dialog was closed without signing in
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_user", account);
        handler.handleEvent(17, bundle);
    }

    public static void pay(Activity activity, PayParams params) {
        Log.d(TAG, "pay price=" + params.price + " orderId=" + params.orderId + " roleId=" + params.roleId
                + " roleName=" + params.roleName + " serverId=" + params.serverId + " ext1=" + params.ext1);
        Bundle bundle = new Bundle();
        if (payResult == 20) {
            bundle.putString("key_out_order_id", params.orderId);
        } else if (payResult == 21) {
            bundle.putString("key_msg", "order " + params.orderId + " was not paid");
        }
        handler.handleEvent(payResult, bundle);
    }

    public static void submitGameInfo(GameInfo info) {
        Log.d(TAG, "submitGameInfo " + info);
    }

    public static void exit(Activity activity, GameInfo info, IExitGameListener listener) {
        Log.d(TAG, "exit " + info);
        listener.onSdkExit();
        Log.d(TAG, "exit confirmed");
    }
}
