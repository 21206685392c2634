/*
 * Packs and unpacks a NewWorkoutModel through an Android Parcel, field by field. Each model is
 * tagged with an integer id from an IdentityCollection, so an instance written twice is emitted
 * the second time as a bare id, and read turns that id back into the same object. CREATOR starts a
 * fresh IdentityCollection for every parcel and then calls read. writeToParcel does the same and
 * calls write. Because read consumes values positionally, the order in read must match write
 * exactly.
 */
package de.lorletec.ui.workout;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.Date;

import org.parceler.IdentityCollection;
import parcelable.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class NewWorkoutModel$$Parcelable
        implements Parcelable, ParcelWrapper<NewWorkoutModel>
{

    /**
     * The model that writeToParcel serialises and getParcel returns; read-side instances get it
     * from read.
     */
    private NewWorkoutModel workoutModel;

    public NewWorkoutModel$$Parcelable(NewWorkoutModel model) {
        this.workoutModel = model;
    }

    public static final Creator<NewWorkoutModel$$Parcelable> CREATOR = new Creator<NewWorkoutModel$$Parcelable>() {

        @Override
        public NewWorkoutModel$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection per parcel means ids are only meaningful within one parcel.
            return new NewWorkoutModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public NewWorkoutModel$$Parcelable[] newArray(int size) {
            return new NewWorkoutModel$$Parcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(workoutModel, parcel, flags, new IdentityCollection());
    }

    /**
     * Reads the id first. An id already in store returns the cached instance instead of reading
     * any fields, which matches write emitting only the id for a repeat.
     */
    public static NewWorkoutModel read(Parcel parcel, IdentityCollection store) {
        int id = parcel.readInt();
        NewWorkoutModel workoutModel;
        if (store.containsKey(id)) {
            // A reserved id has been claimed but not filled, so meeting it again means a reference
            // cycle still under construction.
            if (store.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (NewWorkoutModel)store.get(id);
        }
        // The slot is reserved and filled with the empty instance before any field is read, so a
        // back-reference met during field reading resolves to this object.
        int reservedId = store.reserve();
        workoutModel = new NewWorkoutModel();
        store.put(reservedId, workoutModel);
        // Every read below mirrors write in the same position: for example, swapping the reads of
        // sets and templateWidth would load an int's bits as a float.
        workoutModel.date = ((Date) parcel.readSerializable());
        // The boolean travels as an int, and only the value 1 reads back as true.
        workoutModel.customDeleteFileAfterUpload = (parcel.readInt() == 1);
        workoutModel.repeats = parcel.readString();
        workoutModel.customFilePath = parcel.readString();
        workoutModel.templateWidth = parcel.readFloat();
        workoutModel.sets = parcel.readInt();
        workoutModel.templateHeight = parcel.readFloat();
        workoutModel.weight = parcel.readString();
        workoutModel.title = parcel.readString();
        workoutModel.createdWorkoutId = parcel.readString();
        workoutModel.parentExerciseId = parcel.readString();
        workoutModel.keiserEquipment = parcel.readString();
        workoutModel.templateCloudinaryId = parcel.readString();
        // Uri is read with this class's loader; a null written by writeParcelable reads back as
        // null.
        workoutModel.customUri = ((Uri) parcel.readParcelable((NewWorkoutModel$$Parcelable.class.getClassLoader())));
        workoutModel.templateCloudinaryName = parcel.readString();
        workoutModel.keiserMac = parcel.readString();
        workoutModel.customFile = ((File) parcel.readSerializable());
        // The instance is also registered under the id taken from the parcel, so later
        // back-references carrying that id find it.
        store.put(id, workoutModel);
        return workoutModel;
    }

    public static void write(NewWorkoutModel model, Parcel parcel, int flags, IdentityCollection store) {
        // A result of -1 means the model has not been written into this parcel yet.
        int id = store.getKey(model);
        if (id != -1) {
            // A repeat instance writes only its id, and read returns the cached object for it.
            parcel.writeInt(id);
        } else {
            // store.put assigns the new id, which is written ahead of the fields that read expects
            // after it.
            parcel.writeInt(store.put(model));
            parcel.writeSerializable(model.date);
            parcel.writeInt(model.customDeleteFileAfterUpload ? 1 : 0);
            parcel.writeString(model.repeats);
            parcel.writeString(model.customFilePath);
            parcel.writeFloat(model.templateWidth);
            parcel.writeInt(model.sets);
            parcel.writeFloat(model.templateHeight);
            parcel.writeString(model.weight);
            parcel.writeString(model.title);
            parcel.writeString(model.createdWorkoutId);
            parcel.writeString(model.parentExerciseId);
            parcel.writeString(model.keiserEquipment);
            parcel.writeString(model.templateCloudinaryId);
            parcel.writeParcelable(model.customUri, flags);
            parcel.writeString(model.templateCloudinaryName);
            parcel.writeString(model.keiserMac);
            parcel.writeSerializable(model.customFile);
        }
    }

    @Override
    public NewWorkoutModel getParcel() {
        return workoutModel;
    }

}
