package de.lorletec.api.modelnoproguard.activity;

import java.util.ArrayList;

import org.parceler.Parcel;

/**
 * Each list may be null, and the parcel form keeps a null list apart from an empty one.
 */
@Parcel
public class Relations {

    public ArrayList<String> activity_tags;

    public ArrayList<String> profiles;

    public ArrayList<String> pois;

}
