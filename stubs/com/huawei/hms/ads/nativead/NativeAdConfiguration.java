// Stand-in for the HMS Ads SDK's NativeAdConfiguration: the request options; the placeholder ignores them.
package com.huawei.hms.ads.nativead;

public class NativeAdConfiguration {
    public static final class Builder {
        public Builder setChoicesPosition(int choicesPosition) {
            return this;
        }

        public Builder setRequestCustomDislikeThisAd(boolean request) {
            return this;
        }

        public NativeAdConfiguration build() {
            return new NativeAdConfiguration();
        }
    }
}
