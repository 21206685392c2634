package app.login;

/**
 * What a Facebook login tells about the new account; the registration sends its e-mail.
 */
public class FacebookLoginData {

    public String email;

    public String toProfile() {
        return email;
    }
}
