/*
 * Implements DateFormatter by passing every date unchanged to the injected provider's formatDate
 * and returning its text.
 */
package app.image;

import java.util.Date;

import country.CountryProvider;

/**
 * Date formatter which delegates to a CountryProvider.
 */
public class ApiDateFormatter implements DateFormatter {

    private final CountryProvider api;

    public ApiDateFormatter(CountryProvider api) {
        this.api = api;
    }

    @Override
    public String format(Date date) {
        return api.formatDate(date);
    }
}
