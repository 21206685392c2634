package app.course;

import com.google.gson.annotations.SerializedName;

/**
 * Each field maps to the JSON key named in its SerializedName annotation.
 */
public class BookingCustomer {

    @SerializedName("booking")
    public String booking;

    @SerializedName("profile")
    public String profile;

    @SerializedName("first_name")
    public String first_name;

    @SerializedName("last_name")
    public String last_name;

    @SerializedName("email")
    public String email;

    @SerializedName("phone")
    public String phone;

}
