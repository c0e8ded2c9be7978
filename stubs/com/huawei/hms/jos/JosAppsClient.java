// Stand-in for the HMS JOS SDK's JosAppsClient: init() only logs.
package com.huawei.hms.jos;

public interface JosAppsClient {
    void init();
}
