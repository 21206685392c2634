/*
 * Lets a RoutineCarousel travel as an Android Parcelable. write emits a key and then the entry's
 * fields, passing the nested routine and reminder to Routine$$Parcelable and
 * RoutineReminder$$Parcelable with the same IdentityCollection. read consumes them in the
 * identical order and rebuilds the graph. Because one collection spans the whole top-level write,
 * an object reached twice is written once and read back as a single instance. isPlaceholder is not
 * part of the parcel, so it comes back false.
 */
package de.lorletec.api.modelnoproguard.routine;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class RoutineCarousel$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.api.modelnoproguard.routine.RoutineCarousel>
{

    private de.lorletec.api.modelnoproguard.routine.RoutineCarousel routineCarousel$$0;
    public final static Creator<RoutineCarousel$$Parcelable> CREATOR = new Creator<RoutineCarousel$$Parcelable>() {


        @Override
        public RoutineCarousel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new RoutineCarousel$$Parcelable(RoutineCarousel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public RoutineCarousel$$Parcelable[] newArray(int size) {
            return new RoutineCarousel$$Parcelable[size] ;
        }

    }
    ;

    public RoutineCarousel$$Parcelable(de.lorletec.api.modelnoproguard.routine.RoutineCarousel routineCarousel$$2) {
        routineCarousel$$0 = routineCarousel$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        RoutineCarousel$$Parcelable.write(routineCarousel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(de.lorletec.api.modelnoproguard.routine.RoutineCarousel routineCarousel$$2, android.os.Parcel parcel, int flags, IdentityCollection objectstore) {
        // A key other than -1 means this entry was already written during the current top-level
        // write, so only the key is emitted.
        int index = objectstore.getKey(routineCarousel$$2);
        if ((index != -1)) {
            parcel.writeInt(index);
        } else {
            // The key is registered before the nested routine is written, so back-references from
            // inside it resolve to this entry.
            parcel.writeInt(objectstore.put(routineCarousel$$2));
            Routine$$Parcelable.write(routineCarousel$$2.routine, parcel, flags, objectstore);
            // created is a Date and goes through Java serialization; read casts the result back to
            // Date.
            parcel.writeSerializable(routineCarousel$$2.created);
            parcel.writeString(routineCarousel$$2.id);
            parcel.writeString(routineCarousel$$2.type);
            // day is a primitive int, so unlike the strings and nested objects it needs no null
            // handling.
            parcel.writeInt(routineCarousel$$2.day);
            RoutineReminder$$Parcelable.write(routineCarousel$$2.remind, parcel, flags, objectstore);
        }
    }

    public static de.lorletec.api.modelnoproguard.routine.RoutineCarousel read(android.os.Parcel parcel, IdentityCollection objectstore) {
        int i = parcel.readInt();
        // A known key returns the shared instance, unless it is merely reserved, which means an
        // unfinished object and aborts the read.
        if ((objectstore.containsKey(i) == true)) {
            if ((objectstore.isReserved(i) == true)) {
                throw new ParcelerRuntimeException(("An instance loop was detected whild building Parcelable and " + "deseralization cannot continue.  This error is most likely due to using " + "@ParcelConstructor or @ParcelFactory."));
            } else {
                return ((de.lorletec.api.modelnoproguard.routine.RoutineCarousel) objectstore.get(i));
            }
        } else {
            // Stored before the nested reads so that a reference back to this entry from the
            // routine or reminder finds it.
            int key = objectstore.reserve();
            de.lorletec.api.modelnoproguard.routine.RoutineCarousel routinecarousel$$1 = new de.lorletec.api.modelnoproguard.routine.RoutineCarousel();
            objectstore.put(key, routinecarousel$$1);
            routinecarousel$$1.routine = Routine$$Parcelable.read(parcel, objectstore);
            routinecarousel$$1.created = ((java.util.Date) parcel.readSerializable());
            routinecarousel$$1.id = parcel.readString();
            routinecarousel$$1.type = parcel.readString();
            routinecarousel$$1.day = parcel.readInt();
            routinecarousel$$1.remind = RoutineReminder$$Parcelable.read(parcel, objectstore);
            // Also files the entry under the key read from the parcel.
            objectstore.put(i, routinecarousel$$1);
            return routinecarousel$$1;
        }
    }

    @Override
    public de.lorletec.api.modelnoproguard.routine.RoutineCarousel getParcel() {
        return routineCarousel$$0;
    }

}
