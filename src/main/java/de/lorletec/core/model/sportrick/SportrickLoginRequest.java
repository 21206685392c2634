package de.lorletec.core.model.sportrick;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the Sportrick login and register calls: the account's email and password.
 */
public class SportrickLoginRequest {

    @SerializedName("email")
    public String email;

    @SerializedName("password")
    public String password;

    public SportrickLoginRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
