/*
 * Static setter that stores a PusherService in a PlaylistsDetailsActivity's pusherService field.
 */
package de.lorletec.ui.playlists;

import app.pusher.PusherService;

public final class PlaylistsDetailsStateSetter {
    public static void setState(PlaylistsDetailsActivity target, PusherService value) {
        target.pusherService = value;
    }
}
