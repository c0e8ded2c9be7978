// Stand-in for the HMS Ads SDK's NativeAd: texts made from the ad id; impression and click go to the loader's AdListener.
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.VideoOperator;

public class NativeAd {
    private final String adId;
    private final MediaContent mediaContent;
    private final VideoOperator videoOperator = new VideoOperator();
    private AdListener adListener;
    private DislikeAdListener dislikeAdListener;
    private boolean impressionReported;
    private boolean destroyed;

    NativeAd(String adId, AdListener adListener) {
        this.adId = adId;
        this.adListener = adListener;
        mediaContent = new MediaContent(adId);
    }

    public String getTitle() {
        return "广告 " + adId;
    }

    public String getAdSource() {
        return "来源 " + adId;
    }

    public String getCallToAction() {
        return "查看 " + adId;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public VideoOperator getVideoOperator() {
        return videoOperator;
    }

    public void setDislikeAdListener(DislikeAdListener listener) {
        // Kept only: nothing in the stand-in dislikes an ad.
        dislikeAdListener = listener;
    }

    public void destroy() {
        destroyed = true;
        adListener = null;
        dislikeAdListener = null;
    }

    // Called by NativeView.setNativeAd; reported once per ad.
    void reportImpression() {
        if (destroyed || impressionReported) {
            return;
        }
        impressionReported = true;
        if (adListener != null) {
            adListener.onAdImpression();
        }
    }

    // Called when the registered call-to-action view is tapped.
    void reportClick() {
        if (!destroyed && adListener != null) {
            adListener.onAdClicked();
        }
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
