/*
 * Packs a TitleValueImpl into an Android Parcel and rebuilds it, serving both Parcelable and
 * ParcelWrapper. write and read share one format: an int identity, then, only the first time that
 * instance is seen, its title string and value int. An IdentityCollection maps identities to
 * instances, so a repeated instance is written once and read back as the same object. CREATOR and
 * writeToParcel start each top-level pass with a fresh collection, while the static methods take
 * the collection of an enclosing pass.
 */
package de.lorletec.model.courses;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class TitleValueImpl$$Parcelable implements Parcelable, ParcelWrapper<TitleValueImpl> {

    /**
     * Each top-level read starts with a fresh IdentityCollection, so identities are only shared within one
     * parcel.
     */
    public static final Parcelable.Creator<TitleValueImpl$$Parcelable> CREATOR = new Parcelable.Creator<TitleValueImpl$$Parcelable>() {
        @Override
        public TitleValueImpl$$Parcelable createFromParcel(Parcel input) {
            return new TitleValueImpl$$Parcelable(TitleValueImpl$$Parcelable.read(input, new IdentityCollection()));
        }

        @Override
        public TitleValueImpl$$Parcelable[] newArray(int size) {
            return new TitleValueImpl$$Parcelable[size];
        }

    };

    /**
     * Instance that writeToParcel writes and getParcel returns.
     */
    private TitleValueImpl titleValueImpl;


    public TitleValueImpl$$Parcelable(TitleValueImpl titleValue) {
        titleValueImpl = titleValue;
    }

    /**
     * Example: an identity already read returns the stored instance, while an identity that is
     * reserved but not yet filled means a reference loop and throws.
     */
    public static TitleValueImpl read(Parcel parcel, IdentityCollection identities) {
        int identity = parcel.readInt();
        if (identities.containsKey(identity)) {
            if (identities.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (TitleValueImpl) identities.get(identity);
        }
        // Reserve a slot first so that a reference back to this instance is detected as a loop
        int reservation = identities.reserve();
        TitleValueImpl titleValue2 = new TitleValueImpl();
        identities.put(reservation, titleValue2);
        // Fields are read in the order write stores them, title then value; changing one side
        // alone misaligns the parcel.
        titleValue2.title = parcel.readString();
        titleValue2.value = parcel.readInt();
        identities.put(identity, titleValue2);
        return titleValue2;
    }

    /**
     * Example: writing the same instance twice with one collection stores identity, title and
     * value the first time and only the identity the second, because getKey no longer returns -1.
     */
    public static void write(TitleValueImpl titleValue, Parcel parcel, int flags, IdentityCollection identities) {
        int identity = identities.getKey(titleValue);
        if (identity != -1) {
            parcel.writeInt(identity);
        }
        else {
            parcel.writeInt(identities.put(titleValue));
            parcel.writeString(titleValue.title);
            parcel.writeInt(titleValue.value);
        }
    }


    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection is used per call, so nothing is shared between separate writeToParcel calls.
        write(titleValueImpl, parcel, flags, new IdentityCollection());
    }

    @Override
    public TitleValueImpl getParcel() {
        return titleValueImpl;
    }

}
