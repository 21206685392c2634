/*
 * Maps a post's id, username and nested media thumbnail from JSON with Gson, and exposes the two
 * thumbnail identifiers so callers need no null checks on the nesting.
 */
package app.message;

import com.google.gson.annotations.SerializedName;

public class Post {
    @SerializedName("_id")
    public String _id;
    @SerializedName("media")
    public Media2 media;
    @SerializedName("username")
    public String username;

    /**
     * Returns null when media or its thumb is absent, e.g. for a post without media.
     */
    public String getThumbId() {
        Media2 m = this.media;
        if (m != null) {
            Thumb thumb = m.thumb;
            if (thumb != null) {
                return thumb.cloudinary_id;
            }
        }
        return null;
    }

    public String getThumbName() {
        Media2 m = this.media;
        if (m != null) {
            Thumb thumb = m.thumb;
            if (thumb != null) {
                return thumb.cloudinary_name;
            }
        }
        return null;
    }

    /**
     * The private nested types keep the JSON nesting away from callers; only the two getters
     * expose thumb fields.
     */
    private static class Media2 {
        @SerializedName("thumb")
        public Thumb thumb;
    }

    private static class Thumb {
        @SerializedName("cloudinary_id")
        public String cloudinary_id;
        @SerializedName("cloudinary_name")
        public String cloudinary_name;
    }
}
