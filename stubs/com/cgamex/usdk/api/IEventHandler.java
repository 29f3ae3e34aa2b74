// Stand-in for the channel SDK's (com.cgamex.usdk) result callback, which can't be had here.
package com.cgamex.usdk.api;

import android.os.Bundle;

public interface IEventHandler {
    void handleEvent(int id, Bundle bundle);
}
