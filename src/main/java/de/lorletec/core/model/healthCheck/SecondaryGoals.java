/*
 * Picker items for secondary goals, where each constant is its own value and holds a fixed title
 * resource. getTitleSafe maps a stored constant name to its localized title.
 */
package de.lorletec.core.model.healthCheck;

import app.util.EmptyUtils;
import app.ui.picker.SelectableItem;

import android.content.Context;

import de.lorletec.R;

public enum SecondaryGoals implements SelectableItem<SecondaryGoals> {
    health_maintain(R.string.health_maintain),
    improve_sport_perf(R.string.improve_sport_performance),
    reduce_inflame(R.string.reduce_inflammation),
    improve_immune(R.string.improve_immune),
    health_digestive(R.string.health_digestive),
    health_mental(R.string.health_mental),
    anti_aging(R.string.anti_aging),
    body_detox(R.string.body_detox);

    /**
     * Final here, so a constant's title resource cannot be reassigned at runtime.
     */
    public final int titleResId;

    SecondaryGoals(int titleResId) {
        this.titleResId = titleResId;
    }

    @Override
    public SecondaryGoals getValue() {
        return this;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(titleResId);
    }

    public static String getTitleSafe(Context context, String key) {
        // Empty or null keys give "". Unknown names come back unchanged.
        if (EmptyUtils.isEmptyString(key)) {
            return "";
        }
        for (SecondaryGoals k : SecondaryGoals.values()) {
            if (k.name().equals(key)) {
                return k.getTitle(context);
            }
        }
        return key;
    }
}
