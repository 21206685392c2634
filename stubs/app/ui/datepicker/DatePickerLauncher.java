// Stand-in for the SublimePicker fork's DatePickerLauncher (not served): shows the platform's date or time picker dialog in a DialogFragment and hands back the date picked.
package app.ui.datepicker;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;

import java.util.Calendar;
import java.util.Date;

/**
 * Collects a starting date, optional bounds, an accent colour and a theme through chained setters;
 * show then copies them into a new PickerDialog fragment and adds it to the fragment manager. That
 * fragment builds the platform DatePickerDialog, or a TimePickerDialog when time is set, and
 * writes the picked fields into its calendar before handing that calendar to the callback. An
 * unset bound travels as Long.MIN_VALUE or Long.MAX_VALUE and is then not applied, and a zero
 * accent colour leaves the buttons untinted. The static show that takes options reports the picked
 * calendar's hour and minute through DateSetListener.
 */
public class DatePickerLauncher {
    private final FragmentManager fragmentManager;
    private final SublimeOptions.Picker picker;
    private Calendar selected;
    private Calendar min;
    private Calendar max;
    private int accentColor;
    private int themeResId;

    private DatePickerLauncher(FragmentManager fragmentManager, SublimeOptions.Picker picker) {
        this.fragmentManager = fragmentManager;
        this.picker = picker;
    }

    public static DatePickerLauncher create(FragmentManager fragmentManager) {
        return new DatePickerLauncher(fragmentManager, SublimeOptions.Picker.DATE_PICKER);
    }

    /** The month and year pickers show the same date dialog. */
    public static DatePickerLauncher create(FragmentManager fragmentManager, SublimeOptions.Picker picker) {
        return new DatePickerLauncher(fragmentManager, picker);
    }

    public DatePickerLauncher selectedDate(Date date) {
        selected = date == null ? null : calendar(date.getTime());
        return this;
    }

    public DatePickerLauncher selectedDate(Calendar date) {
        selected = date;
        return this;
    }

    public DatePickerLauncher accentColor(int color) {
        accentColor = color;
        return this;
    }

    /** The style of the dialog; 0 for the default. */
    public DatePickerLauncher withTheme(int themeResId) {
        this.themeResId = themeResId;
        return this;
    }

    public DatePickerLauncher minDate(Calendar date) {
        min = date;
        return this;
    }

    public DatePickerLauncher maxDate(Calendar date) {
        max = date;
        return this;
    }

    public void show(DatePickerCallback callback) {
        PickerDialog dialog = new PickerDialog();
        dialog.date = selected != null ? (Calendar) selected.clone() : Calendar.getInstance();
        dialog.min = min != null ? min.getTimeInMillis() : Long.MIN_VALUE;
        dialog.max = max != null ? max.getTimeInMillis() : Long.MAX_VALUE;
        dialog.accentColor = accentColor;
        dialog.themeResId = themeResId;
        dialog.callback = callback;
        dialog.show(fragmentManager, "DatePickerLauncher");
    }

    /** The date picker for the options; the listener gets the date with the options' time of day. */
    public static void show(FragmentManager fragmentManager, SublimeOptions options, final DateSetListener listener) {
        Date date = options.getDate() != null ? options.getDate() : new Date();
        create(fragmentManager, options.getPicker())
                .selectedDate(date)
                .accentColor(options.getAccentColor())
                .minDate(options.getMinDate() == Long.MIN_VALUE ? null : calendar(options.getMinDate()))
                .maxDate(options.getMaxDate() == Long.MAX_VALUE ? null : calendar(options.getMaxDate()))
                .show(new DatePickerCallback() {
                    @Override
                    public void onDateSelected(Calendar picked) {
                        listener.onDateSet(new SelectedDate(picked), picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE));
                    }
                });
    }

    /** A date from min on, keeping the time of day of date. */
    public static void showDatePicker(FragmentManager fragmentManager, Date date, Date min, DatePickerCallback callback) {
        create(fragmentManager).selectedDate(date).minDate(min == null ? null : calendar(min.getTime())).show(callback);
    }

    /** The time of day of date. */
    public static void showTimePicker(FragmentManager fragmentManager, Date date, DatePickerCallback callback) {
        PickerDialog dialog = new PickerDialog();
        dialog.date = calendar(date != null ? date.getTime() : System.currentTimeMillis());
        dialog.time = true;
        dialog.callback = callback;
        dialog.show(fragmentManager, "DatePickerLauncher");
    }

    private static Calendar calendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    public interface DatePickerCallback {
        void onDateSelected(Calendar date);
    }

    public interface DateSetListener {
        void onDateSet(SelectedDate selectedDate, int hourOfDay, int minute);
    }

    /** Made anew by the fragment manager after a restart, it has no callback left and closes. */
    public static class PickerDialog extends DialogFragment {
        Calendar date;
        long min = Long.MIN_VALUE;
        long max = Long.MAX_VALUE;
        int accentColor;
        int themeResId;
        boolean time;
        DatePickerCallback callback;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (callback == null) {
                dismissAllowingStateLoss();
                return super.onCreateDialog(savedInstanceState);
            }
            final Dialog dialog;
            if (time) {
                dialog = new TimePickerDialog(requireContext(), themeResId, (view, hour, minute) -> {
                    date.set(Calendar.HOUR_OF_DAY, hour);
                    date.set(Calendar.MINUTE, minute);
                    callback.onDateSelected(date);
                }, date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), DateFormat.is24HourFormat(requireContext()));
            } else {
                DatePickerDialog picker = new DatePickerDialog(requireContext(), themeResId, (view, year, month, day) -> {
                    date.set(year, month, day);
                    callback.onDateSelected(date);
                }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
                if (min != Long.MIN_VALUE) {
                    picker.getDatePicker().setMinDate(min);
                }
                if (max != Long.MAX_VALUE) {
                    picker.getDatePicker().setMaxDate(max);
                }
                dialog = picker;
            }
            if (accentColor != 0) {
                dialog.setOnShowListener(shown -> {
                    AlertDialog alert = (AlertDialog) shown;
                    alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(accentColor);
                    alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(accentColor);
                });
            }
            return dialog;
        }
    }
}
