package app.core.ui;

import app.locale.LocaleHelper;
import app.prefs.PreferenceStore;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.os.ConfigurationCompat;

import de.lorletec.core.db.model.Country;

import java.util.List;
import java.util.Locale;

/**
 * The language that the app asks the backend for, and the country of the signed-in user. The
 * language follows the device's locale (one of the supported ones); refresh reads it again after a
 * configuration change.
 */
public class Language {

    /**
     * The two-letter language code, for example "de". code, languageCode and language always hold
     * the same value.
     */
    public String code;
    public String languageCode;
    public String language;

    public Language() {
        refresh();
    }

    /**
     * The language of the given context's configuration, read before anything is injected.
     */
    public static String fromContext(Context context) {
        Locale locale = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
        return locale == null ? null : locale.getLanguage();
    }

    /**
     * Writes each country's name in the language of the given resources, by its ISO code.
     */
    public static void localizeNames(List<Country> countries, Resources resources, Context context) {
        if (countries == null) {
            return;
        }
        Locale locale = ConfigurationCompat.getLocales(resources.getConfiguration()).get(0);
        if (locale == null) {
            locale = Locale.getDefault();
        }
        for (Country c : countries) {
            if (c.code != null && !c.code.isEmpty()) {
                String name = new Locale("", c.code).getDisplayCountry(locale);
                if (!name.isEmpty() && !name.equals(c.code)) {
                    c.name = name;
                }
            }
        }
    }

    public void refresh() {
        code = LocaleHelper.getLanguage2();
        languageCode = code;
        language = code;
    }

    public String getCode() {
        return code;
    }

    public String getLanguageCode() {
        return code;
    }

    public String languageCode() {
        return code;
    }

    public String getCurrent() {
        return code;
    }

    /**
     * Stores the country of the user's profile and takes the device's language again.
     */
    public void storeLanguage(PreferenceStore prefs, String country) {
        applyCountry(prefs, country);
    }

    public void applyCountry(PreferenceStore prefs, String country) {
        if (country == null) {
            prefs.edit().remove("LANGUAGE_COUNTRY").apply();
        } else {
            prefs.edit().putString("LANGUAGE_COUNTRY", country).apply();
        }
        refresh();
    }

    /**
     * Without country settings the stored country is dropped; with them, the given country is
     * stored where there is one.
     */
    public void setCountryAllowed(boolean allowed, String country, PreferenceStore prefs) {
        if (!allowed) {
            applyCountry(prefs, null);
        } else if (country != null) {
            applyCountry(prefs, country);
        }
    }

    /**
     * After a logout the language is the device's again.
     */
    public void clear() {
        refresh();
    }
}
