// Stand-in for the HMS JOS SDK's JosApps: hands out the apps client and the app update client.
package com.huawei.hms.jos;

import android.app.Activity;
import android.util.Log;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class JosApps {
    private static final String TAG = "HmsJos";

    private JosApps() {
    }

    public static JosAppsClient getJosAppsClient(Activity activity, final AuthHuaweiId account) {
        return new JosAppsClient() {
            @Override
            public void init() {
                Log.i(TAG, "JosAppsClient.init, account: " + account);
            }
        };
    }

    public static AppUpdateClient getAppUpdateClient(Activity activity) {
        return new AppUpdateClient();
    }
}
