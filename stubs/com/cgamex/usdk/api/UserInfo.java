// Stand-in for the channel SDK's (com.cgamex.usdk) signed-in account, which can't be had here.
package com.cgamex.usdk.api;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private final String userId;
    private final String token;

    UserInfo(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
