// Stand-in for the HMS Core SDK's ConnectionResult: the outcome code of an HMS availability check / connection.
package com.huawei.hms.api;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
    public static final int NOT_CONNECTED = 3;

    private final int errorCode;

    ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        switch (errorCode) {
            case SUCCESS:
                return "success";
            case SERVICE_MISSING:
                return "HMS Core (com.huawei.hwid) is not installed";
            case SERVICE_VERSION_UPDATE_REQUIRED:
                return "HMS Core (com.huawei.hwid) is older than required";
            case NOT_CONNECTED:
                return "not connected";
            default:
                return "error " + errorCode;
        }
    }
}
