package de.lorletec.ui.home.bodycheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;
import de.lorletec.ui.profile.ProfileHintDialogFragment;
import de.lorletec.ui.profile.adapters.BodycheckListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.LocalBackend;
import testing.Member;

/**
 * The body check, as the training page's shortcut opens it: it shows the backend's first analysis
 * with its BMI on the BMI bar and its skeletal muscle mass's status in that value's hint, More
 * lists both analyses, and the second one tapped shows its own BMI on the bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class BodycheckDetailActivityTest {

    @Test
    public void listsTheAnalysesWithTheirBmiBars() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings().answer("/api/bodyscale", "[{\"_id\":\"b-1\",\"protein\":11.5,\"body_mass_index\":23.4,"
                    + "\"skeletal_muscle_mass\":33.1,\"smm_standardization\":100},"
                    + "{\"_id\":\"b-2\",\"protein\":12,\"body_mass_index\":31.2}]");
            Member.logIn(backend);
            ComponentActivity training = Robolectric.buildActivity(ComponentActivity.class).setup().get();
            BodycheckDetailActivity.launchBodycheck(training, false);
            Activity screen = Robolectric.buildActivity(BodycheckDetailActivity.class,
                    shadowOf(training).getNextStartedActivity()).setup().get();

            RecyclerView list = screen.findViewById(R.id.bodycheckList);
            assertTrue(Member.idleUntil(() -> list.getAdapter().getItemCount() > 1));
            assertTrue(Member.idleUntil(() -> "23".equals(bmiOnTheBar(list))));
            // its skeletal muscle mass, within the standard, reads Status: Normal in its hint
            list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.skeletal_muscle_mass_button).performClick();
            assertTrue(Member.idleUntil(() -> ((FragmentActivity) screen).getSupportFragmentManager()
                    .findFragmentByTag(ProfileHintDialogFragment.class.getSimpleName()) != null));
            Fragment hint = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(ProfileHintDialogFragment.class.getSimpleName());
            assertTrue(Member.idleUntil(() -> hint.getView() != null));
            assertEquals("Your skeletal muscle mass is 33.1\n\nStatus: Normal",
                    ((TextView) hint.requireView().findViewById(R.id.titleText)).getText().toString());
            hint.requireView().findViewById(R.id.actionButton).performClick();
            TextView more = screen.findViewById(R.id.actionButton);
            assertEquals(screen.getString(R.string.more), more.getText().toString());
            more.performClick();
            assertTrue(Member.idleUntil(() -> list.getAdapter().getItemCount() == 2
                    && list.findViewHolderForAdapterPosition(1) instanceof BodycheckListAdapter.BodyCheckListViewHolder));
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            assertTrue(Member.idleUntil(() -> "31".equals(bmiOnTheBar(list))));
        }
    }

    /** The shown analysis's rounded BMI above its bar, whose parts have a width; null while none is shown. */
    private static String bmiOnTheBar(RecyclerView list) {
        list.scrollToPosition(1);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        if (!(row instanceof BodycheckListAdapter.BodyCheckMassViewHolder)) {
            return null;
        }
        assertTrue(row.itemView.findViewById(R.id.bmi_bar_1).getWidth() > 0 && row.itemView.findViewById(R.id.bmi_bar_5).getWidth() > 0);
        return ((TextView) row.itemView.findViewById(R.id.bmi_value)).getText().toString();
    }
}
