/*
 * Drives the channel jobs of NativeInterfaces against the CGamexSDK stub and checks two logs: the
 * calls the stub records under its own tag, and the scripts the bridge stub writes in place of JS.
 * The stub answers through the handler at once. logs idles the main looper before reading, so
 * anything posted there, as the stub's runOnGLThread does, has run first.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cgamex.usdk.api.CGamexSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {

    @Before
    public void startGame() {
        // setup runs onCreate and so the SDK's init, which clears the test account and sets the
        // pay result to 21, unpaid; each test starts from that state.
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    private static List<String> logs(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static List<String> js() {
        return logs("Cocos2dxJavascriptJavaBridge");
    }

    @Test
    public void loginSendsTheAccountToJsEscaped() {
        CGamexSDK.setAccount("u\"1", "t\\2");
        NativeInterfaces.login();
        // With user u"1 and token t\2 the script carries "u\"1" and "t\\2": each quote and
        // backslash gains a backslash, so the JS string literals stay well formed.
        assertEquals(List.of("game.sdk.login(\"u\\\"1\", \"t\\\\2\")"), js());
    }

    @Test
    public void logoutTellsJs() {
        NativeInterfaces.logout();
        assertEquals(List.of("game.sdk.logout()"), js());
    }

    @Test
    public void payReachesJsOnlyWhenPaid() {
        NativeInterfaces.pay("600,A1,r9,Bob,s1,x");
        // Index 1 because entry 0 is the init line written during setup.
        assertEquals("pay price=600 orderId=A1 roleId=r9 roleName=Bob serverId=s1 ext1=x", logs("CGamexSDK").get(1));
        assertEquals(List.of(), js());
        // Result 21 carries key_msg "order A1 was not paid"; the game logs it under tale_cw and
        // sends nothing to JS.
        assertEquals("支付失败，errorMsg=order A1 was not paid", logs("tale_cw").get(0));

        // 22 is a cancelled payment with an empty bundle, and still nothing reaches JS.
        CGamexSDK.setPayResult(22);
        NativeInterfaces.pay("600,A1,r9,Bob,s1,x");
        assertEquals(List.of(), js());

        // Only 20 puts A1 under key_out_order_id, and only then does JS get checkPayResult with
        // that id.
        CGamexSDK.setPayResult(20);
        NativeInterfaces.pay("600,A1,r9,Bob,s1,x");
        assertEquals(List.of("game.sdk.checkPayResult(\"A1\")"), js());
    }

    @Test
    public void submitHandsTheRoleToTheSdk() {
        // The comma list is read in order as role id, name, level, server id and server name.
        NativeInterfaces.submit("r9,Bob,12,s1,Server One");
        assertEquals("submitGameInfo roleId=r9 roleName=Bob roleLevel=12 serverId=s1 serverName=Server One",
                logs("CGamexSDK").get(1));
    }

    @Test
    public void exitHandsTheRoleToTheSdkAndItsListenerRuns() {
        NativeInterfaces.exitSDK("r9,Bob,12,s1,Server One");
        // The whole tag log must be exactly init, exit with the role, and the line the stub writes
        // after the listener returns.
        assertEquals(List.of("init appId=10322 orientation=1",
                "exit roleId=r9 roleName=Bob roleLevel=12 serverId=s1 serverName=Server One",
                "exit confirmed"), logs("CGamexSDK"));
    }

    @Test
    public void accountLoggedOutInTheSdkTellsJsAndOpensTheLoginAgain() {
        CGamexSDK.setAccount("u2", "t2");
        // The stub sends event 23; JS must first hear logout, then a fresh login with the account
        // set above.
        CGamexSDK.logoutAccount();
        assertEquals(List.of("game.sdk.logout()", "game.sdk.login(\"u2\", \"t2\")"), js());
    }
}
