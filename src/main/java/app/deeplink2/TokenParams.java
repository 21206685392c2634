/*
 * Gson-mapped request body carrying a single token that is passed to the constructor.
 */
package app.deeplink2;

import com.google.gson.annotations.SerializedName;

public class TokenParams {

    @SerializedName("token")
    public String token;

    public TokenParams(String token) {
        this.token = token;
    }
}
