package de.lorletec.core.model.sportrick;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the Sportrick login, register and get-token calls: the token that later Sportrick
 * requests carry.
 */
public class SportrickLoginResponse {

    @SerializedName("token")
    public String token;
}
