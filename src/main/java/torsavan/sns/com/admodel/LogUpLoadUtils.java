package torsavan.sns.com.admodel;

import android.util.Log;

/** Log lines meant for the uploaded log; here they go to the device log. */
public class LogUpLoadUtils {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
