// Stand-in for the HMS Account SDK's AuthHuaweiId: a signed-in account (display name and open id);
// Serializable so a sign-in result intent can carry it.
package com.huawei.hms.support.hwid.result;

import java.io.Serializable;

public class AuthHuaweiId implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String displayName;
    private final String openId;

    public AuthHuaweiId(String displayName, String openId) {
        this.displayName = displayName;
        this.openId = openId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getOpenId() {
        return openId;
    }

    @Override
    public String toString() {
        return "AuthHuaweiId{displayName=" + displayName + ", openId=" + openId + "}";
    }
}
