package de.lorletec.ui.home.bodycheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model3.BodyAnalysis;

import de.lorletec.R;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.profile.ProfileHintDialogFragment;
import de.lorletec.ui.profile.adapters.BodycheckListAdapter;
import de.lorletec.ui.woym.WOYMActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import testing.LocalBackend;
import testing.Member;

/**
 * The body check, as the training page's shortcut opens it: it shows the backend's first analysis
 * with its BMI on the BMI bar, each value beside its label and in its hint, its skeletal muscle
 * mass's status in that value's hint, and the hints of its health score, Info and Help buttons;
 * Share opens the editor with the same labelled values, More lists both analyses, and the second
 * one tapped shows its own BMI on the bar, above the bar's end too, each time; a new list of
 * analyses is charted in the history row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class BodycheckDetailActivityTest {

    @After
    public void closeApp() throws Exception {
        Member.closeApp();
    }

    @Test
    public void listsTheAnalysesWithTheirBmiBars() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings().answer("/api/bodyscale", "[{\"_id\":\"b-1\",\"protein\":11.5,\"body_mass_index\":23.4,"
                    + "\"skeletal_muscle_mass\":33.1,\"smm_standardization\":100,\"weight\":71.5,\"bacal_metabolic_rate\":1620,"
                    + "\"total_body_water\":38.2,\"protein_mass\":11.5,\"fm_fat_mass\":14.3,\"fat_mass_normal_range_lower_limit\":9.1,"
                    + "\"fat_mass_normal_range_upper_limit\":18.2,\"biological_age\":34},"
                    + "{\"_id\":\"b-2\",\"protein\":12,\"body_mass_index\":55.2,\"body_type_analysis_axis_x\":2,\"body_type_analysis_axis_y\":1}]");
            Member.logIn(backend);
            ComponentActivity training = Robolectric.buildActivity(ComponentActivity.class).setup().get();
            BodycheckDetailActivity.launchBodycheck(training, false);
            Activity screen = Robolectric.buildActivity(BodycheckDetailActivity.class,
                    shadowOf(training).getNextStartedActivity()).setup().get();

            RecyclerView list = screen.findViewById(R.id.bodycheckList);
            assertTrue(Member.idleUntil(() -> list.getAdapter().getItemCount() > 1));
            assertTrue(Member.idleUntil(() -> "23".equals(bmiOnTheBar(list))));
            View values = list.findViewHolderForAdapterPosition(1).itemView;
            assertEquals(List.of("Weight", "71.5 kg"), Member.texts(values.findViewById(R.id.weightRow)));
            assertEquals(List.of("Skeletal muscle mass", "33.1 kg"), Member.texts(values.findViewById(R.id.skeletalMuscleRow)));
            assertEquals(List.of("Basal metabolic rate", "1620 kcal"), Member.texts(values.findViewById(R.id.metabolicRateRow)));
            // its skeletal muscle mass, within the standard, reads Status: Normal in its hint
            assertEquals(List.of("Your skeletal muscle mass is 33.1\n\nStatus: Normal", "33.1 kg"), hintOf(screen, values, R.id.skeletal_muscle_mass_button, "Skeletal muscle mass"));
            // each value's hint shows the value beside it on the card
            assertEquals(List.of("Weight", "71.5 kg"), hintOf(screen, values, R.id.weight_button, "Weight"));
            assertEquals(List.of("Body water\n\nNormal range: 0.0 — 0.0", "38.2 kg"), hintOf(screen, values, R.id.body_water_button, "Body water"));
            assertEquals(List.of("Protein\n\nNormal range: 0.0 — 0.0", "11.5 kg"), hintOf(screen, values, R.id.protein_button, "Protein"));
            assertEquals(List.of("Fat mass\n\nNormal range: 9.1 — 18.2", "14.3 kg"), hintOf(screen, values, R.id.fat_mass_button, "Fat mass"));
            assertEquals(List.of("Body age", "34 "), hintOf(screen, values, R.id.body_age_button, "Body age"));
            assertEquals(List.of("Info", screen.getString(R.string.bodycheck_info_text)), hintOf(screen, values, R.id.bodycheck_info_button, "Info"));
            assertEquals(List.of("Help", screen.getString(R.string.bodycheck_help_text)), hintOf(screen, values, R.id.bodycheck_help_button, "Help"));
            list.scrollToPosition(0);
            assertTrue(Member.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null));
            assertEquals(List.of("Your health score"), hintOf(screen, list.findViewHolderForAdapterPosition(0).itemView, R.id.health_score_info_button, "Info"));

            // Share opens the editor with the analysis's values beside their labels
            list.scrollToPosition(1);
            assertTrue(Member.idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null));
            tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.stream_item_bodycheck_button_share), "Share");
            Intent share = shadowOf(screen).getNextStartedActivity();
            assertEquals(WOYMActivity.class.getName(), share.getComponent().getClassName());
            WOYMActivity editor = Robolectric.buildActivity(WOYMActivity.class, share).setup().get();
            assertTrue(Member.idleUntil(() -> editor.findViewById(R.id.weightRow) != null));
            assertEquals(List.of("Weight", "71.5 kg"), Member.texts(editor.findViewById(R.id.weightRow)));
            assertEquals(List.of("Basal metabolic rate", "1620 kcal"), Member.texts(editor.findViewById(R.id.metabolicRateRow)));

            // the first one has no place on the body type matrix
            View marker = matrixMarker(list);
            assertEquals(View.GONE, marker.getVisibility());

            TextView more = screen.findViewById(R.id.actionButton);
            assertEquals(screen.getString(R.string.more), more.getText().toString());
            more.performClick();
            assertTrue(Member.idleUntil(() -> list.getAdapter().getItemCount() == 2
                    && list.findViewHolderForAdapterPosition(1) instanceof BodycheckListAdapter.BodyCheckListViewHolder));
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            assertTrue(Member.idleUntil(() -> "55".equals(bmiOnTheBar(list))));
            // its place on the body type matrix is marked, in the row that showed the first one's
            View marked = matrixMarker(list);
            assertTrue(Member.idleUntil(() -> marked.getVisibility() == View.VISIBLE && marked.getLeft() > 0));
            // a BMI above the bar's end keeps its own value when it is shown again
            more.performClick();
            assertTrue(Member.idleUntil(() -> list.findViewHolderForAdapterPosition(1) instanceof BodycheckListAdapter.BodyCheckListViewHolder));
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            assertTrue(Member.idleUntil(() -> "55".equals(bmiOnTheBar(list))));

            // a new list of analyses given to the shown list is charted in the history row, under its header
            assertEquals(3, historyChart(list).getAdapter().getItemCount());
            BodycheckListAdapter analyses = (BodycheckListAdapter) list.getAdapter();
            List<BodyAnalysis> three = new ArrayList<>(analyses.getItems2());
            BodyAnalysis newest = new BodyAnalysis();
            newest.setId("b-3");
            newest.weight = 70.2f;
            three.add(0, newest);
            analyses.setItems(three);
            assertTrue(Member.idleUntil(() -> historyChart(list).getAdapter().getItemCount() == 4));
        }
    }

    /** A body check shared in the community tab's feed reads its values beside their labels, in kg and kcal. */
    @Test
    public void sharedBodycheckInTheFeedReadsItsUnits() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings().answer("/api/profile/p-1/personal-stream", "{\"response\":[{\"_id\":\"act1\",\"activity_type\":\"share\","
                    + "\"owner\":\"p-2\",\"created\":\"2026-12-01T10:00:00.000Z\",\"references\":{\"owner\":{\"_id\":\"p-2\",\"username\":\"ben.kurz\"},"
                    + "\"target\":{\"type\":\"body-scale\",\"_id\":\"b-1\",\"weight\":71.5,\"bacal_metabolic_rate\":1620}}}]}");
            Member.logIn(backend);
            MainActivity main = Member.openMainScreen();
            main.findViewById(R.id.tab5).performClick();
            assertTrue(Member.texts(main).toString(), Member.idleUntil(() -> main.findViewById(R.id.weightRow) != null));
            assertEquals(List.of("Weight", "71.5 kg"), Member.texts(main.findViewById(R.id.weightRow)));
            assertEquals(List.of("Basal metabolic rate", "1620 kcal"), Member.texts(main.findViewById(R.id.metabolicRateRow)));
        }
    }

    /** Taps the button as a member does: it reads its words and has a finger's size. */
    private static void tap(View button, String words) {
        assertEquals(words, ((Button) button).getText().toString());
        assertTrue(button.getHeight() >= 48 * button.getResources().getDisplayMetrics().density - 1);
        button.performClick();
    }

    /** The texts of the hint that the row's button opens; the hint is closed again. */
    private static List<String> hintOf(Activity screen, View row, int button, String words) {
        tap(row.findViewById(button), words);
        FragmentManager fragments = ((FragmentActivity) screen).getSupportFragmentManager();
        assertTrue(Member.idleUntil(() -> fragments.findFragmentByTag(ProfileHintDialogFragment.class.getSimpleName()) != null
                && fragments.findFragmentByTag(ProfileHintDialogFragment.class.getSimpleName()).getView() != null));
        Fragment hint = fragments.findFragmentByTag(ProfileHintDialogFragment.class.getSimpleName());
        List<String> texts = Member.texts(hint.requireView());  // its words, then its Close button's
        hint.requireView().findViewById(R.id.actionButton).performClick();
        assertTrue(Member.idleUntil(() -> fragments.findFragmentByTag(ProfileHintDialogFragment.class.getSimpleName()) == null));
        return texts.subList(0, texts.size() - 1);
    }

    /** The marker of the shown analysis's place on the body type matrix, once the matrix row is on the screen. */
    private static View matrixMarker(RecyclerView list) {
        list.scrollToPosition(2);
        assertTrue(Member.idleUntil(() -> list.findViewHolderForAdapterPosition(2) != null));
        return list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.bodycheck_position);
    }

    /** The history row's chart, once the row is on the screen. */
    private static RecyclerView historyChart(RecyclerView list) {
        list.scrollToPosition(3);
        assertTrue(Member.idleUntil(() -> list.findViewHolderForAdapterPosition(3) != null));
        return list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.bodycheck_history);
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
