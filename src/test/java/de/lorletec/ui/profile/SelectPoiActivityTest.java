package de.lorletec.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import de.lorletec.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.LocalBackend;
import testing.Member;

/** Picking a studio: the search field asks for the gym, and the studios found are listed below it. */
@RunWith(RobolectricTestRunner.class)
public class SelectPoiActivityTest {

    @Test
    public void studioSearchShowsItsHintAndTheStudios() throws Exception {
        try (LocalBackend backend = new LocalBackend().answer("/", "{}").answer("/api/country", "[]")
                .answer("/api/membershipsettings", "[]").answer("/api/banners", "[]")) {
            Member.logIn(backend);
            backend.answer("/api/poi", "[{\"_id\":\"poi1\",\"title\":\"Fit Nord\"},{\"_id\":\"poi2\",\"title\":\"Fit Mitte\"}]");
            AppCompatActivity start = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            // as the profile wizard's studio field opens it
            SelectPoiActivity.startGymPicker(start, false);
            Intent intent = shadowOf(start).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity(SelectPoiActivity.class, intent).setup().get();

            EditText search = screen.findViewById(R.id.statsContainer);
            assertEquals(screen.getString(R.string.home_choose_a_gym), search.getHint().toString());
            assertTrue(Member.texts(screen).toString(), Member.idleUntil(() -> Member.texts(screen).contains("Fit Mitte")));
            List<String> texts = Member.texts(screen);
            assertTrue(texts.toString(), texts.contains("Fit Nord"));
        }
    }
}
