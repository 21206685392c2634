package app.search;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import de.lorletec.R;
import de.lorletec.ui.base.SingleFragmentActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.LocalBackend;
import testing.Member;

/**
 * The search screen, as the home toolbar opens it: it asks for news, playlists and gyms, and its
 * Filter button opens the training partner filter.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    @Test
    public void searchOpensWithItsSectionsAndFilter() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings();
            Member.logIn(backend);
            Activity home = Robolectric.buildActivity(Activity.class).setup().get();

            SingleFragmentActivityNew.start(home, SearchFragment.class);
            FragmentActivity search = Robolectric.buildActivity(SingleFragmentActivityNew.class, shadowOf(home).getNextStartedActivity()).setup().get();

            assertTrue(backend.requests.toString(), Member.idleUntil(() -> backend.requests.stream().anyMatch(r -> r.startsWith("GET /api/news?"))
                    && backend.requests.stream().anyMatch(r -> r.startsWith("GET /api/playlists?"))
                    && backend.requests.stream().anyMatch(r -> r.startsWith("GET /api/poi?"))));
            assertTrue(Member.texts(search).toString(), Member.texts(search).contains(search.getString(R.string.filter)));

            search.findViewById(R.id.materialButton2).performClick();
            assertTrue(Member.idleUntil(() -> search.getSupportFragmentManager().getFragments().stream()
                    .flatMap(f -> f.getChildFragmentManager().getFragments().stream()).anyMatch(f -> f instanceof de.lorletec.ui.profile.TrainTogetherFilterDialog)));
        }
    }
}
