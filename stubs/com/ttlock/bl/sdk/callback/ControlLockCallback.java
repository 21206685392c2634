// Stand-in for the TTLock SDK's ControlLockCallback: the outcome of a lock or unlock command.
package com.ttlock.bl.sdk.callback;

import com.ttlock.bl.sdk.entity.ControlLockResult;
import com.ttlock.bl.sdk.entity.LockError;

public interface ControlLockCallback {
    void onControlLockSuccess(ControlLockResult result);

    void onFail(LockError error);
}
