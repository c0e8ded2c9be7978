// Stand-in for the scrambled-name SDK class BqC2Acnsm: holds the network-change callback type.
package com.pPbx0wQu.csd6xe1N.g36mXj34;

public class BqC2Acnsm {

    public interface NetEvent {
        void onNetChange(int netWorkState);
    }
}
