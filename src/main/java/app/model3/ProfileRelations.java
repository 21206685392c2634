/*
 * Gson-mapped list of related profiles, each with an id, media and a username.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileRelations {

    @SerializedName("relations_profiles")
    public List<RelationProfile> relations_profiles;
}
