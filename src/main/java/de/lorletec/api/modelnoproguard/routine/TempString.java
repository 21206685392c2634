package de.lorletec.api.modelnoproguard.routine;

import org.parceler.Parcel;

/**
 * A text of a routine, parcelled through TempString$$Parcelable.
 */
@Parcel
public class TempString {

    public String en;
}
