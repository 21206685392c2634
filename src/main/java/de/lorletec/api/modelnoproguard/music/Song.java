package de.lorletec.api.modelnoproguard.music;

/**
 * A song of a playlist; index is its position in the playlist.
 */
public class Song {

    public int index;
}
