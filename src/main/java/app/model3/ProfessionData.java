/*
 * Public contact details for a professional, filled by Gson from JSON and passed between Android
 * components as a Parcelable. A Parcel is read back by position, so writeToParcel and the Parcel
 * constructor must handle all eight fields in the same order.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProfessionData implements Parcelable {

    @SerializedName("description")
    public String description;

    @SerializedName("address")
    public String address;
    /**
     * Location as a raw double array; the Parcel array helpers carry a null array through a round
     * trip.
     */
    @SerializedName("loc")
    public double[] loc;
    @SerializedName("phone")
    public String phone;
    @SerializedName("email")
    public String email;

    @SerializedName("facebook_url")
    public String facebook_url;
    @SerializedName("website_url")
    public String website_url;
    @SerializedName("instagram_url")
    public String instagram_url;

    /**
     * No-argument constructor for Gson and plain creation; every field stays null until it is set.
     */
    public ProfessionData() {
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly; adding a field on only one side
        // shifts every later read.
        dest.writeString(this.description);
        dest.writeString(this.address);
        dest.writeDoubleArray(this.loc);
        dest.writeString(this.phone);
        dest.writeString(this.email);
        dest.writeString(this.facebook_url);
        dest.writeString(this.website_url);
        dest.writeString(this.instagram_url);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them.
     */
    protected ProfessionData(Parcel in) {
        this.description = in.readString();
        this.address = in.readString();
        this.loc = in.createDoubleArray();
        this.phone = in.readString();
        this.email = in.readString();
        this.facebook_url = in.readString();
        this.website_url = in.readString();
        this.instagram_url = in.readString();
    }

    /**
     * Required by the Parcelable contract to rebuild single instances and typed arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<ProfessionData> CREATOR = new Parcelable.Creator<ProfessionData>() {
        @Override
        public ProfessionData createFromParcel(Parcel source) {
            return new ProfessionData(source);
        }

        @Override
        public ProfessionData[] newArray(int size) {
            return new ProfessionData[size];
        }
    };
}
