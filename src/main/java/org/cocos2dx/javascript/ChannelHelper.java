/*
 * Bridges the Cocos JavaScript game and the CGamex channel SDK. initSdk installs one event handler
 * that turns SDK events into JavaScript calls such as game.sdk.login and game.sdk.checkPayResult.
 * login, pay, submitExtendData and exitSDK go the other way, parsing comma-separated strings from
 * the game into SDK objects. Every SDK or JavaScript call goes through the static
 * AppActivity.instance, so that activity must exist before any method here runs, and initSdk must
 * run before the others for events to reach the game.
 */
package org.cocos2dx.javascript;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.cgamex.usdk.api.CGamexSDK;
import com.cgamex.usdk.api.GameInfo;
import com.cgamex.usdk.api.IEventHandler;
import com.cgamex.usdk.api.IExitGameListener;
import com.cgamex.usdk.api.PayParams;
import com.cgamex.usdk.api.SDKConfig;
import com.cgamex.usdk.api.UserInfo;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * 渠道工具类
 * 包含登录、注销、支付等等…
 */
@SuppressLint("DefaultLocale")
public class ChannelHelper {

    /**
     * Configures the SDK with a fixed app id, key and portrait orientation, then installs the
     * handler that receives every SDK event by its integer id.
     */
    public static void initSdk() {
        SDKConfig cf = new SDKConfig();
        cf.setAppId(10322L);
        cf.setAppKey("YOUR_APP_KEY");
        cf.setOrientation(Configuration.ORIENTATION_PORTRAIT);

        CGamexSDK.init(cf, new IEventHandler() {
            @Override
            public void handleEvent(int id, Bundle bundle) {
                switch (id) {
                    case 17:
                        // Event 17 carries the logged-in user under "key_user". The id and token
                        // are escaped and passed as two string arguments, so user 42 with token
                        // t"k gives game.sdk.login("42", "t\"k").
                        UserInfo userInfo = (UserInfo) bundle.getSerializable("key_user");
                        String userId = userInfo.getUserId();
                        String token = userInfo.getToken();
                        Log.d("tale_cw", "登录成功. userid=" + userId);

                        String msg = String.format("game.sdk.login(\"%s\", \"%s\")", escapeJs(userId), escapeJs(token));
                        executionJavaScriptCode(msg);
                        break;
                    case 20:
                        // Event 20 carries the game's own order id under "key_out_order_id" and
                        // hands it back so the game can check the order itself. Events 21 and 22
                        // are only logged, and JavaScript is not told of them.
                        String orderid_out = bundle.getString("key_out_order_id");
                        Log.d("tale_cw", "cocos 支付成功，orderid=" + orderid_out);
                        String payMsg = String.format("game.sdk.checkPayResult(\"%s\")", escapeJs(orderid_out));
                        executionJavaScriptCode(payMsg);
                        break;
                    case 21:
                        String errorMsg = bundle.getString("key_msg");
                        Log.d("tale_cw", "支付失败，errorMsg=" + errorMsg);
                        break;
                    case 22:
                        Log.d("tale_cw", "支付取消");
                        break;
                    case 23:
                        Log.d("tale_cw", "注销账号");
                        // JS is told of the logout, then the login dialog is opened again
                        // straight away, so the game never stays without a user.
                        logout();
                        CGamexSDK.login(AppActivity.instance);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public static void login(){
        CGamexSDK.login(AppActivity.instance);
    }

    public static void pay(String payInfo){

        // payInfo must hold at least six comma-separated fields: price, order id, role id, role
        // name, server id, ext1. Fewer throws ArrayIndexOutOfBoundsException, extra fields are
        // ignored, and a comma inside a value shifts the fields after it. For example,
        // "600,o1,r9,Bob,s2,x" pays price 600 for order o1.
        String[] tempArr = payInfo.split(",");
        String price = tempArr[0];
        String orderId = tempArr[1];
        String roleId = tempArr[2];
        String roleName = tempArr[3];
        String serverId = tempArr[4];
        String ext1 = tempArr[5];

        PayParams params = new PayParams();
        // The price must be a plain integer string, because "6.00" makes parseInt throw
        // NumberFormatException.
        params.setPrice(Integer.parseInt(price));
        params.setOrderId(orderId);
        params.setRoleId(roleId);
        params.setRoleName(roleName);
        params.setServerId(serverId);
        params.setExt1(ext1);
        CGamexSDK.pay(AppActivity.instance, params);
    }

    public static void submitExtendData(String extData){

        // extData holds five fields in this order: role id, role name, role level, server id,
        // server name. It is split by the same rules as pay.
        String[] tempArr = extData.split(",");
        String roleId = tempArr[0];
        String roleName = tempArr[1];
        String roleLevel = tempArr[2];
        String serverId = tempArr[3];
        String serverName = tempArr[4];

        GameInfo info = new GameInfo();
        info.setRoleId(roleId);
        info.setRoldName(roleName);
        info.setRoleLevel(roleLevel);
        info.setServerId(serverId);
        info.setServerName(serverName);

        CGamexSDK.submitGameInfo(info);

        Log.d("tale_cw","cocos submit" + extData);

    }

    public static void showToolBar(Activity act){

    }

    public static void logout()
    {
        executionJavaScriptCode("game.sdk.logout()");
    }

    public static void exitSDK(String exitData){

        // Uses the same five-field layout as submitExtendData. The raw string is logged before the
        // fields are read, so a string that is too short is still logged before indexing throws.
        String[] tempArr = exitData.split(",");

        Log.d("tale_cw","cocos exit" + exitData);

        String roleId = tempArr[0];
        String roleName = tempArr[1];
        String roleLevel = tempArr[2];
        String serverId = tempArr[3];
        String serverName = tempArr[4];

        GameInfo info = new GameInfo();
        info.setRoleId(roleId);
        info.setRoldName(roleName);
        info.setRoleLevel(roleLevel);
        info.setServerId(serverId);
        info.setServerName(serverName);

        CGamexSDK.exit(AppActivity.instance, info, new IExitGameListener() {
            @Override
            public void onSdkExit() {
                // 用户在SDK弹出的退出框中点击了退出
                // do nothing
            }
        });

    }

    /**
     * Escapes a value for use inside a double-quoted JavaScript string literal.
     */
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so that the backslashes added for quotes and line breaks
        // are not doubled again. A null value stays null, and String.format then writes the text
        // null.
        return value.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Call JavaScript function.
     *
     * @param msg msg to send to JS.
     */
    public static void executionJavaScriptCode(final String msg) {
        // Evaluation is posted to the Cocos GL thread instead of running on the caller's thread,
        // so msg runs later, in the order it was posted.
        AppActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(msg);
            }
        });
    }

}
