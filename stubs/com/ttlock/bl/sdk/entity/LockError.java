// Stand-in for the TTLock SDK's LockError: why a command failed.
package com.ttlock.bl.sdk.entity;

public enum LockError {
    LOCK_CONNECT_FAIL("No lock in range");

    private final String description;

    LockError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
