// Stand-in for the HMS Ads SDK's BannerAdSize: only the size constant the project uses.
package com.huawei.hms.ads;

public final class BannerAdSize {
    public static final BannerAdSize BANNER_SIZE_360_57 = new BannerAdSize();

    private BannerAdSize() {
    }
}
