/*
 * Converts a BaseStatusStrModel to and from an Android Parcel, with identity tracking from
 * Parceler's IdentityCollection. A first-seen model is written as a new identity int followed by
 * its status string. A model already in the collection is written as its identity only, and read
 * returns the stored instance for such a back-reference. writeToParcel and CREATOR each begin with
 * a fresh collection, while write and read accept one from a caller.
 */
package de.lorletec.api.modelnoproguard.base;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class BaseStatusStrModel$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.api.modelnoproguard.base.BaseStatusStrModel>
{

    private de.lorletec.api.modelnoproguard.base.BaseStatusStrModel baseStatusStrModel;

    public BaseStatusStrModel$$Parcelable(de.lorletec.api.modelnoproguard.base.BaseStatusStrModel model) {
        baseStatusStrModel = model;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A fresh collection per top-level call keeps identity ints valid only within this parcel
        // write.
        write(baseStatusStrModel, parcel, flags, new IdentityCollection());
    }

    public static void write(de.lorletec.api.modelnoproguard.base.BaseStatusStrModel model, android.os.Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection .getKey(model);
        // -1 marks a model this collection has not seen yet.
        if (identity == -1) {
            parcel .writeInt(identityCollection .put(model));
            parcel .writeString(model .status);
        }
         else {
            parcel .writeInt(identity);
        }
    }

    @Override
    public de.lorletec.api.modelnoproguard.base.BaseStatusStrModel getParcel() {
        return baseStatusStrModel;
    }

    public static final android.os.Parcelable.Creator<BaseStatusStrModel$$Parcelable> CREATOR = new Creator<BaseStatusStrModel$$Parcelable>() {


        @Override
        public BaseStatusStrModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Android looks up the static CREATOR to recreate the wrapper, and it reads with a
            // new, empty collection.
            return new BaseStatusStrModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public BaseStatusStrModel$$Parcelable[] newArray(int size) {
            return new BaseStatusStrModel$$Parcelable[size] ;
        }

    }
    ;

    public static de.lorletec.api.modelnoproguard.base.BaseStatusStrModel read(android.os.Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel .readInt();
        if (identityCollection .containsKey(identity)) {
            // A reserved identity refers to an instance whose fields are still being read, so
            // rather than hand out a half-built object, read throws.
            if (identityCollection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((de.lorletec.api.modelnoproguard.base.BaseStatusStrModel) identityCollection .get(identity));
        }
        de.lorletec.api.modelnoproguard.base.BaseStatusStrModel model = null;
        // The instance is registered under a reservation first, then under the parcel identity
        // after status is read.
        int reservation = identityCollection .reserve();
        model = new de.lorletec.api.modelnoproguard.base.BaseStatusStrModel();
        identityCollection .put(reservation, model);
        String status = (String)null;
        status = parcel .readString();
        model .status = status;
        identityCollection .put(identity, model);
        return model;
    }

}
