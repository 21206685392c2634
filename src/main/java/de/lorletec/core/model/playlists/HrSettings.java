package de.lorletec.core.model.playlists;

/**
 * Where a playlist class shows the heart-rate leaderboard; the server sends it by name.
 */
public enum HrSettings {
    left
}
