// Stand-in for the HMS hmf OnSuccessListener: called with the result of a successful Task.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
