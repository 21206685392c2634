/*
 * Accepts a livestream event with its name and data and discards them.
 */
package app.pusher;

public final class LivestreamEventHandler {
    public static void onEvent(PusherService.LivestreamEvent livestreamEvent, String eventName, String data) {
        // No-op.
    }
}
