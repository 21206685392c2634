/*
 * Wraps a Vacation so Android can pass it through a Parcel, with Parceler's IdentityCollection
 * giving each object an integer identity. write emits that identity and, the first time an object
 * is met, its fields in a fixed order. read consumes the values in that same order, so any change
 * to the field sequence must be made in both methods together. Nested VacationProfile entries go
 * through VacationProfile$$Parcelable with the same store, so a profile that appears twice is
 * written once and comes back as one shared instance. Each top-level writeToParcel or
 * createFromParcel starts a fresh store.
 */
package de.lorletec.core.model.vacation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Vacation$$Parcelable
    implements Parcelable, ParcelWrapper<Vacation>
{

    @SuppressWarnings("unused")
    public static final Creator<Vacation$$Parcelable> CREATOR = new Creator<Vacation$$Parcelable>() {
        @Override
        public Vacation$$Parcelable createFromParcel(Parcel parcel) {
            // A new store per call means identities only have meaning within this one parcel.
            return new Vacation$$Parcelable(Vacation$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Vacation$$Parcelable[] newArray(int size) {
            return new Vacation$$Parcelable[size];
        }
    };
    /**
     * Object that writeToParcel serializes and getParcel hands back.
     */
    private Vacation vacation$$0;

    public Vacation$$Parcelable(Vacation vacation) {
        vacation$$0 = vacation;
    }

    public static Vacation read(android.os.Parcel parcel, IdentityCollection store) {
        // This int is either the identity of an object already read earlier in this parcel, or the
        // identity of a new object whose fields follow.
        int identity = parcel.readInt();
        if (store.containsKey(identity)) {
            // A key still marked reserved belongs to an object that is not finished yet, so
            // reading stops rather than returning a half-filled instance.
            if (store.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Vacation) store.get(identity);
        }
        // The empty Vacation is registered under a reservation before any field is read, so nested
        // reads sharing this store meet a placeholder rather than an unknown key.
        int reservation = store.reserve();
        Vacation vacation = new Vacation();
        store.put(reservation, vacation);
        // Every read below must mirror write one for one; a single mismatch shifts all later
        // values into the wrong fields.
        vacation.owner = ((java.lang.String) parcel.readString());
        java.util.List<java.lang.String> participantsStrs;
        // A size of -1 marks a null list, which differs from an empty list of size 0, and both
        // come back as written; a size of 2, for example, means two strings follow.
        int participantsStrs_size = parcel.readInt();
        if (participantsStrs_size  < 0) {
            participantsStrs = null;
        } else {
            participantsStrs = new ArrayList<java.lang.String>(participantsStrs_size);
            for (int participantsStrs_i = 0; participantsStrs_i < participantsStrs_size; participantsStrs_i++)
            {
                String participantsStrs_value;
                participantsStrs_value = ((java.lang.String) parcel.readString());
                participantsStrs.add(participantsStrs_value);
            }
        }
        vacation.participantsStrs = participantsStrs;
        // Dates travel as Serializable values, so a null date comes back as null.
        vacation.trip_end = ((java.util.Date) parcel.readSerializable());
        vacation.ownerName = ((java.lang.String) parcel.readString());
        vacation.ownerAvatar = ((java.lang.String) parcel.readString());
        vacation.trip_start = ((java.util.Date) parcel.readSerializable());
        vacation.destination = ((java.lang.String) parcel.readString());
        vacation.id = ((java.lang.String) parcel.readString());
        vacation.poi = ((java.lang.String) parcel.readString());
        vacation.poiTitle = ((java.lang.String) parcel.readString());
        vacation.title = ((java.lang.String) parcel.readString());
        java.util.List<de.lorletec.core.model.vacation.VacationProfile> participants;
        int participants_size = parcel.readInt();
        if (participants_size  < 0) {
            participants = null;
        } else {
            participants = new ArrayList<de.lorletec.core.model.vacation.VacationProfile>(participants_size);
            for (int participants_i = 0; participants_i < participants_size; participants_i++)
            {
                VacationProfile participants_value;
                // The shared store lets a profile written twice resolve to the same instance here.
                participants_value = de.lorletec.core.model.vacation.VacationProfile$$Parcelable.read(parcel, store);
                participants.add(participants_value);
            }
        }
        vacation.participants = participants;
        // The finished object is stored under the identity from the stream, so a later occurrence
        // of that identity returns this instance.
        store.put(identity, vacation);
        return vacation;
    }

    public static void write(Vacation vacation, android.os.Parcel parcel, int flags, IdentityCollection store) {
        // getKey returns -1 when this object has not yet been written into this parcel; otherwise
        // only its identity is written, and read resolves it from the store.
        int identity = store.getKey(vacation);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the new identity and records the object before its fields go out, so a
            // later reference to it writes just the identity.
            parcel.writeInt(store.put(vacation));
            parcel.writeString(vacation.owner);
            if (vacation.participantsStrs == null) {
                // -1 stands for a null list, and read turns it back into null.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(vacation.participantsStrs.size());
                for (java.lang.String participantsStrs_value : vacation.participantsStrs) {
                    parcel.writeString(participantsStrs_value);
                }
            }
            parcel.writeSerializable(vacation.trip_end);
            parcel.writeString(vacation.ownerName);
            parcel.writeString(vacation.ownerAvatar);
            parcel.writeSerializable(vacation.trip_start);
            parcel.writeString(vacation.destination);
            parcel.writeString(vacation.id);
            parcel.writeString(vacation.poi);
            parcel.writeString(vacation.poiTitle);
            parcel.writeString(vacation.title);
            if (vacation.participants == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(vacation.participants.size());
                for (VacationProfile participants_value : vacation.participants) {
                    // Passing the same store on means a profile repeated in the list is written in
                    // full only once.
                    de.lorletec.core.model.vacation.VacationProfile$$Parcelable.write(participants_value, parcel, flags, store);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        // No special objects such as file descriptors are written, so 0 is reported.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Each outer write starts a new store, so identities are numbered afresh for every parcel.
        write(vacation$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public Vacation getParcel() {
        // Returns the held instance itself, not a copy.
        return vacation$$0;
    }

}
