/*
 * Moves a ScheduleHoliday through a Parcel as an identity int followed by date, uid, stop, the
 * instructor record, start and location, and reads them back in exactly that order. The instructor
 * is delegated to SimpleProfile$$Parcelable with the same IdentityCollection. CREATOR and
 * writeToParcel each create a new store; within one store, a repeated instance is written only as
 * its identity and read back as the same object.
 */
package de.lorletec.api.modelnoproguard.courses;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.profile.SimpleProfile$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ScheduleHoliday$$Parcelable
    implements Parcelable, ParcelWrapper<ScheduleHoliday>
{

    private ScheduleHoliday scheduleHoliday$$0;
    public static final Parcelable.Creator<ScheduleHoliday$$Parcelable> CREATOR = new Creator<ScheduleHoliday$$Parcelable>() {


        public ScheduleHoliday$$Parcelable createFromParcel(Parcel parcel) {
            return new ScheduleHoliday$$Parcelable(ScheduleHoliday$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ScheduleHoliday$$Parcelable[] newArray(int size) {
            return new ScheduleHoliday$$Parcelable[size] ;
        }

    }
    ;

    public ScheduleHoliday$$Parcelable(ScheduleHoliday scheduleHoliday$$2) {
        scheduleHoliday$$0 = scheduleHoliday$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    public ScheduleHoliday getParcel() {
        return scheduleHoliday$$0;
    }

    /**
     * A known identity returns the earlier instance without reading further. Otherwise a new
     * ScheduleHoliday is registered under a reserved index before its fields, and under the
     * identity after them.
     */
    public static ScheduleHoliday read(Parcel parcel$$1, IdentityCollection objectStore) {
        int identity = parcel$$1 .readInt();
        if (objectStore.containsKey(identity)) {
            if (objectStore.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
             else {
                return ((ScheduleHoliday) objectStore.get(identity));
            }
        }
        int reservedIndex = objectStore.reserve();
        ScheduleHoliday scheduleHoliday$$1 = new ScheduleHoliday();
        objectStore.put(reservedIndex, scheduleHoliday$$1);
        scheduleHoliday$$1 .date = ((java.util.Date) parcel$$1 .readSerializable());
        scheduleHoliday$$1 .uid = parcel$$1 .readString();
        scheduleHoliday$$1 .stop = parcel$$1 .readString();
        // The instructor record sits between stop and start in the layout, and it shares
        // objectStore with the enclosing read.
        scheduleHoliday$$1 .instructor = SimpleProfile$$Parcelable.read(parcel$$1 , objectStore);
        scheduleHoliday$$1 .start = parcel$$1 .readString();
        scheduleHoliday$$1 .location = parcel$$1 .readString();
        objectStore.put(identity, scheduleHoliday$$1);
        return scheduleHoliday$$1;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(scheduleHoliday$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * Writes only the identity for an instance objectStore already knows; otherwise it writes
     * put's new key and then the fields in the order read expects.
     */
    public static void write(ScheduleHoliday scheduleHoliday$$2, Parcel parcel$$2, int flags, IdentityCollection objectStore) {
        int identity = objectStore.getKey(scheduleHoliday$$2);
        if (identity != -1) {
            parcel$$2 .writeInt(identity);
        }
         else {
            parcel$$2 .writeInt(objectStore.put(scheduleHoliday$$2));
            parcel$$2 .writeSerializable(scheduleHoliday$$2 .date);
            parcel$$2 .writeString(scheduleHoliday$$2 .uid);
            parcel$$2 .writeString(scheduleHoliday$$2 .stop);
            // The instructor is written with the same objectStore, keeping the keys that write
            // assigns aligned with what read restores.
            SimpleProfile$$Parcelable.write(scheduleHoliday$$2 .instructor, parcel$$2, flags, objectStore);
            parcel$$2 .writeString(scheduleHoliday$$2 .start);
            parcel$$2 .writeString(scheduleHoliday$$2 .location);
        }
    }

}
