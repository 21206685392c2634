package app.course;

import app.json.JsonField;

/**
 * Each field maps to the JSON key named in its JsonField annotation.
 */
public class BookingCustomer {

    @JsonField("booking")
    public String booking;

    @JsonField("profile")
    public String profile;

    @JsonField("first_name")
    public String first_name;

    @JsonField("last_name")
    public String last_name;

    @JsonField("email")
    public String email;

    @JsonField("phone")
    public String phone;

}
