package de.lorletec.core.model.playlists;

/**
 * How a playlist class runs; the server sends it by name.
 */
public enum PlaylistClassType {
    automatic
}
