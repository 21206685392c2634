/*
 * Logs a stubbed member in, launches the course schedule from a bare host activity and builds it
 * from the recorded intent, then checks that four toolbar views have a size and that two of them
 * start their screens.
 */
package de.lorletec.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import de.lorletec.R;
import de.lorletec.ui.gyms.courses.CoursesScheduleActivity;
import de.lorletec.ui.notifications.NotificationsActivity;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.LocalBackend;
import testing.Member;

/**
 * The home toolbar on the course schedule that the home page's plans button opens: its messages,
 * search, notifications and profile buttons stand side by side in the bar, each with room to tap,
 * and the notifications and profile buttons open their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeToolbarTest {

    @Test
    public void toolbarButtonsCanBeTappedAndOpenTheirScreens() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // Bookings and courses are answered with empty arrays so the schedule's requests get a
            // reply.
            backend.answerAppSettings()
                    .answer("/api/booking", "[]").answer("/api/courses", "[]");
            Member.logIn(backend);
            // A plain ComponentActivity only serves as the caller: launch records its intent on
            // this activity's shadow, and the next line reads it back to build the real screen.
            ComponentActivity home = Robolectric.buildActivity(ComponentActivity.class).setup().get();
            CoursesScheduleActivity.Companion.launch(home);
            CoursesScheduleActivity screen = Robolectric.buildActivity(CoursesScheduleActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().get();

            // A zero width or height after setup means the view got no room to tap, and the
            // resource entry name in the message tells which id failed.
            for (int id : new int[] {R.id.roundedImageView, R.id.menu, R.id.menuContainer, R.id.abFrame}) {
                View button = screen.findViewById(id);
                assertTrue(button.getResources().getResourceEntryName(id), button.getWidth() > 0 && button.getHeight() > 0);
            }
            screen.findViewById(R.id.menuContainer).performClick();
            // getNextStartedActivity takes the recorded intent off the queue, so the profile
            // click's intent is read on its own afterwards.
            assertEquals(NotificationsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            screen.findViewById(R.id.abFrame).performClick();
            Intent profile = shadowOf(screen).getNextStartedActivity();
            assertEquals(EditProfileActivity.class.getName(), profile.getComponent().getClassName());
        }
    }
}
