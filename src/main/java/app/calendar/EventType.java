package app.calendar;

import android.content.res.Resources;

import de.lorletec.R;
import de.lorletec.api.model.TitleValueResources;

/**
 * Sport types of tracked activities, as the trackers name them (Google Fit's "biking.road" arrives
 * as "biking_road"), each with its title and icon. Unknown types show R.string.other.
 */
public enum EventType implements TitleValueResources {
    biking(R.string.cycling, R.drawable.ic_cardio),
    swimming(R.string.swimming, R.drawable.ic_fitness_center_grey_24dp),
    workout(R.string.workout, R.drawable.ic_fitness_center_grey_24dp),
    unknown(R.string.other, R.drawable.ic_fitness_center_grey_24dp);

    public final int titleRes;
    public final int iconRes;

    EventType(int titleRes, int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    /**
     * The type named by the sport type or by its part before the first '_'; unknown for any other.
     */
    public static EventType resourcesFor(String sportType) {
        if (sportType == null) {
            return unknown;
        }
        String name = sportType.toLowerCase(java.util.Locale.ROOT);
        int cut = name.indexOf('_');
        for (EventType type : values()) {
            if (type.name().equals(name) || (cut > 0 && type.name().equals(name.substring(0, cut)))) {
                return type;
            }
        }
        return unknown;
    }

    @Override
    public String getTitle(Resources resources) {
        return resources.getString(titleRes);
    }

    @Override
    public int getValue() {
        return iconRes;
    }
}
