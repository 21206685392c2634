package de.lorletec.api.modelnoproguard.base;

import B5.c_2;

import de.lorletec.api.modelnoproguard.activity.Rating;
import de.lorletec.api.modelnoproguard.activity.RatingDetailed;
import de.lorletec.api.modelnoproguard.activity.TypedEntity;

import org.parceler.Parcel;

/**
 * Counters and flags for like, share, rate and comment state. getType always returns null, and
 * setType ignores its argument.
 */
@Parcel
public class BaseRatingsModel extends BaseIdModel implements TypedEntity {

    @c_2("isLiked")
    public boolean isLiked;
    @c_2("act_share_count")
    public int shareCount;
    @c_2("project")
    public String project;
    @c_2("act_rte_stat")
    public Rating rating;
    @c_2("act_rte_detailed")
    public RatingDetailed ratingDetailed;
    @c_2("isRated")
    public boolean isRated;
    @c_2("act_lke_count")
    public int likeCount;
    @c_2("userRating")
    public Float userRating;
    @c_2("isShared")
    public boolean isShared;
    @c_2("act_cmn_count")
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

    /**
     * Both rating accessors return 0 when rating is null, so callers need no null check.
     */
    public int getRateCount() {
        return rating == null ? 0 : rating.getCount();
    }

    public float getRatingAverage() {
        return rating == null ? 0f : rating.getAverage();
    }
}
