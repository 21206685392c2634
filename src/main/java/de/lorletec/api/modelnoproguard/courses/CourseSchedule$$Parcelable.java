/*
 * Converts a CourseSchedule to and from an Android Parcel, including its parent chain, images,
 * holidays, per-weekday Schedule lists and the disabled-slot map. write first emits an identity
 * key and then every field in a fixed order, and read consumes exactly the same order, so the two
 * methods must always change together. One IdentityCollection is threaded through all nested reads
 * and writes, including Image$$Parcelable, ScheduleHoliday$$Parcelable and Schedule$$Parcelable.
 * An instance met a second time is written only as its key, and on reading it resolves to the same
 * object, which keeps shared references and parent links intact.
 */
package de.lorletec.api.modelnoproguard.courses;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import de.lorletec.model.common.Image$$Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one CourseSchedule so it can travel where a Parcelable is expected; getParcel hands back
 * the wrapped instance.
 */
public class CourseSchedule$$Parcelable implements Parcelable, ParcelWrapper<CourseSchedule> {

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<CourseSchedule$$Parcelable> CREATOR = new Creator<CourseSchedule$$Parcelable>() {
        @Override
        public CourseSchedule$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection per parcel: shared instances are only resolved within one
            // parcel.
            return new CourseSchedule$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CourseSchedule$$Parcelable[] newArray(int size) {
            return new CourseSchedule$$Parcelable[size];
        }
    };
    /**
     * The instance that writeToParcel serializes and getParcel returns.
     */
    private CourseSchedule courseSchedule$$0;

    public CourseSchedule$$Parcelable(CourseSchedule courseSchedule$$2) {
        courseSchedule$$0 = courseSchedule$$2;
    }

