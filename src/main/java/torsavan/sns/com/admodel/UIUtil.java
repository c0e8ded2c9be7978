package torsavan.sns.com.admodel;

import android.app.Activity;
import android.util.DisplayMetrics;

public class UIUtil {
    /** The width of the activity's display in pixels. */
    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
