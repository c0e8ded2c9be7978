// Stand-in for the HMS Game SDK's CertificateIntentResult: a status and, on success,
// the intent of the real-name certification screen.
package com.huawei.hms.support.api.game;

import android.content.Intent;

import com.huawei.hms.support.api.client.Status;

public class CertificateIntentResult {
    private final Status status;
    private final Intent certificationIntent;

    CertificateIntentResult(Status status, Intent certificationIntent) {
        this.status = status;
        this.certificationIntent = certificationIntent;
    }

    public Status getStatus() {
        return status;
    }

    public Intent getCertificationIntent() {
        return certificationIntent;
    }
}
