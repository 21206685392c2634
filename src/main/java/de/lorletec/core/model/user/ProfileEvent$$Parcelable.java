/*
 * Moves a ProfileEvent through an Android Parcel. The constructor wraps an instance, writeToParcel
 * and the CREATOR call the static write and read with a fresh IdentityCollection, and getParcel
 * hands the instance back. Both sides number instances in the same order, so write and read must
 * handle the fields in the same sequence: the start and end dates as Serializable, then body_str,
 * name, id and media.
 */
package de.lorletec.core.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.core.model.media.MediaContainer;

import java.util.Date;

import org.parceler.IdentityCollection;
import parcelable.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

/**
 * Wraps ProfileEvent for parceling. An IdentityCollection tracks each instance so a shared instance is
 * written once and later referenced by index.
 */
public class ProfileEvent$$Parcelable implements Parcelable, ParcelWrapper<de.lorletec.core.model.user.ProfileEvent> {

    private de.lorletec.core.model.user.ProfileEvent profileEvent$$0;

    public ProfileEvent$$Parcelable(de.lorletec.core.model.user.ProfileEvent profileEvent$$2) {
        profileEvent$$0 = profileEvent$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(profileEvent$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(de.lorletec.core.model.user.ProfileEvent profileEvent$$1, Parcel parcel$$1, int flags$$1, IdentityCollection objectStore$$1) {
        // getKey returns -1 for an instance not yet written. A known instance is written as its
        // key alone, so a repeated event costs one int.
        int identity$$1 = objectStore$$1.getKey(profileEvent$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            // The new key goes first so that read can tell a back reference from a full record.
            parcel$$1.writeInt(objectStore$$1.put(profileEvent$$1));
            parcel$$1.writeSerializable(profileEvent$$1.event_start);
            parcel$$1.writeSerializable(profileEvent$$1.event_end);
            parcel$$1.writeString(profileEvent$$1.body_str);
            parcel$$1.writeString(profileEvent$$1.name);
            parcel$$1.writeString(profileEvent$$1.id);
            parcel$$1.writeParcelable(profileEvent$$1.media, flags$$1);
        }
    }

    @Override
    public de.lorletec.core.model.user.ProfileEvent getParcel() {
        return profileEvent$$0;
    }

    public static final Parcelable.Creator<ProfileEvent$$Parcelable> CREATOR = new Creator<ProfileEvent$$Parcelable>() {
        @Override
        public ProfileEvent$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new ProfileEvent$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ProfileEvent$$Parcelable[] newArray(int size) {
            return new ProfileEvent$$Parcelable[size];
        }
    };

    public static de.lorletec.core.model.user.ProfileEvent read(Parcel parcel$$3, IdentityCollection objectStore$$0) {
        int identity$$0 = parcel$$3.readInt();
        if (objectStore$$0.containsKey(identity$$0)) {
            // A key that is reserved but not yet filled belongs to an instance still being read,
            // so it cannot be returned as a finished object.
            if (objectStore$$0.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.lorletec.core.model.user.ProfileEvent) objectStore$$0.get(identity$$0);
        } else {
            // Reserving the slot before reading the fields keeps the numbering in step with write,
            // where put also assigns the key before the fields go out.
            int index$$1 = objectStore$$0.reserve();
            de.lorletec.core.model.user.ProfileEvent profileEvent$$3 = new de.lorletec.core.model.user.ProfileEvent();
            objectStore$$0.put(index$$1, profileEvent$$3);
            profileEvent$$3.event_start = (Date) parcel$$3.readSerializable();
            profileEvent$$3.event_end = (Date) parcel$$3.readSerializable();
            profileEvent$$3.body_str = parcel$$3.readString();
            profileEvent$$3.name = parcel$$3.readString();
            profileEvent$$3.id = parcel$$3.readString();
            profileEvent$$3.media = (MediaContainer) parcel$$3.readParcelable(ProfileEvent$$Parcelable.class.getClassLoader());
            // Also stores the instance under the key read from the parcel, so later back
            // references carrying that key return this same instance.
            objectStore$$0.put(identity$$0, profileEvent$$3);
            return profileEvent$$3;
        }
    }
}
