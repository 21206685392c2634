/*
 * Lets a Routine travel inside an Android Parcel. writeToParcel and CREATOR each start a fresh
 * IdentityCollection, and the static write and read methods walk the fields in one fixed order.
 * Nested media and publish entries go to their own wrappers, which share that collection. Every
 * instance is preceded by an int key, and an instance already seen is written as that key alone,
 * so shared references come back as one object. read must consume exactly what write produced, so
 * any added or reordered field has to change both methods together.
 */
package de.lorletec.api.modelnoproguard.routine;

import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.media.MediaContainerRoutine$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Routine$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.api.modelnoproguard.routine.Routine>
{

    /**
     * The wrapped Routine; set only by the constructor and returned unchanged by getParcel.
     */
    private de.lorletec.api.modelnoproguard.routine.Routine routine$$0;
    /**
     * Android rebuilds the wrapper from a Parcel through this public static CREATOR; newArray only
     * allocates an empty array.
     */
    public final static Creator<Routine$$Parcelable> CREATOR = new Creator<Routine$$Parcelable>() {


        @Override
        public Routine$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Each top-level read gets its own fresh IdentityCollection, the same as writeToParcel.
            return new Routine$$Parcelable(Routine$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Routine$$Parcelable[] newArray(int size) {
            return new Routine$$Parcelable[size] ;
        }

    }
    ;

    public Routine$$Parcelable(de.lorletec.api.modelnoproguard.routine.Routine routine$$2) {
        routine$$0 = routine$$2;
    }

    @Override
    public int describeContents() {
        // Nothing special such as a file descriptor is written, so the content bitmask is 0.
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        Routine$$Parcelable.write(routine$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(de.lorletec.api.modelnoproguard.routine.Routine routine$$2, android.os.Parcel parcel, int flags, IdentityCollection objectstore) {
        // getKey yields -1 for an instance not yet registered in this collection; any other value
        // means the same object was already written, so only its key goes out.
        int index = objectstore.getKey(routine$$2);
        if ((index != -1)) {
            parcel.writeInt(index);
        } else {
            // Registering before the fields gives the routine its key first, so a nested object
            // that refers back to it is written as that key instead of recursing again.
            parcel.writeInt(objectstore.put(routine$$2));
            parcel.writeString(routine$$2.reminder_text);
            // Booleans travel as 1 or 0; read treats only 1 as true.
            parcel.writeInt(((routine$$2.reminder)? 1 : 0));
            MediaContainerRoutine$$Parcelable.write(routine$$2.notification_media, parcel, flags, objectstore);
            // A null list is written as -1 and an empty list as 0. Each Integer then gets a flag,
            // -1 for null or 1 followed by its value, so [5, null] becomes 2, 1, 5, -1.
            if ((routine$$2.reminder_interval == null)) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(routine$$2 .reminder_interval.size());
                for (java.lang.Integer integer$$1 : routine$$2 .reminder_interval) {
                if ((integer$$1 == null)) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeInt(integer$$1);
                }
                }
            }
            parcel.writeString(routine$$2.short_reminder_text);
            MediaContainerRoutine$$Parcelable.write(routine$$2.media, parcel, flags, objectstore);
            parcel.writeString(routine$$2.title);
            parcel.writeString(routine$$2.routine_category);
            parcel.writeString(routine$$2.listThumb);
            parcel.writeInt(((routine$$2.isReminder)? 1 : 0));
            parcel.writeString(routine$$2.reminder_title);
            if ((routine$$2.publish == null)) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(routine$$2 .publish.size());
                // Each RoutinePublish goes through its own write with the same collection, so an
                // entry that repeats is written once and then referenced by key.
                for (de.lorletec.api.modelnoproguard.routine.RoutinePublish routinepublish$$1 : routine$$2 .publish) {
                    RoutinePublish$$Parcelable.write(routinepublish$$1, parcel, flags, objectstore);
                }
            }
            parcel.writeString(routine$$2.id);
            parcel.writeString(routine$$2.short_desc);
            parcel.writeString(routine$$2.desc);
        }
    }

    public static de.lorletec.api.modelnoproguard.routine.Routine read(android.os.Parcel parcel, IdentityCollection objectstore) {
        // The first int is the key the writer emitted, either for a new instance or as a
        // back-reference.
        int i = parcel.readInt();
        if ((objectstore.containsKey(i) == true)) {
            // A key that is only reserved belongs to an object whose read has not finished, so
            // there is nothing complete to return and reading stops with an exception.
            if ((objectstore.isReserved(i) == true)) {
                throw new ParcelerRuntimeException(("An instance loop was detected whild building Parcelable and " + "deseralization cannot continue.  This error is most likely due to using " + "@ParcelConstructor or @ParcelFactory."));
            } else {
                // A filled key returns the instance read earlier, which keeps shared references
                // shared after unmarshalling.
                return ((de.lorletec.api.modelnoproguard.routine.Routine) objectstore.get(i));
            }
        } else {
            // The empty Routine is stored under a reserved key before any field is read, so a
            // nested back-reference to it finds a filled slot rather than a reserved one.
            int key = objectstore.reserve();
            de.lorletec.api.modelnoproguard.routine.Routine routine$$1 = new de.lorletec.api.modelnoproguard.routine.Routine();
            objectstore.put(key, routine$$1);
            routine$$1.reminder_text = parcel.readString();
            routine$$1.reminder = parcel.readInt() == 1;
            routine$$1.notification_media = MediaContainerRoutine$$Parcelable.read(parcel, objectstore);
            java.util.ArrayList<java.lang.Integer> list$$2;
            int i$$1 = parcel.readInt();
            // Mirrors write: a negative count restores null instead of an empty list.
            if ((i$$1 < (0))) {
                list$$2 = null;
            } else {
                list$$2 = (new java.util.ArrayList<java.lang.Integer>(i$$1));
                for (int i$$2 = 0; (i$$2 < i$$1); i$$2++) {
                    java.lang.Integer value = null;
                    // Reads the per-element flag; only a non-negative flag is followed by the
                    // actual value.
                    if ((parcel.readInt() < (0))) {
                        value = null;
                    } else {
                        value = parcel.readInt();
                    }
                    list$$2.add(value);

                }
            }
            routine$$1.reminder_interval = list$$2;
            routine$$1.short_reminder_text = parcel.readString();
            routine$$1.media = MediaContainerRoutine$$Parcelable.read(parcel, objectstore);
            routine$$1.title = parcel.readString();
            routine$$1.routine_category = parcel.readString();
            routine$$1.listThumb = parcel.readString();
            routine$$1.isReminder = parcel.readInt() == 1;
            routine$$1.reminder_title = parcel.readString();
            java.util.ArrayList<de.lorletec.api.modelnoproguard.routine.RoutinePublish> list$$3;
            int i$$10 = parcel.readInt();
            if ((i$$10 < (0))) {
                list$$3 = null;
            } else {
                list$$3 = (new java.util.ArrayList<de.lorletec.api.modelnoproguard.routine.RoutinePublish>(i$$10));
                for (int i$$11 = 0; (i$$11 < i$$10); i$$11++) {
                    de.lorletec.api.modelnoproguard.routine.RoutinePublish value$$35 = null;
                    value$$35 = RoutinePublish$$Parcelable.read(parcel, objectstore);
                    list$$3.add(value$$35);

                }
            }
            routine$$1.publish = list$$3;
            routine$$1.id = parcel.readString();
            routine$$1.short_desc = parcel.readString();
            routine$$1.desc = parcel.readString();
            // Also files the finished routine under the key read from the parcel, which later
            // back-references use.
            objectstore.put(i, routine$$1);
            return routine$$1;
        }
    }

    @Override
    public de.lorletec.api.modelnoproguard.routine.Routine getParcel() {
        return routine$$0;
    }

}
