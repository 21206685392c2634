package de.lorletec.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import de.lorletec.R;
import de.lorletec.ui.profile.SelectPoiActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.LocalBackend;
import testing.Member;

/**
 * Completing the profile after sign-up: the wizard's billing address page opens in its frame with its
 * labels, and its studio field opens the studio search.
 */
@RunWith(RobolectricTestRunner.class)
public class CompleteProfileActivityTest {

    @Test
    public void billingAddressPageShowsItsLabels() throws Exception {
        try (LocalBackend backend = new LocalBackend().answerAppSettings()) {
            Member.logIn(backend);
            Activity start = Robolectric.buildActivity(Activity.class).setup().get();
            // as a new account's login ends (AuthActivity.onLoginFinished)
            CompleteProfileActivity.Companion.start(start);
            Intent intent = shadowOf(start).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity(CompleteProfileActivity.class, intent).setup().get();
            Member.idleUntil(() -> false);

            ViewGroup frame = screen.findViewById(R.id.content_frame);
            assertNotNull("the page stands in the wizard's frame", frame.findViewById(R.id.label_address));
            List<String> texts = Member.texts(screen);
            for (int label : new int[] {R.string.salutation, R.string.male, R.string.female, R.string.address,
                    R.string.city, R.string.country, R.string.action_save}) {
                assertTrue(texts.toString(), texts.contains(screen.getString(label)));
            }
            // the member's name from the login fills the name fields
            assertTrue(texts.toString(), texts.contains("Anna") && texts.contains("Berg"));

            // the studio field opens the studio search, whose field asks for the gym
            frame.findViewById(R.id.input_studio).performClick();
            Intent pick = shadowOf(screen).getNextStartedActivity();
            Activity search = Robolectric.buildActivity(SelectPoiActivity.class, pick).setup().get();
            assertEquals(screen.getString(R.string.home_choose_a_gym),
                    ((EditText) search.findViewById(R.id.statsContainer)).getHint().toString());
        }
    }
}
