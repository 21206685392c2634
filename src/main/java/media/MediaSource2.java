/*
 * Immutable pair of a label and a front flag that can travel in a Parcel; CAMERA is a shared
 * instance labelled "Camera" with front set to false.
 */
package media;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaSource2 implements Parcelable {

    public static final MediaSource2 CAMERA = new MediaSource2(
            "Camera", false);

    public static final Parcelable.Creator<MediaSource2> CREATOR = new Parcelable.Creator<MediaSource2>() {
        public MediaSource2 createFromParcel(Parcel in) {
            return new MediaSource2(in);
        }

        public MediaSource2[] newArray(int size) {
            return new MediaSource2[size];
        }
    };

    private final String label;
    private final boolean front;

    public MediaSource2(String label, boolean front) {
        this.label = label;
        this.front = front;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Label then flag byte; the Parcel constructor reads them back in this same order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeByte((byte) (this.front ? 1 : 0));
    }

    protected MediaSource2(Parcel in) {
        this.label = in.readString();
        this.front = in.readByte() != 0;
    }

}
