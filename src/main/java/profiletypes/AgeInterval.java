/*
 * Age ranges offered as profile choices, each with a localized label; the value reported is the
 * lower bound of the range.
 */
package profiletypes;

import android.content.Context;

import de.lorletec.R;
import de.lorletec.api.model.TitleValue;

public enum AgeInterval implements TitleValue {

    interval1(R.string._nr_18_25, 18, 25),
    interval2(R.string._nr_25_35, 25, 35),
    interval3(R.string._nr_35_45, 35, 45),
    /**
     * 999 serves as an open upper bound for the last range.
     */
    interval4(R.string._nr_45p, 45, 999);

    private int description;
    private int min, max;

    private AgeInterval(int description, int agis, int agie) {
        this.description = description;
        this.min = agis;
        this.max = agie;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(description);
    }

    @Override
    public int getValue() {
        // Returns only the minimum; for example, interval2 yields 25.
        return min;
    }
}
