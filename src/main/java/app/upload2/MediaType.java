/*
 * Two media kinds, each carrying a lowercase name in mediaType; DEFAULT is IMAGE.
 */
package app.upload2;

public enum MediaType {
    IMAGE("image"), VIDEO("video");

    public static final MediaType DEFAULT = MediaType.IMAGE;

    public String mediaType;

    MediaType(String image) {
        mediaType = image;
    }
}
