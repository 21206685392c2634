/*
 * Moves a RoutineCategory through Android Parcels. writeToParcel and CREATOR each start a new
 * IdentityCollection. The static write and read walk duration, sub_title, id, media, title and
 * desc in that exact order, handing media to MediaContainerRoutine$$Parcelable with the same
 * collection. Every instance is preceded by an int key, and one already seen in the same write is
 * written as that key alone.
 */
package de.lorletec.api.modelnoproguard.routine;

import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.media.MediaContainerRoutine$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class RoutineCategory$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.api.modelnoproguard.routine.RoutineCategory>
{

    private de.lorletec.api.modelnoproguard.routine.RoutineCategory routineCategory$$0;
    public final static Creator<RoutineCategory$$Parcelable> CREATOR = new Creator<RoutineCategory$$Parcelable>() {


        @Override
        public RoutineCategory$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new RoutineCategory$$Parcelable(RoutineCategory$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public RoutineCategory$$Parcelable[] newArray(int size) {
            return new RoutineCategory$$Parcelable[size] ;
        }

    }
    ;

    public RoutineCategory$$Parcelable(de.lorletec.api.modelnoproguard.routine.RoutineCategory routineCategory$$2) {
        routineCategory$$0 = routineCategory$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        RoutineCategory$$Parcelable.write(routineCategory$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(de.lorletec.api.modelnoproguard.routine.RoutineCategory routineCategory$$2, android.os.Parcel parcel, int flags, IdentityCollection objectstore) {
        // -1 means this category has not yet been written in this collection.
        int index = objectstore.getKey(routineCategory$$2);
        if ((index != -1)) {
            parcel.writeInt(index);
        } else {
            // Key first, fields after: read relies on this to tell new instances from
            // back-references.
            parcel.writeInt(objectstore.put(routineCategory$$2));
            // duration is an int and always has a value; the strings may be null, which Parcel's
            // writeString accepts.
            parcel.writeInt(routineCategory$$2.duration);
            parcel.writeString(routineCategory$$2.sub_title);
            parcel.writeString(routineCategory$$2.id);
            MediaContainerRoutine$$Parcelable.write(routineCategory$$2.media, parcel, flags, objectstore);
            parcel.writeString(routineCategory$$2.title);
            parcel.writeString(routineCategory$$2.desc);
        }
    }

    public static de.lorletec.api.modelnoproguard.routine.RoutineCategory read(android.os.Parcel parcel, IdentityCollection objectstore) {
        int i = parcel.readInt();
        if ((objectstore.containsKey(i) == true)) {
            // A reserved key means the category is still being built, so reading cannot continue;
            // a filled key returns the earlier instance.
            if ((objectstore.isReserved(i) == true)) {
                throw new ParcelerRuntimeException(("An instance loop was detected whild building Parcelable and " + "deseralization cannot continue.  This error is most likely due to using " + "@ParcelConstructor or @ParcelFactory."));
            } else {
                return ((de.lorletec.api.modelnoproguard.routine.RoutineCategory) objectstore.get(i));
            }
        } else {
            // The blank category is registered before media is read, so any reference back to it
            // from there resolves.
            int key = objectstore.reserve();
            de.lorletec.api.modelnoproguard.routine.RoutineCategory routinecategory$$1 = new de.lorletec.api.modelnoproguard.routine.RoutineCategory();
            objectstore.put(key, routinecategory$$1);
            routinecategory$$1.duration = parcel.readInt();
            routinecategory$$1.sub_title = parcel.readString();
            routinecategory$$1.id = parcel.readString();
            routinecategory$$1.media = MediaContainerRoutine$$Parcelable.read(parcel, objectstore);
            routinecategory$$1.title = parcel.readString();
            routinecategory$$1.desc = parcel.readString();
            // Also files the category under the key taken from the parcel.
            objectstore.put(i, routinecategory$$1);
            return routinecategory$$1;
        }
    }

    @Override
    public de.lorletec.api.modelnoproguard.routine.RoutineCategory getParcel() {
        return routineCategory$$0;
    }

}
