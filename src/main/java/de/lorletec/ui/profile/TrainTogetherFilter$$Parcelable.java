/*
 * Carries a TrainTogetherFilter across an Android Parcel by writing and reading its six fields in
 * one fixed order. writeToParcel and the CREATOR each start a fresh IdentityCollection and hand
 * off to the static write and read. Those two methods can also be called by other Parceler
 * wrappers with a shared collection, so an instance met twice in one parcel is written once and
 * afterwards referenced only by its identity key. read must consume values in exactly the order
 * write produced them: studioId, gender, city, cityFull, studioName, sport.
 */
package de.lorletec.ui.profile;

import android.os.Parcel;
import android.os.Parcelable;

import app.model3.Gender;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TrainTogetherFilter$$Parcelable implements Parcelable, ParcelWrapper<de.lorletec.ui.profile.TrainTogetherFilter> {

    private TrainTogetherFilter trainTogetherFilter;

    public TrainTogetherFilter$$Parcelable(TrainTogetherFilter filter) {
        trainTogetherFilter = filter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(trainTogetherFilter, parcel, flags, new IdentityCollection());
    }

    public static void write(TrainTogetherFilter filter, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(filter);
        // A key other than -1 means this filter was already written into this parcel, so only its
        // key is emitted and the fields are skipped.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the new key, which goes first so that read sees the identity before any
            // field values.
            parcel.writeInt(identityMap.put(filter));
            parcel.writeString(filter.studioId);
            Gender gender = filter.gender;
            // Gender is stored as its enum constant name, and a null gender becomes a null string
            // so read can restore null.
            parcel.writeString(gender == null ? null : gender.name());
            parcel.writeString(filter.city);
            parcel.writeString(filter.cityFull);
            parcel.writeString(filter.studioName);
            parcel.writeString(filter.sport);
        }
    }

    @Override
    public TrainTogetherFilter getParcel() {
        return trainTogetherFilter;
    }

    public static final Creator<TrainTogetherFilter$$Parcelable> CREATOR = new Creator<TrainTogetherFilter$$Parcelable>() {
        @Override
        public TrainTogetherFilter$$Parcelable createFromParcel(Parcel parcel) {
            return new TrainTogetherFilter$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public TrainTogetherFilter$$Parcelable[] newArray(int size) {
            return new TrainTogetherFilter$$Parcelable[size];
        }
    };

    public static TrainTogetherFilter read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (TrainTogetherFilter) identityMap.get(identity);
            }
        } else {
            // Reserving a slot before the fields are read lets a reference back to this same
            // instance be caught by the isReserved branch as a loop instead of recursing.
            int reservation = identityMap.reserve();
            TrainTogetherFilter filter = new TrainTogetherFilter();
            identityMap.put(reservation, filter);
            filter.studioId = parcel.readString();
            String genderName = parcel.readString();
            // Enum.valueOf throws IllegalArgumentException if the stored name matches no Gender
            // constant.
            filter.gender = genderName == null ? null : Enum.valueOf(Gender.class, genderName);
            filter.city = parcel.readString();
            filter.cityFull = parcel.readString();
            filter.studioName = parcel.readString();
            filter.sport = parcel.readString();
            // Registering the filter under the identity read from the parcel lets later references
            // to that key return this same instance.
            identityMap.put(identity, filter);
            return filter;
        }
    }
}
