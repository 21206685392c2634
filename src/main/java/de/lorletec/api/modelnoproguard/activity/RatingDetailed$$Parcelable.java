/*
 * Writes and reads a RatingDetailed to and from a Parcel for Parceler, covering its seven Rating
 * parts. An IdentityCollection shared across one write or one read maps each object to an int key,
 * so an object met twice is sent in full once and afterwards only by key. The parts are written in
 * a fixed order (atmosphere, accessibility, price, recommendation, impression, personal,
 * cleanliness), and read must follow that same order.
 */
package de.lorletec.api.modelnoproguard.activity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

@SuppressWarnings("all") public class RatingDetailed$$Parcelable implements Parcelable, ParcelWrapper<RatingDetailed> {

    private RatingDetailed ratingDetailed;

    public RatingDetailed$$Parcelable(RatingDetailed ratingDetailed) {
        this.ratingDetailed = ratingDetailed;
    }

    @Override public void writeToParcel(Parcel parcel$$2, int flags) {
        write(ratingDetailed, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(RatingDetailed object$$0, Parcel parcel$$0, int flags$$0, IdentityCollection objectstore$$0) {
        // A key other than -1 means this object was already written into this parcel, so only the
        // key is written.
        int identity$$0 = objectstore$$0.getKey(object$$0);
        if(-1 != identity$$0) {
            parcel$$0.writeInt(identity$$0);
        } else {
            parcel$$0.writeInt(objectstore$$0.put(object$$0));
            // Each part uses Rating's own Parcelable encoding, which writes the class name ahead
            // of the data; a null part is written as null and comes back as null.
            parcel$$0.writeParcelable(object$$0.atmosphere, flags$$0);
            parcel$$0.writeParcelable(object$$0.accessibility, flags$$0);
            parcel$$0.writeParcelable(object$$0.price, flags$$0);
            parcel$$0.writeParcelable(object$$0.recommendation, flags$$0);
            parcel$$0.writeParcelable(object$$0.impression, flags$$0);
            parcel$$0.writeParcelable(object$$0.personal, flags$$0);
            parcel$$0.writeParcelable(object$$0.cleanliness, flags$$0);
        }
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public RatingDetailed getParcel() {
        return ratingDetailed;
    }

    public static final Creator<RatingDetailed$$Parcelable> CREATOR = new Creator<RatingDetailed$$Parcelable>() {

        @Override public RatingDetailed$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new RatingDetailed$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override public RatingDetailed$$Parcelable[] newArray(int size) {
            return new RatingDetailed$$Parcelable[size];
        }
    };

    public static RatingDetailed read(Parcel parcel$$1, IdentityCollection objectstore$$1) {
        int identity$$1 = parcel$$1.readInt();
        if(objectstore$$1.containsKey(identity$$1)) {
            if(objectstore$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (RatingDetailed)objectstore$$1.get(identity$$1);
            }
        } else {
            // The bare instance takes a reserved slot before the parts are read, and it is stored
            // under the parcel's key only after all seven parts are set.
            int adding$$0 = objectstore$$1.reserve();
            RatingDetailed object$$1 = new RatingDetailed();
            objectstore$$1.put(adding$$0, object$$1);
            // The wrapper's class loader resolves Rating, which lives in the same package.
            object$$1.atmosphere = (Rating)parcel$$1.readParcelable(RatingDetailed$$Parcelable.class.getClassLoader());
            object$$1.accessibility = (Rating)parcel$$1.readParcelable(RatingDetailed$$Parcelable.class.getClassLoader());
            object$$1.price = (Rating)parcel$$1.readParcelable(RatingDetailed$$Parcelable.class.getClassLoader());
            object$$1.recommendation = (Rating)parcel$$1.readParcelable(RatingDetailed$$Parcelable.class.getClassLoader());
            object$$1.impression = (Rating)parcel$$1.readParcelable(RatingDetailed$$Parcelable.class.getClassLoader());
            object$$1.personal = (Rating)parcel$$1.readParcelable(RatingDetailed$$Parcelable.class.getClassLoader());
            object$$1.cleanliness = (Rating)parcel$$1.readParcelable(RatingDetailed$$Parcelable.class.getClassLoader());
            objectstore$$1.put(identity$$1, object$$1);
            return object$$1;
        }
    }
}
