package app.deeplink2;

public class TokenParams {

    @B5.c_2("token")
    public String token;

    /**
     * Stores the token as given; null or empty values are not rejected.
     */
    public TokenParams(String token) {
        this.token = token;
    }
}
