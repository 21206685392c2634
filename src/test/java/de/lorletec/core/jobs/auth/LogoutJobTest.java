/*
 * Drives logout end to end under Robolectric. A logged-in member opens the profile editor and
 * clicks its third button. The test then checks three things: the next screen started is
 * RegisterActivity, the stored preferences no longer report an authenticated session, and some
 * request sent after the click mentions "offline". The local backend is closed by
 * try-with-resources when the test ends.
 */
package de.lorletec.core.jobs.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import de.lorletec.R;
import de.lorletec.ui.auth.RegisterActivity;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.LocalBackend;
import testing.Member;

/** Log out from the profile editor's footer: the backend hears of it, the session is gone and the login screen opens. */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {

    @Test
    public void logOutEndsTheSessionAndOpensTheLogin() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings();
            Member.logIn(backend);
            AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            // launch only records an intent on the home activity's shadow. The editor is then
            // built from that same intent, so it gets the extras a real start would carry.
            EditProfileActivity.Companion.launch(home, 0, null);
            EditProfileActivity editor = Robolectric.buildActivity(EditProfileActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().get();
            // Request count before the click. Only requests sent after this point are searched
            // below, so setup traffic cannot satisfy the check.
            int before = backend.requests.size();

            editor.findViewById(R.id.thirdButton).performClick();

            // Logout finishes asynchronously, so the test idles until the editor has started
            // another activity. peek leaves the intent queued for getNextStartedActivity on the
            // next line.
            assertTrue(Member.idleUntil(() -> shadowOf(editor).peekNextStartedActivity() != null));
            Intent next = shadowOf(editor).getNextStartedActivity();
            assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
            assertFalse(editor.getPrefs().isAuthenticated());
            // The list is copied before slicing, so subList is taken over a snapshot rather than
            // the backend's own list.
            List<String> requests = new ArrayList<>(backend.requests);
            String sent = requests.subList(before, requests.size()).toString();
            assertTrue(sent, sent.contains("offline"));
        }
    }
}
