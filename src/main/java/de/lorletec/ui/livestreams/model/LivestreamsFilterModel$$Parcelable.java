/*
 * Writes a LivestreamsFilterModel into an Android Parcel and rebuilds it. An IdentityCollection
 * tracks instances, so a model already written is sent again only as its key. The field order in
 * write is the wire format, and read must follow it exactly: key, loadOnDemand, loadLivestreams,
 * durationStart, durationEnd, name, categories, loadPrograms. Adding a field means adding it at
 * the same position in both methods.
 */
package de.lorletec.ui.livestreams.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class LivestreamsFilterModel$$Parcelable implements Parcelable, ParcelWrapper<LivestreamsFilterModel> {

    private LivestreamsFilterModel livestreamsFilterModel;

    public LivestreamsFilterModel$$Parcelable(LivestreamsFilterModel livestreamsFilterModel) {
        this.livestreamsFilterModel = livestreamsFilterModel;
    }

    @Override
    public LivestreamsFilterModel getParcel() {
        return livestreamsFilterModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(livestreamsFilterModel, parcel, flags, new IdentityCollection());
    }

    public static void write(LivestreamsFilterModel model, Parcel parcel, int flags, IdentityCollection store) {
        int identity = store.getKey(model);
        // A key other than -1 means this model already went out in the same write, so only the key
        // is written.
        if (identity != -1) {
            parcel.writeInt(identity);
        }

        else {
            parcel.writeInt(store.put(model));
            // Booleans go out as 1 or 0 and read back as true only for 1.
            parcel.writeInt(model.loadOnDemand ? 1 : 0);
            parcel.writeInt(model.loadLivestreams ? 1 : 0);
            // A nullable Integer takes a marker first: -1 for null, otherwise 1 followed by the
            // value, so durationStart 30 writes 1 and then 30.
            if (model.durationStart == null) {
                parcel.writeInt(-1);
            }

            else {
                parcel.writeInt(1);
                parcel.writeInt(model.durationStart);
            }

            if (model.durationEnd == null) {
                parcel.writeInt(-1);
            }

            else {
                parcel.writeInt(1);
                parcel.writeInt(model.durationEnd);
            }

            parcel.writeString(model.name);
            // The list is written as its size followed by each string, or as -1 for null;
            // ["a","b"] writes 2, "a", "b".
            if (model.categories == null) {
                parcel.writeInt(-1);
            }

            else {
                parcel.writeInt(model.categories.size());
                Iterator<String> iterator = model.categories.iterator();
                while (iterator.hasNext()) {
                    parcel.writeString(iterator.next());
                }
            }

            parcel.writeInt(model.loadPrograms ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LivestreamsFilterModel$$Parcelable> CREATOR = new Creator<LivestreamsFilterModel$$Parcelable>() {

        @Override
        public LivestreamsFilterModel$$Parcelable createFromParcel(Parcel parcel) {
            // Every createFromParcel starts with a fresh IdentityCollection.
            return new LivestreamsFilterModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public LivestreamsFilterModel$$Parcelable[] newArray(int size) {
            return new LivestreamsFilterModel$$Parcelable[size];
        }
    };

    public static LivestreamsFilterModel read(Parcel parcel, IdentityCollection store) {
        int identity = parcel.readInt();
        // A known key is a back reference. A key that is still only reserved belongs to a model
        // whose fields are being read, so it is rejected.
        if (store.containsKey(identity)) {
            if (store.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LivestreamsFilterModel) store.get(identity);
        }
        int reserved = store.reserve();
        LivestreamsFilterModel model = new LivestreamsFilterModel();
        // The model goes to store.put before its fields are read, and again under identity once
        // filled.
        store.put(reserved, model);
        model.loadOnDemand = parcel.readInt() == 1;
        model.loadLivestreams = parcel.readInt() == 1;
        int startFlag = parcel.readInt();
        // Any negative marker means null; otherwise the value follows the marker.
        model.durationStart = startFlag < 0 ? null : parcel.readInt();
        int endFlag = parcel.readInt();
        model.durationEnd = endFlag < 0 ? null : parcel.readInt();
        model.name = parcel.readString();
        int size = parcel.readInt();
        ArrayList<String> categories;
        // A size of -1 restores null, while 0 gives an empty ArrayList, so null and empty lists
        // stay distinct after the round trip.
        if (size < 0) {
            categories = null;
        }

        else {
            categories = new ArrayList<String>(size);
            for (int index = 0; index < size; index++) {
                categories.add(parcel.readString());
            }
        }
        model.categories = categories;
        model.loadPrograms = parcel.readInt() == 1;
        store.put(identity, model);
        return model;
    }
}
