// Stand-in for the HMS Core SDK's HuaweiApiClient: connect() succeeds exactly when HMS Core
// is installed (per HuaweiMobileServicesUtil) and tells the listeners at once.
package com.huawei.hms.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class HuaweiApiClient {
    // Any installed HMS Core version counts for a connection.
    private static final int MIN_HMS_VERSION = 0;

    private final List<ConnectionCallbacks> connectionCallbacks;
    private final List<OnConnectionFailedListener> failedListeners;
    private int connectionCode = ConnectionResult.NOT_CONNECTED;

    private HuaweiApiClient(Builder builder) {
        connectionCallbacks = new ArrayList<ConnectionCallbacks>(builder.connectionCallbacks);
        failedListeners = new ArrayList<OnConnectionFailedListener>(builder.failedListeners);
    }

    public void connect(Activity activity) {
        connectionCode = HuaweiMobileServicesUtil.isHuaweiMobileServicesAvailable(activity, MIN_HMS_VERSION);
        if (connectionCode == ConnectionResult.SUCCESS) {
            for (ConnectionCallbacks callbacks : connectionCallbacks) {
                callbacks.onConnected();
            }
        } else {
            for (OnConnectionFailedListener listener : failedListeners) {
                listener.onConnectionFailed(new ConnectionResult(connectionCode));
            }
        }
    }

    // The code of the last connect() (NOT_CONNECTED before any); read by the game API stand-in.
    public int getConnectionCode() {
        return connectionCode;
    }

    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<ConnectionCallbacks>();
        private final List<OnConnectionFailedListener> failedListeners = new ArrayList<OnConnectionFailedListener>();

        public Builder(Context context) {
        }

        // The stand-in connects the same whichever API is named.
        public Builder addApi(String api) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            connectionCallbacks.add(callbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListeners.add(listener);
            return this;
        }

        public HuaweiApiClient build() {
            return new HuaweiApiClient(this);
        }
    }
}
