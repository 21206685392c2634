package app.importer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;

import calendar.CalendarDialogListener;
import de.gartenex.common.calendarview.BasicCalendarView;
import model.CalendarEvent;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testing.Member;

/** The activity calendar that the training tab's activity block opens, as the member turns the phone. */
@RunWith(RobolectricTestRunner.class)
public class ImportCalendarDialogTest {

    @Test
    public void aTurnedCalendarThatLostItsListenerClosesItself() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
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
        controller.get().getSupportFragmentManager().executePendingTransactions();
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("ImportCalendarDialog"));

        AppCompatActivity turned = controller.recreate().get();

        assertTrue(Member.idleUntil(() -> turned.getSupportFragmentManager().findFragmentByTag("ImportCalendarDialog") == null));
    }
}
