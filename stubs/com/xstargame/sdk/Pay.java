// Stand-in for the channel SDK's Pay: log lines on the tag "Pay" and the callback
// of the order in progress (none unless a test sets payInterface).
package com.xstargame.sdk;

import android.util.Log;

public class Pay {

    private static final String TAG = "Pay";

    public static PayInterface payInterface = null;

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static PayInterface getPayInterface() {
        return payInterface;
    }
}
