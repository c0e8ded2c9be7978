/*
 * Shows a long toast asking the user to grant the phone and storage permissions;
 * onRequestPermissionsResult posts it to the UI thread.
 */
package com.game;

import android.widget.Toast;

class PermissionToastRunnable implements Runnable {
    final UnityPlayerActivity activity;

    PermissionToastRunnable(UnityPlayerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "应用缺少SDK运行必须的电话、使用存储空间两个权限！请点击\"应用权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
    }
}
