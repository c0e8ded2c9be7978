// Stand-in for the HMS Account SDK's HuaweiIdAuthManager: hands out the sign-in intent and reads
// the sign-in result intent; only a result intent carrying an account signs in.
package com.huawei.hms.support.hwid;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

import java.io.Serializable;

public class HuaweiIdAuthManager {
    public static final String ACTION_SIGN_IN = "com.huawei.hms.support.hwid.SIGN_IN";
    // Extras of the sign-in result intent: the AuthHuaweiId, or else the failure status code.
    public static final String EXTRA_AUTH_HUAWEI_ID = "authHuaweiId";
    public static final String EXTRA_STATUS_CODE = "statusCode";
    public static final int STATUS_SIGN_IN_CANCELLED = 2012;

    private HuaweiIdAuthManager() {
    }

    public static HuaweiIdAuthService getService(Activity activity, HuaweiIdAuthParams params) {
        return new HuaweiIdAuthService() {
            @Override
            public Intent getSignInIntent() {
                return new Intent(ACTION_SIGN_IN);
            }
        };
    }

    public static Task<AuthHuaweiId> parseAuthResultFromIntent(Intent data) {
        if (data == null) {
            return Task.forException(new ApiException(STATUS_SIGN_IN_CANCELLED));
        }
        Serializable account = data.getSerializableExtra(EXTRA_AUTH_HUAWEI_ID);
        if (account instanceof AuthHuaweiId) {
            return Task.forResult((AuthHuaweiId) account);
        }
        return Task.forException(new ApiException(data.getIntExtra(EXTRA_STATUS_CODE, STATUS_SIGN_IN_CANCELLED)));
    }
}
