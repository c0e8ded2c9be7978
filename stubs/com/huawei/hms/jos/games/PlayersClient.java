// Stand-in for the HMS Game SDK's PlayersClient: the current player is the account the client
// was made with; player events are answered with their JSON text.
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.player.GameTrialProcess;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayersClient {
    // Status code of getCurrentPlayer() when the client has no account.
    private static final int NO_ACCOUNT = 2001;

    // The trial-play callbacks last set; only a test fires them.
    public static GameTrialProcess gameTrialProcess = null;

    private final AuthHuaweiId account;

    PlayersClient(AuthHuaweiId account) {
        this.account = account;
    }

    public Task<Player> getCurrentPlayer() {
        if (account == null) {
            return Task.forException(new ApiException(NO_ACCOUNT));
        }
        return Task.forResult(new Player(account));
    }

    public Task<String> submitPlayerEvent(String playerId, String eventId, String eventType) {
        try {
            JSONObject event = new JSONObject();
            event.put("playerId", playerId);
            event.put("eventId", eventId);
            event.put("eventType", eventType);
            return Task.forResult(event.toString());
        } catch (JSONException e) {
            return Task.forException(e);
        }
    }

    public void setGameTrialProcess(GameTrialProcess process) {
        gameTrialProcess = process;
    }
}
