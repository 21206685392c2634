package api;

import app.login.LoginCredentials;
import app.model3.ProfilingSettings;

/**
 * A registration: the new account's credentials and e-mail, with the answers of the profiling
 * questions; once the account is confirmed it logs in with these credentials.
 */
public class LoginRequest extends LoginCredentials {

    public ProfilingSettings profile;

    public LoginRequest(String username, String password, String email) {
        super(username, password, null, email);
    }

    public String getRegistrationInfo() {
        return email;
    }
}
