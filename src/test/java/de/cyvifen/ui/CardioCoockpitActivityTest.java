package de.cyvifen.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The cardio cockpit as the training page's button opens it: the screen and its grid of values come up. */
@RunWith(RobolectricTestRunner.class)
public class CardioCoockpitActivityTest {

    @Test
    public void cockpitOpensWithItsGrid() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        testing.Member.checkActivities();
        Fragment page = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        CardioCoockpitActivity.startFromFragment(page);
        Intent intent = shadowOf(host).getNextStartedActivity();
        CardioCoockpitActivity screen = Robolectric.buildActivity(CardioCoockpitActivity.class, intent).setup().get();

        assertFalse(screen.isFinishing());
        RecyclerView grid = screen.findViewById(R.id.recycler);
        assertTrue("the grid's spacing is set", grid.getItemDecorationCount() > 0);
    }
}
