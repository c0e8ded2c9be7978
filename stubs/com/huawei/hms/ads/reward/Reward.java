// Stand-in for the HMS Ads SDK's Reward: the grant passed to onRewarded; the project reads nothing from it.
package com.huawei.hms.ads.reward;

public class Reward {
    Reward() {
    }
}
