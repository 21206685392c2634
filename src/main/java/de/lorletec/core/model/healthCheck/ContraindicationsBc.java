/*
 * Maps stored keys for a second, three-item set of contraindications to localized titles. It
 * follows the same key-to-title rules as the larger set. pregnancy reuses that set's title
 * resource, while pacemakers has its own.
 */
package de.lorletec.core.model.healthCheck;

import app.shop.util.StringLists;
import app.util.EmptyUtils;

import android.content.Context;

import de.lorletec.R;
import de.lorletec.api.model.TitleValueStr;

import java.util.ArrayList;
import java.util.Iterator;

public enum  ContraindicationsBc implements TitleValueStr {
    pacemakers(R.string.contraindications_pacemaker_bc),
    pregnancy(R.string.contraindications_pregnancy),
    epilepsy(R.string.contraindications_epilepsy);

    public int titleResId;

    ContraindicationsBc(int titleResId) {
        this.titleResId = titleResId;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(titleResId);
    }

    @Override
    public String getValue() {
        // Returns the constant name, such as "epilepsy", since toString is not overridden.
        return toString();
    }

    public static String getTitle(String ser, Context context) {
        for(ContraindicationsBc c : ContraindicationsBc.values()) {
            if (c.toString().equals(ser)) {
                return context.getString(c.titleResId);
            }
        }
        // Falls back to the stored key itself, so an unknown value is shown verbatim.
        return ser;
    }

    public static String getTitleFromList(Context context, String serList) {
        ArrayList<String> list = StringLists.splitList(serList);
        if (EmptyUtils.isEmptyCollection(list)) {
            return context.getString(R.string.profile_info_something_nothing);
        }
        Iterator<String> it = list.iterator();
        StringBuilder result = new StringBuilder();
        // For a two-entry list [pacemakers, epilepsy], this builds the pacemakers title, then ",
        // ", then the epilepsy title, and stops after the last entry.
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
        // Null and empty keys are never items. Otherwise only an exact, case-sensitive name match
        // counts.
        if (EmptyUtils.isEmptyString(ser)) {
            return false;
        }
        for(ContraindicationsBc c : ContraindicationsBc.values()) {
            if (c.toString().equals(ser)) {
                return true;
            }
        }
        return false;
    }
}
