/*
 * Static hooks for a LivestreamListener, called on connect, on a user list, on a heart-rate value
 * and on a user event. Every body is empty, so calling them has no effect.
 */
package hr.velraria;

import de.lorletec.common.model.LivestreamUsersEvent;

import java.util.List;

public final class LivestreamListenerHelper {
    public static void onConnect(LivestreamListener _this) {
    }

    public static void onUsers(LivestreamListener _this, List users) {
    }

    public static void onHeartRate(LivestreamListener _this, float score) {
    }

    public static void onUserEvent(LivestreamListener _this, LivestreamUsersEvent user) {
    }
}
