package app.search;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;
import de.lorletec.ui.base.SingleFragmentActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.LocalBackend;
import testing.Member;

/**
 * The search screen, as the home toolbar opens it: it asks for news, playlists and gyms under
 * their "all" headers, a word searched shows the playlists the backend answered under All
 * playlists, Back from there shows the sections again, and its Filter button opens the training
 * partner filter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SearchFragmentTest {

    @Test
    public void searchOpensWithItsSectionsAndFilter() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings().answer("/api/playlists?", "{\"response\":[{\"_id\":\"pl-1\",\"name\":\"Yoga flow\"},{\"_id\":\"pl-2\",\"name\":\"Yoga basics\"}]}");
            Member.logIn(backend);
            Activity home = Robolectric.buildActivity(Activity.class).setup().get();

            SingleFragmentActivityNew.start(home, SearchFragment.class);
            FragmentActivity search = Robolectric.buildActivity(SingleFragmentActivityNew.class, shadowOf(home).getNextStartedActivity()).setup().get();

            assertTrue(backend.requests.toString(), Member.idleUntil(() -> backend.requests.stream().anyMatch(r -> r.startsWith("GET /api/news?"))
                    && backend.requests.stream().anyMatch(r -> r.startsWith("GET /api/playlists?"))
                    && backend.requests.stream().anyMatch(r -> r.startsWith("GET /api/poi?"))));
            assertTrue(Member.texts(search).toString(), Member.texts(search).containsAll(java.util.List.of(search.getString(R.string.filter),
                    search.getString(R.string.search_all_news), search.getString(R.string.search_all_playlists), search.getString(R.string.search_all_gyms))));

            // a word searched: the playlists the backend answered show in full under All playlists,
            // in place of the sections
            EditText query = search.findViewById(R.id.editText);
            query.setText("yoga");
            query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertTrue(Member.idleUntil(() -> backend.requests.stream().anyMatch(r -> r.startsWith("GET /api/playlists?") && r.contains("q=yoga"))));
            assertTrue(Member.texts(search).toString(), Member.idleUntil(() -> Member.texts(search).contains("Yoga flow")));
            search.findViewById(R.id.fourthHeader).performClick();
            RecyclerView playlists = search.findViewById(R.id.secondaryRecyclerView);
            assertTrue(Member.texts(search).toString(), Member.idleUntil(() -> playlists.getHeight() > 0 && playlists.getChildCount() == 2)
                    && Member.texts(search).containsAll(java.util.List.of("Yoga flow", "Yoga basics"))
                    && !Member.texts(search).contains(search.getString(R.string.search_all_news)));

            // Back from All playlists shows the sections again, the search still open
            search.onBackPressed();
            assertTrue(Member.texts(search).toString(), Member.idleUntil(() -> playlists.getVisibility() != View.VISIBLE
                    && Member.texts(search).contains(search.getString(R.string.search_all_news))) && !search.isFinishing());

            search.findViewById(R.id.materialButton2).performClick();
            assertTrue(Member.idleUntil(() -> search.getSupportFragmentManager().getFragments().stream()
                    .flatMap(f -> f.getChildFragmentManager().getFragments().stream()).anyMatch(f -> f instanceof de.lorletec.ui.profile.TrainTogetherFilterDialog)));
        }
    }
}
