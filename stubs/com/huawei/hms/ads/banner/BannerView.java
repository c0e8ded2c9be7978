// Stand-in for the HMS Ads SDK's BannerView: a loaded banner is a placeholder strip inside this view.
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.Placeholder;

public class BannerView extends FrameLayout {
    private String adId;
    private AdListener adListener;
    private View placeholder;
    private boolean destroyed;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setBannerAdSize(BannerAdSize bannerAdSize) {
        // The placeholder sizes itself to its text, so the size is not used.
    }

    public void setBannerRefresh(long seconds) {
        // The stand-in does not rotate banners; each loadAd gives one placeholder.
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdParam adParam) {
        new Placeholder.Load() {
            @Override
            protected void filled() {
                if (!destroyed) {
                    showPlaceholder();
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }

            @Override
            protected void failed(int errorCode) {
                if (!destroyed && adListener != null) {
                    adListener.onAdFailed(errorCode);
                }
            }
        };
    }

    public void destroy() {
        destroyed = true;
        removePlaceholder();
        adListener = null;
    }

    private void showPlaceholder() {
        removePlaceholder();
        Context context = getContext();
        LinearLayout strip = new LinearLayout(context);
        strip.setGravity(Gravity.CENTER_VERTICAL);
        strip.addView(Placeholder.body(context, adId, 0xFFFFF59D, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        strip.addView(Placeholder.button(context, "关闭", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removePlaceholder();
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        }));
        placeholder = strip;
        addView(strip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void removePlaceholder() {
        if (placeholder != null) {
            removeView(placeholder);
            placeholder = null;
        }
    }
}
