/*
 * Opens a web page with WebViewActivity.startWebView from a bare AppCompatActivity after logging
 * in. It builds the started intent into the activity and checks that a WebViewFragment fills
 * contentLayout and that the title shows. The ActivityController is kept so that recreate can
 * rebuild the same activity as a configuration change would. WOActivity is then launched from the
 * same starting activity, and its content_frame is checked for a WebViewFragment.
 */
package de.lorletec.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;

import de.lorletec.R;
import de.lorletec.ui.gyms.WOActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testing.LocalBackend;
import testing.Member;

/**
 * The in-app web pages: a page opened as the screens open them stands in the web screen's content
 * with its title above it, and stays there when the screen is turned; the workout page stands in
 * its frame.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void webPageAndWorkoutPageOpenInTheirFrames() throws Exception {
        try (LocalBackend backend = new LocalBackend().answerAppSettings()) {
            Member.logIn(backend);
            AppCompatActivity start = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

            // The page address is built from the local backend's URL, and the last argument is
            // passed as null.
            WebViewActivity.startWebView(start, "Shop", backend.url() + "/shop", null);
            ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class,
                    shadowOf(start).getNextStartedActivity()).setup();
            WebViewActivity page = controller.get();
            // The result is not asserted here; the title check two lines down fails if it never
            // shows.
            Member.idleUntil(() -> Member.texts(page).contains("Shop"));
            assertFalse(page.isFinishing());
            assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.contentLayout) instanceof WebViewFragment);
            assertTrue(Member.texts(page).toString(), Member.texts(page).contains("Shop"));

            // recreate destroys the activity and rebuilds it with its saved state. A back stack
            // count of exactly one shows the fragment came back once, not twice.
            WebViewActivity turned = controller.recreate().get();
            assertFalse(turned.isFinishing());
            assertEquals(1, turned.getSupportFragmentManager().getBackStackEntryCount());
            assertTrue(turned.getSupportFragmentManager().findFragmentById(R.id.contentLayout) instanceof WebViewFragment);

            WOActivity.launch(start);
            WOActivity workout = Robolectric.buildActivity(WOActivity.class,
                    shadowOf(start).getNextStartedActivity()).setup().get();
            // The workout fragment is awaited before the asserts, because it may be attached after
            // setup returns.
            Member.idleUntil(() -> workout.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof WebViewFragment);
            assertFalse(workout.isFinishing());
            assertTrue(workout.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof WebViewFragment);
        }
    }
}
