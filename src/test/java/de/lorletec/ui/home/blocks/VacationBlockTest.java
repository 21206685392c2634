package de.lorletec.ui.home.blocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import de.lorletec.R;
import de.lorletec.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.LocalBackend;
import testing.Member;

/**
 * The vacation block on the main screen's community page: a new vacation's editor starts
 * collapsed, with its date, gym, participants and title fields and its save button hidden, and the
 * toggle opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class VacationBlockTest {

    @Test
    public void newVacationEditorOpensWithTheToggle() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings();
            Member.logIn(backend);
            MainActivity main = Member.openMainScreen();
            main.findViewById(R.id.tab5).performClick();
            assertTrue(Member.idleUntil(() -> main.findViewById(R.id.joinArea) != null && main.findViewById(R.id.joinArea).isShown()));

            View save = main.findViewById(R.id.saveButton);
            View title = main.findViewById(R.id.titleInput);
            Member.idleUntil(() -> save.getVisibility() == View.GONE && title.getVisibility() == View.GONE);
            assertEquals(View.GONE, save.getVisibility());
            assertEquals(View.GONE, title.getVisibility());

            main.findViewById(R.id.toggleIcon).performClick();
            assertTrue(Member.idleUntil(() -> save.getVisibility() == View.VISIBLE && title.getVisibility() == View.VISIBLE));
            assertEquals(View.VISIBLE, main.findViewById(R.id.startDateView).getVisibility());
        }
    }
}
