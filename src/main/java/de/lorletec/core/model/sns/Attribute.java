/*
 * Holds a platform credential and principal pair whose JSON keys are set through Gson's
 * SerializedName. It also implements Parcelable by hand: writeToParcel and the protected Parcel
 * constructor must write and read the two strings in the same order, and CREATOR rebuilds
 * instances through that constructor.
 */
package de.lorletec.core.model.sns;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class Attribute implements Parcelable {

    @SerializedName("platform_credential")
    String platformCredential;

    @SerializedName("platform_principal")
    String platformPrincipal;

    public Attribute(String platformCredential, String platformPrincipal) {
        this.platformCredential = platformCredential;
        this.platformPrincipal = platformPrincipal;
    }

    public String getPlatformCredential() {
        return platformCredential;
    }

    public String getPlatformPrincipal() {
        return platformPrincipal;
    }

    public void setPlatformCredential(String platformCredential) {
        this.platformCredential = platformCredential;
    }

    public void setPlatformPrincipal(String platformPrincipal) {
        this.platformPrincipal = platformPrincipal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The credential goes first and the principal second; the Parcel constructor reads them
        // back in this order, so swapping either side mixes up the fields.
        dest.writeString(this.platformCredential);
        dest.writeString(this.platformPrincipal);
    }

    protected Attribute(Parcel in) {
        this.platformCredential = in.readString();
        this.platformPrincipal = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<Attribute> CREATOR = new Creator<Attribute>() {
        @Override
        public Attribute createFromParcel(Parcel source) {
            return new Attribute(source);
        }

        @Override
        public Attribute[] newArray(int size) {
            return new Attribute[size];
        }
    };
}
