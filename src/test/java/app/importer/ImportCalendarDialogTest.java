/*
 * Shows each of the two import dialogs on a bare AppCompatActivity, recreates the activity as
 * turning the phone does, and expects the restored dialog to remove itself, since it no longer has
 * the listener or day list it was shown with.
 */
package app.importer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;

import calendar.CalendarDialogListener;
import de.gartenex.common.ImportDayListDialog;
import de.gartenex.common.calendarview.BasicCalendarView;
import de.lorletec.R;
import model.CalendarEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testing.Member;

/** The activity calendar that the training tab's activity block opens, and its day list, as the member turns the phone. */
@RunWith(RobolectricTestRunner.class)
public class ImportCalendarDialogTest {

    /**
     * JUnit runs this after each test even when an assertion failed, so Member's app teardown is
     * never skipped.
     */
    @After
    public void closeApp() throws Exception {
        Member.closeApp();
    }

    @Test
    public void aTurnedCalendarThatLostItsListenerClosesItself() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // The listener's callbacks do nothing; only the dialog's presence under its tag is
        // checked.
        ImportCalendarDialog.show(controller.get().getSupportFragmentManager(), Color.RED, Color.GRAY, new BasicCalendarView.CalendarListener() {
            @Override
            public void onDateRequested(Date startDate) {
            }

            @Override
            public void onDateRangeSelected(Calendar fromDate, Date toDate, List<CalendarEvent> events) {
            }

            @Override
            public void onEventClicked(CalendarDialogListener listener) {
            }
        });
        // Runs any transaction show() queued, so the tag lookup below sees the dialog at once.
        controller.get().getSupportFragmentManager().executePendingTransactions();
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("ImportCalendarDialog"));

        // recreate() saves state, destroys the activity and builds a new one, into which the
        // fragment manager restores the dialog.
        AppCompatActivity turned = controller.recreate().get();

        // Waits for the tag to vanish instead of checking once, as the dismissal may come on a
        // later pass of the main loop.
        assertTrue(Member.idleUntil(() -> turned.getSupportFragmentManager().findFragmentByTag("ImportCalendarDialog") == null));
    }

    @Test
    public void aTurnedDayListThatLostItsActivitiesClosesItself() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        List<CalendarEvent> day = new ArrayList<>();
        // One activity dated now gives the day list something to show.
        day.add(new CalendarEvent("a1", 0, new Date()));
        // The first colour is a colour value, the next three are colour resource ids.
        ImportDayListDialog.show(controller.get().getSupportFragmentManager(), new Date(), Color.RED, R.color.accent_or_black, R.color.primary,
                R.color.calendar_day_text, day, new ImportDayListDialog.Listener() {
                    @Override
                    public void onActivitySelected(CalendarEvent activity) {
                    }

                    @Override
                    public void onActivityRemoved(CalendarEvent activity) {
                    }
                });
        controller.get().getSupportFragmentManager().executePendingTransactions();
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("ImportDayListDialog"));

        AppCompatActivity turned = controller.recreate().get();

        assertTrue(Member.idleUntil(() -> turned.getSupportFragmentManager().findFragmentByTag("ImportDayListDialog") == null));
    }
}
