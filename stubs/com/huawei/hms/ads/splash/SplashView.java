// Stand-in for the HMS Ads SDK's SplashView: a loaded splash is a placeholder inside this view with a skip button.
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.Placeholder;

public class SplashView extends FrameLayout {
    public SplashView(Context context) {
        super(context);
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The orientation is not used: the placeholder fills the view either way.
    public void load(final String adId, int orientation, AdParam adParam, final SplashAdLoadListener listener) {
        // The adParam argument is ignored in this stub, unlike the HMS Ads SDK, which builds its
        // ad request from it.
        new Placeholder.Load() {
            @Override
            protected void filled() {
                showPlaceholder(adId, listener);
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            protected void failed(int errorCode) {
                if (listener != null) {
                    listener.onAdFailedToLoad(errorCode);
                }
            }
        };
    }

    private void showPlaceholder(String adId, final SplashAdLoadListener listener) {
        Context context = getContext();
        addView(Placeholder.body(context, adId, 0xFFFFE0B2, null));
        // In this stub, tapping this skip button is the only way the splash is dismissed. The HMS
        // splash also ends by itself when its display time runs out.
        addView(Placeholder.button(context, "跳过", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeAllViews();
                if (listener != null) {
                    listener.onAdDismissed();
                }
            }
        }), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public abstract static class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }
}
