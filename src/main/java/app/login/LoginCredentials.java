package app.login;

/**
 * What a login sends: username and password (with an optional start code), or a Facebook token,
 * or (loginType 2) a partner login. AuthDataStore keeps it as JSON for the silent re-login.
 */
public class LoginCredentials {

    public String username;

    public String password;

    public String start_code;

    public String email;

    public String facebookAccessToken;

    public int loginType;

    public boolean is_confirm;

    public LoginCredentials(String username, String password, String startCode, String email) {
        this.username = username;
        this.password = password;
        this.start_code = startCode;
        this.email = email;
    }

    public LoginCredentials(String facebookAccessToken) {
        this.facebookAccessToken = facebookAccessToken;
    }
}
