/*
 * Holds the fields shared by the activity models, mapped from JSON by Gson: id, project, type,
 * timestamps, like, share and comment counts, user flags and ratings. It supports two parcel
 * formats: Parceler, through @Parcel and its wrapper, and a hand-written writeToParcel with a
 * matching protected constructor. Several accessors fill in defaults for absent ratings and dates,
 * so callers need no null checks there.
 */
package de.lorletec.api.modelnoproguard.activity;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.base.BaseIdModel;

import java.util.Date;

import org.parceler.Parcel;
import org.parceler.Parcels;

@Parcel
public class BaseModel extends BaseIdModel implements TypedEntity, Parcelable {

    @SerializedName("project")
    protected String project;

    @SerializedName("created")
    public Date created;

    @SerializedName("updated")
    public Date updated;

    @SerializedName("type")
    protected String type;

    @SerializedName("isLiked")
    public boolean isLiked;

    @SerializedName("isRated")
    public boolean isRated;

    @SerializedName("isShared")
    public boolean isShared;

    @SerializedName("isSaved")
    public boolean isSaved;

    @SerializedName("act_lke_count")
    public int likeCount;

    @SerializedName("act_share_count")
    public int shareCount;

    @SerializedName("act_cmn_count")
    public int commentCount;

    @SerializedName("act_rte_stat")
    public Rating rating;

    @SerializedName("act_rte_detailed")
    public RatingDetailed ratingDetailed;

    @SerializedName("userRating")
    public Float userRating;

    @Deprecated
    public Object source_object;

    public BaseModel() {
    }

    @Override
    public boolean equals(Object o) {

        if( o instanceof BaseModel)
        {
            // Two models with ids are equal when their ids match, and a model with a null id
            // equals only itself. Because the check uses instanceof, different subclasses compare
            // by id too.
            return this.getId() == null ? this == o : this.getId().equals( ( (BaseModel)o ).getId() );
        }

        return false;
    }

    public Date getCreated() {
        return created;
    }

    public Date getUpdated() {
        return updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    @Override
    public String getId() {
        return _id;

    }

    public void setId(String id) {
        this._id = id;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public boolean isRated() {
        return isRated;
    }

    public void setRated(boolean isRated) {
        this.isRated = isRated;
    }

    public boolean isShared() {
        return isShared;
    }

    public void setShared(boolean isShared) {
        this.isShared = isShared;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * Boxes the primitive count, so the result is never null.
     */
    public Integer getLikeCountNullable() {
        return likeCount;
    }

    /**
     * Unboxes the Integer into the int field, so passing null throws a NullPointerException.
     */
    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * Returns 0 when there is no rating object; otherwise Rating truncates its float count to an
     * int.
     */
    public int getRateCount() {
        if (rating == null) {
            return 0;
        }
        return rating.getCount();
    }

    public Rating getRating() {
        return rating;
    }

    public float getRatingAverage() {
        if (rating == null) {
            return 0.0f;
        }
        return rating.getAverage();
    }

    public void setRating(Rating rating) {
        this.rating = rating;
    }

    /**
     * Unlike getRating, this never returns null: a missing rating yields a new all-zero Rating,
     * which is not stored back.
     */
    public Rating getSafeRating() {
        return rating != null ? rating : new Rating();
    }

    public Float getUserRating() {
        // An absent user rating is reported as 0, so through this getter an unrated item looks the
        // same as a rating of 0.
        return userRating == null ? 0 : userRating;
    }

    public void setUserRating(Float userRating) {
        this.userRating = userRating;
    }

    /**
     * Returns the most actual date of that object (based on the values of created and update properties).
     */
    public Date getLatestDate() {
        // Example: created at 10:00 and updated at 12:00 gives 12:00, while updated at 09:00 keeps
        // 10:00. With both dates null, the current time is returned as a new Date on every call.
        Date result;
        if( this.created != null ) {
            result = this.created;
            if( this.updated != null && this.updated.after( result ) ) {
                result = updated;
            }
        }
        else if( this.updated != null )
            result = this.updated;
        else
            result = new Date();
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeString(this.project);
        // A null date is encoded as -1 milliseconds, and the constructor maps -1 back to null.
        dest.writeLong(this.created != null ? this.created.getTime() : -1);
        dest.writeLong(this.updated != null ? this.updated.getTime() : -1);
        dest.writeString(this.type);
        dest.writeByte(this.isLiked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRated ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShared ? (byte) 1 : (byte) 0);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.shareCount);
        dest.writeInt(this.commentCount);
        dest.writeParcelable(this.rating, flags);
        // writeValue tags the value's type, so a null Float survives the round trip.
        dest.writeValue(this.userRating);
        dest.writeByte(this.isSaved ? (byte) 1 : (byte) 0);
        // RatingDetailed does not implement Parcelable itself, so it goes through Parcels.wrap
        // here and Parcels.unwrap in the constructor.
        dest.writeParcelable(Parcels.wrap(this.ratingDetailed), flags);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so adding or moving a field
     * needs the same change in both places.
     */
    protected BaseModel(android.os.Parcel in) {
        this._id = in.readString();
        this.project = in.readString();
        long tmpCreated = in.readLong();
        this.created = tmpCreated == -1 ? null : new Date(tmpCreated);
        long tmpUpdated = in.readLong();
        this.updated = tmpUpdated == -1 ? null : new Date(tmpUpdated);
        this.type = in.readString();
        this.isLiked = in.readByte() != 0;
        this.isRated = in.readByte() != 0;
        this.isShared = in.readByte() != 0;
        this.likeCount = in.readInt();
        this.shareCount = in.readInt();
        this.commentCount = in.readInt();
        this.rating = in.readParcelable(Rating.class.getClassLoader());
        this.userRating = (Float) in.readValue(Float.class.getClassLoader());
        this.isSaved = in.readByte() != 0;
        this.ratingDetailed = Parcels.unwrap(in.readParcelable(RatingDetailed.class.getClassLoader()));
    }

}
