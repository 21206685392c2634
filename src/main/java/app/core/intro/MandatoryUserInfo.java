package app.core.intro;

/**
 * Flags for mandatory user fields; all are false on a new instance.
 */
public class MandatoryUserInfo {
    @B5.c_2("full_name")
    public boolean full_name;
    @B5.c_2("picture")
    public boolean picture;
    @B5.c_2("member_id")
    public boolean member_id;
}
