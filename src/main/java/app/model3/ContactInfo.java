/*
 * Plain Gson-mapped holder of contact fields, each a String that stays null when the JSON omits
 * its key; the empty constructor lets Gson instantiate it.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

public class ContactInfo {
    @SerializedName("email")
    public String email;

    @SerializedName("address")
    public String address;

    @SerializedName("city")
    public String city;

    @SerializedName("zip")
    public String zip;

    @SerializedName("phone")
    public String phone;

    @SerializedName("country")
    public String country;

    @SerializedName("mobile")
    public String mobile;


    public ContactInfo() {
    }
}
