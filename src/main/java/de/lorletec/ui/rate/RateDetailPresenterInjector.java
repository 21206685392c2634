/*
 * Assigns the theme manager to RateDetailActivity's package-private presenter field, which
 * onPostViewCreated reads.
 */
package de.lorletec.ui.rate;

import app.core.ui.ThemeManager;

public final class RateDetailPresenterInjector {

    public static void injectPresenter(RateDetailActivity target, ThemeManager arg) {
        target.presenter = arg;
    }
}
