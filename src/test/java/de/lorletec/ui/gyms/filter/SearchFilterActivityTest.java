package de.lorletec.ui.gyms.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import de.lorletec.R;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.gyms.GymLocationsFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.LocalBackend;
import testing.Member;

/**
 * The gym search's filter, opened by the filter button of the gyms tab: it shows its words and
 * the services and categories to pick from, and the studio name, service and category it is given
 * come back to the gym search, which asks for the gyms of that name, service and category.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SearchFilterActivityTest {

    @Test
    public void studioNameFromTheFilterSearchesTheGyms() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings().answer("/api/poi", "[]")
                    .answer("/api/services", "[{\"id\":\"s1\",\"title\":\"Sauna\"},{\"id\":\"s2\",\"title\":\"Pool\"}]")
                    .answer("/api/categories", "{\"response\":[{\"_id\":\"cat1\",\"title\":\"Yoga\"},{\"_id\":\"cat2\",\"title\":\"Boxing\"}]}");
            Member.logIn(backend);
            MainActivity main = Member.openMainScreen();
            main.openGymsList();
            Member.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.view2) instanceof GymLocationsFragment);
            Fragment gyms = main.getSupportFragmentManager().findFragmentById(R.id.view2);

            gyms.requireView().findViewById(R.id.btn_filter).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(SearchFilterActivity.class.getName(), intent.getComponent().getClassName());
            Activity filter = Robolectric.buildActivity(SearchFilterActivity.class, intent).setup().get();
            assertTrue(Member.texts(filter).toString(), Member.idleUntil(() -> Member.texts(filter).containsAll(Arrays.asList("Pool", "Boxing"))));
            List<String> texts = Member.texts(filter);
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Filter", "Reset", "Apply", "No limit", "Sauna", "Yoga")));

            // the member picks a service and a category and names a studio
            Member.clickRowOf(filter, "Pool");
            Member.clickRowOf(filter, "Boxing");
            ((EditText) filter.findViewById(R.id.editText7)).setText("Nord");
            filter.findViewById(R.id.applyB).performClick();
            shadowOf(main).receiveResult(intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> backend.requests.stream().anyMatch(r -> r.startsWith("GET /api/poi?q=Nord&"))));
            String search = backend.requests.stream().filter(r -> r.startsWith("GET /api/poi?q=Nord&")).findFirst().get();
            assertTrue(search, search.contains("&category=cat2&") && search.contains("&services=s2&"));
        }
    }
}
