// Stand-in for the HMS JOS SDK's AppUpdateClient: reports "no update" unless a test has set
// upgradeInfo, and shows a plain dialog for an update.
package com.huawei.hms.jos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    public static final int STATUS_NO_UPGRADE_INFO = 3;
    public static final int STATUS_HAS_UPGRADE_INFO = 7;
    private static final String EXTRA_STATUS = "status";
    private static final String EXTRA_UPDATE_INFO = "updatesdk_update_info";

    // Test switch: the update the next checks report; null = no update.
    public static ApkUpgradeInfo upgradeInfo = null;

    AppUpdateClient() {
    }

    public void checkAppUpdate(Context context, CheckUpdateCallBack callback) {
        Intent result = new Intent();
        ApkUpgradeInfo info = upgradeInfo;
        if (info == null) {
            result.putExtra(EXTRA_STATUS, STATUS_NO_UPGRADE_INFO);
        } else {
            result.putExtra(EXTRA_STATUS, STATUS_HAS_UPGRADE_INFO);
            result.putExtra(EXTRA_UPDATE_INFO, info);
        }
        callback.onUpdateInfo(result);
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("新版本 " + info.getVersionName() + " 已发布，请更新。")
                .setPositiveButton("更新", null)
                .setCancelable(!forceUpdate);
        if (!forceUpdate) {
            builder.setNegativeButton("取消", null);
        }
        builder.create().show();
    }
}
