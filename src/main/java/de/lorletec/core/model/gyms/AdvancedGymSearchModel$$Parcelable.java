/*
 * Writes an AdvancedGymSearchModel to an Android Parcel and reads it back, wrapping the model so
 * it can be passed as a Parcelable. Fields go through the model's getters on write and its setters
 * on read, in the fixed order poiPlace, distance, poiName, latitude, services, categoryId,
 * longitude. A change on one side must be matched on the other, or later fields are read from the
 * wrong offsets. An IdentityCollection shared by write and read lets a repeated instance be
 * written as its identity int alone and resolved to the already-built model.
 */
package de.lorletec.core.model.gyms;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class AdvancedGymSearchModel$$Parcelable implements Parcelable, ParcelWrapper<de.lorletec.core.model.gyms.AdvancedGymSearchModel> {

    private de.lorletec.core.model.gyms.AdvancedGymSearchModel advancedGymSearchModel;

    public AdvancedGymSearchModel$$Parcelable(de.lorletec.core.model.gyms.AdvancedGymSearchModel model) {
        advancedGymSearchModel = model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per call keeps identity ints within this parcel.
        AdvancedGymSearchModel$$Parcelable.write(advancedGymSearchModel, parcel, flags, new IdentityCollection());
    }

    /**
     * getKey returning -1 marks a model not yet written; put assigns the identity int that
     * precedes the fields.
     */
    public static void write(de.lorletec.core.model.gyms.AdvancedGymSearchModel model, Parcel parcel, int flags, IdentityCollection objectStore) {
        int identity = objectStore.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(objectStore.put(model));
            parcel.writeString(model.getPoiPlace());
            // Boxed numbers carry a marker int: -1 for null, otherwise 1 followed by the value. So
            // a distance of 500 writes 1, 500, and a null distance writes just -1.
            if (model.getDistance() == null) {
                {
                    parcel.writeInt(-1);
                }
            } else {
                {
                    parcel.writeInt(1);
                    parcel.writeInt(model.getDistance());
                }
            }
            parcel.writeString(model.getPoiName());
            if (model.getLatitude() == null) {
                {
                    parcel.writeInt(-1);
                }
            } else {
                {
                    parcel.writeInt(1);
                    // Latitude and longitude are written as doubles after their marker, keeping
                    // full precision.
                    parcel.writeDouble(model.getLatitude());
                }
            }
            // A null service list is written as count -1 and an empty one as 0, so read can tell
            // them apart.
            if (model.getServices() == null) {
                {
                    parcel.writeInt(-1);
                }
            } else {
                parcel.writeInt(model.getServices().size());
                for (String service : model.getServices()) {
                    parcel.writeString(service);
                }
            }
            parcel.writeString(model.getCategoryId());
            if (model.getLongitude() == null) {
                {
                    parcel.writeInt(-1);
                }
            } else {
                {
                    parcel.writeInt(1);
                    parcel.writeDouble(model.getLongitude());
                }
            }
        }
    }

    @Override
    public de.lorletec.core.model.gyms.AdvancedGymSearchModel getParcel() {
        return advancedGymSearchModel;
    }

    public static final Parcelable.Creator<de.lorletec.core.model.gyms.AdvancedGymSearchModel$$Parcelable> CREATOR = new Parcelable.Creator<de.lorletec.core.model.gyms.AdvancedGymSearchModel$$Parcelable>() {
        @Override
        public de.lorletec.core.model.gyms.AdvancedGymSearchModel$$Parcelable createFromParcel(Parcel parcel) {
            return new de.lorletec.core.model.gyms.AdvancedGymSearchModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public de.lorletec.core.model.gyms.AdvancedGymSearchModel$$Parcelable[] newArray(int size) {
            return new de.lorletec.core.model.gyms.AdvancedGymSearchModel$$Parcelable[size];
        }
    };

    /**
     * An identity that is already stored and still reserved means the model is referenced during
     * its own construction, so reading throws ParcelerRuntimeException. A completed identity
     * returns the stored model.
     */
    public static de.lorletec.core.model.gyms.AdvancedGymSearchModel read(Parcel parcel, IdentityCollection objectStore) {
        int identity = parcel.readInt();
        if (objectStore.containsKey(identity)) {
            if (objectStore.isReserved(identity)) {
                {
                    throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                }
            } else {
                {
                    return (de.lorletec.core.model.gyms.AdvancedGymSearchModel) objectStore.get(identity);
                }
            }
        } else {
            int i = 0;
            de.lorletec.core.model.gyms.AdvancedGymSearchModel model;
            // Reserve the slot first so that reference loops can be detected
            int nextId = objectStore.reserve();
            model = new de.lorletec.core.model.gyms.AdvancedGymSearchModel();
            // The model is stored under the reserved id before any field is read.
            objectStore.put(nextId, model);
            model.setPoiPlace(parcel.readString());
            java.lang.Integer distance;
            // The first readInt is the null marker. The value itself is read only when the marker
            // is non-negative, with readInt here and readDouble for the coordinates.
            distance = parcel.readInt() < 0 ? null : parcel.readInt();
            model.setDistance(distance);
            java.lang.String poiName;
            poiName = parcel.readString();
            model.setPoiName(poiName);
            java.lang.Double latitude;
            latitude = parcel.readInt() < 0 ? null : parcel.readDouble();
            model.setLatitude(latitude);
            java.util.ArrayList<java.lang.String> services;
            int serviceCount = parcel.readInt();
            // A negative count restores null; otherwise exactly that many strings are read into a
            // list presized to the count.
            if (serviceCount < 0) {
                {
                    services = null;
                }
            } else {
                services = new java.util.ArrayList<java.lang.String>(serviceCount);
                while (i < serviceCount) {
                    services.add(parcel.readString());
                    i++;
                }
            }
            model.setServices(services);
            java.lang.String categoryId;
            categoryId = parcel.readString();
            model.setCategoryId(categoryId);
            java.lang.Double longitude;
            longitude = parcel.readInt() < 0 ? null : parcel.readDouble();
            model.setLongitude(longitude);
            // Registering under the parcel's identity makes later repeats of that int return this
            // same model.
            objectStore.put(identity, model);
            return model;
        }
    }

}
