package de.lorletec.ui;

import static org.junit.Assert.assertTrue;


import androidx.fragment.app.Fragment;

import de.lorletec.R;
import de.lorletec.ui.home.HomeFragment;
import de.lorletec.ui.magazine.MagazineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.LocalBackend;
import testing.Member;

/**
 * The main screen as the login opens it: it shows the home page with the backend's news, and each
 * tab of its bottom bar shows its page with what the backend gave it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensOnHomeAndEachTabOnItsPage() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings().answer("/api/p-1/personal-stream", "0")
                    .answer("/api/news/home-news", "[{\"_id\":\"n-1\",\"title\":\"Stretch better\",\"media\":{}}]")
                    .answer("/api/categories/home-categories", "[{\"_id\":\"c-1\",\"title\":\"Yoga\"},"
                            + "{\"_id\":\"c-2\",\"title\":\"Running\"}]");
            Member.logIn(backend);
            MainActivity main = Member.openMainScreen();

            assertTrue(Member.idleUntil(() -> Member.texts(main).contains("Stretch better")));
            assertTrue(page(main) instanceof HomeFragment);

            main.findViewById(R.id.tab3).performClick();
            assertTrue(Member.idleUntil(() -> Member.texts(main).contains("Running")));
            assertTrue(page(main) instanceof MagazineFragment);
        }
    }

    private static Fragment page(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.view2);
    }
}
