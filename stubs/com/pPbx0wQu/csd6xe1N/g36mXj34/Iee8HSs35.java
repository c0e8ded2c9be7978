// Stand-in for the scrambled-name SDK class Iee8HSs35: while an activity is resumed it reports
// connectivity changes to the NetEvent as -1 (none), 0 (mobile) or 1 (wifi); lifecycle calls are log lines.
package com.pPbx0wQu.csd6xe1N.g36mXj34;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class Iee8HSs35 {

    private static final String TAG = "Iee8HSs35";

    // Ad ids a test marks; isAdSp answers true only for these.
    public static Set<String> adSpIds = new HashSet<String>();

    private static BqC2Acnsm.NetEvent netEvent;
    private static BroadcastReceiver receiver;
    private static Activity receiverActivity;

    public static void setNetEvent(BqC2Acnsm.NetEvent event) {
        netEvent = event;
    }

    public static void onStart() {
        Log.i(TAG, "onStart");
    }

    public static void onStop() {
        Log.i(TAG, "onStop");
    }

    public static void onResume(Activity activity) {
        unregister();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int state = networkState(context);
                Log.i(TAG, "onNetChange " + state);
                if (netEvent != null) {
                    netEvent.onNetChange(state);
                }
            }
        };
        receiverActivity = activity;
        activity.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void onPause(Activity activity) {
        if (receiverActivity == activity) {
            unregister();
        }
    }

    public static void SDKExit(Activity activity) {
        Log.i(TAG, "SDKExit");
    }

    public static boolean isAdSp(String id) {
        return adSpIds.contains(id);
    }

    private static void unregister() {
        if (receiver != null) {
            receiverActivity.unregisterReceiver(receiver);
            receiver = null;
            receiverActivity = null;
        }
    }

    private static int networkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 0;
    }
}
