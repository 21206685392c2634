package de.lorletec.api.modelnoproguard.base;

import android.os.Parcelable;

import parcelable.a_2;
import parcelable.e_2;

import org.parceler.ParcelerRuntimeException;

/**
 * Wrapper for BaseStatusStrModel. The parcel holds an identity int and, only in a full record, the
 * status string.
 */
public class BaseStatusStrModel$$Parcelable
    implements Parcelable, e_2<de.lorletec.api.modelnoproguard.base.BaseStatusStrModel>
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
        write(baseStatusStrModel, parcel, flags, new a_2());
    }

    public static void write(de.lorletec.api.modelnoproguard.base.BaseStatusStrModel model, android.os.Parcel parcel, int flags, a_2 identityCollection) {
        int identity = identityCollection .c(model);
        // When c returns -1, the int from e and then status are written. Otherwise only the
        // identity goes out, and read later returns the instance from b.
        if (identity == -1) {
            parcel .writeInt(identityCollection .e(model));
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
            return new BaseStatusStrModel$$Parcelable(read(parcel, new a_2()));
        }

        @Override
        public BaseStatusStrModel$$Parcelable[] newArray(int size) {
            return new BaseStatusStrModel$$Parcelable[size] ;
        }

    }
    ;

    public static de.lorletec.api.modelnoproguard.base.BaseStatusStrModel read(android.os.Parcel parcel, a_2 identityCollection) {
        int identity = parcel .readInt();
        if (identityCollection .a(identity)) {
            // If d holds for a known identity, deserialization stops with
            // ParcelerRuntimeException.
            if (identityCollection .d(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((de.lorletec.api.modelnoproguard.base.BaseStatusStrModel) identityCollection .b(identity));
        }
        de.lorletec.api.modelnoproguard.base.BaseStatusStrModel model = null;
        // The empty model is passed to f before status is read, and again under the read identity
        // afterwards.
        int reservation = identityCollection .g();
        model = new de.lorletec.api.modelnoproguard.base.BaseStatusStrModel();
        identityCollection .f(reservation, model);
        String status = (String)null;
        status = parcel .readString();
        model .status = status;
        identityCollection .f(identity, model);
        return model;
    }

}
