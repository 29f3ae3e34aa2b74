// Stand-in for the channel SDK's (com.cgamex.usdk) order, which can't be had here.
package com.cgamex.usdk.api;

public class PayParams {
    int price;
    String orderId, roleId, roleName, serverId, ext1;

    public void setPrice(int price) {
        this.price = price;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }
}
