/*
 * Writes a Schedule into a Parcel as an identity int followed by its fields in one fixed order,
 * and reads them back in that same order. The nested MediaSimple is handled by
 * MediaSimple$$Parcelable with the same IdentityCollection. HoursSchedule$$Parcelable calls the
 * static read and write directly for each list entry, while CREATOR and writeToParcel start a
 * fresh store on each call. Only the fields named in write cross the parcel, so instructor_profile
 * and replacement_instructor come back null.
 */
package de.lorletec.api.modelnoproguard.courses;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.base.MediaSimple$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Schedule$$Parcelable
    implements Parcelable, ParcelWrapper<Schedule>
{

    private Schedule schedule$$0;
    public static final Parcelable.Creator<Schedule$$Parcelable> CREATOR = new Creator<Schedule$$Parcelable>() {


        public Schedule$$Parcelable createFromParcel(Parcel parcel) {
            return new Schedule$$Parcelable(Schedule$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Schedule$$Parcelable[] newArray(int size) {
            return new Schedule$$Parcelable[size] ;
        }

    }
    ;

    public Schedule$$Parcelable(Schedule schedule$$2) {
        schedule$$0 = schedule$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    public Schedule getParcel() {
        return schedule$$0;
    }

    /**
     * If the identity is already in objectStore, the earlier Schedule is returned without reading
     * any fields. Otherwise a new Schedule is registered and filled field by field.
     */
    public static Schedule read(Parcel parcel$$1, IdentityCollection objectStore) {
        int identity = parcel$$1 .readInt();
        if (objectStore.containsKey(identity)) {
            if (objectStore.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
             else {
                return ((Schedule) objectStore.get(identity));
            }
        }
        int reservedIndex = objectStore.reserve();
        Schedule schedule$$1 = new Schedule();
        objectStore.put(reservedIndex, schedule$$1);
        // Dates go through readSerializable, pairing with writeSerializable in write, so a null
        // date is restored as null.
        schedule$$1 .date = ((java.util.Date) parcel$$1 .readSerializable());
        // Carrying the cached avatar URL means getInstructorAvatar on the rebuilt object returns
        // it without building it again.
        schedule$$1 .instructorAvatarUrl = parcel$$1 .readString();
        schedule$$1 .instructorName = parcel$$1 .readString();
        schedule$$1 .instructorAvatarCloudId = parcel$$1 .readString();
        schedule$$1 .start = parcel$$1 .readString();
        // The boolean travels as an int: 1 restores true and any other value false, matching the 1
        // or 0 that write emits.
        schedule$$1 .is_hidden = ((parcel$$1 .readInt()) == 1) ;
        schedule$$1 .replacement_date = ((java.util.Date) parcel$$1 .readSerializable());
        schedule$$1 .instructorAvatarH = parcel$$1 .readInt();
        // Follows the same size convention as the day lists: a negative size gives null, and for
        // example 3 reads three serialized Dates.
        int datesSize = parcel$$1 .readInt();
        ArrayList arrayList = null;
        if (datesSize >= 0) {
            arrayList = new ArrayList(datesSize);
            for (int i = 0; (i) < (datesSize); i++) {
                arrayList .add(((java.util.Date) parcel$$1 .readSerializable()));
            }
        }
        schedule$$1 .cancellation_dates = ((java.util.ArrayList) arrayList);
        // The MediaSimple record sits between the cancellation dates and
        // instructorAvatarCloudName, and it is read with the shared objectStore.
        schedule$$1 .media = MediaSimple$$Parcelable.read(parcel$$1 , objectStore);
        schedule$$1 .instructorAvatarCloudName = parcel$$1 .readString();
        schedule$$1 .uid = parcel$$1 .readString();
        schedule$$1 .dayOfWeek = parcel$$1 .readInt();
        schedule$$1 .stop = parcel$$1 .readString();
        schedule$$1 .startHour = parcel$$1 .readInt();
        schedule$$1 .location = parcel$$1 .readString();
        schedule$$1 .instructorAvatarW = parcel$$1 .readInt();
        schedule$$1 .instructorId = parcel$$1 .readString();
        objectStore.put(identity, schedule$$1);
        return schedule$$1;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(schedule$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * Field order here defines the record layout that read consumes. Adding, removing or moving a
     * field requires the same change in read, or every following value is misread.
     */
    public static void write(Schedule schedule$$2, Parcel parcel$$2, int flags, IdentityCollection objectStore) {
        int identity = objectStore.getKey(schedule$$2);
        if (identity != -1) {
            parcel$$2 .writeInt(identity);
        }
         else {
            parcel$$2 .writeInt(objectStore.put(schedule$$2));
            parcel$$2 .writeSerializable(schedule$$2 .date);
            parcel$$2 .writeString(schedule$$2 .instructorAvatarUrl);
            parcel$$2 .writeString(schedule$$2 .instructorName);
            parcel$$2 .writeString(schedule$$2 .instructorAvatarCloudId);
            parcel$$2 .writeString(schedule$$2 .start);
            // Encoded as 1 or 0 because read compares the int with 1.
            parcel$$2 .writeInt((schedule$$2 .is_hidden) ? (1) : (0));
            parcel$$2 .writeSerializable(schedule$$2 .replacement_date);
            parcel$$2 .writeInt(schedule$$2 .instructorAvatarH);
            // -1 marks a null list, and 0 marks an empty one.
            if (schedule$$2 .cancellation_dates == null) {
                parcel$$2 .writeInt(-1);
            }
             else {
                parcel$$2 .writeInt(schedule$$2 .cancellation_dates .size());
                for (java.util.Date date : schedule$$2 .cancellation_dates) {
                    parcel$$2 .writeSerializable(date);
                }
            }
            MediaSimple$$Parcelable.write(schedule$$2 .media, parcel$$2, flags, objectStore);
            parcel$$2 .writeString(schedule$$2 .instructorAvatarCloudName);
            parcel$$2 .writeString(schedule$$2 .uid);
            parcel$$2 .writeInt(schedule$$2 .dayOfWeek);
            parcel$$2 .writeString(schedule$$2 .stop);
            parcel$$2 .writeInt(schedule$$2 .startHour);
            parcel$$2 .writeString(schedule$$2 .location);
            parcel$$2 .writeInt(schedule$$2 .instructorAvatarW);
            parcel$$2 .writeString(schedule$$2 .instructorId);
        }
    }

}
