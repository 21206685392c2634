// Stand-in for the TTLock SDK's ControlLockResult: the result of a command that reached a lock (none does here).
package com.ttlock.bl.sdk.entity;

public class ControlLockResult {
}
