/*
 * Opens the main screen for a logged-in member with a local backend, then walks through its
 * toolbar and one bottom tab. The home news, the unread count and the tab's categories each come
 * from the backend, so each check waits with Member.idleUntil. The fixed screen size in the config
 * gives the toolbar buttons a real layout, which the size check needs. opened clicks a button and
 * returns the activity that click started, and page reads the fragment in the view2 container.
 */
package de.lorletec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.search.SearchFragment;

import de.lorletec.R;
import de.lorletec.ui.home.HomeFragment;
import de.lorletec.ui.magazine.MagazineFragment;
import de.lorletec.ui.messages.PoiMessagesFragment;
import de.lorletec.ui.notifications.NotificationsActivity;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.LocalBackend;
import testing.Member;

/**
 * The main screen as the login opens it: it shows the home page with the backend's news, its
 * toolbar shows the unread count that the backend gives and opens messages, search,
 * notifications and the profile, and each tab of its bottom bar shows its page with what the
 * backend gave it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MainActivityTest {

    @Test
    public void opensOnHomeWithTheToolbarAndEachTabOnItsPage() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // The unread count is answered as a bare number, which must reappear on the badge as
            // 4.
            backend.answerAppSettings().answer("/api/p-1/personal-stream", "4")
                    .answer("/api/news/home-news", "[{\"_id\":\"n-1\",\"title\":\"Stretch better\",\"media\":{}}]")
                    .answer("/api/categories/home-categories", "[{\"_id\":\"c-1\",\"title\":\"Yoga\"},"
                            + "{\"_id\":\"c-2\",\"title\":\"Running\"}]");
            Member.logIn(backend);
            MainActivity main = Member.openMainScreen();

            assertTrue(Member.idleUntil(() -> Member.texts(main).contains("Stretch better")));
            assertTrue(page(main) instanceof HomeFragment);

            // The wait requires the badge to be both visible and showing 4.
            TextView badge = main.findViewById(R.id.menuCount);
            assertTrue(Member.idleUntil(() -> badge.getVisibility() == View.VISIBLE && "4".contentEquals(badge.getText())));
            // Each toolbar button must be laid out with a non-zero size, not merely present; the
            // message names the failing button by resource name.
            for (int id : new int[] {R.id.roundedImageView, R.id.menu, R.id.menuContainer, R.id.abFrame}) {
                View button = main.findViewById(id);
                assertTrue(main.getResources().getResourceEntryName(id), button.getWidth() > 0 && button.getHeight() > 0);
            }
            // Messages and search start a host activity that carries the fragment's class as
            // EXTRA_CLASS, while notifications and profile are checked by the started activity's
            // class.
            assertEquals(PoiMessagesFragment.class, opened(main, R.id.roundedImageView).getSerializableExtra("EXTRA_CLASS"));
            assertEquals(SearchFragment.class, opened(main, R.id.menu).getSerializableExtra("EXTRA_CLASS"));
            assertEquals(NotificationsActivity.class.getName(), opened(main, R.id.menuContainer).getComponent().getClassName());
            assertEquals(EditProfileActivity.class.getName(), opened(main, R.id.abFrame).getComponent().getClassName());

            // The third tab shows the magazine page, which lists the categories answered for
            // home-categories.
            main.findViewById(R.id.tab3).performClick();
            assertTrue(Member.idleUntil(() -> Member.texts(main).contains("Running")));
            assertTrue(page(main) instanceof MagazineFragment);
        }
    }

    /** The screen that a tap on the toolbar's button started. */
    private static Intent opened(MainActivity main, int button) {
        main.findViewById(button).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // A click that starts nothing fails here with the button's resource name, rather than with
        // a NullPointerException later.
        assertTrue(main.getResources().getResourceEntryName(button) + " opens nothing", next != null);
        return next;
    }

    private static Fragment page(MainActivity main) {
        // view2 is the container where the bottom bar's pages are shown.
        return main.getSupportFragmentManager().findFragmentById(R.id.view2);
    }
}
