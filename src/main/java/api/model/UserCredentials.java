/*
 * Username and credential pair, mapped by Gson to keys of the same names.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

public class UserCredentials {

    @SerializedName("username")
    public String username;

    @SerializedName("credential")
    public String credential;

}
