/*
 * Turns a BaseIdTitleModel into Android Parcel data and back, tracking instances with Parceler's
 * IdentityCollection. writeToParcel and CREATOR are the Android entry points, and each hands off
 * to the static write or read. Other wrappers can call write and read directly with a shared
 * collection, so an object that appears twice is written in full only once. A first-seen model is
 * written as its new identity int, then title, then _id; a repeat is written as its identity int
 * alone. read must consume values in exactly the order write produces them.
 */
package de.lorletec.api.modelnoproguard.base;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class BaseIdTitleModel$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.api.modelnoproguard.base.BaseIdTitleModel>
{

    /**
     * The wrapped model, set by the constructor or by CREATOR after read, and returned unchanged
     * by getParcel.
     */
    private de.lorletec.api.modelnoproguard.base.BaseIdTitleModel baseIdTitleModel;

    public BaseIdTitleModel$$Parcelable(de.lorletec.api.modelnoproguard.base.BaseIdTitleModel model) {
        baseIdTitleModel = model;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Each top-level write starts with a new IdentityCollection, so identity ints are only shared within one
        // writeToParcel call.
        write(baseIdTitleModel, parcel, flags, new IdentityCollection());
    }

    public static void write(de.lorletec.api.modelnoproguard.base.BaseIdTitleModel model, android.os.Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection .getKey(model);
        // getKey yields -1 when this collection has not yet seen the model, so the fields are
        // written only the first time it is met.
        if (identity == -1) {
            parcel .writeInt(identityCollection .put(model));
            parcel .writeString(model .title);
            parcel .writeString(model ._id);
        }
         else {
            parcel .writeInt(identity);
        }
    }

    @Override
    public de.lorletec.api.modelnoproguard.base.BaseIdTitleModel getParcel() {
        return baseIdTitleModel;
    }

    public static final android.os.Parcelable.Creator<BaseIdTitleModel$$Parcelable> CREATOR = new Creator<BaseIdTitleModel$$Parcelable>() {


        @Override
        public BaseIdTitleModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new BaseIdTitleModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public BaseIdTitleModel$$Parcelable[] newArray(int size) {
            return new BaseIdTitleModel$$Parcelable[size] ;
        }

    }
    ;

    public static de.lorletec.api.modelnoproguard.base.BaseIdTitleModel read(android.os.Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel .readInt();
        if (identityCollection .containsKey(identity)) {
            // A known identity that is still reserved belongs to an object whose fields are still
            // being read, so it cannot be returned and read stops with an exception.
            if (identityCollection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((de.lorletec.api.modelnoproguard.base.BaseIdTitleModel) identityCollection .get(identity));
        }
        de.lorletec.api.modelnoproguard.base.BaseIdTitleModel model = null;
        // The bare instance is held under a reservation while its strings are read, and is filed
        // under the parcel identity only after title and _id are set.
        int reservation = identityCollection .reserve();
        model = new de.lorletec.api.modelnoproguard.base.BaseIdTitleModel();
        identityCollection .put(reservation, model);
        String title = (String)null;
        title = parcel .readString();
        model .title = title;
        String _id = (String)null;
        _id = parcel .readString();
        model ._id = _id;
        identityCollection .put(identity, model);
        return model;
    }

}
