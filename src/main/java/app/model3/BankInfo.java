package app.model3;

/**
 * Holds only the BIC and the name; both stay null until assigned.
 */
public class BankInfo {

    @B5.c_2("bic")
    public String bic;

    @B5.c_2("name")
    public String name;
}
