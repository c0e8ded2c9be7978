// Stand-in for the HMS Game SDK's Player: the player of a signed-in account (id = the account's open id).
package com.huawei.hms.jos.games.player;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class Player {
    private final String displayName;
    private final String playerId;

    public Player(AuthHuaweiId account) {
        this.displayName = account.getDisplayName();
        this.playerId = account.getOpenId();
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPlayerId() {
        return playerId;
    }
}
