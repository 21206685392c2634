/*
 * Holds whether the profile seeks a training partner. It passes through a Parcel as one int, using
 * the same 1/0 encoding on write and read.
 */
package de.lorletec.core.model.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The workout settings of a profile.
 */
public class Workout implements Parcelable {
    public boolean seekForTrainingPartner;

    public Workout() {
    }

    public Workout(boolean seekForTrainingPartner) { this.seekForTrainingPartner = seekForTrainingPartner; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag becomes 1 for true and 0 for false; the Parcel constructor below depends on
        // this encoding.
        dest.writeInt(this.seekForTrainingPartner ? 1 : 0);
    }

    protected Workout(Parcel in) {
        // Only 1 restores true, so any other stored int turns into false.
        this.seekForTrainingPartner = in.readInt() == 1;
    }

    public static final Creator<Workout> CREATOR = new Creator<Workout>() {
        @Override
        public Workout createFromParcel(Parcel source) {
            return new Workout(source);
        }

        @Override
        public Workout[] newArray(int size) {
            return new Workout[size];
        }
    };
}
