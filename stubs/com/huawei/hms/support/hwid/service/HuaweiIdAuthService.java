// Stand-in for the HMS Account SDK's HuaweiIdAuthService: gives the intent that starts sign-in.
package com.huawei.hms.support.hwid.service;

import android.content.Intent;

public interface HuaweiIdAuthService {
    Intent getSignInIntent();
}
