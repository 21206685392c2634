// Stand-in for the Facebook SDK's FacebookSdk (facebook-core; served, but it needs the project's Facebook app id and client token and Facebook's servers, which can't be had here): set-up only marks the SDK as ready.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static volatile boolean initialized;

    private FacebookSdk() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void sdkInitialize(Context context, InitializeCallback callback) {
        initialized = true;
        if (callback != null) {
            callback.onInitialized();
        }
    }

    public interface InitializeCallback {
        void onInitialized();
    }
}
