// Stand-in for the HMS Core SDK's PendingResult: holds a result that is already known
// and hands it to the callback as soon as one is set.
package com.huawei.hms.support.api.client;

public class PendingResult<T> {
    private final T result;

    public PendingResult(T result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<T> callback) {
        callback.onResult(result);
    }
}
