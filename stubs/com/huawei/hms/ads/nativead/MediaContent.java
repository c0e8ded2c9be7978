// Stand-in for the HMS Ads SDK's MediaContent: the placeholder media of one native ad.
package com.huawei.hms.ads.nativead;

public class MediaContent {
    final String adId;

    MediaContent(String adId) {
        this.adId = adId;
    }
}
