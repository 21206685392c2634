/*
 * Each test logs in against a local backend and starts ImportActivity through its static start
 * from a bare AppCompatActivity. It then builds the activity from the intent that activity
 * started. The first test checks that the Runtastic import fills the container and shows its
 * title. The second test turns Google Fit, Runtastic and Google Fit steps on in the member's
 * preferences and taps import. It then answers the permission request with a denial and checks
 * that only the Google Fit flag goes off.
 */
package de.lorletec.ui.importData;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import app.fitness.data.ImportSource;
import app.prefs.PreferenceStore;
import app.profile.field.ProfileField;

import de.lorletec.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import testing.LocalBackend;
import testing.Member;

/** The data import as the profile editor opens it: its page stands in the screen's container under its title. */
@RunWith(RobolectricTestRunner.class)
public class ImportActivityTest {

    @After
    public void closeApp() throws Exception {
        // Member.closeApp runs after each test, whether the test passed or failed.
        Member.closeApp();
    }

    @Test
    public void runtasticImportOpensItsPage() throws Exception {
        // answerAppSettings returns the same backend, so the try closes the configured backend at
        // the end.
        try (LocalBackend backend = new LocalBackend().answerAppSettings()) {
            Member.logIn(backend);
            AppCompatActivity start = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            // The result callback does nothing; only the screen is checked.
            ImportActivity.start(start, ImportSource.runtastic, result -> { });
            ImportActivity screen = Robolectric.buildActivity(ImportActivity.class,
                    shadowOf(start).getNextStartedActivity()).setup().get();
            // This wait's result is not asserted; the assertion below repeats the check with the
            // texts as its message.
            Member.idleUntil(() -> Member.texts(screen).contains(screen.getString(R.string.runtastic_import)));

            assertNotNull(screen.getSupportFragmentManager().findFragmentById(R.id.container));
            assertTrue(Member.texts(screen).toString(), Member.texts(screen).contains(screen.getString(R.string.runtastic_import)));
        }
    }

    @Test
    public void deniedGoogleFitImportTurnsGoogleFitOff() throws Exception {
        try (LocalBackend backend = new LocalBackend().answerAppSettings()) {
            // The preferences that logIn returns are written here and read back once the
            // permission is denied.
            PreferenceStore prefs = Member.logIn(backend).getPreferences();
            // Google Fit and Runtastic are on, and steps are to be imported from Google Fit
            prefs.writeBoolean(ProfileField.app_settings_google_fit_enable.name(), true);
            // Runtastic is on as well, so the last check can show that the denial leaves that
            // source alone.
            prefs.writeBoolean(ProfileField.app_settings_runtastics_enable.name(), true);
            prefs.writeBoolean(ProfileField.settings_gfit_steps.name(), true);
            AppCompatActivity start = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            ImportActivity.start(start, ImportSource.google_fit, result -> { });
            ImportActivity screen = Robolectric.buildActivity(ImportActivity.class,
                    shadowOf(start).getNextStartedActivity()).setup().get();
            Member.idleUntil(() -> screen.findViewById(R.id.importButton) != null);
            // Tapping import with Google Fit steps on must ask for a permission, which the next
            // wait looks for.
            screen.findViewById(R.id.importButton).performClick();

            // the member denies the activity recognition that the steps need
            assertTrue(Member.idleUntil(() -> shadowOf(screen).getLastRequestedPermission() != null));
            // Robolectric records the request but answers nothing, so the test feeds the result
            // back itself with the same request code and permissions.
            ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
            screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[] {PackageManager.PERMISSION_DENIED});

            // The Google Fit flag is polled until it reads false.
            assertTrue(Member.idleUntil(() -> !prefs.readBoolean(ProfileField.app_settings_google_fit_enable.name())));
            // The Runtastic flag must still read true after the Google Fit denial.
            assertTrue(prefs.readBoolean(ProfileField.app_settings_runtastics_enable.name()));
        }
    }
}
