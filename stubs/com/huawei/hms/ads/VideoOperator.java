// Stand-in for the HMS Ads SDK's VideoOperator: the placeholder media has no video, the listener is kept.
package com.huawei.hms.ads;

public class VideoOperator {
    private VideoLifecycleListener videoLifecycleListener;

    public boolean hasVideo() {
        return false;
    }

    public void setVideoLifecycleListener(VideoLifecycleListener listener) {
        videoLifecycleListener = listener;
    }

    public abstract static class VideoLifecycleListener {
        public void onVideoStart() {
        }

        public void onVideoPlay() {
        }

        public void onVideoEnd() {
        }
    }
}
