/*
 * Hosts a ViewPager2 of month pages with previous and next buttons, and passes day selections on
 * to a CalendarListener. The constructors build nothing. setup() stores the listener and calls
 * init(), which inflates the layout, builds Monday-first weekday labels and a
 * CalendarPagerAdapter, and opens the pager on the current month. Until setup() runs, addEvents
 * and setSelectedDates do nothing and setColors cannot be used. Day selections reach this view as
 * a DateRangeCallback and go on to the listener.
 */
package de.gartenex.common.calendarview;



import de.lorletec.R;
import calendar.CalendarDialogListener;
import calendar2.DateRangeCallback;

import model.CalendarEvent;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BasicCalendarView extends FrameLayout implements DateRangeCallback {

    private CalendarPagerAdapter pagerAdapter;
    private Calendar calendar;
    private CalendarListener listener;
    private ViewPager2 pager;

    public BasicCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasicCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.calendar_view, this);

        // This calendar only produces weekday names, and fillWeekday overwrites its day of week on
        // each call.
        Calendar calendar = Calendar.getInstance();
        final String[] weekdayNames = new String[7];
        SimpleDateFormat weekDayShortformat = new SimpleDateFormat("EE", Locale.getDefault());
        // Weekday labels starting with Monday
        fillWeekday(weekdayNames, 0, calendar, weekDayShortformat, 2);
        fillWeekday(weekdayNames, 1, calendar, weekDayShortformat, 3);
        fillWeekday(weekdayNames, 2, calendar, weekDayShortformat, 4);
        fillWeekday(weekdayNames, 3, calendar, weekDayShortformat, 5);
        fillWeekday(weekdayNames, 4, calendar, weekDayShortformat, 6);
        fillWeekday(weekdayNames, 5, calendar, weekDayShortformat, 7);
        // Calendar.SUNDAY is 1, so Sunday lands in the last slot. The values 2 to 7 above are
        // MONDAY to SATURDAY, filling slots 0 to 5.
        fillWeekday(weekdayNames, 6, calendar, weekDayShortformat, 1);

        // LLLL is the stand-alone full month name, so each header reads as the month name followed
        // by the year.
        SimpleDateFormat dateFormat = new SimpleDateFormat("LLLL yyyy", Locale.getDefault());

        pager = findViewById(R.id.pager);
        // A fresh instance, not the one changed by fillWeekday, is kept in the field and shared
        // with the pager adapter.
        calendar = this.calendar = Calendar.getInstance();
        pagerAdapter = new CalendarPagerAdapter(listener, pager, calendar, this, weekdayNames, dateFormat);
        pager.setPageTransformer((page, position) -> transformPage(page, position));
        // One page is kept on each side, so the neighbouring months are bound, and may request
        // their events, before they are shown.
        pager.setOffscreenPageLimit(1);
        pager.setAdapter(pagerAdapter);
        // Jumps without animation to the middle position, which the adapter maps to the current
        // month.
        pager.setCurrentItem(pagerAdapter.centerPosition, false);
        findViewById(R.id.previousButton).setOnClickListener(view -> goToPreviousMonth(view));
        findViewById(R.id.nextButton).setOnClickListener(view -> goToNextMonth(view));
    }

    private static void transformPage(View page, float position) {}

    private void goToPreviousMonth(View unused) {
        // One page back is one month back, using the pager's default smooth scroll.
        pager.setCurrentItem(pager.getCurrentItem() - 1);
    }

    private void goToNextMonth(View unused) {
        pager.setCurrentItem(pager.getCurrentItem() + 1);
    }

    private void fillWeekday(String[] weekdayNames, int pos, Calendar calendar, SimpleDateFormat format, int value) {
        // Sets the day of week within the calendar's current week and formats it as a short
        // weekday name with EE.
        calendar.set(Calendar.DAY_OF_WEEK, value);
        weekdayNames[pos] = format.format(calendar.getTime());
    }

    @Override
    public void onDateRangeSelected(Calendar calendar, Date selectedDate, List<CalendarEvent> events) {
        // Selections are dropped when setup() was given no listener.
        if (this.listener != null)
            listener.onDateRangeSelected(calendar, selectedDate, events);
    }

    public void addEvents(Date firstDayOfMonth, List<CalendarEvent> events) {
        // The page refreshes only when firstDayOfMonth is the Date object handed out through
        // onDateRequested. See CalendarPagerAdapter.addEvents.
        if (pagerAdapter != null)
            pagerAdapter.addEvents(firstDayOfMonth, events);
    }

    public void setColors(ColorStateList primaryTextColor, ColorStateList secondaryTextColor, ColorStateList accentColor) {
        // Must follow setup(), as pagerAdapter is used without a null check. The colours reach
        // only pages bound after this call.
        pagerAdapter.setColors(primaryTextColor, secondaryTextColor, accentColor);
    }

    public void setup(CalendarListener listener, Context context) {
        // The listener is stored before init() so that the pager adapter receives it.
        this.listener = listener;
        init(context);
    }

    public void setSelectedDates(Date monthStart, Date selectedDate) {
        if (pagerAdapter != null)
            pagerAdapter.refreshSelection(monthStart, selectedDate);
    }


    public interface CalendarListener {
        /**
         * Called when a month page is bound with no events stored for it. The page is bound fully
         * once addEvents delivers that month.
         */
        void onDateRequested(Date firstDayOfMonth);
        void onDateRangeSelected(Calendar calendar, Date selectedDate, List<CalendarEvent> events);
        void onEventClicked(CalendarDialogListener event);
    }
}
