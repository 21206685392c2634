/*
 * Works out which language the app shows and builds Contexts and Resources set to it. The device's
 * default language is checked against a fixed list of supported codes. Codes not on the list fall
 * back to a build-configured default, or to "en" when that is empty. applyLocale rebuilds the
 * context only when the configuration's first locale has a different language. Its helper
 * setAppLocale also replaces the JVM-wide default Locale. getLocalizedResources returns resources
 * for any given language and leaves the default alone.
 */
package app.locale;

import app.util.BuildConfigLookup;
import app.util.EmptyUtils;
import app.util.EqualityUtils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import androidx.core.os.ConfigurationCompat;

import java.util.Locale;

public class LocaleHelper {

    /**
     * Matched by exact string equality against Locale.getLanguage(), so entries must be lowercase
     * language codes with no region part.
     */
    private static final String[] SUPPORTED_LANGUAGES = { "de", "en", "nl", "es", "it", "pl", "sv", "cs", "ro", "ar", "pt" };

    private static Context setAppLocale(Context context, String code) {
        Locale locale = new Locale(code);
        // Changes the process-wide default, so later calls to getLanguage2 and applyLocale read
        // this code.
        Locale.setDefault(locale);

        Resources resources = context.getResources();

        // The copy keeps the live configuration of the passed context unchanged; only the returned
        // context uses the new locale.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);

        return context.createConfigurationContext(configuration);
    }

    /**
     * The languages the app's texts and links are offered in.
     */
    public static java.util.List<String> getSupportedLanguages() {
        // The list is a fixed-size view over the array: add or remove throws, and set writes
        // through to the array every lookup here uses.
        return java.util.Arrays.asList(SUPPORTED_LANGUAGES);
    }

    /**
     * Same resolution as applyLocale, but returns only the code. For example, a device default of
     * "fr" is not in the list, so the result is getDefaultLanguage().
     */
    public static String getLanguage2() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        for (String s : SUPPORTED_LANGUAGES) {
            if (s.equals(language)) return s;
        }
        return getDefaultLanguage();
    }

    public static Context applyLocale(Context context) {
        try {
            String code = Locale.getDefault().getLanguage();
            if (!isSupportedLanguage(code)) {
                code = getDefaultLanguage();
            }
            // Only recreate the context when the configured locale differs from the target language
            Locale lc = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
            // When no primary locale can be read (null), the context is returned unchanged.
            if (lc != null && !lc.getLanguage().equals(code)) {
                context = setAppLocale(context, code);
            }
        } catch (Exception e) {
            // ignore
        }
        return context;
    }

    public static Resources getLocalizedResources(String language, Context context) {
        // Empty or null language means "use current", so no new context is created.
        if (EmptyUtils.isEmptyString(language)) {
            return context.getResources();
        }
        // From API 24 the configuration holds a LocaleList, and only its first entry is compared.
        // Older versions read the single deprecated locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList list = context.getResources().getConfiguration().getLocales();
            if (list.size() > 0 && EqualityUtils.stringsEqual(list.get(0).getLanguage(), language)) {
                return context.getResources();
            }
        } else {

            Locale currentLocale = context.getResources().getConfiguration().locale;

            if (currentLocale != null && EqualityUtils.stringsEqual(currentLocale.getLanguage(), language)) {
                return context.getResources();
            }
        }
        // Copied so the original context's configuration is not mutated. The new context exists
        // only to hand back its Resources.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(new Locale(language));
        context = context.createConfigurationContext(config);

        return context.getResources();
    }

    private static String getDefaultLanguage() {
        // An empty build value falls back to "en", so the result is never empty.
        String lang = BuildConfigLookup.getLibraryString("DEFAULT_LANGUAGE");
        if (EmptyUtils.isEmptyString(lang)) {
            // we add a default
            lang = "en";
        }
        return lang;
    }

    private static boolean isSupportedLanguage(String code) {
        for (String s : SUPPORTED_LANGUAGES) {
            if (s.equals(code)) return true;
        }
        return false;
    }
}
