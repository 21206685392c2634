/*
 * Converts a FilterModel to and from an Android Parcel for the Parceler library. The write method
 * emits an identity int and then the fields in a fixed order: placeLatLng, studioName,
 * placeCityShort, placeCity, onlyPremium, services, categories and radius. The read method must
 * consume them in exactly that order. An IdentityCollection is shared across one write or read
 * pass and maps each instance to an int key. An instance met again in that pass is written as just
 * its key and read back as the same object. CREATOR rebuilds the wrapper by calling read with a
 * fresh collection.
 */
package de.lorletec.ui.gyms.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class FilterModel$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.ui.gyms.filter.FilterModel>
{

    private de.lorletec.ui.gyms.filter.FilterModel filterModel$$0;

    public FilterModel$$Parcelable(de.lorletec.ui.gyms.filter.FilterModel filterModel$$2) {
        filterModel$$0 = filterModel$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write starts a new identity collection, so keys only mean something
        // within this one parcel.
        write(filterModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(de.lorletec.ui.gyms.filter.FilterModel filterModel$$1, Parcel parcel$$1, int flags, IdentityCollection objectStore$$0) {
        // getKey returns -1 for an instance not yet written in this pass; for a known instance
        // only its key is written and its fields are not repeated.
        int identity = objectStore$$0 .getKey(filterModel$$1);
        if (identity != -1) {
            parcel$$1 .writeInt(identity);
        } else {
            // put registers the instance and returns its new key, which is written before the
            // fields so that read sees the identity first.
            parcel$$1 .writeInt(objectStore$$0 .put(filterModel$$1));
            parcel$$1 .writeParcelable(filterModel$$1 .placeLatLng, flags);
            parcel$$1 .writeString(filterModel$$1 .studioName);
            parcel$$1 .writeString(filterModel$$1 .placeCityShort);
            parcel$$1 .writeString(filterModel$$1 .placeCity);
            // The boolean is stored as 1 or 0; read treats only 1 as true.
            parcel$$1 .writeInt(filterModel$$1 .onlyPremium ? 1 : 0);
            // A null list is written as count -1, which keeps it distinct from an empty list with
            // count 0. For example, ["a","b"] writes 2, "a", "b", while null writes only -1.
            if (filterModel$$1 .services == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(filterModel$$1 .services.size());
                for (java.lang.String string: filterModel$$1 .services) {
                    parcel$$1 .writeString(string);
                }
            }
            if (filterModel$$1 .categories == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(filterModel$$1 .categories.size());
                for (java.lang.String string$$0: filterModel$$1 .categories) {
                    parcel$$1 .writeString(string$$0);
                }
            }
            // The enum is stored by constant name, or as a null string. Enum.valueOf in read
            // throws IllegalArgumentException for a name with no matching constant.
            parcel$$1 .writeString(filterModel$$1 .radius == null ? null : ((de.lorletec.core.model.user.UserSettings.Distance) filterModel$$1 .radius).name());
        }
    }

    public de.lorletec.ui.gyms.filter.FilterModel getParcel() {
        return filterModel$$0;
    }

    public static final de.lorletec.ui.gyms.filter.FilterModel$$Parcelable.Creator<de.lorletec.ui.gyms.filter.FilterModel$$Parcelable> CREATOR = new de.lorletec.ui.gyms.filter.FilterModel$$Parcelable.Creator<de.lorletec.ui.gyms.filter.FilterModel$$Parcelable>() {


        public de.lorletec.ui.gyms.filter.FilterModel$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Every read from a parcel gets its own identity collection, matching the fresh one
            // used in writeToParcel.
            return new de.lorletec.ui.gyms.filter.FilterModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public de.lorletec.ui.gyms.filter.FilterModel$$Parcelable[] newArray(int size) {
            return new de.lorletec.ui.gyms.filter.FilterModel$$Parcelable[size];
        }

    }
    ;

    public static de.lorletec.ui.gyms.filter.FilterModel read(Parcel parcel$$3, IdentityCollection objectStore$$1) {
        int identity = parcel$$3 .readInt();
        // A known key is either an instance finished earlier in this pass or a slot reserved for
        // an object still being built.
        if (objectStore$$1 .containsKey(identity)) {
            if (objectStore$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((de.lorletec.ui.gyms.filter.FilterModel) objectStore$$1 .get(identity));
        } else {
            // The new instance is stored under a reserved slot before any fields are read, so it
            // is registered while its fields are filled.
            int reservation = objectStore$$1 .reserve();
            de.lorletec.ui.gyms.filter.FilterModel filterModel$$3 = new FilterModel();
            objectStore$$1 .put(reservation, filterModel$$3);
            // The LatLng is loaded with this class's class loader. Every read below must mirror
            // the order in write, or later fields get the wrong values.
            filterModel$$3 .placeLatLng = ((LatLng) parcel$$3 .readParcelable((de.lorletec.ui.gyms.filter.FilterModel$$Parcelable.class .getClassLoader())));
            filterModel$$3 .studioName = parcel$$3 .readString();
            filterModel$$3 .placeCityShort = parcel$$3 .readString();
            filterModel$$3 .placeCity = parcel$$3 .readString();
            filterModel$$3 .onlyPremium = (parcel$$3 .readInt() == 1);
            int int$$1 = parcel$$3 .readInt();
            java.util.ArrayList<String> list$$0;
            // Any negative count restores a null list; otherwise the list is presized to the count
            // and filled with that many strings.
            if (int$$1 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new java.util.ArrayList<String>(int$$1);
                for (int int$$0 = 0; int$$0 < int$$1; int$$0++) {
                    list$$0 .add(parcel$$3 .readString());
                }
            }
            filterModel$$3 .services = list$$0;
            int int$$3 = parcel$$3 .readInt();
            java.util.ArrayList<String> list$$1;
            if (int$$3 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new java.util.ArrayList<String>(int$$3);
                for (int int$$2 = 0; int$$2 < int$$3; int$$2++) {
                    list$$1 .add(parcel$$3 .readString());
                }
            }
            filterModel$$3 .categories = list$$1;
            java.lang.String string = parcel$$3 .readString();
            filterModel$$3 .radius = (string == null ? null : (de.lorletec.core.model.user.UserSettings.Distance) Enum.valueOf(de.lorletec.core.model.user.UserSettings.Distance.class, string));
            // The instance is also stored under the identity read from the parcel, so later
            // references to that key return this same object.
            objectStore$$1 .put(identity, filterModel$$3);
            return filterModel$$3;
        }
    }

}
