/*
 * Holds seven optional integer scores that Gson fills from matching JSON keys and that Android
 * components pass around through the Parcelable methods. A null field means the score is absent.
 * The getters turn null into 0, while equals and the parcel format keep null and 0 apart.
 * writeToParcel and the Parcel constructor walk the fields in one fixed order: recommendation,
 * impression, price, accessibility, personal, cleanliness, atmosphere. Any field that is added or
 * moved must change in both.
 */
package de.lorletec.api.modelnoproguard.activity;

import app.util.EmptyUtils;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class Ratings implements android.os.Parcelable {

    @SerializedName("recommendation")
    public Integer recommendation;

    @SerializedName("impression")
    public Integer impression;

    @SerializedName("price")
    public Integer price;

    @SerializedName("accessibility")
    public Integer accessibility;

    @SerializedName("personal")
    public Integer personal;

    @SerializedName("cleanliness")
    public Integer cleanliness;

    @SerializedName("atmosphere")
    public Integer atmosphere;

    public Ratings() {
    }

    /**
     * Like the other six getters, this maps an absent score to 0, so callers can unbox the result
     * without a null check.
     */
    public Integer getAccessibility() {
        return accessibility == null ? 0 : accessibility;
    }

    public Integer getAtmosphere() {
        return atmosphere == null ? 0 : atmosphere;
    }

    public Integer getCleanliness() {
        return cleanliness == null ? 0 : cleanliness;
    }

    public Integer getImpression() {
        return impression == null ? 0 : impression;
    }

    public Integer getPersonal() {
        return personal == null ? 0 : personal;
    }

    public Integer getPrice() {
        return price == null ? 0 : price;
    }

    public Integer getRecommendation() {
        return recommendation == null ? 0 : recommendation;
    }

    /**
     * Joins the EmptyUtils.isZero result for all seven raw fields with short-circuit AND, so the
     * first check that fails ends the evaluation and makes the result false.
     */
    public boolean isComplete() {
        return EmptyUtils.isZero(recommendation)
                && EmptyUtils.isZero(impression)
                && EmptyUtils.isZero(price)
                && EmptyUtils.isZero(accessibility)
                && EmptyUtils.isZero(personal)
                && EmptyUtils.isZero(cleanliness)
                && EmptyUtils.isZero(atmosphere);
    }

    /**
     * Compares the seven fields pairwise. Two nulls count as equal, but null and a number do not,
     * so a null price against a price of 0 makes equals false even though getPrice returns 0 for
     * both.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Ratings)) return false;

        Ratings ratings = (Ratings) o;

        if (recommendation != null ? !recommendation.equals(ratings.recommendation) : ratings.recommendation != null)
            return false;
        if (impression != null ? !impression.equals(ratings.impression) : ratings.impression != null)
            return false;
        if (price != null ? !price.equals(ratings.price) : ratings.price != null) return false;
        if (accessibility != null ? !accessibility.equals(ratings.accessibility) : ratings.accessibility != null)
            return false;
        if (personal != null ? !personal.equals(ratings.personal) : ratings.personal != null)
            return false;
        if (cleanliness != null ? !cleanliness.equals(ratings.cleanliness) : ratings.cleanliness != null)
            return false;
        return atmosphere != null ? atmosphere.equals(ratings.atmosphere) : ratings.atmosphere == null;

    }

    /**
     * Prints the raw fields, so an absent score shows as null rather than 0.
     */
    @Override
    public String toString() {
        return "recommendation=" + recommendation +
                ", impression=" + impression +
                ", price=" + price +
                ", accessibility=" + accessibility +
                ", personal=" + personal +
                ", cleanliness=" + cleanliness +
                ", atmosphere=" + atmosphere;
    }

    /**
     * Returns 0 because the parcel carries only bytes and ints and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each score as a presence byte: 0 for null, or 1 followed by the int. For example,
     * price = 3 becomes byte 1 then int 3, while a null price is the single byte 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.recommendation == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.recommendation);
        }
        if (this.impression == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.impression);
        }
        if (this.price == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.price);
        }
        if (this.accessibility == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.accessibility);
        }
        if (this.personal == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.personal);
        }
        if (this.cleanliness == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.cleanliness);
        }
        if (this.atmosphere == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.atmosphere);
        }
    }

    /**
     * Reads back what writeToParcel wrote, field by field in the same order. A 0 byte leaves the
     * field null and consumes no int, so the next read starts at the following field's byte.
     */
    protected Ratings(Parcel in) {
        if (in.readByte() == 0) {
            this.recommendation = null;
        } else {
            this.recommendation = in.readInt();
        }
        if (in.readByte() == 0) {
            this.impression = null;
        } else {
            this.impression = in.readInt();
        }
        if (in.readByte() == 0) {
            this.price = null;
        } else {
            this.price = in.readInt();
        }
        if (in.readByte() == 0) {
            this.accessibility = null;
        } else {
            this.accessibility = in.readInt();
        }
        if (in.readByte() == 0) {
            this.personal = null;
        } else {
            this.personal = in.readInt();
        }
        if (in.readByte() == 0) {
            this.cleanliness = null;
        } else {
            this.cleanliness = in.readInt();
        }
        if (in.readByte() == 0) {
            this.atmosphere = null;
        } else {
            this.atmosphere = in.readInt();
        }
    }

    /**
     * Lets Android rebuild a Ratings from a parcel through the protected constructor and allocate
     * typed Ratings arrays.
     */
    public static final Creator<Ratings> CREATOR = new Creator<Ratings>() {
        @Override
        public Ratings createFromParcel(Parcel source) {
            return new Ratings(source);
        }

        @Override
        public Ratings[] newArray(int size) {
            return new Ratings[size];
        }
    };
}
