// Stand-in for the HMS Core SDK's HuaweiMobileServicesUtil: asks the PackageManager whether
// HMS Core (com.huawei.hwid) is installed at the wanted version.
package com.huawei.hms.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class HuaweiMobileServicesUtil {
    private static final String HMS_CORE_PACKAGE = "com.huawei.hwid";

    private HuaweiMobileServicesUtil() {
    }

    public static int isHuaweiMobileServicesAvailable(Context context, int minVersion) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(HMS_CORE_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
        if (info.versionCode < minVersion) {
            return ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
        }
        return ConnectionResult.SUCCESS;
    }
}
