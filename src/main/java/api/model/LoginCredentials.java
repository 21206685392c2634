/*
 * Login and password pair, written by Gson as "login" and "pass"; both fields are fixed at
 * construction.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

public class LoginCredentials {

    @SerializedName("login")
	public final String login;

    @SerializedName("pass")
    public final String pass;

    public LoginCredentials(String login, String pass) {
		this.login = login;
        this.pass = pass;
    }
}
