package de.lorletec.core.model.user;

import java.util.ArrayList;

import org.parceler.Parcel;

/**
 * A song of an artist profile, with its urls.
 */
@Parcel
public class ArtistSong {
    public String id;
    public String name;
    public String url;
    public ArrayList<ArtistSongUrl> urls;
}
