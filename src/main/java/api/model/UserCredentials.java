package api.model;

import json.SerializedName;

public class UserCredentials {

    /**
     * Serialized under the keys username and credential. Both stay null until set.
     */
    @SerializedName("username")
    public String username;

    @SerializedName("credential")
    public String credential;

}
