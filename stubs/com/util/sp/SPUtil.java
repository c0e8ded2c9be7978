// Stand-in for the util SDK's SPUtil: keeps the application context and the debug flag.
package com.util.sp;

import android.content.Context;

public class SPUtil {

    public static Context context;
    public static boolean debug;

    public static void init(boolean isDebug, Context ctx) {
        debug = isDebug;
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
    }
}
