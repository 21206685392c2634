package de.lorletec.ui.importData;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;

import app.fitness.data.ImportSource;

import de.lorletec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.LocalBackend;
import testing.Member;

/** The data import as the profile editor opens it: its page stands in the screen's container under its title. */
@RunWith(RobolectricTestRunner.class)
public class ImportActivityTest {

    @Test
    public void runtasticImportOpensItsPage() throws Exception {
        try (LocalBackend backend = new LocalBackend().answerAppSettings()) {
            Member.logIn(backend);
            AppCompatActivity start = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            ImportActivity.start(start, ImportSource.runtastic, result -> { });
            ImportActivity screen = Robolectric.buildActivity(ImportActivity.class,
                    shadowOf(start).getNextStartedActivity()).setup().get();
            Member.idleUntil(() -> Member.texts(screen).contains(screen.getString(R.string.runtastic_import)));

            assertNotNull(screen.getSupportFragmentManager().findFragmentById(R.id.container));
            assertTrue(Member.texts(screen).toString(), Member.texts(screen).contains(screen.getString(R.string.runtastic_import)));
        }
    }
}
