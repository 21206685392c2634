/*
 * Tests the participant picker by hosting a bare Fragment in a plain FragmentActivity, calling
 * EditVacationActivity.startForResult from it and building the screen from the captured intent.
 * The LocalBackend answers the member's own profile and a search result, and the main looper is
 * advanced past the search delay before rows are awaited. A row is tapped, saved through the menu,
 * and the screen's result intent is unwrapped with Parceler to check the chosen member.
 */
package de.lorletec.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import de.lorletec.R;
import de.lorletec.core.model.vacation.VacationProfile;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import testing.LocalBackend;
import testing.Member;

/**
 * Choosing who goes on a vacation, as the home screen's vacation block opens it
 * (VacationBlock.editParticipants: EditVacationActivity.startForResult): members are found, the
 * tapped one joins the participants and they go back to the block.
 */
@RunWith(RobolectricTestRunner.class)
public class EditVacationActivityTest {

    @Test
    public void tappedMemberJoinsTheParticipants() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings()
                    .answer("/api/profile/p-1", "{\"_id\":\"p-1\",\"references\":{}}");
            Member.logIn(backend);
            // The search answer is registered only after logging in, still before the screen
            // starts asking for it.
            backend.answer("/api/profile", "[{\"_id\":\"p-2\",\"username\":\"cara\"},{\"_id\":\"p-3\",\"username\":\"dirk\"}]");
            FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            Fragment block = new Fragment();
            // commitNow attaches the fragment at once, so it has a host when startForResult runs
            // right after.
            home.getSupportFragmentManager().beginTransaction().add(block, "vacation").commitNow();
            EditVacationActivity.startForResult(block, new ArrayList<>(), null, false);
            Intent intent = shadowOf(home).getNextStartedActivity();
            EditVacationActivity screen = Robolectric.buildActivity(EditVacationActivity.class, intent).setup().get();
            // the search waits 250 ms after the last keystroke (TextFilter)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> Member.texts(screen).contains("dirk")));

            // The first row is clicked, although the wait above is on the second one.
            clickRowOf(screen.getWindow().getDecorView(), "cara");
            // The added label is awaited before saving, so the tap has been taken into the
            // participants.
            assertTrue(Member.idleUntil(() -> Member.texts(screen).contains(screen.getString(R.string.added))));
            shadowOf(screen).clickMenuItem(R.id.action_save);

            // Saving finishes the screen with its result, read back through the shadow.
            assertTrue(screen.isFinishing());
            ShadowActivity shadow = shadowOf(screen);
            assertEquals(Activity.RESULT_OK, shadow.getResultCode());
            List<VacationProfile> participants = Parcels.unwrap(shadow.getResultIntent().getParcelableExtra("EXTRA_PARTICIPANTS"));
            assertEquals(1, participants.size());
            // The one participant is p-2, the member of the tapped row.
            assertEquals("p-2", participants.get(0).profileId);
        }
    }

    /**
     * Finds the first view showing the text and climbs its parents to the nearest clickable one;
     * with no match, found.get(0) throws IndexOutOfBoundsException.
     */
    private static void clickRowOf(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v = found.get(0); v != null; v = (View) v.getParent()) {
            if (v.isClickable()) {
                v.performClick();
                return;
            }
        }
        // Reached only when the climb meets a null parent without any clickable view.
        throw new AssertionError("no row holds " + text);
    }
}
