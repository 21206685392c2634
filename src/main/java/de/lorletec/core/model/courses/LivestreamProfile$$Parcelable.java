/*
 * Converts a LivestreamProfile to and from a Parcel, field by field. read must take the fields in
 * exactly the order write puts them, because Parcel values carry no names and one mismatch shifts
 * every later value. poi and media are Parcelable and go through writeParcelable, and the rest are
 * strings and one float. A profile reached twice within one IdentityCollection is written as its
 * identity alone the second time.
 */
package de.lorletec.core.model.courses;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class LivestreamProfile$$Parcelable implements Parcelable, ParcelWrapper<de.lorletec.core.model.courses.LivestreamProfile> {

    private de.lorletec.core.model.courses.LivestreamProfile livestreamProfile$$0;
    /**
     * Each parcel read starts a new IdentityCollection, so shared profiles are matched only within
     * that read.
     */
    public static final Parcelable.Creator<LivestreamProfile$$Parcelable> CREATOR = new Parcelable.Creator<LivestreamProfile$$Parcelable>() {
        @Override
        public LivestreamProfile$$Parcelable createFromParcel(Parcel parcel) {
            return new LivestreamProfile$$Parcelable(LivestreamProfile$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public LivestreamProfile$$Parcelable[] newArray(int size) {
            return new LivestreamProfile$$Parcelable[size];
        }
    };

    public LivestreamProfile$$Parcelable(de.lorletec.core.model.courses.LivestreamProfile livestreamProfile$$2) {
        livestreamProfile$$0 = livestreamProfile$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(livestreamProfile$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(de.lorletec.core.model.courses.LivestreamProfile livestreamProfile$$3, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // -1 means this profile is not yet in the collection, so all its fields must be written.
        int identity$$0 = identityMap$$0.getKey(livestreamProfile$$3);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(livestreamProfile$$3));
            parcel$$1.writeString(livestreamProfile$$3.avatarUrl);
            parcel$$1.writeString(livestreamProfile$$3.last_name);
            // hr is written as a float, so read must use readFloat at the same position.
            parcel$$1.writeFloat(livestreamProfile$$3.hr);
            parcel$$1.writeString(livestreamProfile$$3.id);
            // writeParcelable accepts null, and readParcelable then returns null.
            parcel$$1.writeParcelable(livestreamProfile$$3.poi, flags);
            parcel$$1.writeParcelable(livestreamProfile$$3.media, flags);
            parcel$$1.writeString(livestreamProfile$$3.first_name);
            parcel$$1.writeString(livestreamProfile$$3.username);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public de.lorletec.core.model.courses.LivestreamProfile getParcel() {
        return livestreamProfile$$0;
    }

    public static de.lorletec.core.model.courses.LivestreamProfile read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        // A known identity returns the profile that was already read, so two members sharing one
        // profile get the same object.
        if (identityMap$$1.containsKey(identity$$1)) {
            // A reserved identity has no finished profile to hand back, so reading fails with
            // ParcelerRuntimeException.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.lorletec.core.model.courses.LivestreamProfile) identityMap$$1.get(identity$$1);
        }
        int reservation$$0 = identityMap$$1.reserve();
        de.lorletec.core.model.courses.LivestreamProfile livestreamProfile$$4 = new de.lorletec.core.model.courses.LivestreamProfile();
        // The profile is registered under its reservation before its fields are read, the same
        // order the other readers use.
        identityMap$$1.put(reservation$$0, livestreamProfile$$4);
        livestreamProfile$$4.avatarUrl = parcel$$2.readString();
        livestreamProfile$$4.last_name = parcel$$2.readString();
        livestreamProfile$$4.hr = parcel$$2.readFloat();
        livestreamProfile$$4.id = parcel$$2.readString();
        // readParcelable needs a class loader to find the Poi class, and this class's loader is
        // used.
        livestreamProfile$$4.poi = (de.lorletec.core.model.gyms.Poi) parcel$$2.readParcelable(LivestreamProfile$$Parcelable.class.getClassLoader());
        livestreamProfile$$4.media = (de.lorletec.core.model.media.MediaContainer) parcel$$2.readParcelable(LivestreamProfile$$Parcelable.class.getClassLoader());
        livestreamProfile$$4.first_name = parcel$$2.readString();
        livestreamProfile$$4.username = parcel$$2.readString();
        // It is stored under the parcel's identity, so later references to that identity return
        // this instance.
        identityMap$$1.put(identity$$1, livestreamProfile$$4);
        return livestreamProfile$$4;
    }
}
