/*
 * Parcels a BaseTitleDescIdItem, including the title and _id it inherits, through a Parceler
 * IdentityCollection. For a new item, write emits an identity int, then desc, title and _id; an
 * item already written with the same collection gets only its identity. read consumes the same
 * sequence and returns the stored instance for repeats. CREATOR and writeToParcel wrap these
 * static methods with a new collection each time.
 */
package de.lorletec.api.modelnoproguard.base;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class BaseTitleDescIdItem$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.api.modelnoproguard.base.BaseTitleDescIdItem>
{

    /**
     * The wrapped item, returned by getParcel.
     */
    private de.lorletec.api.modelnoproguard.base.BaseTitleDescIdItem baseTitleDescIdItem;

    public BaseTitleDescIdItem$$Parcelable(de.lorletec.api.modelnoproguard.base.BaseTitleDescIdItem item) {
        baseTitleDescIdItem = item;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A new IdentityCollection per top-level write keeps identities local to this call.
        write(baseTitleDescIdItem, parcel, flags, new IdentityCollection());
    }

    public static void write(de.lorletec.api.modelnoproguard.base.BaseTitleDescIdItem item, android.os.Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection .getKey(item);
        // getKey returns -1 for an unseen item; put then assigns and returns its new identity,
        // which is written ahead of the fields.
        if (identity == -1) {
            parcel .writeInt(identityCollection .put(item));
            parcel .writeString(item .desc);
            parcel .writeString(item .title);
            parcel .writeString(item ._id);
        }
         else {
            parcel .writeInt(identity);
        }
    }

    @Override
    public de.lorletec.api.modelnoproguard.base.BaseTitleDescIdItem getParcel() {
        return baseTitleDescIdItem;
    }

    public static final android.os.Parcelable.Creator<BaseTitleDescIdItem$$Parcelable> CREATOR = new Creator<BaseTitleDescIdItem$$Parcelable>() {


        @Override
        public BaseTitleDescIdItem$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new BaseTitleDescIdItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public BaseTitleDescIdItem$$Parcelable[] newArray(int size) {
            // Android uses newArray to allocate typed arrays of this wrapper.
            return new BaseTitleDescIdItem$$Parcelable[size] ;
        }

    }
    ;

    public static de.lorletec.api.modelnoproguard.base.BaseTitleDescIdItem read(android.os.Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel .readInt();
        if (identityCollection .containsKey(identity)) {
            // A known but reserved identity would be a back-reference to an item whose strings are
            // still being read, so read throws instead of returning it.
            if (identityCollection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((de.lorletec.api.modelnoproguard.base.BaseTitleDescIdItem) identityCollection .get(identity));
        }
        de.lorletec.api.modelnoproguard.base.BaseTitleDescIdItem item = null;
        // The bare item is held under a reservation while its strings are read, and is filed under
        // the parcel identity after desc, title and _id are set, so a later back-reference to that
        // identity returns it.
        int reservation = identityCollection .reserve();
        item = new de.lorletec.api.modelnoproguard.base.BaseTitleDescIdItem();
        identityCollection .put(reservation, item);
        String desc = (String)null;
        // Strings must be read in the write order desc, title, _id; swapping two of them would
        // silently exchange their values.
        desc = parcel .readString();
        item .desc = desc;
        String title = (String)null;
        title = parcel .readString();
        item .title = title;
        String _id = (String)null;
        _id = parcel .readString();
        item ._id = _id;
        identityCollection .put(identity, item);
        return item;
    }

}
