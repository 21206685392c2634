/*
 * Flattens an HoursSchedule into an Android Parcel and rebuilds it, passing each contained
 * Schedule to Schedule$$Parcelable.write or read together with one shared IdentityCollection.
 * CREATOR and writeToParcel are the Android entry points; each creates a new IdentityCollection
 * and calls the static read or write. A record is an identity int followed by eight
 * length-prefixed lists in a fixed order. read must consume those lists in exactly the order write
 * produced them, since the parcel carries no field names.
 */
package de.lorletec.api.modelnoproguard.courses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

/**
 * Wrapper around one HoursSchedule: getParcel returns the instance passed to the constructor, or
 * the one rebuilt by createFromParcel.
 */
public class HoursSchedule$$Parcelable
    implements Parcelable, ParcelWrapper<HoursSchedule>
{

    private HoursSchedule hoursSchedule$$0;
    public static final Parcelable.Creator<HoursSchedule$$Parcelable> CREATOR = new Creator<HoursSchedule$$Parcelable>() {


        public HoursSchedule$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel gets its own new IdentityCollection. writeToParcel likewise creates a new
            // one per call.
            return new HoursSchedule$$Parcelable(HoursSchedule$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public HoursSchedule$$Parcelable[] newArray(int size) {
            return new HoursSchedule$$Parcelable[size] ;
        }

    }
    ;

    public HoursSchedule$$Parcelable(HoursSchedule hoursSchedule$$2) {
        hoursSchedule$$0 = hoursSchedule$$2;
    }

    @Override
    public int describeContents() {
        // Returns 0, the Android value meaning the parcel holds no special objects such as file
        // descriptors.
        return  0;
    }

    public HoursSchedule getParcel() {
        return hoursSchedule$$0;
    }

    /**
     * Reads one HoursSchedule record, starting with its identity int. An identity already in
     * objectStore is a back-reference: write emitted only that int for a repeated instance, so the
     * earlier object is returned and nothing more is read.
     */
    public static HoursSchedule read(Parcel parcel$$1, IdentityCollection objectStore) {
        int identity = parcel$$1 .readInt();
        if (objectStore.containsKey(identity)) {
            if (objectStore.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
             else {
                return ((HoursSchedule) objectStore.get(identity));
            }
        }
        // The new instance is put into objectStore before any list is read. It is stored again
        // under the parcel's identity once every list is set.
        int reservedIndex = objectStore.reserve();
        HoursSchedule hoursSchedule$$1 = new HoursSchedule();
        objectStore.put(reservedIndex, hoursSchedule$$1);
        // The lists are read in the order sunday, saturday, tuesday, wednesday, thursday, friday,
        // holiday, monday, matching write; swapping any two would shift every later value. A size
        // of -1 restores null, and 0 gives an empty list. For example, sundaySize -1 leaves sunday
        // null, while saturdaySize 2 reads two Schedule records back to back.
        int sundaySize = parcel$$1 .readInt();
        ArrayList sundayList = null;
        // Any negative size, not only -1, leaves the list null.
        if (sundaySize >= 0) {
            sundayList = new ArrayList(sundaySize);
            for (int i = 0; (i) < (sundaySize); i++) {
                // The same objectStore is passed down, so a Schedule that write sent as a bare
                // identity resolves to the instance already built in this read.
                sundayList.add(Schedule$$Parcelable.read(parcel$$1 , objectStore));
            }
        }
        hoursSchedule$$1 .sunday = ((java.util.List) sundayList);
        int saturdaySize = parcel$$1 .readInt();
        ArrayList saturdayList = null;
        if (saturdaySize >= 0) {
            saturdayList = new ArrayList(saturdaySize);
            for (int i = 0; (i) < (saturdaySize); i++) {
                saturdayList .add(Schedule$$Parcelable.read(parcel$$1 , objectStore));
            }
        }
        hoursSchedule$$1 .saturday = ((java.util.List) saturdayList);
        int tuesdaySize = parcel$$1 .readInt();
        ArrayList tuesdayList = null;
        if (tuesdaySize >= 0) {
            tuesdayList = new ArrayList(tuesdaySize);
            for (int i = 0; (i) < (tuesdaySize); i++) {
                tuesdayList .add(Schedule$$Parcelable.read(parcel$$1 , objectStore));
            }
        }
        hoursSchedule$$1 .tuesday = ((java.util.List) tuesdayList);
        int wednesdaySize = parcel$$1 .readInt();
        ArrayList wednesdayList = null;
        if (wednesdaySize >= 0) {
            wednesdayList = new ArrayList(wednesdaySize);
            for (int i = 0; (i) < (wednesdaySize); i++) {
                wednesdayList .add(Schedule$$Parcelable.read(parcel$$1 , objectStore));
            }
        }
        hoursSchedule$$1 .wednesday = ((java.util.List) wednesdayList);
        int thursdaySize = parcel$$1 .readInt();
        ArrayList thursdayList = null;
        if (thursdaySize >= 0) {
            thursdayList = new ArrayList(thursdaySize);
            for (int i = 0; (i) < (thursdaySize); i++) {
                thursdayList .add(Schedule$$Parcelable.read(parcel$$1 , objectStore));
            }
        }
        hoursSchedule$$1 .thursday = ((java.util.List) thursdayList);
        int fridaySize = parcel$$1 .readInt();
        ArrayList fridayList = null;
        if (fridaySize >= 0) {
            fridayList = new ArrayList(fridaySize);
            for (int i = 0; (i) < (fridaySize); i++) {
                fridayList .add(Schedule$$Parcelable.read(parcel$$1 , objectStore));
            }
        }
        hoursSchedule$$1 .friday = ((java.util.List) fridayList);
        int holidaySize = parcel$$1 .readInt();
        ArrayList holidayList = null;
        if (holidaySize >= 0) {
            holidayList = new ArrayList(holidaySize);
            for (int i = 0; (i) < (holidaySize); i++) {
                holidayList .add(Schedule$$Parcelable.read(parcel$$1 , objectStore));
            }
        }
        hoursSchedule$$1 .holiday = ((java.util.List) holidayList);
        int mondaySize = parcel$$1 .readInt();
        ArrayList mondayList = null;
        if (mondaySize >= 0) {
            mondayList = new ArrayList(mondaySize);
            for (int i = 0; (i) < (mondaySize); i++) {
                mondayList .add(Schedule$$Parcelable.read(parcel$$1 , objectStore));
            }
        }
        hoursSchedule$$1 .monday = ((java.util.List) mondayList);
        // Registers the finished object under the identity read from the parcel, so later
        // back-references to that identity return it.
        objectStore.put(identity, hoursSchedule$$1);
        return hoursSchedule$$1;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        // A fresh IdentityCollection per call; every nested Schedule write below shares it.
        write(hoursSchedule$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * Writes either a bare identity for an instance objectStore already holds (getKey returns
     * something other than -1), or a new key from objectStore.put followed by all eight lists. For
     * example, writing the same HoursSchedule twice with one store emits its full record the first
     * time and a single int the second time.
     */
    public static void write(HoursSchedule hoursSchedule$$2, Parcel parcel$$2, int flags, IdentityCollection objectStore) {
        int identity = objectStore.getKey(hoursSchedule$$2);
        if (identity != -1) {
            parcel$$2 .writeInt(identity);
        }
         else {
            // The key returned by put is the identity that read later takes from the parcel.
            parcel$$2 .writeInt(objectStore.put(hoursSchedule$$2));
            // A null list writes only -1, and a non-null list writes its size and then each
            // element, so read can tell null from empty. The order of the blocks below must stay
            // identical to the order in read.
            if (hoursSchedule$$2 .sunday == null) {
                parcel$$2 .writeInt(-1);
            }
             else {
                parcel$$2 .writeInt(hoursSchedule$$2 .sunday .size());
                for (Schedule schedule : hoursSchedule$$2 .sunday) {
                    // Each Schedule goes through the same objectStore, so a Schedule that appears
                    // in two day lists is written in full only once.
                    Schedule$$Parcelable.write(schedule, parcel$$2, flags, objectStore);
                }
            }
            if (hoursSchedule$$2 .saturday == null) {
                parcel$$2 .writeInt(-1);
            }
             else {
                parcel$$2 .writeInt(hoursSchedule$$2 .saturday .size());
                for (Schedule schedule : hoursSchedule$$2 .saturday) {
                    Schedule$$Parcelable.write(schedule, parcel$$2, flags, objectStore);
                }
            }
            if (hoursSchedule$$2 .tuesday == null) {
                parcel$$2 .writeInt(-1);
            }
             else {
                parcel$$2 .writeInt(hoursSchedule$$2 .tuesday .size());
                for (Schedule schedule : hoursSchedule$$2 .tuesday) {
                    Schedule$$Parcelable.write(schedule, parcel$$2, flags, objectStore);
                }
            }
            if (hoursSchedule$$2 .wednesday == null) {
                parcel$$2 .writeInt(-1);
            }
             else {
                parcel$$2 .writeInt(hoursSchedule$$2 .wednesday .size());
                for (Schedule schedule : hoursSchedule$$2 .wednesday) {
                    Schedule$$Parcelable.write(schedule, parcel$$2, flags, objectStore);
                }
            }
            if (hoursSchedule$$2 .thursday == null) {
                parcel$$2 .writeInt(-1);
            }
             else {
                parcel$$2 .writeInt(hoursSchedule$$2 .thursday .size());
                for (Schedule schedule : hoursSchedule$$2 .thursday) {
                    Schedule$$Parcelable.write(schedule, parcel$$2, flags, objectStore);
                }
            }
            if (hoursSchedule$$2 .friday == null) {
                parcel$$2 .writeInt(-1);
            }
             else {
                parcel$$2 .writeInt(hoursSchedule$$2 .friday .size());
                for (Schedule schedule : hoursSchedule$$2 .friday) {
                    Schedule$$Parcelable.write(schedule, parcel$$2, flags, objectStore);
                }
            }
            if (hoursSchedule$$2 .holiday == null) {
                parcel$$2 .writeInt(-1);
            }
             else {
                parcel$$2 .writeInt(hoursSchedule$$2 .holiday .size());
                for (Schedule schedule : hoursSchedule$$2 .holiday) {
                    Schedule$$Parcelable.write(schedule, parcel$$2, flags, objectStore);
                }
            }
            if (hoursSchedule$$2 .monday == null) {
                parcel$$2 .writeInt(-1);
            }
             else {
                parcel$$2 .writeInt(hoursSchedule$$2 .monday .size());
                for (Schedule schedule : hoursSchedule$$2 .monday) {
                    Schedule$$Parcelable.write(schedule, parcel$$2, flags, objectStore);
                }
            }
        }
    }

}
