package de.lorletec.core.model.playlists;

import org.parceler.Parcel;

/**
 * The thumb and the audio of a playlist.
 */
@Parcel
public class PlaylistMediaContainer {
    public PlaylistMedia thumb;
    public PlaylistMedia audio;
}
