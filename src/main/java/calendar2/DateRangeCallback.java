/*
 * Callback that receives a chosen date range, the selected day and a list of calendar events.
 */
package calendar2;

import model.CalendarEvent;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public interface DateRangeCallback {
	void onDateRangeSelected(Calendar dateRange, Date daySelected, List<CalendarEvent> events);
}
