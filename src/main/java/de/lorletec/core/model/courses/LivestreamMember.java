package de.lorletec.core.model.courses;

import org.parceler.Parcel;

/**
 * A member of a livestream, as the server lists it in the references.
 */
@Parcel
public class LivestreamMember {
    public LivestreamProfile profile;

    public LivestreamMember() {
        // mandatory empty constructor for Parceler
    }
}
