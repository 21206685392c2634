package de.lorletec.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import de.lorletec.R;
import de.lorletec.ui.profile.SelectPoiActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import testing.LocalBackend;
import testing.Member;

/**
 * Completing the profile after sign-up: the wizard's billing address page opens in its frame with its
 * labels, and its studio field opens the studio search; the profile, without an e-mail as a fresh
 * sign-up's is, is saved and sent.
 */
@RunWith(RobolectricTestRunner.class)
public class CompleteProfileActivityTest {

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void billingAddressPageShowsItsLabelsAndSavesWithoutAnEmail() throws Exception {
        try (LocalBackend backend = new LocalBackend().answerAppSettings()) {
            // a fresh sign-up's profile: a name, a city and a birth date, but no e-mail
            backend.answer("/api/country", "[{\"code\":\"de\",\"name\":\"Deutschland\"}]")
                    .answer("/auth/login", Member.LOGIN.replace("\"last_name\":\"Berg\"", "\"last_name\":\"Berg\",\"birthdate\":\"1990-05-04T00:00:00.000Z\","
                            + "\"address\":{\"city\":\"Berlin\"}"));
            Member.logIn(backend);
            Activity start = Robolectric.buildActivity(Activity.class).setup().get();
            // as a new account's login ends (AuthActivity.onLoginFinished)
            CompleteProfileActivity.Companion.start(start);
            Intent intent = shadowOf(start).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity(CompleteProfileActivity.class, intent).setup().get();

            ViewGroup frame = screen.findViewById(R.id.content_frame);
            List<String> labels = new ArrayList<>();
            for (int label : new int[] {R.string.salutation, R.string.male, R.string.female, R.string.address,
                    R.string.city, R.string.country, R.string.action_save}) {
                labels.add(screen.getString(label));
            }
            // the page stands in the wizard's frame, and the member's name from the login fills the name fields
            assertTrue(Member.texts(screen).toString(), Member.idleUntil(() -> frame.findViewById(R.id.label_address) != null
                    && Member.texts(screen).containsAll(labels) && Member.texts(screen).containsAll(Arrays.asList("Anna", "Berg"))));

            // the studio field opens the studio search, whose field asks for the gym
            frame.findViewById(R.id.input_studio).performClick();
            Intent pick = shadowOf(screen).getNextStartedActivity();
            Activity search = Robolectric.buildActivity(SelectPoiActivity.class, pick).setup().get();
            assertEquals(screen.getString(R.string.home_choose_a_gym),
                    ((EditText) search.findViewById(R.id.statsContainer)).getHint().toString());

            // the member gives the address, picks the country from its menu and saves
            ((EditText) frame.findViewById(R.id.input_address)).setText("Hauptstr. 5");
            ((EditText) frame.findViewById(R.id.input_zip)).setText("10115");
            frame.findViewById(R.id.input_country).performClick();
            assertTrue(Member.idleUntil(() -> menu(screen) != null));
            ListView menu = menu(screen);
            for (int i = 0; i < menu.getAdapter().getCount(); i++) {
                if ("Deutschland".contentEquals(((MenuItem) menu.getAdapter().getItem(i)).getTitle())) {
                    menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, menu.getAdapter().getItemId(i));
                }
            }
            screen.findViewById(R.id.saveButton).performClick();
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> backend.requests.stream().anyMatch(r -> r.startsWith("PATCH /api/profile/p-1")
                    && r.contains("Hauptstr. 5") && r.contains("address/country") && !r.contains("address/email"))));
        }
    }

    /** The list of the popup menu that the screen shows, or null. */
    private static ListView menu(Activity screen) {
        ShadowWindowManagerImpl windows = Shadow.extract(screen.getWindowManager());
        for (View root : windows.getViews()) {
            ListView list = Member.find(root, ListView.class);
            if (list != null && root.isShown()) {
                return list;
            }
        }
        return null;
    }
}
