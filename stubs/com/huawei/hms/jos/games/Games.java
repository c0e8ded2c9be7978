// Stand-in for the HMS Game SDK's Games: hands out the players client and the buoy client.
package com.huawei.hms.jos.games;

import android.app.Activity;
import android.util.Log;

import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class Games {
    private static final String TAG = "HmsGames";

    private Games() {
    }

    public static PlayersClient getPlayersClient(Activity activity, AuthHuaweiId account) {
        return new PlayersClient(account);
    }

    public static PlayersClient getPlayersClient(Activity activity) {
        return new PlayersClient(null);
    }

    public static BuoyClient getBuoyClient(Activity activity) {
        // This buoy client only writes log lines, unlike the HMS Game SDK, which shows and hides
        // the floating buoy window.
        return new BuoyClient() {
            @Override
            public void showFloatWindow() {
                Log.i(TAG, "BuoyClient.showFloatWindow");
            }

            @Override
            public void hideFloatWindow() {
                Log.i(TAG, "BuoyClient.hideFloatWindow");
            }
        };
    }
}
