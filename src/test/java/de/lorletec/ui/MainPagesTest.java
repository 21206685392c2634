package de.lorletec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;
import de.lorletec.ui.gyms.GymLocationsFragment;
import de.lorletec.ui.home.HomeCommunityFragment;
import de.lorletec.ui.home.HomeTrainingFragment;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.LocalBackend;
import testing.Member;

/**
 * The main screen's training, gyms and community tabs, as the member taps them: each page opens
 * with its words (the gym list's list and map tabs, the community's sections); the community's
 * training partners block lists the partners and filters them by sport.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPagesTest {

    @After
    public void closeApp() throws Exception {
        Member.closeApp();
    }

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

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void communityPartnersBlockListsPartnersAndFiltersBySport() throws Exception {
        String partner = "{\"_id\":\"p-%s\",\"username\":\"%s\",\"train2gether\":{\"short_text\":\"Running\"}}";
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings().answer("/api/profiles/seeking-partner",
                    "[" + String.format(partner, 3, "carl") + "," + String.format(partner, 4, "dora") + "]");
            Member.logIn(backend);
            MainActivity main = Member.openMainScreen();
            main.findViewById(R.id.tab5).performClick();
            assertTrue(Member.idleUntil(() -> page(main) instanceof HomeCommunityFragment));
            RecyclerView partners = page(main).requireView().findViewById(R.id.resultList);
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> partners.getAdapter().getItemCount() == 2
                    && partners.getChildCount() > 0 && partners.isShown() && partners.getHeight() > 0));

            TextView filter = page(main).requireView().findViewById(R.id.commentTextView);
            assertEquals(main.getString(R.string.filter), filter.getText().toString());
            filter.performClick();
            assertTrue(Member.idleUntil(() -> page(main).getChildFragmentManager().findFragmentByTag("TrainTogetherFilterDialog") != null));
            DialogFragment dialog = (DialogFragment) page(main).getChildFragmentManager().findFragmentByTag("TrainTogetherFilterDialog");
            ((EditText) dialog.requireView().findViewById(R.id.searchQuery)).setText("yoga");
            dialog.requireView().findViewById(R.id.applyB).performClick();
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> backend.requests.stream().anyMatch(r ->
                    r.startsWith("GET /api/profiles/seeking-partner?") && r.contains("q=yoga") && r.contains("searchTerms=train2gether_tags"))));
        }
    }

    private static Fragment page(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.view2);
    }
}
