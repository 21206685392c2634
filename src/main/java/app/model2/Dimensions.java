/*
 * Value holder for width, height, depth and scale that Android can parcel and Java can clone.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

public class Dimensions implements Parcelable, Cloneable {

    /**
     * createFromParcel reads through the protected constructor, so after a round trip depth and
     * scale are 0 whatever they held before.
     */
    public static final Parcelable.Creator<Dimensions> CREATOR = new Parcelable.Creator<Dimensions>() {
        @Override
        public Dimensions createFromParcel(Parcel source) {return new Dimensions(source);}

        @Override
        public Dimensions[] newArray(int size) {return new Dimensions[size];}
    };
    public int width;
    public int height;
    public int depth;
    public float scale;


    /**
     * Makes a square: width and height both take size, while depth and scale stay 0.
     */
    public Dimensions(int size) {
        this.width = size;
        this.height = size;
    }

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public Dimensions(int width, int height, int depth) {
        this.width = width;
        this.height = height;
        this.depth = depth;
    }

    // Only width and height are parcelled
    protected Dimensions(Parcel in) {
        this.width = in.readInt();
        this.height = in.readInt();
    }

    /**
     * Object.clone copies every field, and all four are primitives, so the copy shares nothing
     * with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The writes must stay in the same order as the reads in the Parcel constructor: width, then
     * height.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }
}
