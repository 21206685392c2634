/*
 * A city keyed by its title. fromTitles makes one city per title, keeping duplicates and order,
 * and returns an empty list when EmptyUtils reports the input empty.
 */
package app.db.adapter;

import app.util.EmptyUtils;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A city, identified by its title.
 */
public class EventCity {

    public String title;

    /**
     * empty constructor for dbFlow
     */
    public EventCity() {
    }

    public EventCity(String cityTitle) {
        this.title = cityTitle;
    }

    public static Collection<EventCity> fromTitles(ArrayList<String> titles) {
        if (EmptyUtils.isEmptyCollection(titles)) {
            return new ArrayList<>();
        }
        ArrayList<EventCity> result = new ArrayList<>(titles.size());
        for (String t : titles) {
            result.add(new EventCity(t));
        }
        return result;
    }
}
