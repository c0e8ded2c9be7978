/*
 * Sends the ad module's info and error lines to Android's log under the caller's tag.
 */
package torsavan.sns.com.admodel;

import android.util.Log;

/** The ad module's log lines. */
public class MLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
