/*
 * A Gson model of an exercise with its text, media, references, equipment, settings and completion
 * state. Header access goes through the optional media container: getHeader and getImageUrl return
 * null when it is absent, and setHeader creates it on first use. getImageUrl keeps the header URL
 * in a transient cache field, which Gson skips during serialization.
 */
package workout.model;

import app.util.EmptyUtils;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.api.modelnoproguard.base.ReferencesSimple;
import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;

import java.util.Date;

public class Exercise {

    @SerializedName("_id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("desc")
    public String desc;

    /**
     * Optional media container
     */
    @SerializedName("media")
    public MediaContainerSimple media;

    /**
     * References
     */
    @SerializedName("references")
    public ReferencesSimple references;

    @SerializedName("category")
    public String category;

    @SerializedName("parent")
    public String parent;

    @SerializedName("equipment")
    public Equipment equipment;

    @SerializedName("exercise_settings")
    public ExerciseSettings exercise_settings;

    @SerializedName("completion_date")
    public Date completion_date;

    @SerializedName("completed")
    public boolean completed;

    // header cache
    private transient String imageUrl;

    public MediaSimple getHeader() {
        return media == null ? null : media.header;
    }

    public String getCategoryId() {
        // Returns null when references or its category is missing, otherwise the category's refId.
        return references != null && references.category != null ? references.category.refId : null;
    }

    /**
     * Returns the image url of the header property. <br>
     * The url is cached after the first call.
     */
    public String getImageUrl() {
        if (media == null) return null;

        // An empty cache is refilled on each call, so a null or empty header URL is looked up
        // again rather than kept.
        if (EmptyUtils.isEmptyString(imageUrl)) {
            imageUrl = media.getHeader();
        }
        return imageUrl;
    }

    public void setHeader(final MediaSimple header) {
        // A null header is ignored, so any existing header stays in place.
        if (header == null) return;
        if (media == null) {
            media = new MediaContainerSimple();
        }
        media.header = header;
    }
}
