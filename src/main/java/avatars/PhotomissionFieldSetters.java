/*
 * Static setters that write the five injected dependencies into a PhotomissionPageFragment. Each
 * one takes the target fragment and one dependency and assigns it directly to the package-visible
 * field of the same role, so it must run before the fragment reads that field.
 */
package avatars;

import app.prefs.PreferenceStore;
import app.contract.AppConfig;
import app.image.ApiDateFormatter;
import app.core.callback.ValueStore;
import app.core.ui.ThemeManager;

public final class PhotomissionFieldSetters {

    public static void setTracker(PhotomissionPageFragment instance, ThemeManager value) {
        instance.tracker = value;
    }

    public static void setPreferences(PhotomissionPageFragment instance, PreferenceStore value) {
        instance.preferences = value;
    }

    public static void setStringsProvider(PhotomissionPageFragment instance, ApiDateFormatter value) {
        instance.stringsProvider = value;
    }

    public static void setUserSession(PhotomissionPageFragment instance, AppConfig value) {
        instance.userSession = value;
    }

    public static void setFavorites(PhotomissionPageFragment instance, ValueStore value) {
        instance.favorites = value;
    }
}
