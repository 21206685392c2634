/*
 * Flattens a DsPlaylistClassItem into an Android Parcel and rebuilds it, wrapping the item so it
 * can travel as a Parcelable. The static write and read methods share an IdentityCollection. On
 * write, an identity int comes before the fields, and a repeat of the same instance writes only
 * that int. On read, the int either returns the instance already stored under it or starts a new
 * one. Field order must match exactly on both sides: free_seats, devices, index, title, seats.
 */
package de.lorletec.core.model.ds;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

/**
 * getParcel returns the exact instance the constructor received; nothing is copied.
 */
public class DsPlaylistClassItem$$Parcelable implements Parcelable, ParcelWrapper<de.lorletec.core.model.ds.DsPlaylistClassItem> {

    private de.lorletec.core.model.ds.DsPlaylistClassItem dsPlaylistClassItem;

    public DsPlaylistClassItem$$Parcelable(de.lorletec.core.model.ds.DsPlaylistClassItem item) {
        dsPlaylistClassItem = item;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each call starts a new IdentityCollection, so identity ints link objects only within this one parcel.
        DsPlaylistClassItem$$Parcelable.write(dsPlaylistClassItem, parcel, flags, new IdentityCollection());
    }

    /**
     * The code treats a key of -1 from getKey as an item not yet written. In that case put assigns
     * a new key, which is written ahead of the fields.
     */
    public static void write(de.lorletec.core.model.ds.DsPlaylistClassItem item, Parcel parcel, int flags, IdentityCollection objectStore) {
        int identity = objectStore.getKey(item);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(objectStore.put(item));
            // A null list is written as a count of -1, which read turns back into null; an empty
            // list writes 0 and reads back as an empty list.
            if (item.free_seats == null) {
                {
                    parcel.writeInt(-1);
                }
            } else {
                parcel.writeInt(item.free_seats.size());
                for (Integer freeSeat : item.free_seats) {
                    // Each element gets a marker before its value: -1 for null, or 1 followed by
                    // the int. So a list [3, null] writes 2, 1, 3, -1.
                    if (freeSeat == null) {
                        {
                            parcel.writeInt(-1);
                        }
                    } else {
                        {
                            parcel.writeInt(1);
                            parcel.writeInt(freeSeat);
                        }
                    }
                }
            }
            if (item.devices == null) {
                {
                    parcel.writeInt(-1);
                }
            } else {
                parcel.writeInt(item.devices.size());
                // writeString carries null itself, so device names need no marker.
                for (String device : item.devices) {
                    parcel.writeString(device);
                }
            }
            parcel.writeInt(item.index);
            parcel.writeString(item.title);
            parcel.writeInt(item.seats);
        }
    }

    @Override
    public de.lorletec.core.model.ds.DsPlaylistClassItem getParcel() {
        return dsPlaylistClassItem;
    }

    public static final Parcelable.Creator<de.lorletec.core.model.ds.DsPlaylistClassItem$$Parcelable> CREATOR = new Parcelable.Creator<de.lorletec.core.model.ds.DsPlaylistClassItem$$Parcelable>() {
        @Override
        public de.lorletec.core.model.ds.DsPlaylistClassItem$$Parcelable createFromParcel(Parcel parcel) {
            return new de.lorletec.core.model.ds.DsPlaylistClassItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public de.lorletec.core.model.ds.DsPlaylistClassItem$$Parcelable[] newArray(int size) {
            return new de.lorletec.core.model.ds.DsPlaylistClassItem$$Parcelable[size];
        }
    };

    /**
     * Reads the identity int and chooses between reuse and construction. An identity that is
     * stored but still reserved means an instance is being built while referenced again, and
     * reading stops with ParcelerRuntimeException.
     */
    public static de.lorletec.core.model.ds.DsPlaylistClassItem read(Parcel parcel, IdentityCollection objectStore) {
        int identity = parcel.readInt();
        if (objectStore.containsKey(identity)) {
            if (objectStore.isReserved(identity)) {
                {
                    throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                }
            } else {
                {
                    return (de.lorletec.core.model.ds.DsPlaylistClassItem) objectStore.get(identity);
                }
            }
        } else {
            int i = 0;
            de.lorletec.core.model.ds.DsPlaylistClassItem item;
            // Reserve the slot first so that reference loops can be detected
            int nextId = objectStore.reserve();
            item = new de.lorletec.core.model.ds.DsPlaylistClassItem();
            // The new item is stored under the reserved id before any field is read, so it is
            // registered while its fields are filled.
            objectStore.put(nextId, item);
            int freeSeatCount = parcel.readInt();
            java.util.ArrayList<java.lang.Integer> freeSeats = null;
            if (freeSeatCount >= 0) {
                freeSeats = new java.util.ArrayList<java.lang.Integer>(freeSeatCount);
                while (i < freeSeatCount) {
                    // The first readInt is the null marker; a second int is read as the value only
                    // when the marker is non-negative, mirroring write.
                    freeSeats.add(parcel.readInt() < 0 ? null : parcel.readInt());
                    i++;
                }
            }
            item.free_seats = freeSeats;
            int j = 0;
            int deviceCount = parcel.readInt();
            java.util.ArrayList<java.lang.String> devices = null;
            if (deviceCount >= 0) {
                devices = new java.util.ArrayList<java.lang.String>(deviceCount);
                while (j < deviceCount) {
                    devices.add(parcel.readString());
                    j++;
                }
            }
            item.devices = devices;
            item.index = parcel.readInt();
            item.title = parcel.readString();
            item.seats = parcel.readInt();
            // Registering under the identity from the parcel lets a later repeat of that int
            // return this same instance.
            objectStore.put(identity, item);
            return item;
        }
    }

}
