/*
 * Parcels a RoutineLastRoutine by writing a key, then short_desc, media, title and
 * routine_category, and reading them back in the same order. Media and category go to their own
 * wrappers with the shared IdentityCollection, so an object that appears twice in one write is
 * stored once. That also means RoutineCategory$$Parcelable's layout is embedded here, and a change
 * there changes this parcel too.
 */
package de.lorletec.api.modelnoproguard.routine;

import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.media.MediaContainerRoutine$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class RoutineLastRoutine$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.api.modelnoproguard.routine.RoutineLastRoutine>
{

    private de.lorletec.api.modelnoproguard.routine.RoutineLastRoutine routineLastRoutine$$0;
    public final static Creator<RoutineLastRoutine$$Parcelable> CREATOR = new Creator<RoutineLastRoutine$$Parcelable>() {


        @Override
        public RoutineLastRoutine$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new RoutineLastRoutine$$Parcelable(RoutineLastRoutine$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public RoutineLastRoutine$$Parcelable[] newArray(int size) {
            return new RoutineLastRoutine$$Parcelable[size] ;
        }

    }
    ;

    public RoutineLastRoutine$$Parcelable(de.lorletec.api.modelnoproguard.routine.RoutineLastRoutine routineLastRoutine$$2) {
        routineLastRoutine$$0 = routineLastRoutine$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        RoutineLastRoutine$$Parcelable.write(routineLastRoutine$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(de.lorletec.api.modelnoproguard.routine.RoutineLastRoutine routineLastRoutine$$2, android.os.Parcel parcel, int flags, IdentityCollection objectstore) {
        // Any key other than -1 means the object was already written, so only its key goes into
        // the parcel.
        int index = objectstore.getKey(routineLastRoutine$$2);
        if ((index != -1)) {
            parcel.writeInt(index);
        } else {
            // The key is written before the fields so that read can register the object before its
            // nested category is decoded.
            parcel.writeInt(objectstore.put(routineLastRoutine$$2));
            parcel.writeString(routineLastRoutine$$2.short_desc);
            MediaContainerRoutine$$Parcelable.write(routineLastRoutine$$2.media, parcel, flags, objectstore);
            parcel.writeString(routineLastRoutine$$2.title);
            // The category is written through RoutineCategory$$Parcelable, so it carries its own
            // key and may be only a back-reference.
            RoutineCategory$$Parcelable.write(routineLastRoutine$$2.routine_category, parcel, flags, objectstore);
        }
    }

    public static de.lorletec.api.modelnoproguard.routine.RoutineLastRoutine read(android.os.Parcel parcel, IdentityCollection objectstore) {
        int i = parcel.readInt();
        if ((objectstore.containsKey(i) == true)) {
            // A reserved key means an object still under construction was referenced again, which
            // cannot be resolved, so reading stops with an exception.
            if ((objectstore.isReserved(i) == true)) {
                throw new ParcelerRuntimeException(("An instance loop was detected whild building Parcelable and " + "deseralization cannot continue.  This error is most likely due to using " + "@ParcelConstructor or @ParcelFactory."));
            } else {
                return ((de.lorletec.api.modelnoproguard.routine.RoutineLastRoutine) objectstore.get(i));
            }
        } else {
            // The empty instance takes its slot before the nested reads, keeping references back
            // to it resolvable.
            int key = objectstore.reserve();
            de.lorletec.api.modelnoproguard.routine.RoutineLastRoutine routinelastroutine$$1 = new de.lorletec.api.modelnoproguard.routine.RoutineLastRoutine();
            objectstore.put(key, routinelastroutine$$1);
            routinelastroutine$$1.short_desc = parcel.readString();
            routinelastroutine$$1.media = MediaContainerRoutine$$Parcelable.read(parcel, objectstore);
            routinelastroutine$$1.title = parcel.readString();
            routinelastroutine$$1.routine_category = RoutineCategory$$Parcelable.read(parcel, objectstore);
            // Also files the finished object under the key read from the parcel.
            objectstore.put(i, routinelastroutine$$1);
            return routinelastroutine$$1;
        }
    }

    @Override
    public de.lorletec.api.modelnoproguard.routine.RoutineLastRoutine getParcel() {
        return routineLastRoutine$$0;
    }

}
