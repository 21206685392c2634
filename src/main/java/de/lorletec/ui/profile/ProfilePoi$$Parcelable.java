/*
 * Writes a ProfilePoi into an Android Parcel and reads it back for Parceler, with CREATOR as the
 * platform's entry point. write and read share an IdentityCollection, so an object seen twice is
 * sent as a key only, and nested SubProjectSettings go through their own generated class using the
 * same map. The field order in write and read must stay identical, because the parcel carries no
 * field names.
 */
package de.lorletec.ui.profile;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.project.SubProjectSettings$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class ProfilePoi$$Parcelable implements Parcelable, ParcelWrapper<de.lorletec.ui.profile.ProfilePoi> {

    /**
     * Each top-level unparcel starts a fresh identity map, so keys never carry over between
     * parcels.
     */
    public static final Creator<de.lorletec.ui.profile.ProfilePoi$$Parcelable> CREATOR = new Creator<de.lorletec.ui.profile.ProfilePoi$$Parcelable>() {
        @Override
        public de.lorletec.ui.profile.ProfilePoi$$Parcelable createFromParcel(Parcel parcel) {
            return new de.lorletec.ui.profile.ProfilePoi$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public de.lorletec.ui.profile.ProfilePoi$$Parcelable[] newArray(int size) {
            return new de.lorletec.ui.profile.ProfilePoi$$Parcelable[size];
        }
    };

    private de.lorletec.ui.profile.ProfilePoi profilePoi;

    public ProfilePoi$$Parcelable(de.lorletec.ui.profile.ProfilePoi profilePoi) {
        this.profilePoi = profilePoi;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(profilePoi, parcel, flags, new IdentityCollection());
    }

    public static void write(de.lorletec.ui.profile.ProfilePoi profilePoi, Parcel parcel, int parcelableFlags, IdentityCollection identityMap) {
        // getKey returns -1 for an object that has not yet been written to this parcel.
        int identity = identityMap.getKey(profilePoi);

        if (identity != -1) {
            // For a repeat reference only the int key is written; a ProfilePoi written twice costs
            // its full fields once and a single int the second time.
            parcel.writeInt(identity);
        } else {
            // put assigns the key that read will see first, and all fields follow in this fixed
            // order.
            parcel.writeInt(identityMap.put(profilePoi));
            parcel.writeString(profilePoi.studioCity);
            parcel.writeString(profilePoi.address);
            parcel.writeDouble(profilePoi.lng);
            // Booleans are stored as the ints 1 and 0 and read back as true only for exactly 1.
            parcel.writeInt(profilePoi.allowChat ? 1 : 0);
            parcel.writeString(profilePoi.project);
            // Nested settings are written inline with the same identity map, so a shared settings
            // object is also written only once.
            SubProjectSettings$$Parcelable.write(profilePoi.subProjectSettings, parcel, parcelableFlags, identityMap);
            parcel.writeString(profilePoi.sportrick_id);
            parcel.writeString(profilePoi.headerUrl);
            parcel.writeString(profilePoi.title);
            parcel.writeInt(profilePoi.type);
            parcel.writeInt(profilePoi.premium ? 1 : 0);
            parcel.writeString(profilePoi.studioZip);
            parcel.writeInt(profilePoi.hour);
            parcel.writeInt(profilePoi.enableBeacons ? 1 : 0);
            parcel.writeString(profilePoi.studioStreet);
            parcel.writeString(profilePoi.id);
            parcel.writeString(profilePoi.thumbUrl);
            parcel.writeDouble(profilePoi.lat);
        }
    }

    public static de.lorletec.ui.profile.ProfilePoi read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known key means this object was already rebuilt earlier in the parcel; returning that
        // instance keeps shared references shared.
        if (identityMap.containsKey(identity)) {
            // A reserved key belongs to an object that is still being built; reaching it again
            // means a cycle the reader cannot resolve, so it throws.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.lorletec.ui.profile.ProfilePoi) identityMap.get(identity);
        } else {
            // The empty object is registered under a reserved slot before its fields are read, so
            // nested reads that refer back to it find an entry.
            int deserializationSentinel = identityMap.reserve();
            de.lorletec.ui.profile.ProfilePoi profilePoi = new de.lorletec.ui.profile.ProfilePoi();
            identityMap.put(deserializationSentinel, profilePoi);
            profilePoi.studioCity = parcel.readString();
            profilePoi.address = parcel.readString();
            profilePoi.lng = parcel.readDouble();
            profilePoi.allowChat = parcel.readInt() == 1;
            profilePoi.project = parcel.readString();
            profilePoi.subProjectSettings = de.lorletec.api.modelnoproguard.project.SubProjectSettings$$Parcelable.read(parcel, identityMap);
            profilePoi.sportrick_id = parcel.readString();
            profilePoi.headerUrl = parcel.readString();
            profilePoi.title = parcel.readString();
            profilePoi.type = parcel.readInt();
            profilePoi.premium = parcel.readInt() == 1;
            profilePoi.studioZip = parcel.readString();
            profilePoi.hour = parcel.readInt();
            profilePoi.enableBeacons = parcel.readInt() == 1;
            profilePoi.studioStreet = parcel.readString();
            profilePoi.id = parcel.readString();
            profilePoi.thumbUrl = parcel.readString();
            profilePoi.lat = parcel.readDouble();
            // Once complete, the object is registered under the key from the stream, so later
            // references to that key return this instance.
            identityMap.put(identity, profilePoi);
            return profilePoi;
        }
    }

    @Override
    public de.lorletec.ui.profile.ProfilePoi getParcel() {
        return profilePoi;
    }
}
