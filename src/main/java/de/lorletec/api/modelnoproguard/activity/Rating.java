/*
 * Holds an aggregate rating (average, count and sum) read from JSON, with an int view of the count
 * and a helper that formats a number with a singular or plural word. It has its own Parcelable
 * encoding of three floats and, through @Parcel, a Parceler one.
 */
package de.lorletec.api.modelnoproguard.activity;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Rating implements Parcelable {

    @SerializedName("avg")
    private float average;
    @SerializedName("count")
    private float count;
    @SerializedName("sum")
    private float sum;

    public Rating() {
    }

    public float getAverage() {
        return this.average;
    }

    /**
     * The count is stored as a float, as JSON gives it, and truncated here, so 3.9 reads as 3.
     */
    public int getCount() {
        return (int) this.count;
    }

    public float getSum() {
        return this.sum;
    }

    public void setAverage(float average) {
        this.average = average;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSum(float sum) {
        this.sum = sum;
    }

    public Rating(float average) {
        this.average = average;
    }

    public Rating(float average, float count, float sum) {
        this.average = average;
        this.count = count;
        this.sum = sum;
    }

    /**
     * Example: 1 with "review" and "reviews" gives "1 review", 3 gives "3 reviews", and 0 or any
     * negative number gives an empty string.
     */
    public static String getRatingDescr(int rating, String singular, String plural) {
        if( rating > 1 )
        {
            return String.format( "%s %s", rating, plural );
        }
        else if( rating > 0 )
        {
            return String.format( "%s %s", rating, singular );
        }

        return "";
    }

    @Override
    public String toString() {
        return "avg=" + average;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Rating)) return false;

        Rating rating = (Rating) o;

        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(rating.average, average) != 0) return false;
        if (Float.compare(rating.count, count) != 0) return false;
        return Float.compare(rating.sum, sum) == 0;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // The count keeps its float value here, unlike the Parceler wrapper, which writes the
        // truncated int.
        dest.writeFloat(this.average);
        dest.writeFloat(this.count);
        dest.writeFloat(this.sum);
    }

    private Rating(android.os.Parcel in) {
        this.average = in.readFloat();
        this.count = in.readFloat();
        this.sum = in.readFloat();
    }

    public static final Creator<Rating> CREATOR = new Creator<Rating>() {
        @Override
        public Rating createFromParcel(android.os.Parcel source) {
            return new Rating(source);
        }

        @Override
        public Rating[] newArray(int size) {
            return new Rating[size];
        }
    };
}
