/*
 * Shows a splash layout for _splashTime milliseconds, then starts AppActivity and finishes itself.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.cgamex.usdk.R;

public class SplashScreen extends Activity {

    private int _splashTime = 3000; // default 3 seconds

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cgx_layout_float_view);

        Runnable runable = new Runnable() {
            @Override
            public void run() {
                // start the real Activity
                Intent intent = new Intent(SplashScreen.this, AppActivity.class);
                startActivity(intent);
                finish();
            }
        };

        // The Handler binds to the main thread's looper, because onCreate runs on that thread.
        // Calling finish means pressing Back does not return to the splash screen.
        Handler handler = new Handler();
        handler.postDelayed(runable, _splashTime); // time in milliseconds
    }
}
