package de.lorletec.ui.profile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.LocalBackend;
import testing.Member;

/**
 * The member's own profile in a project that offers appointments: the profile asks the backend for
 * the member's appointments and, as there are none, drops its appointments tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileAppointmentsTest {

    @Test
    public void appointmentsTabGoesWithoutAppointments() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings().answer("/api/bodymeasurement", "[]")
                    .answer("/api/prj::", "{\"settings\":{\"enableAppointment\":true}}")
                    .answer("/api/profile/p-1", "{\"_id\":\"p-1\",\"username\":\"anna\",\"first_name\":\"Anna\",\"last_name\":\"Berg\"}")
                    .answer("/api/appointmentssection", "[]");
            Member.logIn(backend);
            Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
            ProfileActivity.Launcher.startProfileById(menu, "p-1", false);
            ProfileActivity own = Robolectric.buildActivity(ProfileActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();

            // the appointments page asks, and its answer takes the tab away
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> backend.requests.stream()
                    .anyMatch(r -> r.startsWith("GET /api/appointmentssection?") && r.contains("professional=p-1"))));
            assertTrue(Member.texts(own).toString(), Member.idleUntil(() -> Member.texts(own).contains("Workouts")
                    && !Member.texts(own).contains("Appointments")));
        }
    }
}
