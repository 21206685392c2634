/*
 * Gson-mapped settings for showing prices (currency, its position, separators), plus flags for
 * whether a passport number and bank data are required; the constructor sets only the bank data
 * flag.
 */
package app.core.settings;

import com.google.gson.annotations.SerializedName;

public class CurrencySettings {
    @SerializedName("separator_before_decimal")
    public String separator_before_decimal;

    @SerializedName("price_separator")
    public String price_separator;


    @SerializedName("currency_position")
    public String currency_position;


    @SerializedName("currency")
    public String currency;


    @SerializedName("passport_number_mandatory")
    public boolean passport_number_mandatory;

    public CurrencySettings(boolean bankDataMandatory) {
        this.bank_data_mandatory = bankDataMandatory;
    }

    /**
     * Boxed Boolean, so unlike passport_number_mandatory it can be null, and readers must check it
     * before unboxing.
     */
    @SerializedName("bank_data_mandatory")
    public Boolean bank_data_mandatory;
}
