// Stand-in for the HMS Game SDK's GameTrialProcess: trial-play callbacks.
package com.huawei.hms.jos.games.player;

public interface GameTrialProcess {
    void onTrialTimeout();

    void onCheckRealNameResult(boolean hasRealName);
}
