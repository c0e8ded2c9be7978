// Stand-in for the HMS Game SDK's BuoyClient: showing/hiding the floating window only logs.
package com.huawei.hms.jos.games.buoy;

public interface BuoyClient {
    void showFloatWindow();

    void hideFloatWindow();
}
