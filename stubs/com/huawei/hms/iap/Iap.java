// Stand-in for the HMS IAP SDK's Iap: hands out the IapClient; whether an account is signed in
// to payment is a test switch.
package com.huawei.hms.iap;

import android.app.Activity;

public class Iap {
    // Test switch: an account is signed in to payment (isEnvReady succeeds).
    public static boolean signedIn = false;

    private Iap() {
    }

    public static IapClient getIapClient(Activity activity) {
        return new IapClient();
    }
}
