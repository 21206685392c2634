/*
 * Wraps one EventAddress for an Android Parcel. writeToParcel and CREATOR each start a fresh
 * IdentityCollection. The static write and read take a collection from the caller, so a containing
 * object's wrapper can share it. With a shared collection, an address met twice is written once
 * and read back as the same instance.
 */
package de.lorletec.api.modelnoproguard.news;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for EventAddress: the identity int, then street, zip and city.
 */
public class EventAddress$$Parcelable
    implements Parcelable, ParcelWrapper<EventAddress>
{

    private EventAddress eventAddress;

    public EventAddress$$Parcelable(EventAddress eventAddress) {
        this.eventAddress = eventAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(eventAddress, parcel, flags, new IdentityCollection());
    }

    public static void write(EventAddress address, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // -1 means this address has not yet been written with this collection.
        int identity = identityCollection.getKey(address);
        if (identity == -1) {
            // put registers the address and returns its new key, which is written ahead of the
            // fields so read can file the rebuilt object under it.
            parcel.writeInt(identityCollection.put(address));
            parcel.writeString(address.street);
            parcel.writeString(address.zip);
            parcel.writeString(address.city);
        } else {
            // A repeated address costs only its key, and read resolves it to the instance already
            // rebuilt.
            parcel.writeInt(identity);
        }
    }

    @Override
    public EventAddress getParcel() {
        return eventAddress;
    }

    public static final Parcelable.Creator<EventAddress$$Parcelable> CREATOR = new Parcelable.Creator<EventAddress$$Parcelable>() {

        @Override
        public EventAddress$$Parcelable createFromParcel(Parcel parcel) {
            return new EventAddress$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public EventAddress$$Parcelable[] newArray(int size) {
            return new EventAddress$$Parcelable[size];
        }
    };

    public static EventAddress read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A key already seen returns the shared instance. A key that is still only reserved throws
        // instead of handing back an unfinished object.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (EventAddress) identityCollection.get(identity);
        }
        int reservation = identityCollection.reserve();
        // The instance is registered before its fields are read. The fields must be read in the
        // order write emits them, street, zip, city; swapping any two would swap their values.
        EventAddress address = new EventAddress();
        identityCollection.put(reservation, address);
        address.street = parcel.readString();
        address.zip = parcel.readString();
        address.city = parcel.readString();
        // Filing the object under the key from the parcel lets later references to it resolve to
        // this instance.
        identityCollection.put(identity, address);
        return address;
    }
}
