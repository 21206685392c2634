/*
 * Wraps a ShowTargetObject as an Android Parcelable, using the same identity-index scheme as the
 * other wrapper. On first occurrence the fields follow in the order poi_stream, global_stream,
 * project_stream, and read and write must keep that order identical. The strings go straight
 * through writeString and readString, so Parcel itself carries a null string. The nullable Boolean
 * needs its own marker. A repeated index returns the stored instance, and a reserved index that is
 * not yet filled raises a ParcelerRuntimeException.
 */
package de.lorletec.api.modelnoproguard.activity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ShowTargetObject$$Parcelable
    implements Parcelable, ParcelWrapper<ShowTargetObject>
{

    private ShowTargetObject showTargetObject$$0;
    public static final Parcelable.Creator<ShowTargetObject$$Parcelable> CREATOR = new Parcelable.Creator<ShowTargetObject$$Parcelable>() {


        public ShowTargetObject$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new ShowTargetObject$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        public ShowTargetObject$$Parcelable[] newArray(int size) {
            return new ShowTargetObject$$Parcelable[size] ;
        }

    }
    ;

    public ShowTargetObject$$Parcelable(ShowTargetObject showTargetObject$$2) {
        showTargetObject$$0 = showTargetObject$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(showTargetObject$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * Reserves a slot before filling the fields, then stores the finished object under the index
     * read first, so later references to that index resolve to this same instance.
     */
    public static ShowTargetObject read(Parcel parcel$$1, IdentityCollection objectStore$$1) {
        int index$$1 = parcel$$1 .readInt();
        if (objectStore$$1 .containsKey(index$$1)) {
            if (objectStore$$1 .isReserved(index$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
             else {
                return ((ShowTargetObject) objectStore$$1 .get(index$$1));
            }
        }
         else {
            int index$$2 = objectStore$$1 .reserve();
            ShowTargetObject showTargetObject$$1 = new ShowTargetObject();
            objectStore$$1 .put(index$$2, showTargetObject$$1);
            showTargetObject$$1.poi_stream = parcel$$1 .readString();
            // A null Boolean takes one int and a set one takes two. For example, the ints 1 and 0
            // read back as false, and -1 alone reads back as null.
            int int$$1 = parcel$$1 .readInt();
            // a non-negative flag is followed by the actual value
            showTargetObject$$1.global_stream = ((int$$1 < 0)?null:((parcel$$1 .readInt() == 1)?Boolean.valueOf(true):Boolean.valueOf(false)));
            showTargetObject$$1.project_stream = parcel$$1 .readString();
            objectStore$$1 .put(index$$1, showTargetObject$$1);
            return showTargetObject$$1;
        }
    }

    /**
     * Writes only the key if this object was already written in this pass. Otherwise put assigns
     * the key, and that key is written before any field.
     */
    public static void write(ShowTargetObject showTargetObject$$2, Parcel parcel$$2, int flags$$1, IdentityCollection objectStore$$2) {
        int identity$$1 = objectStore$$2 .getKey(showTargetObject$$2);
        if (identity$$1 != -(1)) {
            parcel$$2 .writeInt(identity$$1);
        }
         else {
            parcel$$2 .writeInt(objectStore$$2 .put(showTargetObject$$2));
            parcel$$2 .writeString(showTargetObject$$2 .poi_stream);
            // Marking null with -1 keeps it distinct from false: true is written as 1, 1 and false
            // as 1, 0.
            if (showTargetObject$$2 .global_stream == null) {
                parcel$$2 .writeInt(-(1));
            }
             else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(((showTargetObject$$2 .global_stream)?1:0));
            }
            parcel$$2 .writeString(showTargetObject$$2 .project_stream);
        }
    }

    public ShowTargetObject getParcel() {
        return showTargetObject$$0;
    }

}
