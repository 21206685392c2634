/*
 * Converts a Livestream to and from an Android Parcel, and hands its references and day model to
 * their own converters. A Parcel carries no field names, so write and read must handle the fields
 * in exactly the same order; a new field must go in at the same position in both. One
 * IdentityCollection is passed through all nested calls, so an object reached twice is written
 * once and read back as one instance. Fields that are not written here, such as order or childs,
 * come back at their Java defaults after a read.
 */
package de.lorletec.core.model.courses;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.ui.livestreams.model.DayModel$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Livestream$$Parcelable implements Parcelable, ParcelWrapper<de.lorletec.core.model.courses.Livestream> {

    /**
     * The wrapped instance, returned by getParcel and written by writeToParcel.
     */
    private de.lorletec.core.model.courses.Livestream livestream$$0;
    /**
     * Each top-level create or write starts its own new IdentityCollection, and nested writes and reads receive
     * that same one.
     */
    public static final Parcelable.Creator<Livestream$$Parcelable> CREATOR = new Parcelable.Creator<Livestream$$Parcelable>() {
        @Override
        public Livestream$$Parcelable createFromParcel(Parcel parcel) {
            return new Livestream$$Parcelable(Livestream$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Livestream$$Parcelable[] newArray(int size) {
            return new Livestream$$Parcelable[size];
        }
    };

    public Livestream$$Parcelable(de.lorletec.core.model.courses.Livestream livestream$$2) {
        livestream$$0 = livestream$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(livestream$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(de.lorletec.core.model.courses.Livestream livestream$$3, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // The comparison below takes -1 to mean the object is not yet in the collection.
        int identity$$0 = identityMap$$0.getKey(livestream$$3);
        if (identity$$0 != -1) {
            // already written, only its identity goes into the parcel
            parcel$$1.writeInt(identity$$0);
        } else {
            // put registers the object, and its identity is written first so that read can match
            // later references to it.
            parcel$$1.writeInt(identityMap$$0.put(livestream$$3));
            LivestreamReferences$$Parcelable.write(livestream$$3.references, parcel$$1, flags, identityMap$$0);
            // A null list is written as size -1, which read turns back into null; an empty list
            // writes 0 and reads back as an empty list.
            if (livestream$$3.pusherChannels == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(livestream$$3.pusherChannels.size());
                for (String string : livestream$$3.pusherChannels) {
                    parcel$$1.writeString(string);
                }
            }
            parcel$$1.writeString(livestream$$3.project);
            // Booleans are stored as 1 or 0, and read treats only 1 as true.
            parcel$$1.writeInt(livestream$$3.isWatched ? 1 : 0);
            parcel$$1.writeParcelable(livestream$$3.media, flags);
            parcel$$1.writeString(livestream$$3.title);
            parcel$$1.writeString(livestream$$3.desc_short);
            parcel$$1.writeInt(livestream$$3.on_demand ? 1 : 0);
            parcel$$1.writeParcelable(livestream$$3.on_demand_video, flags);
            parcel$$1.writeString(livestream$$3._id);
            parcel$$1.writeString(livestream$$3.refId);
            if (livestream$$3.categories == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(livestream$$3.categories.size());
                for (String string : livestream$$3.categories) {
                    parcel$$1.writeString(string);
                }
            }
            // The Date goes through Java serialization rather than being written as a number.
            parcel$$1.writeSerializable(livestream$$3.livestream_date);
            parcel$$1.writeString(livestream$$3.desc);
            parcel$$1.writeString(livestream$$3.status);
            DayModel$$Parcelable.write(livestream$$3.livestream_date_day, parcel$$1, flags, identityMap$$0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public de.lorletec.core.model.courses.Livestream getParcel() {
        return livestream$$0;
    }

    public static de.lorletec.core.model.courses.Livestream read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        // An identity that is already in the collection was read earlier from the same parcel, so
        // the stored instance is returned instead of a new copy.
        if (identityMap$$1.containsKey(identity$$1)) {
            // An identity that is only reserved has no finished instance to return, so reading
            // stops with ParcelerRuntimeException.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.lorletec.core.model.courses.Livestream) identityMap$$1.get(identity$$1);
        }
        int reservation$$0 = identityMap$$1.reserve();
        de.lorletec.core.model.courses.Livestream livestream$$4 = new de.lorletec.core.model.courses.Livestream();
        // The new instance is stored under its reservation before any field is read, so a nested
        // read such as references.parent that points back to this Livestream can find it.
        identityMap$$1.put(reservation$$0, livestream$$4);
        livestream$$4.references = LivestreamReferences$$Parcelable.read(parcel$$2, identityMap$$1);
        int int$$1 = parcel$$2.readInt();
        java.util.ArrayList<String> arrayList$$0;
        // A negative size marks a null list, matching the -1 that write puts there.
        if (int$$1 < 0) {
            arrayList$$0 = null;
        } else {
            arrayList$$0 = new java.util.ArrayList<String>(int$$1);
            for (int int$$2 = 0; int$$2 < int$$1; int$$2++) {
                arrayList$$0.add(parcel$$2.readString());
            }
        }
        livestream$$4.pusherChannels = arrayList$$0;
        livestream$$4.project = parcel$$2.readString();
        livestream$$4.isWatched = parcel$$2.readInt() == 1;
        // readParcelable needs a class loader to rebuild media, and this class's loader is used.
        livestream$$4.media = (de.lorletec.core.model.media.MediaContainer) parcel$$2.readParcelable(Livestream$$Parcelable.class.getClassLoader());
        livestream$$4.title = parcel$$2.readString();
        livestream$$4.desc_short = parcel$$2.readString();
        livestream$$4.on_demand = parcel$$2.readInt() == 1;
        livestream$$4.on_demand_video = (de.lorletec.core.model.media.Media) parcel$$2.readParcelable(Livestream$$Parcelable.class.getClassLoader());
        livestream$$4._id = parcel$$2.readString();
        livestream$$4.refId = parcel$$2.readString();
        int int$$3 = parcel$$2.readInt();
        java.util.ArrayList<String> arrayList$$1;
        if (int$$3 < 0) {
            arrayList$$1 = null;
        } else {
            arrayList$$1 = new java.util.ArrayList<String>(int$$3);
            for (int int$$4 = 0; int$$4 < int$$3; int$$4++) {
                arrayList$$1.add(parcel$$2.readString());
            }
        }
        livestream$$4.categories = arrayList$$1;
        livestream$$4.livestream_date = (java.util.Date) parcel$$2.readSerializable();
        livestream$$4.desc = parcel$$2.readString();
        livestream$$4.status = parcel$$2.readString();
        livestream$$4.livestream_date_day = DayModel$$Parcelable.read(parcel$$2, identityMap$$1);
        // The instance is also stored under the identity read from the parcel, so later references
        // to that identity resolve to it.
        identityMap$$1.put(identity$$1, livestream$$4);
        return livestream$$4;
    }
}
