/*
 * Checks the device and app queries of NativeInterfaces and its openURL against Robolectric
 * shadows. Each test sets values on shadows of system services got from the running game activity,
 * then calls the static query. The asserts pass only if the queries read those same services. The
 * network test swaps the active NetworkInfo to walk the type mapping, and the URL test checks the
 * started intent and a start that nothing can handle.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    private AppActivity game;

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void appAndDeviceInfo() {
        // Model and release are shadowed before the asserts that read them.
        ShadowBuild.setModel("Pixel 9");
        ShadowBuild.setVersionRelease("15");
        assertEquals("S-CWMV", NativeInterfaces.getChannelName());
        assertEquals("com.star.talemv.cgamex", NativeInterfaces.getBundleId());
        assertEquals("1.0", NativeInterfaces.getBundleVersion());
        assertEquals("Pixel 9", NativeInterfaces.getDeviceModel());
        assertEquals("15", NativeInterfaces.getOSVersion());

        // With no device id shadowed the result is the four-letter text "null", not a null
        // reference.
        assertEquals("null", NativeInterfaces.getDeviceId());
        shadowOf(game.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
        assertEquals("356938035643809", NativeInterfaces.getDeviceId());

        // newInstance makes the WifiInfo that the shadowed WifiManager then returns as its
        // connection info.
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setMacAddress("02:11:22:33:44:55");
        shadowOf(game.getSystemService(WifiManager.class)).setConnectionInfo(wifiInfo);
        assertEquals("02:11:22:33:44:55", NativeInterfaces.getMacAddress());
    }

    /**
     * Builds a connected, available NetworkInfo of the given type and makes it the active network.
     */
    private void connect(int type, String typeName) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
        // newInstance takes no type name, so getTypeName's field is written by reflection.
        ReflectionHelpers.setField(info, "mTypeName", typeName);
        shadowOf(game.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
    }

    @Test
    public void networkType() {
        // Mapping checked: WIFI gives "WiFi", MOBILE gives "MOBILE", ETHERNET gives an empty
        // string, and no active network gives "UNKNOW", spelled as the code expects.
        connect(ConnectivityManager.TYPE_WIFI, "WIFI");
        assertEquals("WiFi", NativeInterfaces.getNetworkType());
        connect(ConnectivityManager.TYPE_MOBILE, "MOBILE");
        assertEquals("MOBILE", NativeInterfaces.getNetworkType());
        connect(ConnectivityManager.TYPE_ETHERNET, "ETHERNET");
        assertEquals("", NativeInterfaces.getNetworkType());
        shadowOf(game.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals("UNKNOW", NativeInterfaces.getNetworkType());
    }

    @Test
    public void openUrlStartsAViewIntent() {
        NativeInterfaces.openURL("https://example.org/news?id=7");
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://example.org/news?id=7"), intent.getData());

        // From here startActivity throws when no activity resolves the intent; the call below has
        // no assert, so it passes only if openURL handles that failure without throwing.
        shadowOf(game.getApplication()).checkActivities(true);
        NativeInterfaces.openURL("https://example.org/news?id=8");
    }
}
