package de.lorletec.ui.gyms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.Menu;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.home.HomeTrainingFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testing.LocalBackend;
import testing.Member;

/**
 * The workout page as the training tab's Workouts shortcut opens it reads the project's beacon
 * UUID and plan path: it scans, offers the member's plan, and a group class that its scanner finds
 * lists its classes and then the free seats of the picked class, and joins the picked seat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class WOActivityTest {

    @Test
    public void theWorkoutPageScansOffersThePlanAndJoinsAGroupClassSeat() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            MainActivity main = HomeTrainingFragmentTest.openTrainingTab(backend);
            backend.answer("/api/playlists/pl-9", "{\"class_items\":[{\"title\":\"Spin\",\"seats\":4},{\"title\":\"Row\"}]}")
                    .answer("/api/playlists/pl-9/free-seats", "[[2,3],[]]").answer("/api/playlists/pl-9/join", "{}");
            RecyclerView shortcuts = main.findViewById(R.id.recyclerPrimary);
            shortcuts.getChildAt(0).findViewById(R.id.action).performClick();
            WOActivity page = Robolectric.buildActivity(WOActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

            Menu menu = ((Toolbar) page.findViewById(R.id.toolbar)).getMenu();
            assertTrue(Member.idleUntil(() -> menu.findItem(1) != null));
            assertEquals(page.getString(R.string.hw_user_plan), menu.findItem(2).getTitle().toString());
            menu.findItem(1).getActionView().findViewById(R.id.iv_icon).performClick();
            assertFalse("the scan started", menu.findItem(1).isEnabled());
            assertNotEquals(page.getString(R.string.hw_scanner_uuid_not_defined), ShadowToast.getTextOfLatestToast());

            // the beacon scanner reports the name of a group class: its playlist, then its code
            page.onNameChanged("pl-9,1");
            ListView classes = listOf(page, "Row");
            classes.performItemClick(classes.getChildAt(0), 0, 0);
            ListView seats = listOf(page, "3");
            seats.performItemClick(seats.getChildAt(1), 1, 1);
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> backend.requests.stream()
                    .anyMatch(r -> r.startsWith("POST /api/playlists/pl-9/join") && r.contains("3"))));
        }
    }

    /** The list of the shown list dialog, once its last entry reads the given title. */
    private static ListView listOf(WOActivity page, String title) {
        ListView[] list = new ListView[1];
        assertTrue(Member.idleUntil(() -> {
            Fragment dialog = page.getSupportFragmentManager().findFragmentByTag("DIALOG_FRAGMENT");
            if (dialog instanceof DialogFragment && ((DialogFragment) dialog).getDialog() != null) {
                list[0] = ((AlertDialog) ((DialogFragment) dialog).getDialog()).getListView();
            }
            return list[0] != null && list[0].getCount() > 0 && title.equals(String.valueOf(list[0].getItemAtPosition(list[0].getCount() - 1)));
        }));
        return list[0];
    }
}
