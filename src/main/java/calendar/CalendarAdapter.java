/*
 * Shows one month as a fixed grid of 42 dates, six weeks starting on the Monday on or before the
 * first of the month. initDays fills the grid once in the constructor, and getView hands each
 * cell's date to a DayViewHolder. Days of other months are hidden. Days that match an event are
 * styled and made clickable. A click passes that date to the callback and then writes it into the
 * selected Calendar. That Calendar, like displayedMonth, is the caller's own object held by
 * reference, so both are shared.
 */
package calendar;

import model.CalendarEvent;

import app.util.TimeUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import de.lorletec.R;

import calendar2.DateRangeCallback;

import de.lorletec.view.CircularProgressBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarAdapter extends ArrayAdapter<Date> {
    /**
     * Filled only by initDays in the constructor, so changing displayedMonth later does not
     * rebuild the grid.
     */
    private ArrayList<Date> days;
    private List<CalendarEvent> events;
    private LayoutInflater inflater;
    private Calendar displayedMonth;
    /**
     * The caller's Calendar; a click on an event day overwrites its time with that day's date.
     */
    private Calendar selected;
    private DateRangeCallback callback;

    private ColorStateList strokeColor;
    private ColorStateList selectedTextColor;
    private ColorStateList defaultTextColor;

    public CalendarAdapter(Context context, List<CalendarEvent> events, Calendar selected, Calendar displayedMonth, ColorStateList progressColor, ColorStateList selectedTextColor, ColorStateList defaultTextColor, DateRangeCallback callback) {
        super(context, R.layout.calendar_day);
        this.callback = callback;
        this.events = events;
        this.selected = selected;
        // Only the default color of this list is read, in DayViewHolder, as the progress ring's
        // stroke.
        this.strokeColor = progressColor;
        this.selectedTextColor = selectedTextColor;
        this.defaultTextColor = defaultTextColor;
        this.inflater = LayoutInflater.from(context);
        this.displayedMonth = displayedMonth;

        // Must run after displayedMonth is assigned, since initDays reads it.
        initDays();
    }

    private void initDays() {
        days = new ArrayList<>();

        Calendar cal = Calendar.getInstance();
        // Works on a fresh Calendar so that stepping through dates never moves displayedMonth
        // itself.
        cal.setTime(displayedMonth.getTime());
        TimeUtils.clearTime(cal);


        // adjust to start days on monday, select last week of prev month
        cal.set(Calendar.DATE, 1);

        // Moves back to the Monday of the first week; Monday needs no case. Example: if the 1st is
        // a Thursday, it moves back 3 days; if it is a Sunday, 6 days.
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                cal.add(Calendar.DAY_OF_MONTH, -6);
                break;
            case Calendar.TUESDAY:
                cal.add(Calendar.DAY_OF_MONTH, -1);
                break;
            case Calendar.WEDNESDAY:
                cal.add(Calendar.DAY_OF_MONTH, -2);
                break;
            case Calendar.THURSDAY:
                cal.add(Calendar.DAY_OF_MONTH, -3);
                break;
            case Calendar.FRIDAY:
                cal.add(Calendar.DAY_OF_MONTH, -4);
                break;
            case Calendar.SATURDAY:
                cal.add(Calendar.DAY_OF_MONTH, -5);
                break;
        }

        // 42 cells are six weeks, which fits the longest case: 6 leading days plus 31 days is 37.
        while (days.size() < 42) {
            days.add(cal.getTime());
            cal.add(Calendar.DATE, 1);
        }
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public Date getItem(int position) {
        return days.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DayViewHolder vh;
        // A recycled view already carries its holder as its tag, so no new lookups are needed.
        if (convertView != null) {
            vh = (DayViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.calendar_day, parent, false);
            vh = new DayViewHolder(convertView);
            convertView.setTag(vh);
        }

        // Cells from the neighbouring months stay in the grid but are hidden, which keeps every
        // weekday in its column.
        int displayedMonthIndex = displayedMonth.get(Calendar.MONTH);
        Calendar currentDate = Calendar.getInstance();
        currentDate.setTime(days.get(position));
        if (currentDate.get(Calendar.MONTH) == (displayedMonthIndex)) {
            vh.bind(currentDate, position, displayedMonth, String.valueOf(currentDate.get(Calendar.DAY_OF_MONTH)));
        } else {
            vh.hide();
        }

        return convertView;
    }

    private class DayViewHolder {

        CircularProgressBar progressBar;
        TextView textView;
        View container;

        public DayViewHolder(View view) {
            progressBar = (CircularProgressBar) view.findViewById(R.id.day_progress);
            // Set once per inflated view; the stroke color is not changed again on rebinding.
            progressBar.setForegroundStrokeColor(strokeColor.getDefaultColor());
            textView = (TextView) view.findViewById(R.id.day_text);
            container = view.findViewById(R.id.day_container);
        }

        /**
         * Makes all three views visible first, because a recycled view may have been hidden for a
         * day of another month.
         */
        public void bind(final Calendar dayToCheck, final int position, final Calendar displayedMonth, String value) {
            textView.setText(value);
            progressBar.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            container.setVisibility(View.VISIBLE);

            if (events != null) {
                Calendar cal = Calendar.getInstance();

                // Only the first matching event counts; the return skips the plain styling below.
                for (CalendarEvent ev : events) {
                    cal.setTime(ev.date);

                    // Compares day, month and year only, so an event's time of day does not
                    // matter.
                    if (dayToCheck.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH) && dayToCheck.get(Calendar.MONTH) == cal.get(Calendar.MONTH) && dayToCheck.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
                        textView.setTypeface(Typeface.DEFAULT_BOLD);
                        textView.setTextSize(14);
                        container.setClickable(true);
                        container.setEnabled(true);
                        textView.setTextColor(selectedTextColor);
                        progressBar.setProgress(50);

                        container.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Looks the date up by the captured position when the click
                                // happens.
                                Date e = days.get(position);

                                if (callback != null) {
                                    // A single day is reported, so the end of the range is null.
                                    callback.onDateRangeSelected(displayedMonth, e, null);
                                }

                                selected.setTime(e);
                            }
                        });

                        return;
                    }
                }
            }

            // Resets every style and disables clicks, since a recycled view may still carry an
            // event day's look and listener.
            textView.setTypeface(Typeface.DEFAULT);
            textView.setTextSize(12);
            textView.setBackground(null);
            container.setClickable(false);
            container.setEnabled(false);
            textView.setTextColor(defaultTextColor);
            progressBar.setProgress(0);
        }

        public void hide() {
            progressBar.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
        }
    }
}
