/*
 * Extends the media model with a title and a description, read from the JSON keys "title" and
 * "desc". It can also build a model from a CourseSchedule. Parcel data is layered: BaseModel
 * fields, then the media container, then title and description, and the Parcel constructor reads
 * them back in that order.
 */
package de.lorletec.core.model.base;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.api.modelnoproguard.activity.Rating;
import de.lorletec.api.modelnoproguard.courses.CourseSchedule;
import de.lorletec.core.model.media.MediaContainer;

public class BaseTitleMediaModel extends BaseMediaModel {
    @SerializedName("title")
    public String title;
    @SerializedName("desc")
    public String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public void setTitle(String title) { this.title = title;}

    public void setDescription(String description) { this.description = description;}

    public BaseTitleMediaModel() {
        super();
    }

    /**
     * Copies the course id, title, like, share and rating flags, and the like, share and comment
     * counts into a new instance; description stays null. The rating is built from the course's
     * average rate and rate count. Media is set only when the course has a thumb that is not null
     * and not empty, and it is built from that thumb's URL alone.
     */
    public static BaseModel fromCourse(CourseSchedule cs) {
        BaseTitleMediaModel t = new BaseTitleMediaModel();
        t.setId(cs.courseId);
        t.setLiked(cs.isLiked);
        t.setShared(cs.isShared);
        t.setRated(cs.isRated);
        t.setRating(new Rating(cs.avgRate, cs.rateCount, 0));
        t.setLikeCount(cs.likeCount);
        t.setShareCount(cs.shareCount);
        t.setCommentCount(cs.commentCount);
        t.setTitle(cs.title);
        if (cs.thumb != null && !cs.thumb.isEmpty()) {
            t.setMedia(MediaContainer.getMedia(cs.thumb.getUrl(), null, null));
        }
        return t;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Title and description follow the super data and must be read back in this same order.
        dest.writeString(this.title);
        dest.writeString(this.description);
    }

    protected BaseTitleMediaModel(Parcel in) {
        super(in);
        this.title = in.readString();
        this.description = in.readString();
    }

    public static final Creator<BaseTitleMediaModel> CREATOR = new Creator<BaseTitleMediaModel>() {
        @Override
        public BaseTitleMediaModel createFromParcel(Parcel source) {
            return new BaseTitleMediaModel(source);
        }

        @Override
        public BaseTitleMediaModel[] newArray(int size) {
            return new BaseTitleMediaModel[size];
        }
    };
}
