// Stand-in for the util SDK's MLog: one Log.e line on the caller's tag.
package com.util.sp;

import android.util.Log;

public class MLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
