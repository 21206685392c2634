/*
 * Holds livestream lists from one result and groups the regular ones by month. setRegular stores
 * the list and then calls fillMonths, which rebuilds regularMonths from scratch, so the grouping
 * only matches regular as of the last of those calls.
 */
package de.lorletec.core.model.courses;

import app.livestreams.schedule.LiveStreamMonthGroup;
import app.util.EmptyUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

public class GetLivestreamsResult {
    // sortiert nach datum
    public TreeMap<Date, LiveStreamMonthGroup> regularMonths;
    public List<Livestream> regular;
    public List<Livestream> programs;
    public List<Livestream> onDemand;

    public Livestream livestream;

    public GetLivestreamsResult() {

    }

    public GetLivestreamsResult(List<Livestream> l) {
        // The list must be an ArrayList, since the cast throws ClassCastException for any other
        // List type.
        setRegular((ArrayList<Livestream>) l);
    }

    public void fillMonths() {
        if (EmptyUtils.isEmptyCollection(regular)) {
            regularMonths = null;
            return;
        }
        // we reverse it so that latest months are first
        regularMonths = new TreeMap<>((lhs, rhs) -> rhs.compareTo(lhs));

        for (Livestream r : regular) {
            if (r.livestream_date_day == null || r.livestream_date_day.dateMonth == null) {
                // skip
                continue;
            }
            LiveStreamMonthGroup g = regularMonths.get(r.livestream_date_day.dateMonth);
            if (g == null) {
                // A new group is built from the first day seen for its month; later days of that
                // month go into its days map keyed by dateDay, so a repeated day keeps the last
                // one.
                g = new LiveStreamMonthGroup(r.livestream_date_day);
                regularMonths.put(r.livestream_date_day.dateMonth, g);
            } else {
                g.days.put(r.livestream_date_day.dateDay, r.livestream_date_day);
            }
        }
    }

    public void setRegular(ArrayList<Livestream> list) {
        regular = list;
        fillMonths();
    }

    public GetLivestreamsResult(Livestream livestream) {
        this.livestream = livestream;
    }
}
