/*
 * Two static helpers, each writing one given dependency, a ValueStore or an ApiDateFormatter,
 * straight into a public field of a WOYMDetailActivity.
 */
package app.ui;

import app.core.callback.ValueStore;
import app.image.ApiDateFormatter;

import de.lorletec.ui.woym.WOYMDetailActivity;

public final class WoymDetailInjector {
    public static void injectFragment(WOYMDetailActivity fragment, ValueStore sharedStorage) {
        fragment.sharedStorage = sharedStorage;
    }

    public static void injectViewModel(WOYMDetailActivity detailActivity, ApiDateFormatter streamDateFormatter) {
        detailActivity.streamDateFormatter = streamDateFormatter;
    }
}