    /**
     * Rebuilds one CourseSchedule from the current parcel position, resolving back-references
     * through objectStore, and recurses into parent with the same store.
     */
    public static CourseSchedule read(Parcel parcel, IdentityCollection objectStore) {
        CourseSchedule schedule;
        // The leading int is either the key of an instance already rebuilt from this parcel (a
        // back-reference) or the key of a new one whose fields follow.
        int copyID = parcel.readInt();
        if (objectStore.containsKey(copyID)) {
            // A reserved key means a slot was taken but no object was stored in it yet. Here the
            // new instance is stored right after reserving, so that state cannot arise for this
            // type.
            if (objectStore.isReserved(copyID)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization " + "cannot continue.  This error is most likely due to using @ParcelConstructor or " + "@ParcelFactory.");
            }
            schedule = (CourseSchedule) objectStore.get(copyID);
        } else {
            // The empty instance is registered before any field is read. A cycle that leads back
            // to it, for example through parent, therefore gets this same partly filled object
            // instead of recursing forever.
            int reservedIndex = objectStore.reserve();
            schedule = new CourseSchedule();
            objectStore.put(reservedIndex, schedule);
            // From here on fields are read in exactly the order write emits them; adding or moving
            // a field in only one of the two methods shifts every later read.
            schedule.instructorAvatarUrl = parcel.readString();
            // The parent comes through the same store, so a parent already read earlier in this
            // parcel returns as that same instance.
            schedule.parent = read(parcel, objectStore);
            schedule.instructorAvatarCloudId = parcel.readString();
            schedule.thumb = Image$$Parcelable.read(parcel, objectStore);
            schedule.description = parcel.readString();
            schedule.instructorAvatarH = parcel.readInt();
            schedule.likeCount = parcel.readInt();
            schedule.video = Image$$Parcelable.read(parcel, objectStore);
            schedule.title = parcel.readString();
            schedule.shareCount = parcel.readInt();
            schedule.uid = parcel.readString();
            // Map header: -1 stands for a null map and any other value is the entry count. For
            // example, 2 is followed by two key/set pairs, and each set carries its own count, or
            // -1 for a null set.
            int storeIdx = parcel.readInt();
            Map<String, Set<String>> strings = null;
            if (storeIdx < 0) {
                strings = null;
            } else {
                strings = new HashMap<>(MapsUtil.initialHashMapCapacity(storeIdx));
                for (int i = 0; i < storeIdx; i++) {
                    String string = parcel.readString();
                    Set<String> hashSet;
                    int numberOfEntries = parcel.readInt();
                    if (numberOfEntries < 0) {
                        hashSet = null;
                    } else {
                        hashSet = new HashSet<>(numberOfEntries);
                        for (int numberIdx = 0; numberIdx < numberOfEntries; numberIdx++) {
                            hashSet.add(parcel.readString());
                        }
                    }
                    strings.put(string, hashSet);
                }
            }
            //noinspection unchecked
            schedule.disabledSlots = strings;
            schedule.dayOfWeek = parcel.readInt();
            schedule.rateCount = parcel.readInt();
            int elemCount = parcel.readInt();
            List<ScheduleHoliday> holidays = null;
            if (elemCount >= 0) {
                holidays = new ArrayList<>(elemCount);
                for (int elemIdx = 0; elemIdx < elemCount; elemIdx++) {
                    holidays.add(ScheduleHoliday$$Parcelable.read(parcel, objectStore));
                }
            }
            schedule.holidays = holidays;
            schedule.poiId = parcel.readString();
            schedule.courseId = parcel.readString();
            // The Date goes through Java serialization, and Parcel's serializable methods carry
            // null as well.
            schedule.day = (Date) parcel.readSerializable();
            schedule.instructorName = parcel.readString();
            // Booleans travel as ints; only 1 reads as true.
            schedule.isRated = parcel.readInt() == 1;
            schedule.start = parcel.readString();
            schedule.isLiked = parcel.readInt() == 1;
            schedule.instructorAvatarCloudName = parcel.readString();
            schedule.commentCount = parcel.readInt();
            // SparseArray header: -1 means null, otherwise the number of key/list pairs. Each list
            // has its own count, or -1 for null.
            int storeIdx1 = parcel.readInt();
            SparseArray<List<Schedule>> schedules = null;
            if (storeIdx1 >= 0) {
                schedules = new SparseArray<>(storeIdx1);
                for (int storeIdx2 = 0; storeIdx2 < storeIdx1; storeIdx2++) {
                    int key = parcel.readInt();
                    List<Schedule> schedules_1;
                    int elemCount1 = parcel.readInt();
                    if (elemCount1 < 0) {
                        schedules_1 = null;
                    } else {
                        schedules_1 = new ArrayList<>(elemCount1);
                        for (int elemIdx = 0; elemIdx < elemCount1; elemIdx++) {
                            schedules_1.add(Schedule$$Parcelable.read(parcel, objectStore));
                        }
                    }
                    // The writer walks keyAt in index order, which is ascending key order, so
                    // append receives the keys already sorted.
                    schedules.append(key, schedules_1);
                }
            }
            //noinspection unchecked
            schedule.schedule = schedules;
            schedule.stop = parcel.readString();
            schedule.avgRate = parcel.readFloat();
            schedule.location = parcel.readString();
            schedule.instructorAvatarW = parcel.readInt();
            schedule.isShared = parcel.readInt() == 1;
            schedule.instructorId = parcel.readString();
            // The finished object is stored under the key taken from the parcel, so later
            // back-references with that key resolve to it.
            objectStore.put(copyID, schedule);
        }
        return schedule;
    }

