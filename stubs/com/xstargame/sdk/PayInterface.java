// Stand-in for the channel SDK's PayInterface: the result callback of one order.
package com.xstargame.sdk;

public interface PayInterface {

    void success();

    void fail();
}
