package app.json;

import app.prefs.PreferenceStore;

/**
 * What the shop still needs from the member before paying automatically.
 */
public enum ShopSettings {
    doNothing, needFillAddress, needFillCards, needFillAddressAndCards;

    /**
     * The one through which the autopayment hint records its outcome.
     */
    public static final ShopSettings instance = doNothing;

    /**
     * Stores how the member answered the autopayment hint: 1 confirmed, 2 cancelled, -1 skipped.
     */
    public void trackResult(PreferenceStore prefs, int result) {
        prefs.edit().putInt("AUTOPAYMENT_HINT_RESULT", result).apply();
    }
}
