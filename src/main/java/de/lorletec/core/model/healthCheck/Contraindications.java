/*
 * Maps stored contraindication keys to localized titles for display. Each constant pairs its name,
 * which is the stored key, with a string resource id. The static helpers find a key among the
 * constants by name and resolve one title, join a stored list into one comma-separated line, or
 * test whether a key is known. Matching is exact and case-sensitive, and unknown keys fall back to
 * the raw text.
 */
package de.lorletec.core.model.healthCheck;

import app.shop.util.StringLists;
import app.util.EmptyUtils;

import android.content.Context;

import de.lorletec.R;
import de.lorletec.api.model.TitleValueStr;

import java.util.ArrayList;
import java.util.Iterator;

public enum Contraindications implements TitleValueStr {
    osteoporosis_with_fractures(R.string.contraindications_osteoporosis_with_fractures),
    stents(R.string.contraindications_stents),
    acute_ailments(R.string.contraindications_acute_ailments),
    severe_diabetes(R.string.contraindications_severe_diabetes),
    fresh_wounds(R.string.contraindications_fresh_wounds),
    thrombosis(R.string.contraindications_thrombosis),
    pregnancy(R.string.contraindications_pregnancy),
    cardiac_pacemaker(R.string.contraindications_cardiac_pacemaker),
    untreated_high_blood_pressure(R.string.contraindications_untreated_high_blood_pressure),
    implants(R.string.contraindications_implants);

    /**
     * String resource for the display title, resolved against the caller's Context so the text
     * follows the device language.
     */
    public int titleResId;

    Contraindications(int titleResId) {
        this.titleResId = titleResId;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(titleResId);
    }

    @Override
    public String getValue() {
        // No constant overrides toString, so this is the constant name, e.g. "stents", the same
        // key the static lookups match.
        return toString();
    }

    public static String getTitle(String ser, Context context) {
        for (Contraindications c : Contraindications.values()) {
            if (c.toString().equals(ser)) {
                return context.getString(c.titleResId);
            }
        }
        // Unknown keys, including null, come back unchanged rather than failing.
        return ser;
    }

    public static String getTitleFromList(Context context, String serList) {
        ArrayList<String> list = StringLists.splitList(serList);
        if (EmptyUtils.isEmptyCollection(list)) {
            // When splitting yields no entries, the localized "nothing" text is shown instead of
            // an empty string.
            return context.getString(R.string.profile_info_something_nothing);
        }
        Iterator<String> it = list.iterator();
        StringBuilder result = new StringBuilder();
        // The list is non-empty here, so the first next() always has an element. ", " follows
        // every entry but the last, including an entry whose title came out empty.
        do {
            String title = getTitle(it.next(), context);
            if (!EmptyUtils.isEmptyString(title)) {
                result.append(title);
            }
            if (it.hasNext()) {
                result.append(", ");
            } else {
                break;
            }
        } while (true);
        return result.toString();
    }

    public static boolean hasItem(String ser) {
        if (EmptyUtils.isEmptyString(ser)) {
            return false;
        }
        for (Contraindications c : Contraindications.values()) {
            if (c.toString().equals(ser)) {
                return true;
            }
        }
        return false;
    }
}
