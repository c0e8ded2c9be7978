// Stand-in for the HMS Ads SDK's NativeAdLoader: each load answers later on the main thread with a new NativeAd or a failure.
package com.huawei.hms.ads.nativead;

import android.content.Context;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.Placeholder;

public class NativeAdLoader {
    private final String adId;
    private final NativeAd.NativeAdLoadedListener loadedListener;
    private final AdListener adListener;

    private NativeAdLoader(Builder builder) {
        adId = builder.adId;
        loadedListener = builder.loadedListener;
        adListener = builder.adListener;
    }

    public void loadAd(AdParam adParam) {
        new Placeholder.Load() {
            @Override
            protected void filled() {
                if (loadedListener != null) {
                    loadedListener.onNativeAdLoaded(new NativeAd(adId, adListener));
                }
            }

            @Override
            protected void failed(int errorCode) {
                if (adListener != null) {
                    adListener.onAdFailed(errorCode);
                }
            }
        };
    }

    public static class Builder {
        private final String adId;
        private NativeAd.NativeAdLoadedListener loadedListener;
        private AdListener adListener;

        public Builder(Context context, String adId) {
            this.adId = adId;
        }

        public void setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener listener) {
            loadedListener = listener;
        }

        public void setAdListener(AdListener listener) {
            adListener = listener;
        }

        // The placeholder ignores the options.
        public void setNativeAdOptions(NativeAdConfiguration configuration) {
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}