    /**
     * Writes either a back-reference or a full copy. getKey yields -1 for an unseen instance, in
     * which case put assigns a new key that is written ahead of the fields. If B.parent is A and A
     * was written first, B's parent slot holds only A's key, which ends the recursion.
     */
    public static void write(CourseSchedule courseSchedule, Parcel parcel, int i, IdentityCollection objectStore) {
        int existingIndex = objectStore.getKey(courseSchedule);
        if (existingIndex != -1) {
            parcel.writeInt(existingIndex);
        } else {
            parcel.writeInt(objectStore.put(courseSchedule));
            parcel.writeString(courseSchedule.instructorAvatarUrl);
            // The parent is written at the same position where read expects it, using the same
            // store so that shared parents are not duplicated.
            write(courseSchedule.parent, parcel, i, objectStore);
            parcel.writeString(courseSchedule.instructorAvatarCloudId);
            Image$$Parcelable.write(courseSchedule.thumb, parcel, i, objectStore);
            parcel.writeString(courseSchedule.description);
            parcel.writeInt(courseSchedule.instructorAvatarH);
            parcel.writeInt(courseSchedule.likeCount);
            Image$$Parcelable.write(courseSchedule.video, parcel, i, objectStore);
            parcel.writeString(courseSchedule.title);
            parcel.writeInt(courseSchedule.shareCount);
            parcel.writeString(courseSchedule.uid);
            // -1 keeps a null map apart from an empty one, which writes 0 and nothing after it.
            if (courseSchedule.disabledSlots == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(courseSchedule.disabledSlots.size());
                for (Map.Entry<String, Set<String>> entry : courseSchedule.disabledSlots.entrySet()) {
                    parcel.writeString(entry.getKey());
                    if (entry.getValue() == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(entry.getValue().size());
                        for (String string : entry.getValue()) {
                            parcel.writeString(string);
                        }
                    }
                }
            }
            parcel.writeInt(courseSchedule.dayOfWeek);
            parcel.writeInt(courseSchedule.rateCount);
            if (courseSchedule.holidays == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(courseSchedule.holidays.size());
                for (ScheduleHoliday scheduleHoliday : courseSchedule.holidays) {
                    ScheduleHoliday$$Parcelable.write(scheduleHoliday, parcel, i, objectStore);
                }
            }
            parcel.writeString(courseSchedule.poiId);
            parcel.writeString(courseSchedule.courseId);
            // Written with Java serialization to match readSerializable on the read side.
            parcel.writeSerializable(courseSchedule.day);
            parcel.writeString(courseSchedule.instructorName);
            parcel.writeInt(courseSchedule.isRated ? 1 : 0);
            parcel.writeString(courseSchedule.start);
            parcel.writeInt(courseSchedule.isLiked ? 1 : 0);
            parcel.writeString(courseSchedule.instructorAvatarCloudName);
            parcel.writeInt(courseSchedule.commentCount);
            if (courseSchedule.schedule == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(courseSchedule.schedule.size());
                // Iterating by index visits keys in ascending order; each key is followed by its
                // list count (-1 for null) and then the Schedule entries.
                for (int storeIdx = 0; storeIdx < courseSchedule.schedule.size(); storeIdx++) {
                    parcel.writeInt(courseSchedule.schedule.keyAt(storeIdx));
                    if (courseSchedule.schedule.valueAt(storeIdx) == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(courseSchedule.schedule.valueAt(storeIdx).size());
                        for (Schedule schedule : courseSchedule.schedule.valueAt(storeIdx)) {
                            Schedule$$Parcelable.write(schedule, parcel, i, objectStore);
                        }
                    }
                }
            }
            parcel.writeString(courseSchedule.stop);
            parcel.writeFloat(courseSchedule.avgRate);
            parcel.writeString(courseSchedule.location);
            parcel.writeInt(courseSchedule.instructorAvatarW);
            parcel.writeInt(courseSchedule.isShared ? 1 : 0);
            parcel.writeString(courseSchedule.instructorId);
        }
    }

    /**
     * Returns 0 because the wrapped object carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts with a new IdentityCollection, so keys begin afresh, just as
        // createFromParcel starts with an empty store. The flags are passed on to the nested
        // writers.
        write(courseSchedule$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public CourseSchedule getParcel() {
        return courseSchedule$$0;
    }
}
