package de.lorletec.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.gyms.WOActivity;
import de.lorletec.ui.workout.AddManualExerciseDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.LocalBackend;
import testing.Member;

/**
 * The training tab as a member with routines sees it on a phone: it scrolls to the current
 * workout (one without progress yet), the workout of the day, the shortcuts, the quick action,
 * the routines and the activity block's Add, and they open their screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HomeTrainingFragmentTest {

    /** The project's settings: the workout of the day, routines and the hardware page's beacon and plan. */
    public static final String PROJECT = "{\"_id\":\"prj::a1566598-1ae3-4d4e-b977-fba1451fc36c\",\"settings\":{\"enableWod\":true,"
            + "\"enableRoutine\":true,\"beaconUuid\":\"f7826da6-4fa2-4e98-8024-bc5b71e0893e\",\"planPath\":\"plan-7\"}}";
    /** The member's groups, as the login loads them with the membership: a group whose discount facility opens the routines. */
    public static final String GROUPS = "{\"_id\":\"p-1\",\"references\":{\"member_groups\":[{\"_id\":\"mg-1\",\"is_active\":true,"
            + "\"facilities\":[{\"facility_type\":\"discount\",\"is_active\":true}]}]}}";
    /** The workout of the day: a class of two parts. */
    public static final String WOD = "{\"response\":[{\"_id\":\"pl-1\",\"name\":\"Leg day\",\"class_items\":[{\"title\":\"Squats\"},{\"title\":\"Lunges\"}]}]}";
    public static final String ROUTINES = "[" + routine("rp-1", "cat-1", "Morning stretch") + "," + routine("rp-2", "cat-2", "Drink water") + "]";

    public static String routine(String id, String category, String title) {
        return "{\"id\":\"" + id + "\",\"status\":\"active\",\"progress\":40,\"routine_category\":\"" + category + "\","
                + "\"references\":{\"routine_category\":{\"id\":\"" + category + "\",\"title\":\"" + title + "\",\"duration\":7}}}";
    }

    /** The training tab of the main screen, opened as the member taps it, once its blocks have loaded. */
    public static MainActivity openTrainingTab(LocalBackend backend) {
        backend.answerAppSettings().answer("/auth/login", Member.LOGIN.replace("\"last_name\":\"Berg\"", "\"last_name\":\"Berg\",\"settings\":{}"))
                .answer("/api/profile/p-1", GROUPS).answer("/api/prj::", PROJECT)
                .answer("/api/workout?sort=-created", "[{\"_id\":\"w-1\",\"title\":\"Strong back\",\"weeks\":4,\"days\":3}]")
                .answer("/api/workout?detach=true", "[]")
                .answer("/api/playlists?envelope=true", WOD).answer("/api/routineprofile", ROUTINES);
        Member.logIn(backend);
        MainActivity main = Member.openMainScreen();
        main.findViewById(R.id.tab2).performClick();
        String workout = main.getString(R.string.your_current_workout) + "\nStrong back";
        assertTrue(Member.texts(main).toString(), Member.idleUntil(() -> Member.texts(main).contains(workout)));
        assertTrue(Member.texts(main).toString(), Member.idleUntil(() -> main.findViewById(R.id.cardSecondary).getVisibility() == View.VISIBLE
                && ((RecyclerView) main.findViewById(R.id.recyclerSecondary)).getChildCount() == 2
                && training(main).requireView().findViewById(R.id.info_text) != null
                && training(main).requireView().findViewById(R.id.info_text).hasOnClickListeners()));
        return main;
    }

    @Test
    public void theTrainingTabScrollsToItsBlocksAndOpensThem() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            MainActivity main = openTrainingTab(backend);

            TextView open = main.findViewById(R.id.labelFifth);
            TextView wod = main.findViewById(R.id.labelThird);
            View plan = withText(main.findViewById(R.id.scrollContent), main.getString(R.string.hw_user_plan));
            assertEquals(main.getString(R.string.open), open.getText().toString());
            assertEquals(main.getString(R.string.workout_of_the_day), wod.getText().toString());
            // the current workout has no progress yet: its first week
            assertEquals("Week 1", ((TextView) main.findViewById(R.id.labelSeventh)).getText().toString());
            assertNotNull(Member.texts(main).toString(), plan);
            RecyclerView shortcuts = main.findViewById(R.id.recyclerPrimary);
            RecyclerView routines = main.findViewById(R.id.recyclerSecondary);
            assertTrue(shortcuts.getAdapter().getItemCount() > 1);
            assertEquals(shortcuts.getAdapter().getItemCount(), shortcuts.getChildCount());
            for (View view : new View[]{open, wod, plan, shortcuts.getChildAt(shortcuts.getChildCount() - 1),
                    routines.getChildAt(0), routines.getChildAt(1), training(main).requireView().findViewById(R.id.info_text)}) {
                assertTrue(view + " is scrolled to and shown", scrolledTo(view));
            }

            open.performClick();
            Intent workout = shadowOf(main).getNextStartedActivity();
            assertEquals(WOActivity.class.getName(), workout.getComponent().getClassName());
            assertEquals("Strong back", workout.getStringExtra("KEY_TITLE"));
            shortcuts.getChildAt(0).findViewById(R.id.action).performClick();
            assertEquals(WOActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            Fragment training = training(main);
            training.requireView().findViewById(R.id.info_text).performClick();
            assertTrue(Member.idleUntil(() -> training.getChildFragmentManager()
                    .findFragmentByTag(AddManualExerciseDialog.class.getSimpleName()) instanceof AddManualExerciseDialog));
        }
    }

    private static Fragment training(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeTrainingFragment).findFirst().get();
    }

    /** Scrolls the page to the view as a member does, and whether it then stands on the screen with a size. */
    private static boolean scrolledTo(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Rect shown = new Rect();
        return view.getHeight() > 0 && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
