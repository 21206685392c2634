package de.lorletec.ui.profile.edit.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.LocalBackend;
import testing.Member;

/**
 * The training data pages, as the profile editor's Sports data row lists them: each row reads its
 * page's title (all six on a phone's height), and the body composition row opens its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class TrainingBodyCompositionFragmentTest {

    @Test
    public void sportsDataListsItsPagesAndOpensTheBodyComposition() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings();
            Member.logIn(backend);
            AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            EditProfileActivity.Companion.launch(home, 0, null);
            EditProfileActivity editor = Robolectric.buildActivity(EditProfileActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().get();
            RecyclerView main = editor.findViewById(R.id.recyclerView);
            for (int i = 0; i < main.getChildCount(); i++) {
                if ("Sports data".contentEquals(((TextView) main.getChildAt(i).findViewById(R.id.text)).getText())) {
                    main.getChildAt(i).performClick();
                }
            }
            assertTrue(Member.idleUntil(() -> page(editor) != null));

            RecyclerView pages = page(editor).requireView().findViewById(R.id.recyclerView);
            List<String> rows = new ArrayList<>();
            for (int i = 0; i < pages.getChildCount(); i++) {
                rows.add(((TextView) pages.getChildAt(i).findViewById(R.id.label)).getText().toString());
            }
            assertEquals(Arrays.asList("Training essentials", "Body data", "Body composition", "Training training",
                    "Before after", "Profile nutrition style"), rows);
            pages.getChildAt(rows.indexOf("Body composition")).performClick();
            assertTrue(String.valueOf(page(editor)),
                    Member.idleUntil(() -> page(editor) instanceof TrainingBodyCompositionFragment));
        }
    }

    private static Fragment page(EditProfileActivity editor) {
        return editor.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }
}
