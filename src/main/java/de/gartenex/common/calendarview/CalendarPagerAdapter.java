/*
 * Supplies a ViewPager2 with month pages. Each position maps to the first day of a month counted
 * from the current month, and that date is cached per position. Events are kept per month-start
 * Date. Binding a month with none stored shows only the month label and asks calendarListener for
 * the events; addEvents merges the answer and posts a rebind of that page. A bound month gets a
 * CalendarAdapter grid, whose day selections go to listener together with that month's stored
 * events. Colours come from setColors and are read at bind time.
 */
package de.gartenex.common.calendarview;

import de.lorletec.R;
import calendar.CalendarAdapter;
import calendar2.DateRangeCallback;

import model.CalendarEvent;


import app.util.DateParser;
import app.util.EmptyUtils;
import app.util.TimeUtils;

import adapters2.RecyclerAdapterController;

import android.content.res.ColorStateList;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CalendarPagerAdapter extends RecyclerAdapterController.BaseListAdapter<Date, CalendarPagerAdapter.MonthViewHolder> {
    /**
     * Receives day selections from every month grid. BasicCalendarView passes itself here.
     */
    private DateRangeCallback listener;
    /**
     * Created by the first addEvents call. Keys must equal the month-start Dates from getItemAt,
     * because lookups use Date equality.
     */
    private HashMap<Date, List<CalendarEvent>> eventsByDate;
    /**
     * Shared with each CalendarAdapter built in bindData.
     */
    private Calendar calendar;
    private SimpleDateFormat headerFormat;
    private String[] weekdayLabels;
    public int centerPosition;
    /**
     * Maps positions to month starts. getItemAt fills it lazily, so each position keeps the date
     * it got on first use.
     */
    private SparseArray<Date> dates;
    private ViewPager2 pager;
    private BasicCalendarView.CalendarListener calendarListener;
    private ColorStateList primaryTextColor;
    private ColorStateList secondaryTextColor;
    private ColorStateList accentColor;

    // Virtually endless paging in both directions
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    public CalendarPagerAdapter(BasicCalendarView.CalendarListener calendarListener, ViewPager2 pager, Calendar calendar, DateRangeCallback listener, String[] weekdayNames, SimpleDateFormat dateFormat) {
        super(R.layout.month_page);
        this.pager = pager;
        this.listener = listener;
        this.calendar = calendar;
        this.weekdayLabels = weekdayNames;
        this.headerFormat = dateFormat;
        this.calendarListener = calendarListener;
        // The current month sits in the middle of the page range
        this.centerPosition = Integer.MAX_VALUE / 2;
        this.dates = new SparseArray<>();
    }

    @Override
    public Date getItemAt(int position) {
        // Example: for centerPosition - 1, one month is subtracted from the current time in
        // DateParser.timeZone and the result passes through resetToMonthStart. centerPosition is
        // Integer.MAX_VALUE / 2 = 1073741823, so the month offset stays within int range.
        Date date = dates.get(position);
        if (date == null) {
            Calendar calendar = Calendar.getInstance(DateParser.timeZone);
            calendar.add(Calendar.MONTH, position - centerPosition);
            TimeUtils.resetToMonthStart(calendar);
            date = calendar.getTime();
            // Cached so that later binds of this position reuse the same Date object, which
            // addEvents relies on.
            dates.put(position, date);
        }
        return date;
    }

    @Override
    public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Builds the holder from month_page, the same layout given to the base constructor.
        return new MonthViewHolder(parent, R.layout.month_page);
    }

    public void addEvents(Date firstDayOfMonth, List<CalendarEvent> events) {
        // position stays -1 when no page has produced this Date, so the events are stored but
        // nothing is refreshed.
        int position = -1;
        // SparseArray.indexOfValue compares with ==, so only the very Date object from getItemAt,
        // the one passed to onDateRequested, finds its page. An equal but separate Date is stored
        // but triggers no refresh.
        int index = dates.indexOfValue(firstDayOfMonth);
        if (index >= 0)
            position = dates.keyAt(index);

        boolean changed = false;
        if (eventsByDate == null) {
            eventsByDate = new HashMap<>();
            // On first use the caller's list itself is stored, so later merges for this month add
            // to that list. A null list is stored as null, and the month still counts as not
            // loaded.
            eventsByDate.put(firstDayOfMonth, events);
            changed = true;
        } else {
            List<CalendarEvent> list = eventsByDate.get(firstDayOfMonth);
            if (list == null) {
                // Even an empty answer stores an empty list, which marks the month as loaded so
                // binding stops requesting it.
                list = new ArrayList<>();
                eventsByDate.put(firstDayOfMonth, list);
                if (!EmptyUtils.isEmptyCollection(events))
                    list.addAll(events);
                changed = true;
            } else if (EmptyUtils.isEmptyCollection(events)) {
                // No new events for a month that already has a list: nothing changes and no
                // refresh is posted.
                changed = false;
            } else if (EmptyUtils.isEmptyCollection(list)) {
                list.addAll(events);
                changed = true;
            } else {
                // Only add events whose id is not yet known
                for (CalendarEvent newEvent : events) {
                    // Example: stored ids a and b, new ids b and c, so only c is added. Because
                    // list grows inside the loop, a repeated id later in the same batch is also
                    // skipped. Stored events must have non-null ids.
                    boolean toAdd = true;
                    for (CalendarEvent existingEvent : list) {
                        if (existingEvent.id.equals(newEvent.id)) {
                            toAdd = false;
                            break;
                        }
                    }
                    if (toAdd) {
                        list.add(newEvent);
                        changed = true;
                    }
                }
            }
        }
        if (changed && position >= 0) {
            final int pos = position;
            // Posted rather than run at once, because onDateRequested is called from bindData. A
            // caller that answers straight away would otherwise notify the RecyclerView in the
            // middle of a bind.
            pager.post(() -> refreshItem(pos));
        }
    }

    private void refreshItem(int position) {
        notifyItemChanged(position);
    }

    public void setColors(ColorStateList primaryTextColor, ColorStateList secondaryTextColor, ColorStateList accentColor) {
        // The colours are only stored, so pages already bound keep their old colours until they
        // are bound again.
        this.primaryTextColor = primaryTextColor;
        this.secondaryTextColor = secondaryTextColor;
        this.accentColor = accentColor;
    }

    public void refreshSelection(Date start, Date selectedDate) {
        int position = -1;
        // Unlike addEvents, this search uses equals, so any Date equal to a cached month start
        // finds its page.
        for (int i = 0; i < dates.size(); i++) {
            Date date = dates.valueAt(i);
            if (date.equals(start)) {
                position = dates.keyAt(i);
                break;
            }
        }
        // Only a position that getItemAt has already cached can be refreshed.
        if (position >= 0)
            notifyItemChanged(position);
    }

    public class MonthViewHolder extends  RecyclerAdapterController.BindableViewHolder<Date> {
        private GridView eventGrid;
        private TextView monthLabel, dayLabel0, dayLabel1, dayLabel2, dayLabel3, dayLabel4, dayLabel5, dayLabel6;

        public MonthViewHolder(ViewGroup container, int layoutId) {
            super(container, layoutId);
            eventGrid = itemView.findViewById(R.id.eventGrid);
            monthLabel = itemView.findViewById(R.id.monthLabel);
            dayLabel0 = itemView.findViewById(R.id.dayLabel0);
            dayLabel1 = itemView.findViewById(R.id.dayLabel1);
            dayLabel2 = itemView.findViewById(R.id.dayLabel2);
            dayLabel3 = itemView.findViewById(R.id.dayLabel3);
            dayLabel4 = itemView.findViewById(R.id.dayLabel4);
            dayLabel5 = itemView.findViewById(R.id.dayLabel5);
            dayLabel6 = itemView.findViewById(R.id.dayLabel6);
        }

        @Override
        public void bindData(Date date, int adapterIndex) {
            // Nothing is bound for a null date.
            if (date == null)
                return;

            List<CalendarEvent> events = eventsByDate != null ? eventsByDate.get(date) : null;
            // Only the month label is set here and the grid is cleared. The page is bound fully
            // when addEvents reports this month and posts a refresh.
            if (events == null) {
                // Events of this month are not loaded yet
                monthLabel.setText(headerFormat.format(date));
                // Clearing the grid keeps a recycled page from showing another month's days. The
                // day labels are left as they were.
                eventGrid.setAdapter(null);
                // The request repeats on every bind until events for this month are stored.
                calendarListener.onDateRequested(date);
                return;
            }

            // The month start as a Calendar in the same time zone that getItemAt used.
            Calendar firstDayOfMonth = Calendar.getInstance(DateParser.timeZone);
            firstDayOfMonth.setTime(date);

            CalendarAdapter monthAdapter = new CalendarAdapter(itemView.getContext(), events, calendar, firstDayOfMonth, primaryTextColor, secondaryTextColor, accentColor, new DateRangeCallback() {
                @Override
                public void onDateRangeSelected(Calendar calendar, Date selectedDate, List<CalendarEvent> eventList) {
                    // The list is looked up again at selection time, so it includes events merged
                    // after the page was bound. The eventList argument from the grid is not passed
                    // on.
                    listener.onDateRangeSelected(calendar, selectedDate, eventsByDate.get(date));
                }
            });
            eventGrid.setAdapter(monthAdapter);
            monthLabel.setText(headerFormat.format(date));
            // Labels are filled Monday first, in the order BasicCalendarView built them.
            dayLabel0.setText(weekdayLabels[0]);
            dayLabel1.setText(weekdayLabels[1]);
            dayLabel2.setText(weekdayLabels[2]);
            dayLabel3.setText(weekdayLabels[3]);
            dayLabel4.setText(weekdayLabels[4]);
            dayLabel5.setText(weekdayLabels[5]);
            dayLabel6.setText(weekdayLabels[6]);
        }
    }

}
