// Stand-in for the HMS Ads SDK's AdParam: an empty request, plus the test switch that turns fill off.
package com.huawei.hms.ads;

public class AdParam {
    // Test switch (only a test sets it): while true, every load answers with ERROR_CODE_NO_AD.
    public static boolean noFill = false;

    // Error code a load reports when there is no ad to fill it.
    public static final int ERROR_CODE_NO_AD = 3;

    private AdParam() {
    }

    public static final class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
