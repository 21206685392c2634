/*
 * Opens the login screen, taps the forgot-password link's clickable span, and drives the recovery
 * dialog, which is found by its tag in the activity's fragment manager. An empty submit must show
 * the required-field toast. A submit with an e-mail must remove the dialog and send a
 * request-forgotten POST whose body holds the address.
 */
package de.lorletec.ui.auth.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import de.lorletec.R;
import de.lorletec.ui.auth.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.LocalBackend;
import testing.Member;

/** Forgot password, from the login screen's link: the dialog sends the e-mail for a reset and closes once it is sent. */
@RunWith(RobolectricTestRunner.class)
public class RecoveryDialogFragmentTest {

    @Test
    public void theResetIsRequestedForTheGivenEmail() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // The root, the countries and the reset endpoint are each answered with an empty JSON
            // body.
            backend.answer("/", "{}").answer("/api/country", "[]").answer("/auth/password/request-forgotten", "{}");
            Member.pointAt(backend);
            Activity intro = Robolectric.buildActivity(Activity.class).setup().get();
            RegisterActivity.start(intro);
            RegisterActivity login = Robolectric.buildActivity(RegisterActivity.class,
                    shadowOf(intro).getNextStartedActivity()).setup().get();
            // The wait is not asserted; if labelText never appears, the cast and the span lookup
            // below fail instead.
            Member.idleUntil(() -> login.findViewById(R.id.labelText) != null);

            TextView link = login.findViewById(R.id.labelText);
            Spanned text = (Spanned) link.getText();
            // The first ClickableSpan in the link's text is the forgot-password link. Calling its
            // onClick with the view acts as a tap on that span.
            text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(link);
            assertTrue(Member.idleUntil(() -> dialog(login) != null && dialog(login).getView() != null));
            RecoveryDialogFragment dialog = dialog(login);

            dialog.requireView().findViewById(R.id.recoveryButton).performClick();
            // An empty field is refused with the required-field toast.
            assertEquals(login.getString(R.string.error_field_required), ShadowToast.getTextOfLatestToast());
            ((EditText) dialog.requireView().findViewById(R.id.editText)).setText("anna@example.org");
            dialog.requireView().findViewById(R.id.recoveryButton).performClick();

            // The dialog counts as closed once its tag no longer finds a fragment.
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> dialog(login) == null));
            // If no reset request was sent, sent holds the whole request log, which then serves as
            // the failure message.
            String sent = backend.requests.stream().filter(r -> r.startsWith("POST /auth/password/request-forgotten"))
                    .findFirst().orElse(backend.requests.toString());
            assertTrue(sent, sent.contains("anna@example.org"));
        }
    }

    private static RecoveryDialogFragment dialog(RegisterActivity login) {
        // Returns null while no recovery dialog is added, and again after it has been removed.
        return (RecoveryDialogFragment) login.getSupportFragmentManager().findFragmentByTag("RECOVERY_FRAGMENT_TAG");
    }
}
