// Stand-in for the HMS IAP SDK's IapClient: environment check from Iap.signedIn, consumption by
// token, and purchase results read from the payment screen's result intent.
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

public class IapClient {
    public static final String ACTION_PAY_SIGN_IN = "com.huawei.hms.iap.SIGN_IN";
    private static final int PAY_SUCCESS = 0;
    private static final int PAY_CANCELLED = 60000;
    private static final int PARAM_ERROR = 60001;
    private static final int NOT_SIGNED_IN = 60050;
    private static final String EXTRA_RETURN_CODE = "returnCode";
    private static final String EXTRA_PURCHASE_DATA = "inAppPurchaseData";

    IapClient() {
    }

    public Task<IsEnvReadyResult> isEnvReady() {
        if (!Iap.signedIn) {
            Status status = new Status(NOT_SIGNED_IN, new Intent(ACTION_PAY_SIGN_IN));
            return Task.forException(new IapApiException(status));
        }
        return Task.forResult(new IsEnvReadyResult(PAY_SUCCESS));
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        String token = req.getPurchaseToken();
        if (token == null || token.isEmpty()) {
            return Task.forException(new IapApiException(new Status(PARAM_ERROR)));
        }
        return Task.forResult(new ConsumeOwnedPurchaseResult());
    }

    // No return code in the intent (or no intent) means the payment was cancelled.
    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        if (data == null) {
            return new PurchaseResultInfo(PAY_CANCELLED, null);
        }
        return new PurchaseResultInfo(data.getIntExtra(EXTRA_RETURN_CODE, PAY_CANCELLED),
                data.getStringExtra(EXTRA_PURCHASE_DATA));
    }
}
