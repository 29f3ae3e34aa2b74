/*
 * Follows the app from SplashScreen to AppActivity on Robolectric's paused main looper. It checks
 * the splash colour, that nothing starts before three seconds, and that the started game activity
 * records itself as instance and initialises the SDK.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void splashStartsTheGameAfterThreeSecondsAndTheGameSetsUpTheSdk() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The first child of the content view must be filled with the opaque colour 0xFF1E5AA8.
        assertEquals(0xFF1E5AA8, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());

        // 2800 ms then 300 more bracket the delay: nothing has started at 2.8 s, the game has by
        // 3.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2800));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from the captured intent, as the system would; its setup logs the SDK init as the
        // first entry of the CGamexSDK tag.
        AppActivity game = Robolectric.buildActivity(AppActivity.class, started).setup().get();
        assertSame(game, AppActivity.instance);
        assertEquals("init appId=10322 orientation=1", ShadowLog.getLogsForTag("CGamexSDK").get(0).msg);
    }
}
