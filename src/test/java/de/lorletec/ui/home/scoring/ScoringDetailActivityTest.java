/*
 * The test serves a login at gym1, that gym's title, a profile with no member groups and a ranking
 * of two members. It opens the ranking from a bare host activity through the launcher. It then
 * builds the screen from the intent the host started. The test waits until the tabs, the gym's
 * heading and both ranked members show. It then taps the Gym tab and waits for a ranking query for
 * that gym. Each failure message lists either the screen's texts or the backend's requests.
 */
package de.lorletec.ui.home.scoring;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import de.lorletec.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.LocalBackend;
import testing.Member;

/**
 * The fitpoints ranking, as the home page's score card opens it: its tabs read All and Gym, it
 * lists the backend's ranking and names the member's gym, and the Gym tab asks for the ranking
 * of that gym.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ScoringDetailActivityTest {

    @Test
    public void listsTheRankingUnderItsTabsAndTheMembersGym() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings()
                    .answer("/auth/login", Member.LOGIN_AT_GYM1)
                    .answer("/api/poi/gym1", "{\"_id\":\"gym1\",\"title\":\"Iron Gym\"}")
                    .answer("/api/profile/p-1", "{\"_id\":\"p-1\",\"references\":{\"member_groups\":[]}}")
                    .answer("/api/profiles/fn-score", "[{\"_id\":\"p-2\",\"first_name\":\"Ben\",\"last_name\":\"Kurz\",\"fitpoint_number\":300},"
                            + "{\"_id\":\"p-3\",\"first_name\":\"Cleo\",\"last_name\":\"Lang\",\"fitpoint_number\":200}]");
            Member.logIn(backend);
            ComponentActivity home = Robolectric.buildActivity(ComponentActivity.class).setup().get();
            // The launcher only starts an intent on the host; the screen itself is built from that
            // intent below.
            ScoringDetailActivity.ScoringDetailLauncher.start(home);
            Activity screen = Robolectric.buildActivity(ScoringDetailActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().get();

            // The gym heading is the string fitpoints_in_and_fitpoints formatted with the title
            // Iron Gym from the poi answer. Each ranked row ends in a period, a space and the full
            // name. Exactly two texts must end so.
            assertTrue(Member.texts(screen).toString(), Member.idleUntil(() -> Member.texts(screen).containsAll(
                    Arrays.asList(screen.getString(R.string.all), screen.getString(R.string.gym),
                            screen.getString(R.string.fitpoints_in_and_fitpoints, "Iron Gym")))
                    && Member.texts(screen).stream().filter(t -> t.endsWith(". Ben Kurz") || t.endsWith(". Cleo Lang")).count() == 2));
            // textView14 is the Gym tab, whose tap must send the ranking query for the member's
            // gym.
            screen.findViewById(R.id.textView14).performClick();
            // The Gym tab's ranking query must keep the fn-score path and add poi=gym1.
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> backend.requests.stream()
                    .anyMatch(r -> r.startsWith("GET /api/profiles/fn-score") && r.contains("poi=gym1"))));
        }
    }
}
