/*
 * Drives the home studio chooser through real activities under Robolectric. A plain activity
 * starts the chooser, which is then built from the recorded intent, and the test waits until the
 * backend's gym list shows on screen. Next it taps one gym's row and waits for the chooser to
 * finish. Finally it checks the result code, the gym id handed back, and that a PATCH of the own
 * profile naming that gym reached the backend. Member.logIn sets up the logged-in member against
 * the backend before any screen opens.
 */
package de.lorletec.core.jobs.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import de.lorletec.R;
import de.lorletec.ui.profile.ProfilePoi;
import de.lorletec.ui.profile.SelectPoiActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import testing.LocalBackend;
import testing.Member;

/**
 * Choosing the home studio as the home screen asks a member without one (HomeButtonsBlock.openSchedule:
 * SelectPoiActivity.startWithHint): the gyms are listed, the tapped one is saved to the own profile
 * and comes back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateProfileJobTest {

    @Test
    public void tappedGymIsSavedAsHomeStudioAndReturned() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // Two gyms are listed so the tap picks one of several; gym2 also answers on its own
            // path, and the profile answer already names it as poi and studio.
            backend.answerAppSettings()
                    .answer("/api/poi", "[{\"_id\":\"gym1\",\"title\":\"Fit Nord\"},{\"_id\":\"gym2\",\"title\":\"Fit Sued\"}]")
                    .answer("/api/poi/approved", "[]")
                    .answer("/api/poi/gym2", "{\"_id\":\"gym2\",\"title\":\"Fit Sued\"}")
                    .answer("/api/profile/p-1", "{\"_id\":\"p-1\",\"poi\":\"gym2\",\"settings\":{\"studio\":{\"_id\":\"gym2\"}}}");
            Member.logIn(backend);
            ComponentActivity home = Robolectric.buildActivity(ComponentActivity.class).setup().get();
            // The result callback does nothing; the result is read from the chooser's shadow
            // instead.
            SelectPoiActivity.startWithHint(home, R.string.home_choose_a_gym, (code, data) -> { });
            // Robolectric records started activities without launching them, so the chooser is
            // built by hand from this intent.
            Intent intent = shadowOf(home).getNextStartedActivity();
            SelectPoiActivity screen = Robolectric.buildActivity(SelectPoiActivity.class, intent).setup().get();
            // Waits for the list to load; on failure the backend's request log is the message.
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> Member.texts(screen).contains("Fit Sued")));

            clickRowOf(screen.getWindow().getDecorView(), "Fit Sued");

            // The chooser finishes once the choice is handled, after which its result can be read.
            assertTrue(backend.requests.toString(), Member.idleUntil(screen::isFinishing));
            ShadowActivity shadow = shadowOf(screen);
            assertEquals(Activity.RESULT_OK, shadow.getResultCode());
            // The chosen gym comes back wrapped with Parceler under EXTRA_POI.
            assertEquals("gym2", ((ProfilePoi) Parcels.unwrap(shadow.getResultIntent().getParcelableExtra("EXTRA_POI"))).id);
            assertTrue(backend.requests.stream().anyMatch(r -> r.startsWith("PATCH /api/profile/p-1") && r.contains("gym2")));
        }
    }

    /**
     * Clicks the nearest clickable view at or above the text, since a row's click may sit on a
     * parent of the text view.
     */
    private static void clickRowOf(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // With no view holding the text, get(0) throws before any click.
        for (View v = found.get(0); v != null; v = (View) v.getParent()) {
            if (v.isClickable()) {
                v.performClick();
                return;
            }
        }
        // Reached only when no view on the way up is clickable.
        throw new AssertionError("no row holds " + text);
    }
}
