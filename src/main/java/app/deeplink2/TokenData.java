/*
 * Gson-mapped holder for a single token value read from JSON.
 */
package app.deeplink2;

import com.google.gson.annotations.SerializedName;

public class TokenData {

    @SerializedName("token")
    public String token;
}
