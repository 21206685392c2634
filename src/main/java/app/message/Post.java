package app.message;

import B5.c_2;

public class Post {
    @c_2("_id")
    public String _id;
    @c_2("media")
    public Media2 media;
    @c_2("username")
    public String username;

    /**
     * Returns null when either media or its thumb is absent.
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

    /**
     * Same null rules as getThumbId: null when media or thumb is absent.
     */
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

    private static class Media2 {
        @c_2("thumb")
        public Thumb thumb;
    }

    private static class Thumb {
        @c_2("cloudinary_id")
        public String cloudinary_id;
        @c_2("cloudinary_name")
        public String cloudinary_name;
    }
}
