// Stand-in for the HMS Account SDK's HuaweiIdAuthParams: sign-in parameters (the stand-in needs none).
package com.huawei.hms.support.hwid.request;

public class HuaweiIdAuthParams {
    public static final HuaweiIdAuthParams DEFAULT_AUTH_REQUEST_PARAM = new HuaweiIdAuthParams();

    HuaweiIdAuthParams() {
    }
}
