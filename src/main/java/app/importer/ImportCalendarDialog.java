/*
 * Shows a BasicCalendarView in a dialog and passes the view's date requests and range selections
 * on to a listener the caller supplies. The caller configures the dialog only through show(),
 * which sets the listener and colours as plain fields, so nothing is stored in fragment arguments.
 * Once the view exists, the dialog hands itself to the listener through onEventClicked. The caller
 * then updates the embedded calendar by calling onRangeSelected and onEventsChanged on the dialog.
 */
package app.importer;

import de.lorletec.R;

import model.CalendarEvent;

import calendar.CalendarDialogListener;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import de.gartenex.common.calendarview.BasicCalendarView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ImportCalendarDialog extends DialogFragment implements CalendarDialogListener {

    private BasicCalendarView calendarView;
    private BasicCalendarView.CalendarListener listener;
    private int tintColor;
    private int inactiveColor;

    /**
     * The fields are set before show() so they are in place when onCreate and onCreateView run.
     * Because they are plain fields and never saved, a recreated instance finds listener null.
     */
    public static void show(FragmentManager fragmentManager, final int tintColor, final int inactiveColor,
                            BasicCalendarView.CalendarListener listener) {
        ImportCalendarDialog importCalendarDialog = new ImportCalendarDialog();
        importCalendarDialog.listener = listener;
        importCalendarDialog.tintColor = tintColor;
        importCalendarDialog.inactiveColor = inactiveColor;
        importCalendarDialog.show(fragmentManager, "ImportCalendarDialog");
    }

    /**
     * Before onCreateView has assigned calendarView, or if the view is never created, the
     * selection is silently dropped.
     */
    @Override
    public void onRangeSelected(Date startDate, Date endDate) {
        if (calendarView != null) {
            calendarView.setSelectedDates(startDate, endDate);
        }

    }

    /**
     * Events for the given month reach the calendar only after its view has been created; earlier
     * calls are ignored.
     */
    @Override
    public void onEventsChanged(Date month, List<CalendarEvent> events) {
        if (calendarView != null) {
            calendarView.addEvents(month, events);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonThemedDialog);
        // The listener and colours do not survive a recreation, so a recreated dialog closes itself.
        if (listener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.import_calendar, container);

        calendarView = view.findViewById(R.id.calendarView);
        // The inner listener checks the outer listener on every callback, so a dialog without one
        // ignores taps instead of failing; event clicks coming from the view are deliberately
        // ignored.
        calendarView.setup(new BasicCalendarView.CalendarListener() {
            @Override
            public void onDateRequested(Date startDate) {
                if (listener != null) {
                    listener.onDateRequested(startDate);
                }
            }

            @Override
            public void onDateRangeSelected(Calendar fromDate, Date toDate, List<CalendarEvent> events) {
                if (listener != null) {
                    listener.onDateRangeSelected(fromDate, toDate, events);
                }
            }

            @Override
            public void onEventClicked(CalendarDialogListener listener) {
                // no op
            }
        }, inflater.getContext());

        // Zero is the field's default and means no tint was given, so the view keeps its own
        // colours. When a tint is set, inactiveColor is applied as it is, even if it is zero.
        if (tintColor != 0) {
            calendarView.setColors(
                    ColorStateList.valueOf(tintColor),
                    ColorStateList.valueOf(inactiveColor),
                    ContextCompat.getColorStateList(inflater.getContext(), R.color.calendarText)
            );
        }

        // The dialog is handed to the caller only after calendarView is set, so an immediate
        // onRangeSelected or onEventsChanged call reaches the view instead of being dropped.
        if (listener != null) {
            listener.onEventClicked(this);
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the window to full width with the height wrapping the content; the dialog and
        // its window may both be null, so each is checked first.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
