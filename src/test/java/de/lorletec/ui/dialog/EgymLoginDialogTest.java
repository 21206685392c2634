/*
 * Shows the login dialog that a scanned body check asks for over a plain activity, and checks that
 * a card number login reaches the backend, that the dialog removes itself, and that no error toast
 * appears. The test finds the dialog by its fragment tag, fills its username field with a card
 * number and taps its login button.
 */
package de.lorletec.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import de.lorletec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.LocalBackend;
import testing.Member;

/**
 * The eGym login that a scanned body check asks for (VisionManager: EgymLoginDialog.show): the card
 * logs in, the body check is imported, and the dialog closes without an error.
 */
@RunWith(RobolectricTestRunner.class)
public class EgymLoginDialogTest {

    @Test
    public void cardLoginImportsTheBodyCheckAndCloses() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings().answer("/api/bodyscale/qr-import", "{\"_id\":\"bc-1\"}");
            Member.logIn(backend);
            AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            // One measured value and a scan id are handed over as the scan's result, along with
            // the host activity.
            EgymLoginDialog.Companion.show(screen, new float[] {21.5f}, "scan-1");
            assertTrue(Member.idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("EgymLoginFragment") != null));
            DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("EgymLoginFragment");
            ((EditText) dialog.requireView().findViewById(R.id.usernameInput)).setText("04A1B2C3");
            dialog.requireView().findViewById(R.id.loginButton).performClick();

            // The fragment leaving the manager is the sign that the login and import finished; on
            // a timeout the backend's requests are printed.
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("EgymLoginFragment") == null));
            // Each recorded request starts with its method and path and also holds its body, so
            // the card number is matched in the same string.
            assertTrue(backend.requests.stream().anyMatch(r -> r.startsWith("POST /api/egym/login") && r.contains("04A1B2C3")));
            assertEquals(0, Member.toastsSaying(screen.getString(R.string.error_message)));
        }
    }
}
