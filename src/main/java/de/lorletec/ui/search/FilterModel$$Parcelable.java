/*
 * Turns a FilterModel into an Android Parcel and back, using Parceler's IdentityCollection to
 * track instances. write emits an int key and then, for a model not yet in the store, all fourteen
 * fields in a fixed order. read consumes that same order and rebuilds the model. writeToParcel and
 * CREATOR.createFromParcel each open a fresh store and delegate to the static methods. The wrapper
 * itself only holds the model for getParcel.
 */
package de.lorletec.ui.search;

import android.os.Parcel;
import android.os.Parcelable;

import app.model3.Gender;

import profiletypes.AgeInterval;
import profiletypes.ProfessionType;
import profiletypes.Sport;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class FilterModel$$Parcelable
    implements Parcelable, ParcelWrapper<FilterModel>
{

    /**
     * This is the wrapped model; getParcel returns this same reference.
     */
    private FilterModel filterModel;

    public FilterModel$$Parcelable(FilterModel filterModel) {
        this.filterModel = filterModel;
    }

    @Override
    public FilterModel getParcel() {
        return filterModel;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(filterModel, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(FilterModel filterModel$$0, android.os.Parcel parcel$$1, int flags, IdentityCollection objectStore$$0) {
        // When getKey gives anything but -1, only that int is written and no fields follow, so an
        // instance met again in the same store is not written twice.
        int taskVar$$0 = objectStore$$0 .getKey(filterModel$$0);
        if (taskVar$$0 != -1) {
            parcel$$1 .writeInt(objectStore$$0 .getKey(filterModel$$0));
        } else {
            // put registers the model and returns its new key. That key is the leading int read
            // later uses to store the rebuilt instance.
            parcel$$1 .writeInt(objectStore$$0 .put(filterModel$$0));
            // Enums travel as their name() strings, with null for an unset value. read turns them
            // back with Enum.valueOf, which throws IllegalArgumentException for a name the enum
            // type does not have.
            parcel$$1 .writeString(((filterModel$$0 .profession) == null)?null:filterModel$$0 .profession.name());
            parcel$$1 .writeString(filterModel$$0 .country);
            parcel$$1 .writeString(filterModel$$0 .locationName);
            parcel$$1 .writeString(((filterModel$$0 .gender) == null)?null:filterModel$$0 .gender.name());
            parcel$$1 .writeString(filterModel$$0 .city);
            parcel$$1 .writeString(filterModel$$0 .cityFull);
            parcel$$1 .writeString(((filterModel$$0 .subprofession) == null)?null:filterModel$$0 .subprofession.name());
            parcel$$1 .writeString(filterModel$$0 .sort);
            // A nullable Boolean needs a presence int: -1 for null, otherwise 1 followed by the
            // value. For example, false is written as 1 then 0, and true as 1 then 1.
            if (filterModel$$0 .lookingForPartner == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(((filterModel$$0 .lookingForPartner)?1:0));
            }
            parcel$$1 .writeString(filterModel$$0 .locationId);
            parcel$$1 .writeString(filterModel$$0 .forcedProject);
            // The write order differs from the field declaration order; for example, sport comes
            // after forcedProject here. read relies on exactly this order, so any added or moved
            // field must change both methods the same way.
            parcel$$1 .writeString(filterModel$$0 .sport);
            parcel$$1 .writeString(((filterModel$$0 .age) == null)?null:filterModel$$0 .age.name());
            parcel$$1 .writeString(filterModel$$0 .username);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    public static FilterModel read(android.os.Parcel parcel$$2, IdentityCollection objectStore$$1) {
        // This leading int is either a key already in the store or the key that put assigned
        // during write.
        int taskVar$$1 = parcel$$2 .readInt();
        // When containsKey accepts the leading int, no fields are read. The stored instance is returned, or
        // an exception is thrown if isReserved reports it.
        if (objectStore$$1 .containsKey(taskVar$$1)) {
            if (objectStore$$1 .isReserved(taskVar$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((FilterModel) objectStore$$1 .get(taskVar$$1));
        } else {
            // reserve gives a placeholder key. The new, still empty instance is stored under it
            // while its fields are read.
            int taskVar$$2 = objectStore$$1 .reserve();
            // The empty instance is registered through put before its fields are read.
            FilterModel filterModel$$1 = new FilterModel();
            objectStore$$1 .put(taskVar$$2, filterModel$$1);
            String obj$$0 = parcel$$2 .readString();
            filterModel$$1 .profession = ((obj$$0 == null)?null:Enum.valueOf(ProfessionType.class, obj$$0));
            filterModel$$1 .country = parcel$$2 .readString();
            filterModel$$1 .locationName = parcel$$2 .readString();
            String obj$$1 = parcel$$2 .readString();
            filterModel$$1 .gender = ((obj$$1 == null)?null:Enum.valueOf(Gender.class, obj$$1));
            filterModel$$1 .city = parcel$$2 .readString();
            filterModel$$1 .cityFull = parcel$$2 .readString();
            String obj$$2 = parcel$$2 .readString();
            filterModel$$1 .subprofession = ((obj$$2 == null)?null:Enum.valueOf(Sport.class, obj$$2));
            filterModel$$1 .sort = parcel$$2 .readString();
            Boolean boolean$$1;
            Boolean boolean$$0 = null;
            // Reverses the Boolean encoding. A first int of -1 fails the >= 0 test and gives null
            // without a second read. A first int of 1 leads to reading the second int, where 1
            // gives true and 0 gives false.
            if (!(parcel$$2 .readInt() >= 0)) {
                boolean$$1 = boolean$$0;
            } else {
                boolean$$1 = parcel$$2 .readInt() == 1;
            }
            filterModel$$1 .lookingForPartner = boolean$$1;
            filterModel$$1 .locationId = parcel$$2 .readString();
            filterModel$$1 .forcedProject = parcel$$2 .readString();
            filterModel$$1 .sport = parcel$$2 .readString();
            String obj$$3 = parcel$$2 .readString();
            filterModel$$1 .age = ((obj$$3 == null)?null:Enum.valueOf(AgeInterval.class, obj$$3));
            filterModel$$1 .username = parcel$$2 .readString();
            // The finished instance is also stored under the key read from the parcel, so a later
            // occurrence of that key returns this same object.
            objectStore$$1 .put(taskVar$$1, filterModel$$1);
            return filterModel$$1;
        }
    }

    public final static Parcelable.Creator<FilterModel$$Parcelable> CREATOR = new Parcelable.Creator<FilterModel$$Parcelable>() {


        @Override
        public FilterModel$$Parcelable[] newArray(int size) {
            // Parcelable requires this for arrays; the elements start as null.
            return new FilterModel$$Parcelable[size] ;
        }

        @Override
        public FilterModel$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            // Each unparcel starts with a new IdentityCollection, so nothing is shared across separate parcels.
            return new FilterModel$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

    }
    ;

}
