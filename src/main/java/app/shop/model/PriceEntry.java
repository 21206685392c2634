/*
 * One country-specific price and currency; Product.applyCountryPricing picks the entry whose
 * countryCode matches.
 */
package app.shop.model;

import com.google.gson.annotations.SerializedName;

public class PriceEntry {
    @SerializedName("country_code")
    public String countryCode;
    @SerializedName("currency")
    public String currency;
    @SerializedName("price")
    public float price;
}
