/*
 * Holds four social network strings for a poi and parcels them as strings in a fixed order.
 */
package de.lorletec.core.model.gyms;

import android.os.Parcel;
import android.os.Parcelable;

public class Social implements Parcelable {
    private String linkedin;
    private String twitter;
    /**
     * Has no getter, unlike the other three, so callers read the field directly.
     */
    public String instagram;
    private String facebook;

    public Social() {
    }

    public String getFacebook() {
        return facebook;
    }

    public String getLinkedin() {
        return linkedin;
    }

    public String getTwitter() {
        return twitter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order linkedin, twitter, facebook, instagram must match the Parcel constructor; if
        // the two differ, values land in the wrong fields without any error.
        dest.writeString(this.linkedin);
        dest.writeString(this.twitter);
        dest.writeString(this.facebook);
        dest.writeString(this.instagram);
    }

    protected Social(Parcel in) {
        this.linkedin = in.readString();
        this.twitter = in.readString();
        this.facebook = in.readString();
        this.instagram = in.readString();
    }

    public static final Creator<Social> CREATOR = new Creator<Social>() {
        @Override
        public Social createFromParcel(Parcel source) {
            return new Social(source);
        }

        @Override
        public Social[] newArray(int size) {
            return new Social[size];
        }
    };
}
