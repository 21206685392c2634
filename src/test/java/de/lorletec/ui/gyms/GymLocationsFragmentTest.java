package de.lorletec.ui.gyms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.HandlerThread;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.lorletec.R;
import de.lorletec.ui.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import testing.LocalBackend;
import testing.Member;

/**
 * The gym search as the main screen opens it (MainActivity.openGymsList): it opens on the map, its
 * list tab shows the list, where a pull searches and shows the gyms found, and its map tab the map;
 * a gym picked from the search field's drop-down is searched once.
 */
@RunWith(RobolectricTestRunner.class)
// a tall screen, so that the list below the search bar and its tabs has room for its rows
@Config(qualifiers = "h1200dp")
public class GymLocationsFragmentTest {

    @Test
    public void listTabShowsTheGymsAndMapTabTheMap() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings().answer("/api/p-1/personal-stream", "0")
                    .answer("/api/profile/p-1", "{\"_id\":\"p-1\",\"references\":{}}");
            // the member lets the app use the location, as the map asks
            shadowOf(Member.logIn(backend)).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            backend.answer("/api/poi", "[{\"_id\":\"gym1\",\"title\":\"Fit Nord\",\"location\":{\"coordinates\":[9.99,53.55]}},"
                    + "{\"_id\":\"gym2\",\"title\":\"Fit Sued\",\"location\":{\"coordinates\":[11.57,48.13]}}]");
            MainActivity main = Member.openMainScreen();
            main.openGymsList();
            Member.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.view2) instanceof GymLocationsFragment);
            Fragment gyms = main.getSupportFragmentManager().findFragmentById(R.id.view2);

            assertTrue(shown(gyms) instanceof GymsLocationsMapFragment);

            gyms.requireView().findViewById(R.id.tab_list).performClick();
            Member.idleUntil(() -> shown(gyms) instanceof GymsLocationsListFragment);
            assertTrue(shown(gyms) instanceof GymsLocationsListFragment);
            // the member pulls the list down to search
            SwipeRefreshLayout pull = shown(gyms).requireView().findViewById(R.id.swipeRefreshLayout);
            ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> Member.texts(main).contains("Fit Sued")));
            assertTrue(Member.texts(main).contains("Fit Nord"));

            gyms.requireView().findViewById(R.id.tab_map).performClick();
            Member.idleUntil(() -> shown(gyms) instanceof GymsLocationsMapFragment);
            assertTrue(shown(gyms) instanceof GymsLocationsMapFragment);
            assertFalse(Member.texts(main).contains("Fit Sued"));

            // the member types into the search field and picks a gym from the drop-down, which
            // searches no more
            EditText search = gyms.requireView().findViewById(R.id.et_search_criteria);
            search.setText("Fit");
            runTitleSearch();
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
            ListView dropDown = Member.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
            dropDown.performItemClick(null, 1, 1);
            assertEquals("Fit Sued", search.getText().toString());
            runTitleSearch();
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> backend.requests.stream().anyMatch(r -> r.startsWith("GET /api/poi/gym2"))));
            assertFalse(backend.requests.toString(), backend.requests.stream().anyMatch(r -> r.contains("search=Fit%20Sued")));
        }
    }

    /** Lets the search field's title search (TextFilter, 250 ms after the last change, on its "Filter" thread) run. */
    private static void runTitleSearch() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof HandlerThread && "Filter".equals(thread.getName())) {
                shadowOf(((HandlerThread) thread).getLooper()).idle();
            }
        }
    }

    private static Fragment shown(Fragment gyms) {
        for (Fragment f : gyms.getChildFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        return null;
    }

}
