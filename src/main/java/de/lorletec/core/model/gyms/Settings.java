/*
 * Holds the poi's premium flag, mapped from the JSON key "pro", and parcels it as one byte.
 */
package de.lorletec.core.model.gyms;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class Settings implements Parcelable {
    @SerializedName("pro")
    private Boolean premiumPoi;


    public Settings() {
    }

    /**
     * A flag that is missing from the JSON or never set reads as false.
     */
    public Boolean isPremiumPoi() {
        return premiumPoi == null ? false : premiumPoi;
    }

    public void setPremiumPoi(Boolean premiumPoi) {
        this.premiumPoi = premiumPoi;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the null-safe value, so a null flag becomes an explicit false after a round trip
        // instead of staying null.
        dest.writeByte(isPremiumPoi() ? (byte) 1 : (byte) 0);
    }

    public Settings(Parcel in) {
        this.premiumPoi = in.readByte() != 0;
    }

    public static final Creator<Settings> CREATOR = new Creator<Settings>() {
        @Override
        public Settings createFromParcel(Parcel source) {
            return new Settings(source);
        }

        @Override
        public Settings[] newArray(int size) {
            return new Settings[size];
        }
    };
}
