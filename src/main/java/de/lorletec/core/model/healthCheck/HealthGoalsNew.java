/*
 * Selectable health goals for a picker, where each constant is its own picker value and carries a
 * title resource. getTitleSafe turns a stored constant name into its localized title.
 * getValueByTitle goes the other way, from a resource id back to the name.
 */
package de.lorletec.core.model.healthCheck;

import app.util.EmptyUtils;
import app.ui.picker.SelectableItem;

import android.content.Context;

import de.lorletec.R;

public enum HealthGoalsNew implements SelectableItem<HealthGoalsNew> {
    lose_weight(R.string.health_goal_lose_weight),
    muscle_building(R.string.health_goal_muscle_building),
    strength_endurance(R.string.health_goal_strength_endurance),
    maximum_strength(R.string.health_goal_maximum_strength),
    strong_back(R.string.health_goal_strong_back),
    fast_power(R.string.health_goal_fast_power),
    bodyforming(R.string.health_goal_bodyforming),
    booty(R.string.health_goal_booty),
    explosive_force(R.string.health_goal_explosive_force),
    running(R.string.health_goal_running),
    soccer(R.string.health_goal_soccer),
    handball(R.string.health_goal_handball),
    ski(R.string.health_goal_ski),
    golf(R.string.health_goal_golf);

    public int titleResId;

    HealthGoalsNew(int titleResId) {
        this.titleResId = titleResId;
    }

    @Override
    public HealthGoalsNew getValue() {
        // The picker value is the constant itself, not a string key.
        return this;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(titleResId);
    }

    public static String getTitleSafe(Context context, String key) {
        // Empty or null keys give an empty title. Names that match no constant are returned
        // unchanged.
        if (EmptyUtils.isEmptyString(key)) {
            return "";
        }
        for (HealthGoalsNew k : HealthGoalsNew.values()) {
            if (k.name().equals(key)) {
                return k.getTitle(context);
            }
        }
        return key;
    }

    /**
     * Gibt den Key für den entsprechenden Titel raus
     */
    public static String getValueByTitle(int titleResId) {
        // -1 maps to the placeholder key "-". Any other id that no constant owns gives "".
        if (titleResId == -1) return "-";
        for (HealthGoalsNew e : HealthGoalsNew.values()) {
            // Each constant uses a differently named resource and so a distinct id, so at most one
            // constant can match.
            if (e.titleResId == titleResId) {
                return e.name();
            }
        }
        return "";
    }


}
