// Stand-in for the TTLock SDK's TTLockClient (com.ttlock.bl, no public package): there is no lock in range, so every command fails.
package com.ttlock.bl.sdk.api;

import android.content.Context;

import com.ttlock.bl.sdk.callback.ControlLockCallback;
import com.ttlock.bl.sdk.entity.LockError;

public class TTLockClient {
    private static final TTLockClient DEFAULT = new TTLockClient();

    public static TTLockClient getDefault() {
        return DEFAULT;
    }

    public void prepareBTService(Context context) {
    }

    public void stopBTService() {
    }

    /** action 3 unlocks, 6 locks. */
    public void controlLock(int action, String lockData, String lockMac, ControlLockCallback callback) {
        callback.onFail(LockError.LOCK_CONNECT_FAIL);
    }
}
