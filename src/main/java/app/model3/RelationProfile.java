/*
 * Gson-mapped related profile holding a database id, a username and a media container.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;

public class RelationProfile {

    @SerializedName("_id")
    public String _id;

    @SerializedName("media")
    public MediaContainerSimple media;

    @SerializedName("username")
    public String username;
}
