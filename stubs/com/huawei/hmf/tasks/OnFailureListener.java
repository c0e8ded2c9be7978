// Stand-in for the HMS hmf OnFailureListener: called with the exception of a failed Task.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
