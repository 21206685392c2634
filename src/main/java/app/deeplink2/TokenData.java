package app.deeplink2;

/**
 * Only the implicit constructor exists, so token starts out null.
 */
public class TokenData {

    @B5.c_2("token")
    public String token;
}
