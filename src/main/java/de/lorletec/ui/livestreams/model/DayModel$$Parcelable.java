/*
 * Writes a DayModel into an Android Parcel and rebuilds it from one. An IdentityCollection tracks
 * instances, so an object met twice is written in full once and later only by its key. write and
 * read must handle the fields in the same order: key, dayOfWeek, dayOfMonth, dateMonth, dateDay,
 * selected. CREATOR is what Android uses to turn parcel data back into this wrapper.
 */
package de.lorletec.ui.livestreams.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class DayModel$$Parcelable implements Parcelable, ParcelWrapper<DayModel> {

    private DayModel dayModel;

    public DayModel$$Parcelable(DayModel dayModel) {
        this.dayModel = dayModel;
    }

    @Override
    public DayModel getParcel() {
        return dayModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(dayModel, parcel, flags, new IdentityCollection());
    }

    public static void write(DayModel model, Parcel parcel, int flags, IdentityCollection store) {
        // getKey gives -1 for a model not yet stored; any other value means it was already
        // written, so only its key goes out.
        int identity = store.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        }

        else {
            parcel.writeInt(store.put(model));
            parcel.writeString(model.dayOfWeek);
            parcel.writeString(model.dayOfMonth);
            // The Date fields go through Java serialization, and a null date is written and read
            // back as null.
            parcel.writeSerializable(model.dateMonth);
            parcel.writeSerializable(model.dateDay);
            // The boolean is stored as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(model.selected ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DayModel$$Parcelable> CREATOR = new Creator<DayModel$$Parcelable>() {

        @Override
        public DayModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts with a fresh IdentityCollection, as does writeToParcel.
            return new DayModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public DayModel$$Parcelable[] newArray(int size) {
            return new DayModel$$Parcelable[size];
        }
    };

    public static DayModel read(Parcel parcel, IdentityCollection store) {
        int identity = parcel.readInt();
        // A key already in the store means the parcel holds a back reference. A key that is only
        // reserved belongs to an object still being built, so it cannot be handed out.
        if (store.containsKey(identity)) {
            if (store.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DayModel) store.get(identity);
        }
        int reserved = store.reserve();
        DayModel model = new DayModel();
        // The empty model goes to store.put before its fields are read, and again under the read
        // identity once filled.
        store.put(reserved, model);
        model.dayOfWeek = parcel.readString();
        model.dayOfMonth = parcel.readString();
        model.dateMonth = (Date) parcel.readSerializable();
        model.dateDay = (Date) parcel.readSerializable();
        model.selected = parcel.readInt() == 1;
        store.put(identity, model);
        return model;
    }
}
