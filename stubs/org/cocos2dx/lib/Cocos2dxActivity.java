// Stand-in for the Cocos2d-x engine's activity, which is not rebuilt here: there is no GL view and
// no GL thread, so runOnGLThread runs the Runnable on the main looper.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
