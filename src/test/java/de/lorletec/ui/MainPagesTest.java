package de.lorletec.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import de.lorletec.R;
import de.lorletec.ui.gyms.GymLocationsFragment;
import de.lorletec.ui.home.HomeCommunityFragment;
import de.lorletec.ui.home.HomeTrainingFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.LocalBackend;
import testing.Member;

/**
 * The main screen's training, gyms and community tabs, as the member taps them: each page opens
 * with its words (the gym list's list and map tabs, the community's sections).
 */
@RunWith(RobolectricTestRunner.class)
public class MainPagesTest {

    @Test
    public void trainingGymsAndCommunityPagesOpenWithTheirLabels() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings();
            Member.logIn(backend);
            MainActivity main = Member.openMainScreen();

            main.findViewById(R.id.tab2).performClick();
            assertTrue(Member.idleUntil(() -> page(main) instanceof HomeTrainingFragment));
            // the page moves its guideline as it shows its routines
            View guideline = page(main).requireView().findViewById(R.id.guideline6);
            assertTrue(guideline instanceof Guideline && guideline.getParent() instanceof ConstraintLayout);

            main.findViewById(R.id.tab4).performClick();
            assertTrue(Member.idleUntil(() -> page(main) instanceof GymLocationsFragment));
            List<String> texts = Member.texts(main);
            assertTrue(texts.toString(), texts.contains(main.getString(R.string.tab_list))
                    && texts.contains(main.getString(R.string.tab_map)));
            assertNotNull("the gym list stands in its container",
                    page(main).getChildFragmentManager().findFragmentById(R.id.fragment_container));

            main.findViewById(R.id.tab5).performClick();
            assertTrue(Member.idleUntil(() -> page(main) instanceof HomeCommunityFragment));
            assertTrue(Member.idleUntil(() -> Member.texts(main).contains(main.getString(R.string.stream))));
        }
    }

    private static Fragment page(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.view2);
    }
}
