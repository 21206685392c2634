package de.lorletec.ui.profile.edit.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;
import de.lorletec.ui.profile.edit.PrivacySettingsFragment2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.LocalBackend;
import testing.Member;

/**
 * The profile editor as the home toolbar opens it (page 0): its rows, each offered when the
 * project's setting for it is on, and a page opened from its row.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    @Test
    public void rowsFollowTheSettingsAndOpenTheirPages() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // Every other call gets an empty object, or an empty list where a list is read; the
            // project's settings turn Magicline on.
            backend.answerAppSettings().answer("/api/prj::", "{\"_id\":\"prj::a1566598-1ae3-4d4e-b977-fba1451fc36c\",\"settings\":{\"enableMagicline\":true}}");
            Member.logIn(backend);
            AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            EditProfileActivity.Companion.launch(home, 0, null);
            EditProfileActivity editor = Robolectric.buildActivity(EditProfileActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().get();
            RecyclerView list = editor.findViewById(R.id.recyclerView);

            List<String> magicline = Arrays.asList("Profile", "Company site", "Pending changes", "Magicline sync", "Sports data",
                    "Chats and feed", "Privacy settings", "Integrations");
            assertEquals(magicline, rows(list));
            assertTrue(Member.texts(editor).containsAll(Arrays.asList("Contact", "Imprint", "Log out",
                    "Share the app", "Terms and conditions")));

            row(list, "Privacy settings").performClick();
            Member.idleUntil(() -> page(editor) != null);
            assertTrue(String.valueOf(page(editor)), page(editor) instanceof PrivacySettingsFragment2);
            assertTrue(Member.texts(editor).toString(), Member.texts(editor).contains("Take part in the scoring"));

            // Back on the list, the rows are built again from the settings: Magicline's are there.
            editor.getOnBackPressedDispatcher().onBackPressed();
            Member.idleUntil(() -> page(editor) == null);
            assertEquals(magicline, rows(list));
        }
    }

    private static Fragment page(EditProfileActivity editor) {
        return editor.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.text)).getText().toString());
        }
        return rows;
    }

    private static View row(RecyclerView list, String title) {
        return list.getChildAt(rows(list).indexOf(title));
    }
}
