// Stand-in for the Cocos2d-x engine's JS bridge: there is no JS engine behind it, so each script
// that would reach JS is written to the Android log under the tag "Cocos2dxJavascriptJavaBridge".
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.d("Cocos2dxJavascriptJavaBridge", value);
    }
}
