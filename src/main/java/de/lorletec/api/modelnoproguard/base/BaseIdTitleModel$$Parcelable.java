package de.lorletec.api.modelnoproguard.base;

import android.os.Parcelable;

import parcelable.a_2;
import parcelable.e_2;

import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper that writes and reads a BaseIdTitleModel field by field. read must consume
 * values in exactly the order write emits them, or every later value is misread.
 */
public class BaseIdTitleModel$$Parcelable
    implements Parcelable, e_2<de.lorletec.api.modelnoproguard.base.BaseIdTitleModel>
{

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
        // Each top-level write starts with a new a_2, so identity ints are only shared within one
        // writeToParcel call.
        write(baseIdTitleModel, parcel, flags, new a_2());
    }

    public static void write(de.lorletec.api.modelnoproguard.base.BaseIdTitleModel model, android.os.Parcel parcel, int flags, a_2 identityCollection) {
        int identity = identityCollection .c(model);
        // When c returns -1, the int from e is written, then title, then _id. Any other value is
        // written alone, with no fields after it.
        if (identity == -1) {
            parcel .writeInt(identityCollection .e(model));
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
            return new BaseIdTitleModel$$Parcelable(read(parcel, new a_2()));
        }

        @Override
        public BaseIdTitleModel$$Parcelable[] newArray(int size) {
            return new BaseIdTitleModel$$Parcelable[size] ;
        }

    }
    ;

    public static de.lorletec.api.modelnoproguard.base.BaseIdTitleModel read(android.os.Parcel parcel, a_2 identityCollection) {
        // The first int is always the identity written by write. When a holds for it, the parcel
        // carries no fields for this model.
        int identity = parcel .readInt();
        if (identityCollection .a(identity)) {
            // If d also holds, deserialization stops with ParcelerRuntimeException instead of
            // returning the instance from b.
            if (identityCollection .d(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((de.lorletec.api.modelnoproguard.base.BaseIdTitleModel) identityCollection .b(identity));
        }
        de.lorletec.api.modelnoproguard.base.BaseIdTitleModel model = null;
        // The new model is passed to f before any field is read, and again under the read identity
        // once all fields are set.
        int reservation = identityCollection .g();
        model = new de.lorletec.api.modelnoproguard.base.BaseIdTitleModel();
        identityCollection .f(reservation, model);
        String title = (String)null;
        // title comes before _id, matching write. Swapping either side swaps the two strings
        // silently.
        title = parcel .readString();
        model .title = title;
        String _id = (String)null;
        _id = parcel .readString();
        model ._id = _id;
        identityCollection .f(identity, model);
        return model;
    }

}
