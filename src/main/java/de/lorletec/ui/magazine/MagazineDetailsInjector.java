package de.lorletec.ui.magazine;

import country.CountryProvider;

/**
 * Sets MagazineDetailsActivity.countryProvider from outside, so the field must stay visible to this
 * package.
 */
public final class MagazineDetailsInjector {
    public static void setSettings(MagazineDetailsActivity into, CountryProvider instance) {
        into.countryProvider = instance;
    }
}
