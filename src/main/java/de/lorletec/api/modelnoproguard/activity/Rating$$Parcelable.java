/*
 * Writes and reads a Rating to and from a Parcel for Parceler as average, count and sum. Each
 * object is first looked up in an IdentityCollection: one already written is sent as its key
 * alone, otherwise a new key is sent followed by the three values. read follows the same order and
 * returns the earlier instance when it meets a known key.
 */
package de.lorletec.api.modelnoproguard.activity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

@SuppressWarnings("all") public class Rating$$Parcelable implements Parcelable, ParcelWrapper<Rating> {

    private Rating rating;

    public Rating$$Parcelable(Rating rating) {
        this.rating = rating;
    }

    @Override public void writeToParcel(Parcel parcel$$2, int flags) {
        write(rating, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(Rating object$$0, Parcel parcel$$0, int flags$$0, IdentityCollection objectstore$$0) {
        int identity$$0 = objectstore$$0.getKey(object$$0);
        if(-1 != identity$$0) {
            parcel$$0.writeInt(identity$$0);
        } else {
            parcel$$0.writeInt(objectstore$$0.put(object$$0));
            // The count goes through getCount, so a stored count of 2.5 is written as the int 2.
            parcel$$0.writeFloat(object$$0.getAverage());
            parcel$$0.writeInt(object$$0.getCount());
            parcel$$0.writeFloat(object$$0.getSum());
        }
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public Rating getParcel() {
        return rating;
    }

    public static final Creator<Rating$$Parcelable> CREATOR = new Creator<Rating$$Parcelable>() {

        @Override public Rating$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new Rating$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override public Rating$$Parcelable[] newArray(int size) {
            return new Rating$$Parcelable[size];
        }
    };

    public static Rating read(Parcel parcel$$1, IdentityCollection objectstore$$1) {
        int identity$$1 = parcel$$1.readInt();
        if(objectstore$$1.containsKey(identity$$1)) {
            // A key whose slot is still reserved means the object refers back to itself while
            // being built, so reading stops with an exception.
            if(objectstore$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Rating)objectstore$$1.get(identity$$1);
            }
        } else {
            int adding$$0 = objectstore$$1.reserve();
            Rating object$$1 = new Rating();
            objectstore$$1.put(adding$$0, object$$1);
            object$$1.setAverage(parcel$$1.readFloat());
            // setCount takes the int read here and widens it back into the float field.
            object$$1.setCount(parcel$$1.readInt());
            object$$1.setSum(parcel$$1.readFloat());
            objectstore$$1.put(identity$$1, object$$1);
            return object$$1;
        }
    }
}
