// Stand-in for the HMS Ads SDK's RewardAdLoadListener: callbacks do nothing until overridden.
package com.huawei.hms.ads.reward;

public abstract class RewardAdLoadListener {
    public void onRewardedLoaded() {
    }

    public void onRewardAdFailedToLoad(int errorCode) {
    }
}
