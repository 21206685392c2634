/*
 * Holds the Cloudinary account settings and resource type names, and builds a configured client
 * from them. It also expands media reference prefixes into a comma-separated list of the fields a
 * select needs.
 */
package de.lorletec.core.model.media;

import app.util.EmptyUtils;
import app.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class Cloudinary {

    private static final String CLOUDINARY_API_KEY = "YOUR_CLOUDINARY_API_KEY";
    private static final String CLOUDINARY_API_SECRET = "YOUR_CLOUDINARY_API_SECRET";
    public static final String CLOUDINARY_CLOUD_NAME = "YOUR_CLOUDINARY_CLOUD_NAME";

    /**
     * Cloudinary resource type for images
     */
    public static final String RESOURCE_IMAGE = "image";

    public static final String RESOURCE_AUDIO = "video";

    public static final String RESOURCE_VIDEO = "video";

    public static com.cloudinary.Cloudinary getDefaultCloudinary() {
        // The client takes an untyped config map. "secure" set to true asks it for https URLs.
        Map config = new HashMap();
        config.put("secure", "true");
        config.put("cloud_name", CLOUDINARY_CLOUD_NAME);
        config.put("api_key", CLOUDINARY_API_KEY);
        config.put("api_secret", CLOUDINARY_API_SECRET);
        return new com.cloudinary.Cloudinary(config);
    }

    /**
     * Gibt einen Komma separierten String des benötigten Select zurück
     * @param selects selectable referencer
     * @return comma separated list of zb media.cloudinary_id,media.cloudinary_name,media.width,media.height
     */
    public static String toSelect(String... selects) {
        // Null or empty input gives "" rather than a select.
        if (EmptyUtils.isEmptyObjects(selects)) {
            return "";
        }

        // Each element of the caller's array is overwritten in place, so after the call the array
        // holds the expanded entries.
        for (int i = 0; i < selects.length; ++i) {
            String s = selects[i];
            selects[i] =    s + ".cloudinary_id," +
                            s + ".cloudinary_name," +
                            s + ".width," +
                            s + ".height";
        }
        // Two prefixes, ("media", "cover"), give eight fields: the four media fields, then the
        // four cover fields, all joined by commas.
        return StringUtils.join(",", selects);
    }

}
