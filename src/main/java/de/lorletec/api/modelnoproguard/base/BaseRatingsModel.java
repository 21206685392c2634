/*
 * Data model for an entity's like, share, comment and rating state, filled from JSON by Gson
 * through the SerializedName keys and parcelled by BaseRatingsModel$$Parcelable. Most getters read
 * fields directly, while getRateCount and getRatingAverage fall back to zero when no Rating object
 * is present.
 */
package de.lorletec.api.modelnoproguard.base;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.activity.Rating;
import de.lorletec.api.modelnoproguard.activity.RatingDetailed;
import de.lorletec.api.modelnoproguard.activity.TypedEntity;

import org.parceler.Parcel;

@Parcel
public class BaseRatingsModel extends BaseIdModel implements TypedEntity {

    @SerializedName("isLiked")
    public boolean isLiked;
    @SerializedName("act_share_count")
    public int shareCount;
    @SerializedName("project")
    public String project;
    @SerializedName("act_rte_stat")
    public Rating rating;
    @SerializedName("act_rte_detailed")
    public RatingDetailed ratingDetailed;
    @SerializedName("isRated")
    public boolean isRated;
    @SerializedName("act_lke_count")
    public int likeCount;
    /**
     * This is a boxed Float, so it stays null when no value is set, unlike the primitive counters
     * that default to 0 or false.
     */
    @SerializedName("userRating")
    public Float userRating;
    @SerializedName("isShared")
    public boolean isShared;
    @SerializedName("act_cmn_count")
    public int commentCount;

    public int getCommentCount() {
        return commentCount;
    }

    @Override
    public void setType(String type) {
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public String getId() {
        // Returns the _id inherited from BaseIdModel.
        return _id;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public boolean isShared() {
        return isShared;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getRateCount() {
        // Returns 0 when rating is null; otherwise returns the count reported by Rating.
        return rating == null ? 0 : rating.getCount();
    }

    public float getRatingAverage() {
        // Returns 0f when rating is null, so callers never need their own null check.
        return rating == null ? 0f : rating.getAverage();
    }
}
