/*
 * Turns stored pre-existing illness keys into localized text. Constants pair a key, the constant
 * name, with a string resource. getTitle resolves one key, getTitleFromList resolves a list into
 * one comma-joined line, and hasItem checks membership. Keys must equal constant names exactly, so
 * renaming a constant changes which stored values it recognizes.
 */
package de.lorletec.core.model.healthCheck;

import app.shop.util.StringLists;
import app.util.EmptyUtils;

import android.content.Context;

import de.lorletec.R;
import de.lorletec.api.model.TitleValueStr;

import java.util.ArrayList;
import java.util.Iterator;

public enum PreExistentIllness implements TitleValueStr {
    high_blood_pressure(R.string.pre_existent_illness_high_blood_pressure),
    cardiac_arrhythmias(R.string.pre_existent_illness_cardiac_arrhythmias),
    circulatory_disorders(R.string.pre_existent_illness_circulatory_disorders),
    osteoporosis(R.string.pre_existent_illness_osteoporosis),
    diabetes(R.string.pre_existent_illness_diabetes),
    high_cholesterol(R.string.pre_existent_illness_high_cholesterol),
    /**
     * The stored key is "damage", although its title resource is the joint damage string.
     */
    damage(R.string.pre_existent_illness_joint_damage),
    back_pain(R.string.pre_existent_illness_back_pain),
    scoliosis(R.string.pre_existent_illness_scoliosis),
    broken_bones(R.string.pre_existent_illness_broken_bones),
    bronchitis(R.string.pre_existent_illness_bronchitis),
    asthma(R.string.pre_existent_illness_asthma),
    shortness_of_breath(R.string.pre_existent_illness_shortness_of_breath),
    hypothyroidism(R.string.pre_existent_illness_hypothyroidism);

    public int titleResId;

    PreExistentIllness(int titleResId) {
        this.titleResId = titleResId;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(titleResId);
    }

    @Override
    public String getValue() {
        // The constant name, e.g. "back_pain", since no constant overrides toString.
        return toString();
    }

    public static String getTitle(String ser, Context context) {
        for(PreExistentIllness p : PreExistentIllness.values()) {
            if (p.toString().equals(ser)) {
                return context.getString(p.titleResId);
            }
        }
        // Anything that is not a constant name, including null, passes through as the display
        // text.
        return ser;
    }

    public static String getTitleFromList(Context context, String serList) {
        ArrayList<String> list = StringLists.splitList(serList);
        if (EmptyUtils.isEmptyCollection(list)) {
            // No entries yields the "nothing" text rather than "".
            return context.getString(R.string.profile_info_something_nothing);
        }
        Iterator<String> it = list.iterator();
        StringBuilder result = new StringBuilder();
        // Appends each non-empty title and places ", " between entries, so [asthma, diabetes]
        // becomes the asthma title, ", ", then the diabetes title.
        do  {
            String title = getTitle(it.next(), context);
            if (!EmptyUtils.isEmptyString(title)) {
                result.append(title);
            }
            if (it.hasNext()) {
                result.append(", ");
            } else {
                break;
            }
        } while(true);
        return result.toString();
    }

    public static boolean hasItem(String ser) {
        // Empty input is rejected before the linear scan over all fourteen constants.
        if (EmptyUtils.isEmptyString(ser)) {
            return false;
        }
        for(PreExistentIllness p : PreExistentIllness.values()) {
            if (p.toString().equals(ser)) {
                return true;
            }
        }
        return false;
    }
}
