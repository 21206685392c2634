package app.model3;

public class ContactInfo {
    @B5.c_2("email")
    public String email;

    @B5.c_2("address")
    public String address;

    @B5.c_2("city")
    public String city;

    @B5.c_2("zip")
    public String zip;

    @B5.c_2("phone")
    public String phone;

    @B5.c_2("country")
    public String country;

    @B5.c_2("mobile")
    public String mobile;


    /**
     * Leaves every field null; all fields are free-form strings.
     */
    public ContactInfo() {
    }
}
