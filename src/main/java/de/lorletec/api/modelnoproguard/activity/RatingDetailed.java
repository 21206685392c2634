/*
 * Groups seven Rating aspects of an item, from recommendation to atmosphere, mapped from JSON by
 * Gson and made parcelable through @Parcel and its wrapper. equals compares every aspect, and
 * toString lists them all using Rating's own toString.
 */
package de.lorletec.api.modelnoproguard.activity;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class RatingDetailed {
    @SerializedName("recommendation")
    public Rating recommendation;

    @SerializedName("impression")
    public Rating impression;

    @SerializedName("price")
    public Rating price;

    @SerializedName("accessibility")
    public Rating accessibility;

    @SerializedName("personal")
    public Rating personal;

    @SerializedName("cleanliness")
    public Rating cleanliness;

    @SerializedName("atmosphere")
    public Rating atmosphere;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RatingDetailed)) return false;

        RatingDetailed that = (RatingDetailed) o;

        // Two aspects match when both are null or Rating.equals holds. The first mismatch returns
        // false, and atmosphere decides the result last.
        if (recommendation != null ? !recommendation.equals(that.recommendation) : that.recommendation != null)
            return false;
        if (impression != null ? !impression.equals(that.impression) : that.impression != null) return false;
        if (price != null ? !price.equals(that.price) : that.price != null) return false;
        if (accessibility != null ? !accessibility.equals(that.accessibility) : that.accessibility != null)
            return false;
        if (personal != null ? !personal.equals(that.personal) : that.personal != null) return false;
        if (cleanliness != null ? !cleanliness.equals(that.cleanliness) : that.cleanliness != null) return false;
        return atmosphere != null ? atmosphere.equals(that.atmosphere) : that.atmosphere == null;

    }

    @Override
    public String toString() {
        // Each aspect prints only its average through Rating.toString, and a missing aspect prints
        // as null, for example "price=avg=4.5, personal=null".
        return "recommendation=" + recommendation +
                ", impression=" + impression +
                ", price=" + price +
                ", accessibility=" + accessibility +
                ", personal=" + personal +
                ", cleanliness=" + cleanliness +
                ", atmosphere=" + atmosphere;
    }
}
