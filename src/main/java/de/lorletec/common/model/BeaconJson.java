/*
 * Parcelable beacon record whose identity is uuid, major and minor. equals, hashCode and toString
 * use only those three fields, so two objects with different title or mac still compare equal.
 * writeToParcel and the Parcel constructor must keep the same field order. Android recreates
 * instances through CREATOR.
 */
package de.lorletec.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BeaconJson implements Parcelable {

    public String uuid;
    public Integer major;
    public Integer minor;

    public String title;
    /**
     * transient keeps mac out of Java serialization. The parcel methods do not write mac or title
     * either, so a copy read from a parcel has both set to null.
     */
    public transient String mac;

    public BeaconJson() {}

    public BeaconJson(String uuid) {
        this.uuid = uuid;
        // Major and minor start at 0 rather than null. For example, new BeaconJson("u") prints
        // "u|0|0", while the no-arg constructor gives "null|null|null".
        major = minor = 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof BeaconJson)) return false;

        BeaconJson that = (BeaconJson) o;

        if (uuid != null ? !uuid.equals(that.uuid) : that.uuid != null) return false;
        if (major != null ? !major.equals(that.major) : that.major != null) return false;
        return minor != null ? minor.equals(that.minor) : that.minor == null;

    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals, treating null as 0, so equal objects give
        // equal hashes.
        int result = uuid != null ? uuid.hashCode() : 0;
        result = 31 * result + (major != null ? major.hashCode() : 0);
        result = 31 * result + (minor != null ? minor.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return uuid + "|" + major + "|" + minor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uuid);
        // Each Integer is preceded by a presence byte: 0 means null and no int follows, 1 means an
        // int follows. For example, major=5 and minor=null write the uuid, then 1, 5, then 0.
        if (this.major == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.major);
        }
        if (this.minor == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.minor);
        }
    }

    /**
     * Reads in exactly the order writeToParcel wrote: string, then flag and optional int for
     * major, then the same for minor.
     */
    protected BeaconJson(Parcel in) {
        this.uuid = in.readString();
        if (in.readByte() == 0) {
            this.major = null;
        } else {
            this.major = in.readInt();
        }
        if (in.readByte() == 0) {
            this.minor = null;
        } else {
            this.minor = in.readInt();
        }
    }

    public static final Parcelable.Creator<BeaconJson> CREATOR = new Parcelable.Creator<BeaconJson>() {
        @Override
        public BeaconJson createFromParcel(Parcel source) {
            return new BeaconJson(source);
        }

        @Override
        public BeaconJson[] newArray(int size) {
            return new BeaconJson[size];
        }
    };
}
