/*
 * Starts the QR scanner through ActivityLauncher.openVisionScanner from a bare host activity. It
 * then builds VisionActivity from the intent that call recorded and checks that the scanner stays
 * open and shows a WorkoutFragment in its container.
 */
package de.lorletec;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.config.ActivityLauncher;
import app.workout2.WorkoutFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The QR scanner as the app opens it: its scanning page stands in the screen's container. */
@RunWith(RobolectricTestRunner.class)
public class VisionActivityTest {

    @Test
    public void scannerOpensItsScanningPage() {
        FragmentActivity start = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        testing.Member.checkActivities();
        ActivityLauncher.openVisionScanner(start, 1);
        Intent intent = shadowOf(start).getNextStartedActivity();
        // Robolectric records the start instead of launching it, so the activity is built from
        // that intent to carry whatever the launcher put in it.
        VisionActivity screen = Robolectric.buildActivity(VisionActivity.class, intent).setup().get();

        assertFalse(screen.isFinishing());
        // The scanning page is looked up by the container's id, so any other fragment type placed
        // there fails this check.
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof WorkoutFragment);
    }
}
