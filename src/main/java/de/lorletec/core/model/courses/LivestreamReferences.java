package de.lorletec.core.model.courses;

import de.lorletec.core.model.Category;

import java.util.ArrayList;

import org.parceler.Parcel;

/**
 * The objects a livestream refers to: the stream it belongs to, its members and its categories.
 */
@Parcel
public class LivestreamReferences {
    public Livestream parent;
    public ArrayList<LivestreamMember> members;
    public ArrayList<Category> categories;

    public LivestreamReferences() {
        // mandatory empty constructor for Parceler
    }
}
