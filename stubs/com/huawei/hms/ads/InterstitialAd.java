// Stand-in for the HMS Ads SDK's InterstitialAd: loads a placeholder and shows it in a full-screen dialog.
package com.huawei.hms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class InterstitialAd {
    private final Context context;
    private String adId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdParam adParam) {
        new Placeholder.Load() {
            @Override
            protected void filled() {
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            protected void failed(int errorCode) {
                loaded = false;
                if (adListener != null) {
                    adListener.onAdFailed(errorCode);
                }
            }
        };
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        // A shown ad is used up until the next load.
        loaded = false;
        View body = Placeholder.body(context, adId, 0xFFBBDEFB, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }
        });
        final Dialog[] dialog = new Dialog[1];
        dialog[0] = Placeholder.dialog(context, body, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        }, Placeholder.button(context, "关闭", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog[0].dismiss();
            }
        }));
        dialog[0].show();
        if (adListener != null) {
            adListener.onAdOpened();
            adListener.onAdImpression();
        }
    }
}
