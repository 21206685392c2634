/*
 * Opens CardioCoockpitActivity the way a fragment starts it, from a plain FragmentActivity host,
 * and checks the screen and its grid. The second test turns on the screen's beacon connector. It
 * then replays each service start the screen requested into a BleBeaconsService built by
 * Robolectric and reads the foreground notification that service posts.
 */
package de.cyvifen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;
import de.lorletec.beacons.BleBeaconsService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/**
 * The cardio cockpit as the training page's button opens it: the screen and its grid of values come
 * up, and its search for a cardio machine runs the beacon service in the foreground with its status.
 */
@RunWith(RobolectricTestRunner.class)
public class CardioCoockpitActivityTest {

    @After
    public void closeApp() throws Exception {
        testing.Member.closeApp();
    }

    @Test
    public void cockpitOpensWithItsGrid() {
        CardioCoockpitActivity screen = openCockpit();

        assertFalse(screen.isFinishing());
        RecyclerView grid = screen.findViewById(R.id.recycler);
        // An item decoration count above zero stands for the spacing; its size is not checked.
        assertTrue("the grid's spacing is set", grid.getItemDecorationCount() > 0);
    }

    @Test
    public void theCardioSearchRunsTheBeaconServiceInTheForegroundWithItsStatus() {
        CardioCoockpitActivity screen = openCockpit();
        // the device picker's search, as the connect item opens it
        CardioCoockpitActivity.getBeaconConnector(screen).setActive(true);
        // Robolectric does not run started services on its own, so the service is created here and
        // each recorded start intent is delivered to it by hand.
        ServiceController<BleBeaconsService> service = Robolectric.buildService(BleBeaconsService.class).create();
        // getNextStartedService removes the intent it returns, so the loop ends once every start
        // the screen requested has been replayed, in order.
        for (Intent start = shadowOf(screen).getNextStartedService(); start != null; start = shadowOf(screen).getNextStartedService()) {
            // Every delivery uses flags 0 and start id 1.
            service.withIntent(start).startCommand(0, 1);
        }

        Notification status = shadowOf(service.get()).getLastForegroundNotification();
        assertNotNull("the service went into the foreground", status);
        assertEquals("Searching Cardio machine...", String.valueOf(status.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    private static CardioCoockpitActivity openCockpit() {
        // startFromFragment takes a fragment, so a plain host activity holds one. commitNow
        // attaches the fragment before it is asked to start the cockpit.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        testing.Member.checkActivities();
        Fragment page = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        CardioCoockpitActivity.startFromFragment(page);
        // Robolectric records the start instead of launching it, so the cockpit is built from that
        // intent and sees the extras the fragment put there.
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(CardioCoockpitActivity.class, intent).setup().get();
    }
}
