package app.core.intro;

/**
 * Legal entries as Strings; each may be null.
 */
public class LegalSettings {
    @B5.c_2("imprint")
    public String imprint;
    @B5.c_2("privacy")
    public String privacy;
    @B5.c_2("contact")
    public String contact;
    @B5.c_2("terms_and_conditions")
    public String terms_and_conditions;
}
