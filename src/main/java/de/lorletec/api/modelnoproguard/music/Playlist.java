package de.lorletec.api.modelnoproguard.music;

/**
 * A music playlist of the member.
 */
public class Playlist {
}
