/*
 * Holds one postal and contact address, mapped by Gson to snake_case JSON keys. Customer scans
 * lists of these for the is_default flag.
 */
package app.shop.model;

import com.google.gson.annotations.SerializedName;

public class Address {
    /**
     * Starts true, so with the implicit no-arg constructor a JSON object that lacks the key still
     * counts as default.
     */
    @SerializedName("is_default")
    public boolean is_default = true;
    @SerializedName("first_name")
    public String first_name;
    @SerializedName("last_name")
    public String last_name;
    @SerializedName("address")
    public String address;
    @SerializedName("country")
    public String country;
    @SerializedName("city")
    public String city;
    @SerializedName("zip")
    public String zip;
    @SerializedName("email")
    public String email;
    @SerializedName("phone")
    public String phone;
    @SerializedName("region_state")
    public String region_state;

    /**
     * Overwrites every field, is_default included, with the given address's values. Passing null
     * throws NullPointerException.
     */
    public void copyFrom(Address address) {
        this.first_name = address.first_name;
        this.last_name = address.last_name;
        this.address = address.address;
        this.country = address.country;
        this.city = address.city;
        this.zip = address.zip;
        this.email = address.email;
        this.phone = address.phone;
        this.region_state = address.region_state;
        this.is_default = address.is_default;
    }
}
