package de.lorletec.ui.magazine;

import country.CountryProvider;

/**
 * Sets MagazineDetailsActivity.dateFormatter from outside, so the field must stay visible to this
 * package.
 */
public final class MagazineDetailsInjector {
    public static void setSettings(MagazineDetailsActivity into, CountryProvider instance) {
        into.dateFormatter = instance;
    }
}
