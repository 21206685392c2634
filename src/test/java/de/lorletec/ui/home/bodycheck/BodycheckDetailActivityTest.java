package de.lorletec.ui.home.bodycheck;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.LocalBackend;
import testing.Member;

/**
 * The body check, as the training page's shortcut opens it: it lists the member's analyses from
 * the backend (the health score row draws its bar) and then shows its button that expands
 * them, reading More.
 */
@RunWith(RobolectricTestRunner.class)
public class BodycheckDetailActivityTest {

    @Test
    public void listsTheAnalysesAndOffersMore() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings()
                    .answer("/api/bodyscale", "[{\"_id\":\"b-1\",\"protein\":11.5},{\"_id\":\"b-2\",\"protein\":12}]");
            Member.logIn(backend);
            ComponentActivity training = Robolectric.buildActivity(ComponentActivity.class).setup().get();
            BodycheckDetailActivity.launchBodycheck(training, false);
            Activity screen = Robolectric.buildActivity(BodycheckDetailActivity.class,
                    shadowOf(training).getNextStartedActivity()).setup().get();

            RecyclerView list = screen.findViewById(R.id.bodycheckList);
            assertTrue(Member.idleUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0));
            assertTrue(Member.texts(screen).toString(), Member.texts(screen).contains(screen.getString(R.string.more)));
        }
    }
}
