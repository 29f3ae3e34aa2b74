// Stand-in for the channel SDK's (com.cgamex.usdk) exit-dialog callback, which can't be had here.
package com.cgamex.usdk.api;

public interface IExitGameListener {
    void onSdkExit();
}
