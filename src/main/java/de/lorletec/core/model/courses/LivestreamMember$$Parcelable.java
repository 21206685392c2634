/*
 * Converts a LivestreamMember to and from a Parcel. The only field it writes is the member's
 * profile, which is handed to LivestreamProfile$$Parcelable with the same IdentityCollection. It
 * is used on its own through CREATOR and also nested inside the members list of
 * LivestreamReferences$$Parcelable. A member already in the collection is written as its identity
 * alone and read back as the same instance.
 */
package de.lorletec.core.model.courses;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class LivestreamMember$$Parcelable implements Parcelable, ParcelWrapper<de.lorletec.core.model.courses.LivestreamMember> {

    private de.lorletec.core.model.courses.LivestreamMember livestreamMember$$0;
    /**
     * createFromParcel starts a fresh IdentityCollection, so identities are matched only within
     * one parcel read.
     */
    public static final Parcelable.Creator<LivestreamMember$$Parcelable> CREATOR = new Parcelable.Creator<LivestreamMember$$Parcelable>() {
        @Override
        public LivestreamMember$$Parcelable createFromParcel(Parcel parcel) {
            return new LivestreamMember$$Parcelable(LivestreamMember$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public LivestreamMember$$Parcelable[] newArray(int size) {
            return new LivestreamMember$$Parcelable[size];
        }
    };

    public LivestreamMember$$Parcelable(de.lorletec.core.model.courses.LivestreamMember livestreamMember$$2) {
        livestreamMember$$0 = livestreamMember$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection is started for this top-level write, and the nested profile write receives the
        // same one.
        write(livestreamMember$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(de.lorletec.core.model.courses.LivestreamMember livestreamMember$$3, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(livestreamMember$$3);
        // A repeated member writes just its identity, and read recognises that identity and
        // returns the instance it already built.
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // The identity is written before the profile so that read can take it first and
            // register the member before reading the profile.
            parcel$$1.writeInt(identityMap$$0.put(livestreamMember$$3));
            LivestreamProfile$$Parcelable.write(livestreamMember$$3.profile, parcel$$1, flags, identityMap$$0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public de.lorletec.core.model.courses.LivestreamMember getParcel() {
        return livestreamMember$$0;
    }

    public static de.lorletec.core.model.courses.LivestreamMember read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // A reserved identity has no finished instance yet, so reading stops with
            // ParcelerRuntimeException.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.lorletec.core.model.courses.LivestreamMember) identityMap$$1.get(identity$$1);
        }
        int reservation$$0 = identityMap$$1.reserve();
        de.lorletec.core.model.courses.LivestreamMember livestreamMember$$4 = new de.lorletec.core.model.courses.LivestreamMember();
        // The member is registered under its reservation before its profile is read, so nested
        // reads can find it.
        identityMap$$1.put(reservation$$0, livestreamMember$$4);
        livestreamMember$$4.profile = LivestreamProfile$$Parcelable.read(parcel$$2, identityMap$$1);
        // It is stored again under the identity from the parcel, which later repeated references
        // use.
        identityMap$$1.put(identity$$1, livestreamMember$$4);
        return livestreamMember$$4;
    }
}
