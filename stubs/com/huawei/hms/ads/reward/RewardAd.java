// Stand-in for the HMS Ads SDK's RewardAd: loads a placeholder video and shows it in a full-screen dialog;
// playing it to its end grants the reward.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.Placeholder;

public class RewardAd {
    private final String adId;
    private boolean loaded;

    public RewardAd(Context context, String adId) {
        this.adId = adId;
    }

    public void loadAd(AdParam adParam, final RewardAdLoadListener listener) {
        new Placeholder.Load() {
            @Override
            protected void filled() {
                loaded = true;
                if (listener != null) {
                    listener.onRewardedLoaded();
                }
            }

            @Override
            protected void failed(int errorCode) {
                loaded = false;
                if (listener != null) {
                    listener.onRewardAdFailedToLoad(errorCode);
                }
            }
        };
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, final RewardAdStatusListener listener) {
        if (!loaded) {
            if (listener != null) {
                listener.onRewardAdFailedToShow(AdParam.ERROR_CODE_NO_AD);
            }
            return;
        }
        // A shown ad is used up until the next load.
        loaded = false;
        final Dialog[] dialog = new Dialog[1];
        dialog[0] = Placeholder.dialog(activity, Placeholder.body(activity, adId, 0xFFC8E6C9, null),
                new DialogInterface.OnDismissListener() {
                    // The close button and the back key both end here; no reward unless played to the end.
                    @Override
                    public void onDismiss(DialogInterface d) {
                        if (listener != null) {
                            listener.onRewardAdClosed();
                        }
                    }
                }, Placeholder.button(activity, "播放完毕", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Played once: the control is used up.
                        if (v.isEnabled() && listener != null) {
                            v.setEnabled(false);
                            listener.onRewarded(new Reward());
                        }
                    }
                }), Placeholder.button(activity, "关闭", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog[0].dismiss();
                    }
                }));
        dialog[0].show();
        if (listener != null) {
            listener.onRewardAdOpened();
        }
    }
}
