/*
 * Groups livestream day models under one month, keeping the days sorted by date so that getDays()
 * yields them in date order. Groups order and compare equal by month alone, which lets them be
 * sorted and deduplicated by month while days from several sources are merged in with addDays().
 */
package app.livestreams.schedule;

import de.lorletec.ui.livestreams.model.DayModel;

import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

public class LiveStreamMonthGroup implements Comparable<LiveStreamMonthGroup> {
    public Date month;
    public TreeMap<Date, DayModel> days;
    public boolean expanded;

    public LiveStreamMonthGroup(DayModel model) {
        this.month = model.dateMonth;
        // Sorted ascending by date; it starts with the day of the model that created the group.
        days = new TreeMap<>(Date::compareTo);
        days.put(model.dateDay, model);
    }

    /**
     * When this group has no map, the given map itself is adopted and shared, not copied;
     * otherwise only dates not already present are added, so existing days win on duplicates.
     */
    public void addDays(TreeMap<Date, DayModel> days) {
        if(this.days == null) {
            this.days = days;
        } else {
            for(Map.Entry<Date, DayModel> en : days.entrySet()) {
                if (!this.days.containsKey(en.getKey()))
                    this.days.put(en.getKey(), en.getValue());
            }
        }
    }

    @Override
    public int compareTo(LiveStreamMonthGroup o) {
        // Returns 0 whenever either month is null, so a group without a month ranks equal to every
        // other group.
        return month != null && o != null && o.month != null ? month.compareTo(o.month) : 0;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(!(o instanceof LiveStreamMonthGroup)) {
            return false;
        }
        LiveStreamMonthGroup temp = (LiveStreamMonthGroup) o;
        // Equality depends only on month; days and expanded are ignored, and two null months are
        // equal.
        return month != null ? month.equals(temp.month): temp.month == null;
    }


    @Override
    public String toString() { return ""+month; }

    public Collection<DayModel> getDays() {
        return days.values();
    }
}
