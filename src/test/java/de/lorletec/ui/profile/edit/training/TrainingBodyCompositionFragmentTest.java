/*
 * Drives the app under Robolectric against a LocalBackend that returns canned JSON for request
 * paths and records every request as a string. Each test logs a member in, opens the profile
 * editor and taps through its Sports data pages, then checks the rows, texts and popups shown and
 * the requests that saving sends. The helpers share one lookup: page returns whatever fragment
 * sits in fragmentContainer, and openedRow searches that fragment's list, or the editor's own list
 * while no fragment is there. Screen changes and backend answers are waited for with
 * Member.idleUntil polls rather than read at once.
 */
package de.lorletec.ui.profile.edit.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.profile.edit.AileanParametersFragment;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testing.LocalBackend;
import testing.Member;

/**
 * The training data pages, as the profile editor's Sports data row lists them: each row reads its
 * page's title (all six on a phone's height), and the body composition row opens its page; the
 * body data page shows the age alone in its row, saves the height and lists the weight history, and the essentials page shows
 * where the member trains and its goals in words, saves the goal picked and says so; the nutrition
 * page, from the home toolbar, saves Yes on Diabetes and shows it ticked when opened again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class TrainingBodyCompositionFragmentTest {

    /**
     * JUnit runs this after every test, also after a failed one.
     */
    @After
    public void closeApp() throws Exception {
        Member.closeApp();
    }

    @Test
    public void sportsDataListsItsPagesAndOpensTheBodyComposition() throws Exception {
        // try-with-resources closes the backend when the test ends, also on a failed assertion.
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings();
            Member.logIn(backend);
            // A bare activity serves only as the caller for launch; the intent it records is then
            // taken back with getNextStartedActivity to build the real editor.
            AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            EditProfileActivity.Companion.launch(home, 0, null);
            EditProfileActivity editor = Robolectric.buildActivity(EditProfileActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().get();
            RecyclerView main = editor.findViewById(R.id.recyclerView);
            // getChildCount counts only the rows laid out on screen, not the adapter's items, so
            // the Sports data row must be visible; every row whose text matches is clicked.
            for (int i = 0; i < main.getChildCount(); i++) {
                // contentEquals compares with the CharSequence from getText without turning it
                // into a String first.
                if ("Sports data".contentEquals(((TextView) main.getChildAt(i).findViewById(R.id.text)).getText())) {
                    main.getChildAt(i).performClick();
                }
            }
            // No fragment sits in the container until the tap has been handled, so the wait ends
            // once one appears.
            assertTrue(Member.idleUntil(() -> page(editor) != null));

            // At this point page(editor) is the list of training pages opened by the Sports data
            // row.
            RecyclerView pages = page(editor).requireView().findViewById(R.id.recyclerView);
            List<String> rows = new ArrayList<>();
            // Only attached children are read, so the assertion below holds only when all six rows
            // fit on screen.
            for (int i = 0; i < pages.getChildCount(); i++) {
                rows.add(((TextView) pages.getChildAt(i).findViewById(R.id.label)).getText().toString());
            }
            assertEquals(Arrays.asList("Training essentials", "Body data", "Body composition", "Training preferences",
                    "Before and after photos", "Nutrition style"), rows);
            // rows was filled in child order, so indexOf gives the child index; Body composition
            // is the third entry, index 2.
            pages.getChildAt(rows.indexOf("Body composition")).performClick();
            // The message names the fragment shown if the wait times out; String.valueOf also
            // copes with null.
            assertTrue(String.valueOf(page(editor)),
                    Member.idleUntil(() -> page(editor) instanceof TrainingBodyCompositionFragment));
            // containsAll lets the page show other texts as well; both labels must appear before
            // the poll gives up.
            assertTrue(Member.texts(editor).toString(), Member.idleUntil(() -> Member.texts(editor).containsAll(Arrays.asList("Body water", "Visceral fat (kg)"))));
        }
    }

    @Test
    public void bodyDataShowsTheAgeAndSavesTheHeight() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // answer returns the backend, so the answers chain; the keys stop at the first query
            // parameter, while the request checked below carries owner=p-1.
            backend.answerAppSettings().answer("/api/bodymeasurement?owner", "{\"id\":\"m-1\",\"measurement_type\":\"height\",\"value\":182}")
                    .answer("/api/profile/p-1?envelope=true&select=body_measurement", "{\"response\":{\"_id\":\"p-1\",\"body_measurement\":{\"height\":182}}}");
            // openTrainingPage logs in a member with a birth date, which gives the Age row a
            // value.
            EditProfileActivity editor = openTrainingPage(backend, "Body data");
            // the Age row shows the member's age alone: its label and value fill it, with no switch, box or field
            View age = openedRow(editor, "Age");
            TextView label = age.findViewById(R.id.label), value = age.findViewById(R.id.value_text);
            // The row's texts must be exactly these two, in this order, so any extra text view in
            // the row fails the test.
            assertEquals(Arrays.asList("Age", value.getText().toString()), Member.texts(age));
            // Two digits with a non-zero first one, so only ages from 10 to 99 pass.
            assertTrue(value.getText().toString(), value.getText().toString().matches("[1-9][0-9]"));
            // This sum equals the row height only when the label and value stack with nothing else
            // taking up height.
            assertEquals(label.getHeight() + value.getHeight(), age.getHeight());
            EditText height = openedRow(editor, "Height").findViewById(R.id.edit_text);
            height.setText("182");

            // clickMenuItem sends the save item to the editor's menu handling as a tap would.
            shadowOf(editor).clickMenuItem(R.id.action_save);
            // Each recorded request starts with its method and path; 182 may appear anywhere in
            // it.
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> backend.requests.stream().anyMatch(r ->
                    r.startsWith("POST /api/bodymeasurement?owner=p-1") && r.contains("\"measurement_type\":\"height\"") && r.contains("182"))));
        }
    }

    @Test
    public void weightHistoryListsTheEntriesAndANewOne() throws Exception {
        // The three %s take the id suffix, the weight value and one digit of the timestamp;
        // String.format(entry, 2, 80, 2) gives id m-2 with value 80.
        String entry = "{\"id\":\"m-%s\",\"measurement_type\":\"weight\",\"value\":%s,\"date\":\"2026-12-0%sT10:00:00.000Z\"}";
        try (LocalBackend backend = new LocalBackend()) {
            // The list answer holds two entries, m-2 and m-1; the owner answer returns m-3, the
            // entry a later save yields.
            backend.answerAppSettings()
                    .answer("/api/bodymeasurement?select", "[" + String.format(entry, 2, 80, 2) + "," + String.format(entry, 1, 81, 1) + "]")
                    .answer("/api/bodymeasurement?owner", String.format(entry, 3, 79, 3))
                    .answer("/api/profile/p-1?envelope=true&select=body_measurement", "{\"response\":{\"_id\":\"p-1\",\"body_measurement\":{\"weight\":79}}}");
            EditProfileActivity editor = openTrainingPage(backend, "Body data");
            // Tapping the Weight row opens its history instead of an input field.
            openedRow(editor, "Weight").performClick();
            assertTrue(Member.idleUntil(() -> page(editor) instanceof WeightHistoryFragment));
            RecyclerView history = page(editor).requireView().findViewById(R.id.recyclerView);
            // Two rows for the two entries of the first list answer.
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> history.getChildCount() == 2));
            // The history must ask for this member's weight entries only, with both filters in the
            // query.
            assertTrue(backend.requests.toString(), backend.requests.stream().anyMatch(r ->
                    r.startsWith("GET /api/bodymeasurement?select") && r.contains("owner=p-1") && r.contains("measurement_type=weight")));

            // a new entry, added from the history's menu, is listed when the history comes back
            backend.answer("/api/bodymeasurement?select", "[" + String.format(entry, 3, 79, 3) + "," + String.format(entry, 2, 80, 2)
                    + "," + String.format(entry, 1, 81, 1) + "]");
            // The list answer was swapped for three entries before this tap, so the history
            // reloaded after saving gets m-3, m-2 and m-1.
            shadowOf(editor).clickMenuItem(R.id.action_input);
            assertTrue(Member.idleUntil(() -> page(editor) instanceof TrainingHistoricItemFragment));
            // The entry is saved without typing into its form.
            page(editor).requireView().findViewById(R.id.saveIcon).performClick();
            assertTrue(Member.idleUntil(() -> page(editor) instanceof WeightHistoryFragment));
            // The list is looked up again from the page now shown rather than reusing the earlier
            // reference.
            RecyclerView updated = page(editor).requireView().findViewById(R.id.recyclerView);
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> updated.getChildCount() == 3));
        }
    }

    @Test
    public void essentialsSaveFinishesAndSaysItSaved() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // The essentials answer carries an empty workout object.
            backend.answerAppSettings().answer("/api/prob", "{\"id\":\"ob-1\",\"workout\":{}}");
            EditProfileActivity editor = openTrainingPage(backend, "Training essentials");
            assertTrue(Member.idleUntil(() -> page(editor) instanceof TrainingEssentialsFragment));
            // a member who has not said she trains at the gym (in_studio false) has At home chosen
            View where = openedRow(editor, "Where you train");
            RadioGroup options = where.findViewById(R.id.switchOptions);
            // The checked button is looked up inside the row, and its text must read At home.
            assertEquals("At home", ((TextView) where.findViewById(options.getCheckedRadioButtonId())).getText().toString());
            assertTrue(Member.texts(where).toString(), Member.texts(where).contains("At the gym"));
            // the goal rows offer their goals in words; the goal picked shows in its row and is saved
            assertEquals(Arrays.asList("Stay healthy", "Improve sport performance", "Reduce inflammation", "Strengthen the immune system",
                    "Digestive health", "Mental health", "Anti-aging", "Body detox"), choices(editor, "Secondary goal"));
            // The first list is closed here before the next choices call opens the second one.
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
            assertEquals(Arrays.asList("Lose weight", "Build muscle", "Strength endurance", "Maximum strength", "Strong back", "Speed strength",
                    "Body shaping", "Toned glutes", "Explosive strength", "Running", "Soccer", "Handball", "Skiing", "Golf"), choices(editor, "Training goal"));
            // Position 1 with id 1 picks the second choice, Build muscle; no item view is passed.
            Member.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class).performItemClick(null, 1, 1);
            // The row is looked up again on each poll, since the list may bind it anew.
            assertTrue(Member.idleUntil(() -> Member.texts(openedRow(editor, "Training goal")).contains("Build muscle")));

            shadowOf(editor).clickMenuItem(R.id.action_save);
            // Saving leaves the essentials page, so the wait ends once another fragment, or none,
            // is shown.
            assertTrue(String.valueOf(page(editor)), Member.idleUntil(() -> !(page(editor) instanceof TrainingEssentialsFragment)));
            // The body must contain muscle_building, the value this test expects for the Build
            // muscle pick.
            assertTrue(backend.requests.toString(), backend.requests.stream().anyMatch(r ->
                    r.startsWith("POST /api/prob") && r.contains("muscle_building")));
            assertEquals("Done", ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * This method's qualifiers replace the class-level h800dp for this test alone.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void nutritionYesIsSavedAndShownAgain() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings();
            Member.logIn(backend);
            MainActivity main = Member.openMainScreen();
            // Tapping abFrame on the main screen starts the editor, which is then built from that
            // intent.
            main.findViewById(R.id.abFrame).performClick();
            EditProfileActivity editor = Robolectric.buildActivity(EditProfileActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            // No fragment is in the container yet, so openedRow finds Sports data in the editor's
            // own list.
            openedRow(editor, "Sports data").performClick();
            assertTrue(Member.idleUntil(() -> page(editor) != null));
            openedRow(editor, "Nutrition style").performClick();
            assertTrue(Member.idleUntil(() -> page(editor) instanceof NutritionStyleFragment && page(editor).getView() != null));
            // scrolledRow is used because the Diabetes row can lie below the rows first laid out.
            RadioGroup diabetes = scrolledRow(editor, "Diabetes").findViewById(R.id.switchOptions);
            assertEquals("No", ((TextView) diabetes.findViewById(diabetes.getCheckedRadioButtonId())).getText().toString());
            // Only the button whose text is Yes is clicked.
            for (int i = 0; i < diabetes.getChildCount(); i++) {
                if ("Yes".contentEquals(((RadioButton) diabetes.getChildAt(i)).getText())) {
                    diabetes.getChildAt(i).performClick();
                }
            }

            // the backend answers the change with the profile that holds it, as the app then stores it
            backend.answer("/api/profile/p-1", "{\"_id\":\"p-1\",\"user\":\"u-1\",\"first_name\":\"Anna\",\"last_name\":\"Berg\","
                    + "\"nutrition\":{\"diabetes\":true}}");
            shadowOf(editor).clickMenuItem(R.id.action_save);
            // The change goes out as a JSON Patch replace operation on /nutrition/diabetes with
            // the value true.
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> backend.requests.stream().anyMatch(r ->
                    r.startsWith("PATCH /api/profile/p-1") && r.contains("{\"path\":\"/nutrition/diabetes\",\"op\":\"replace\",\"value\":true}"))));
            assertTrue(Member.idleUntil(() -> !(page(editor) instanceof NutritionStyleFragment)));

            // The Sports data list is shown again, so this opens a freshly built Nutrition style
            // page.
            openedRow(editor, "Nutrition style").performClick();
            assertTrue(Member.idleUntil(() -> page(editor) instanceof NutritionStyleFragment && page(editor).getView() != null));
            // The radio group is read from the new page, so its checked button reflects the stored
            // profile.
            RadioGroup stored = scrolledRow(editor, "Diabetes").findViewById(R.id.switchOptions);
            assertEquals("Yes", ((TextView) stored.findViewById(stored.getCheckedRadioButtonId())).getText().toString());
        }
    }

    /** Taps the row of this title and reads the choices of the list that opens under it. */
    private static List<String> choices(EditProfileActivity editor, String title) {
        // The popup shown before the tap is kept so the wait can tell when a new one appears; it
        // is null if none was shown yet.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        openedRow(editor, title).performClick();
        assertTrue(Member.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before));
        ListView list = Member.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        List<String> choices = new ArrayList<>();
        // Going through the adapter's count, not the children, reads off-screen choices too;
        // getView with a null view builds each item afresh.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // addAll keeps every text an item view shows, so an item with two texts adds both.
            choices.addAll(Member.texts(list.getAdapter().getView(i, null, list)));
        }
        return choices;
    }

    /** Logs in (a member with a birth date), opens the profile editor's Sports data and then the page of this title. */
    private static EditProfileActivity openTrainingPage(LocalBackend backend, String title) {
        // The birth date is added by replacing the end of the stock login JSON; if Member.LOGIN
        // lacks that exact text, replace changes nothing and no birth date is sent.
        backend.answer("/auth/login", Member.LOGIN.replace("\"last_name\":\"Berg\"}",
                "\"last_name\":\"Berg\",\"birthdate\":\"1990-05-01T00:00:00.000Z\"}"));
        Member.logIn(backend);
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EditProfileActivity.Companion.launch(home, 0, null);
        EditProfileActivity editor = Robolectric.buildActivity(EditProfileActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // With no fragment in the container yet, openedRow searches the editor's own list.
        openedRow(editor, "Sports data").performClick();
        assertTrue(Member.idleUntil(() -> page(editor) != null));
        // Now page(editor) is the Sports data page, so the title is looked up in its list.
        openedRow(editor, title).performClick();
        // The wait passes only once the container holds a fragment with a view that is not an
        // AileanParametersFragment.
        assertTrue(Member.idleUntil(() -> page(editor) != null && page(editor).getView() != null
                && !(page(editor) instanceof AileanParametersFragment)));
        return editor;
    }

    /** The row of the list on screen (the opened page's, else the editor's) that shows this very text. */
    private static View openedRow(EditProfileActivity editor, String text) {
        // When a fragment is shown, its recyclerView is searched; otherwise the editor's own.
        RecyclerView list = page(editor) != null ? page(editor).requireView().findViewById(R.id.recyclerView)
                : editor.findViewById(R.id.recyclerView);
        // Only rows laid out on screen are searched; a row scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            // contains checks whole texts, so the row must show this text as one entry, not as
            // part of a longer one.
            if (Member.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // Failing with the missing text makes a wrong title show up in the test report instead of
        // as a later null error.
        throw new AssertionError("no row " + text);
    }

    /** Scrolls the opened page's list from its top until a row shows this very text, and returns that row. */
    private static View scrolledRow(EditProfileActivity editor, String text) {
        RecyclerView list = page(editor).requireView().findViewById(R.id.recyclerView);
        // Starting from the top makes the search the same each time the helper is called.
        list.scrollToPosition(0);
        assertTrue(text, Member.idleUntil(() -> {
            // Each poll scrolls half the list's height until the text shows, then scrolls by zero
            // so the row is not moved past.
            list.scrollBy(0, Member.texts(list).contains(text) ? 0 : list.getHeight() / 2);
            return Member.texts(list).contains(text);
        }));
        // The row is returned through openedRow, which picks the laid-out child showing the text.
        return openedRow(editor, text);
    }

    /**
     * Returns the fragment now in fragmentContainer, or null when none is there, which openedRow
     * uses to choose its list.
     */
    private static Fragment page(EditProfileActivity editor) {
        return editor.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }
}
