/*
 * Lets a TempString travel through an Android Parcel by writing and reading its single string
 * field en. The static write and read share an IdentityCollection that gives each instance an
 * integer identity. An instance seen for the first time is written as a new identity followed by
 * its field. A repeat is written as the identity alone, so read hands back the same object for
 * every repeated reference. CREATOR rebuilds a wrapper from a parcel, starting a fresh collection
 * for each top-level read.
 */
package de.lorletec.api.modelnoproguard.routine;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class TempString$$Parcelable
    implements Parcelable, ParcelWrapper<TempString>
{

    public static final Parcelable.Creator<TempString$$Parcelable> CREATOR = new Parcelable.Creator<TempString$$Parcelable>() {


        @Override
        public TempString$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection per call means identities are shared only within one parcel
            // read, never across reads.
            return new TempString$$Parcelable(TempString$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public TempString$$Parcelable[] newArray(int size) {
            return new TempString$$Parcelable[size] ;
        }

    }
    ;
    private TempString tempString$$0;

    public TempString$$Parcelable(TempString string) {
        tempString$$0 = string;
    }

    @Override
    public TempString getParcel() {
        return tempString$$0;
    }

    @Override
    public int describeContents() {
        return  0 ;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(tempString$$0, parcel, flags, new IdentityCollection());
    }

    public static TempString read(Parcel parcel, IdentityCollection objectStore) {
        int identity = parcel.readInt();
        // A known identity is either finished, and then the stored object is returned, or only
        // reserved, which the code treats as a loop and rejects.
        if (objectStore.containsKey(identity)) {
            if (objectStore.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((TempString) objectStore.get(identity) );
            }
        } else {
            // The object is stored under a reservation before its field is read, then stored again
            // under the identity taken from the parcel.
            int reservation = objectStore.reserve();
            TempString tempString = new TempString();
            objectStore.put(reservation, tempString);
            // This is read after the identity int, in the same order write emits them.
            tempString.en = parcel.readString();
            objectStore.put(identity, tempString);
            return tempString;
        }
    }

    public static void write(TempString tempString, Parcel parcel, int flags, IdentityCollection objectStore) {
        // A value of -1 means this collection has not seen the instance yet.
        int identity = objectStore.getKey(tempString);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns and returns the new identity; writing it before the string matches the
            // readInt then readString order in read.
            parcel.writeInt(objectStore.put(tempString));
            parcel.writeString(tempString.en);
        }
    }

}
