/*
 * Main game activity: after the engine activity's set-up it publishes itself as instance, then
 * starts the channel SDK.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's main activity, started by SplashScreen.
 */
public class AppActivity extends Cocos2dxActivity {

    public static AppActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initSdk runs, so instance already points at this activity during SDK set-up.
        instance = this;
        ChannelHelper.initSdk();
    }
}
