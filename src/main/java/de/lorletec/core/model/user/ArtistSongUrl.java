package de.lorletec.core.model.user;

import org.parceler.Parcel;

/**
 * One url of an artist song and its kind.
 */
@Parcel
public class ArtistSongUrl {
    public String url_type;
    public String url;
}
