// Stand-in for the HMS Game SDK's HuaweiGame: the game API name and the player
// certification request, answered from the client's connection outcome.
package com.huawei.hms.support.api.game;

import android.content.Intent;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.Status;

public class HuaweiGame {
    public static final String GAME_API = "HuaweiGame.API";
    public static final String ACTION_PLAYER_CERTIFICATION = "com.huawei.hms.support.api.game.PLAYER_CERTIFICATION";

    private HuaweiGame() {
    }

    public static class HuaweiGameApi {
        private HuaweiGameApi() {
        }

        /**
         * The stub builds this result at once from the client's last connect() code and never asks
         * HMS Core, unlike the SDK, which queries the service.
         */
        public static PendingResult<CertificateIntentResult> getPlayerCertificationIntent(HuaweiApiClient client) {
            int code = client.getConnectionCode();
            CertificateIntentResult result;
            if (code == ConnectionResult.SUCCESS) {
                result = new CertificateIntentResult(new Status(0), new Intent(ACTION_PLAYER_CERTIFICATION));
            } else {
                result = new CertificateIntentResult(new Status(code), null);
            }
            return new PendingResult<CertificateIntentResult>(result);
        }
    }
}
