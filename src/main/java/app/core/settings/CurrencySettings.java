package app.core.settings;

import B5.c_2;

public class CurrencySettings {
    @c_2("separator_before_decimal")
    public String separator_before_decimal;

    @c_2("price_separator")
    public String price_separator;


    @c_2("currency_position")
    public String currency_position;


    @c_2("currency")
    public String currency;


    @c_2("passport_number_mandatory")
    public boolean passport_number_mandatory;

    public CurrencySettings(boolean bankDataMandatory) {
        this.bank_data_mandatory = bankDataMandatory;
    }

    /**
     * Boxed, so it can be null, unlike passport_number_mandatory; the constructor always sets it.
     */
    @c_2("bank_data_mandatory")
    public Boolean bank_data_mandatory;
}
