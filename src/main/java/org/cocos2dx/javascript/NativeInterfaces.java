/*
 * Provides static methods for the JavaScript side to call. The action methods (login, logout, pay,
 * submit, exitSDK) post their work to the Android UI thread, return at once and delegate to
 * ChannelHelper. The query methods read device, package and network details through
 * AppActivity.instance and return a string synchronously.
 */
package org.cocos2dx.javascript;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

/**
 * java提供与java script调用的接口
 */
public class NativeInterfaces {

    /**
     * 登陆
     */
    public static void login()
    {
        // The call returns before login happens. The result reaches JavaScript later through the
        // SDK event handler set up in ChannelHelper.initSdk.
        AppActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ChannelHelper.login();
            }
        });

    }

    /**
     * 退出登陆
     */
    public static void logout()
    {
        AppActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // ChannelHelper.logout only posts game.sdk.logout() back to the GL thread. So this
                // call makes two thread hops and calls no SDK method.
                ChannelHelper.logout();
            }
        });

    }

    /**
     * 支付
     */
    public static void pay(final String payInfo)
    {
        AppActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A malformed payInfo throws its parse error here on the UI thread, and the error
                // is not returned to JavaScript.
                ChannelHelper.pay(payInfo);
            }
        });

    }

    /**
     * 提交扩展数据
     */
    public static void submit(final String info)
    {
        AppActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ChannelHelper.submitExtendData(info);
            }
        });

    }

    public static void exitSDK(final String exitData)
    {
        AppActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ChannelHelper.exitSDK(exitData);
            }
        });
    }

    /**
     * 获取唯一的渠道名
     */
    public static String getChannelName()
    {
        // Returns a fixed channel name that is not read from any configuration.
        return "S-CWMV";
    }

    public static String getBundleId()
    {
        return AppActivity.instance.getPackageName();
    }

    public static String getDeviceModel()
    {
        return Build.MODEL;
    }

    public static String getDeviceId()
    {
        TelephonyManager telephonyMgr = (TelephonyManager) AppActivity.instance.getSystemService(Context.TELEPHONY_SERVICE);
        // Concatenating with "" turns a null device id into the text "null" instead of returning
        // null.
        return "" + telephonyMgr.getDeviceId();
    }

    public static String getMacAddress()
    {
        String macAddress = "";
        WifiManager wifiMan = (WifiManager) AppActivity.instance.getSystemService(
                Context.WIFI_SERVICE);

        if(wifiMan != null)
        {
            WifiInfo wifiInfo = wifiMan.getConnectionInfo();
            // macAddress stays "" when the Wi-Fi service is unavailable.
            macAddress = wifiInfo.getMacAddress();
        }

        return macAddress;
    }

    public static String getBundleVersion()
    {
        String version = "";
        try {
            PackageManager manager = AppActivity.instance.getPackageManager();
            PackageInfo info = manager.getPackageInfo(AppActivity.instance.getPackageName(), 0);
            // version stays "" when the package lookup fails.
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public static String getOSVersion()
    {
        return Build.VERSION.RELEASE;
    }

    public static void openURL(String url) {
        Intent it = new Intent();
        it.setAction(Intent.ACTION_VIEW);
        // Uri.parse does not check the string; a URL no installed app handles is not opened.
        Uri content_url = Uri.parse(url);
        it.setData(content_url);
        try {
            AppActivity.instance.startActivity(it);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static String getNetworkType()
    {
        String netType = "";
        ConnectivityManager connMgr = (ConnectivityManager) AppActivity.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // There are four possible results: "WiFi", "MOBILE", "UNKNOW" when no network is
        // connected, and "" when connected through any other type, such as ethernet.
        if (networkInfo != null && networkInfo.isConnected()) {

            String typeName = networkInfo.getTypeName();

            if (typeName.equalsIgnoreCase("WIFI")) {
                netType = "WiFi";
                Log.v("network_type", "当前网络为WiFi！");
            } else if (typeName.equalsIgnoreCase("MOBILE")) {
                netType = "MOBILE";
                Log.v("network_type", "当前网络为Mobile！");
            }
        } else {
            netType = "UNKNOW";
            Log.v("network_type", "未检测到网络类型！");
        }
        return netType;
    }

}
