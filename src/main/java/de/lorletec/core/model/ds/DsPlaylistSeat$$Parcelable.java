/*
 * Writes a DsPlaylistSeat to an Android Parcel and reads it back, wrapping the seat so it can be
 * passed as a Parcelable. The first time an instance is seen, the wire form is an identity int
 * followed by its index. A repeat of the same instance within one IdentityCollection writes only
 * the identity. read mirrors this, returning the already-built seat for a known identity.
 */
package de.lorletec.core.model.ds;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class DsPlaylistSeat$$Parcelable implements Parcelable, ParcelWrapper<de.lorletec.core.model.ds.DsPlaylistSeat> {

    private de.lorletec.core.model.ds.DsPlaylistSeat dsPlaylistSeat;

    public DsPlaylistSeat$$Parcelable(de.lorletec.core.model.ds.DsPlaylistSeat seat) {
        dsPlaylistSeat = seat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each call starts a new IdentityCollection, so identity ints only link objects within one parcel.
        DsPlaylistSeat$$Parcelable.write(dsPlaylistSeat, parcel, flags, new IdentityCollection());
    }

    /**
     * A key of -1 from getKey marks a seat not yet written; put registers it, and its new key
     * precedes the index. Writing the same seat twice with one store gives key, index, then the
     * key again.
     */
    public static void write(de.lorletec.core.model.ds.DsPlaylistSeat seat, Parcel parcel, int flags, IdentityCollection objectStore) {
        int identity = objectStore.getKey(seat);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(objectStore.put(seat));
            parcel.writeInt(seat.index);
        }
    }

    @Override
    public de.lorletec.core.model.ds.DsPlaylistSeat getParcel() {
        return dsPlaylistSeat;
    }

    public static final Parcelable.Creator<de.lorletec.core.model.ds.DsPlaylistSeat$$Parcelable> CREATOR = new Parcelable.Creator<de.lorletec.core.model.ds.DsPlaylistSeat$$Parcelable>() {
        @Override
        public de.lorletec.core.model.ds.DsPlaylistSeat$$Parcelable createFromParcel(Parcel parcel) {
            // Reading also starts from a new IdentityCollection, so identities from another parcel never match.
            return new de.lorletec.core.model.ds.DsPlaylistSeat$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public de.lorletec.core.model.ds.DsPlaylistSeat$$Parcelable[] newArray(int size) {
            return new de.lorletec.core.model.ds.DsPlaylistSeat$$Parcelable[size];
        }
    };

    /**
     * An identity that is stored but still reserved means a seat is being built while referenced
     * again, so reading aborts with ParcelerRuntimeException. A completed identity returns the
     * stored instance.
     */
    public static de.lorletec.core.model.ds.DsPlaylistSeat read(Parcel parcel, IdentityCollection objectStore) {
        int identity = parcel.readInt();
        if (objectStore.containsKey(identity)) {
            if (objectStore.isReserved(identity)) {
                {
                    throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                }
            } else {
                {
                    return (de.lorletec.core.model.ds.DsPlaylistSeat) objectStore.get(identity);
                }
            }
        } else {
            de.lorletec.core.model.ds.DsPlaylistSeat seat;
            // Reserve the slot first so that reference loops can be detected
            int nextId = objectStore.reserve();
            seat = new de.lorletec.core.model.ds.DsPlaylistSeat();
            objectStore.put(nextId, seat);
            seat.index = parcel.readInt();
            // Storing under the parcel's identity lets later repeats of that int resolve to this
            // seat.
            objectStore.put(identity, seat);
            return seat;
        }
    }

}
