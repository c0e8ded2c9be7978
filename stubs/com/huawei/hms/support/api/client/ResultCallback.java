// Stand-in for the HMS Core SDK's ResultCallback: receives the result of a PendingResult.
package com.huawei.hms.support.api.client;

public interface ResultCallback<T> {
    void onResult(T result);
}
