/*
 * Drives TTLockTestActivity under Robolectric against a LocalBackend that answers the lock list
 * and the key assignment by path. Each test opens the screen through openGranted, waits with
 * Member.idleUntil for the list's texts, and clicks buttons in the RecyclerView rows. It then
 * checks the texts, the toasts and the requests the backend recorded. Member.closeApp runs after
 * each test.
 */
package de.brivilix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.LocalBackend;
import testing.Member;

/**
 * The smart lock test screen: with Bluetooth and location granted it lists the group's locks with
 * the member's keys, assigns a key to a lock without one, and reports that no lock is in range.
 * A failed assignment leaves the buttons usable.
 */
@RunWith(RobolectricTestRunner.class)
public class TTLockTestActivityTest {

    /**
     * JUnit runs this after each test, whether the test passes or fails.
     */
    @After
    public void closeApp() throws Exception {
        Member.closeApp();
    }

    @Test
    public void locksAreListedAndAKeyIsAssigned() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // The list answer names the group staff and two locks. L1 has one key whose type and
            // mode are shown. L2 has no keys, so its row offers assignment. The second answer
            // returns L2 holding the new key k2.
            backend.answerAppSettings()
                    .answer("/api/locks", "{\"groupName\":\"staff\",\"locks\":["
                            + "{\"lockId\":\"L1\",\"lockAlias\":\"Front door\",\"keys\":[{\"keyId\":\"k1\",\"type\":\"admin\","
                            + "\"mode\":\"period\",\"lockData\":\"d1\",\"lockMac\":\"AA:BB\"}]},"
                            + "{\"lockId\":\"L2\",\"lockAlias\":\"Back door\"}]}")
                    .answer("/api/locks/L2/key", "{\"locks\":[{\"lockId\":\"L2\",\"keys\":[{\"keyId\":\"k2\"}]}]}");
            TTLockTestActivity screen = openGranted(backend);

            // The list loads asynchronously, so the test idles until the second lock's row text
            // appears. On failure the message prints the screen's texts.
            assertTrue(Member.texts(screen).toString(), Member.idleUntil(() -> Member.texts(screen).contains("Lock: Back door (Id: L2)")));
            List<String> texts = Member.texts(screen);
            assertTrue(texts.toString(), texts.contains("Lock: Front door (Id: L1)"));
            assertTrue(texts.toString(), texts.contains("Key ID: k1 (admin) [period]"));

            RecyclerView list = screen.findViewById(R.id.recyclerView);
            // Row 1 is expected to be L2, the second lock in the answer and the one without a key.
            list.getChildAt(1).findViewById(R.id.assignButton).performClick();
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> Member.texts(screen).contains("Key ID: k2")));
            // The assignment request carries the group name from the list answer as its first
            // query parameter; the trailing & allows more parameters after it.
            assertTrue(backend.requests.toString(), backend.requests.stream().anyMatch(r -> r.startsWith("POST /api/locks/L2/key?group=staff&")));

            // Unlocking L1 needs a lock in Bluetooth range. None is found here, so the screen
            // reports it in a toast.
            list.getChildAt(0).findViewById(R.id.unlockButton).performClick();
            assertEquals("Error: No lock in range", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aFailedKeyAssignmentLeavesTheLockButtonsUsable() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // The assignment is answered with no lock.
            backend.answerAppSettings().answer("/api/locks?", "{\"groupName\":\"staff\",\"locks\":["
                    + "{\"lockId\":\"L1\",\"lockAlias\":\"Front door\",\"keys\":[{\"keyId\":\"k1\"}]},"
                    + "{\"lockId\":\"L2\",\"lockAlias\":\"Back door\"}]}");
            TTLockTestActivity screen = openGranted(backend);
            assertTrue(Member.texts(screen).toString(), Member.idleUntil(() -> Member.texts(screen).contains("Lock: Back door (Id: L2)")));

            RecyclerView list = screen.findViewById(R.id.recyclerView);
            list.getChildAt(1).findViewById(R.id.assignButton).performClick();
            // This waits only until the request has been sent. The button check that follows keeps
            // idling until the failure has been handled.
            assertTrue(Member.idleUntil(() -> backend.requests.stream().anyMatch(r -> r.startsWith("POST /api/locks/L2/key"))));
            // Both buttons must become enabled again after the failed assignment: the unlock
            // button in L1's row and the assign button in L2's row. idleUntil polls until both
            // conditions hold.
            assertTrue("lock and assign buttons stay disabled", Member.idleUntil(() -> list.getChildAt(0).findViewById(R.id.unlockButton).isEnabled()
                    && list.getChildAt(1).findViewById(R.id.assignButton).isEnabled()));
        }
    }

    /**
     * Sets things up in the order the screen needs when it starts: a logged-in member, the
     * location and Bluetooth runtime permissions, location mode on high accuracy, and an enabled
     * adapter. Only then is the activity built and taken through setup, so its startup checks see
     * all of these in place.
     */
    private static TTLockTestActivity openGranted(LocalBackend backend) {
        Member.logIn(backend);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        return Robolectric.buildActivity(TTLockTestActivity.class).setup().get();
    }
}
