// Stand-in for the HMS Ads SDK's NativeAdLoader: each load answers later on the main thread with a new NativeAd or a failure.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;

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
        // Fill is decided when the request is made.
        final boolean fill = !AdParam.noFill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    if (loadedListener != null) {
                        loadedListener.onNativeAdLoaded(new NativeAd(adId, adListener));
                    }
                } else if (adListener != null) {
                    adListener.onAdFailed(AdParam.ERROR_CODE_NO_AD);
                }
            }
        });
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
