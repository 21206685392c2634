package de.lorletec.core.model.playlists;

import java.util.ArrayList;

import org.parceler.Parcel;

/**
 * One class of a playlist: its videos, devices and seats.
 */
@Parcel
public class PlaylistClassItem {
    public String title;
    public int index;
    public int seats;
    public boolean different_sets;
    public String livestreamUrl;
    public ArrayList<String> devices;
    public ArrayList<PlaylistMedia> videos;
}
