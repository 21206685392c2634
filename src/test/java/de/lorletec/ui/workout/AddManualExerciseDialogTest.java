package de.lorletec.ui.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import de.lorletec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.LocalBackend;
import testing.Member;

/**
 * Adding a workout by hand: the dialog loads the exercises, its spinner shows each with its name
 * and picture, and the workout saved from a picked exercise names that exercise as its parent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AddManualExerciseDialogTest {

    @Test
    public void exerciseSpinnerShowsTheExercisesAndSavesThePickedOne() throws Exception {
        try (LocalBackend backend = new LocalBackend().answerAppSettings()
                .answer("/api/exercises", "[{\"_id\":\"e1\",\"title\":\"Bench press\"},{\"_id\":\"e2\",\"title\":\"Squat\"}]")
                .answer("/api/workout/user-onetime", "{\"workout\":\"w1\",\"exercises\":[\"e9\"]}")) {
            Member.logIn(backend);
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // as the training page's exercise history opens it
            AddManualExerciseDialog.Companion.show(host.getSupportFragmentManager());
            host.getSupportFragmentManager().executePendingTransactions();
            DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager()
                    .findFragmentByTag(AddManualExerciseDialog.class.getSimpleName());
            Spinner spinner = dialog.requireView().findViewById(R.id.categorySpinner);
            assertTrue("the exercises were loaded", Member.idleUntil(() -> spinner.getAdapter() != null));

            View second = spinner.getAdapter().getDropDownView(1, null, spinner);
            assertEquals("Squat", ((TextView) second.findViewById(R.id.title)).getText().toString());
            assertTrue(second.findViewById(R.id.img) instanceof ImageView);
            // closed, the spinner prompts with the entry appended after the exercises
            TextView shown = spinner.getSelectedView().findViewById(R.id.title);
            assertEquals(host.getString(R.string.add_exercise_qrbox), shown.getText().toString());

            spinner.setSelection(1);
            TextView save = dialog.requireView().findViewById(R.id.saveIcon);
            assertTrue(Member.idleUntil(() -> dialog.requireView().findViewById(R.id.contentGroup).getVisibility() == View.VISIBLE));
            assertEquals(host.getString(R.string.save), save.getText().toString());
            save.performClick();
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> backend.requests.stream()
                    .anyMatch(r -> r.startsWith("POST /api/workout/user-onetime") && r.contains("\"parent\":\"e2\""))));
        }
    }
}
