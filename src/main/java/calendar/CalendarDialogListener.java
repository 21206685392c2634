/*
 * Callbacks for a calendar dialog: range selection, changed month events, dismissal.
 */
package calendar;

import model.CalendarEvent;

import java.util.Date;
import java.util.List;

public interface CalendarDialogListener {
    void onRangeSelected(Date start, Date end);

    void onEventsChanged(Date month, List<CalendarEvent> events);

    void dismiss();
}
