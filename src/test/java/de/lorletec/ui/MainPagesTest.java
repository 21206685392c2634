/*
 * Drives the main screen in Robolectric against a local backend that answers canned JSON by path.
 * Each test logs a member in, opens the main screen, taps bottom tabs or toolbar items, and polls
 * with Member.idleUntil until the expected fragment, text or view state appears, asserting on the
 * boolean it returns. Pages that open in their own screen are taken from the intent the main
 * screen started and built as SingleFragmentActivityNew. The helpers page, opened, position and
 * shown find the current tab fragment, the launched page, a button in the home row and a visible
 * menu item.
 */
package de.lorletec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.CompanyFitnessFragment;
import app.feed2.ActionAdapter;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import de.lorletec.R;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import de.lorletec.ui.gyms.GymLocationsFragment;
import de.lorletec.ui.gyms.PoiTitleAdapter;
import de.lorletec.ui.gyms.courses.CoursesScheduleActivity;
import de.lorletec.ui.home.HomeCommunityFragment;
import de.lorletec.ui.home.HomeFragment;
import de.lorletec.ui.home.HomeTrainingFragment;
import de.lorletec.ui.home.checkins.CheckinHistoryFragment;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import qrcode.ui.QrCodeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.LocalBackend;
import testing.Member;

/**
 * The main screen's training, gyms and community tabs, as the member taps them: each page opens
 * with its words (the gym list's list and map tabs, the community's sections); the community's
 * training partners block lists the partners and filters them by sport, its studio field listing
 * the titles of its own search. A member with a home studio keeps it as the main screen loads the
 * studio's settings: its menu opens the member's QR code and the company fitness hub, as the
 * studio's settings enable them, and the home page's plans button the course schedule and its
 * check-ins the check-in history.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPagesTest {

    /** The studio gym1, 3 of 12 check-ins, whose sub project enables booking, the PsTech QR code, company fitness and check-ins. */
    private static final String STUDIO = "{\"_id\":\"gym1\",\"title\":\"Fit Nord\",\"checkins_number\":3,\"maximum_checkins_number\":12,"
            + "\"references\":{\"sub_project\":{\"id\":\"prj::studio-1\",\"settings\":{\"enableBooking\":true,"
            + "\"enablePsTechBridge\":true,\"enableCompanyFitness\":true,\"displayNumberOfCheckInsInMobApp\":true}}}}";

    /**
     * JUnit runs this after each test, whether it passed or failed, so every test's app is closed
     * before the next one logs in.
     */
    @After
    public void closeApp() throws Exception {
        Member.closeApp();
    }

    @Test
    public void trainingGymsAndCommunityPagesOpenWithTheirLabels() throws Exception {
        // Try-with-resources closes the backend when the test ends, even when an assertion throws
        // first.
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings();
            Member.logIn(backend);
            MainActivity main = Member.openMainScreen();

            // tab2 opens the training page, and the wait below checks that HomeTrainingFragment
            // has replaced whatever sat in view2.
            main.findViewById(R.id.tab2).performClick();
            assertTrue(Member.idleUntil(() -> page(main) instanceof HomeTrainingFragment));
            // the page moves its guideline as it shows its routines
            View guideline = page(main).requireView().findViewById(R.id.guideline6);
            // The parent is checked as well as the type, because a Guideline can only position
            // views inside a ConstraintLayout.
            assertTrue(guideline instanceof Guideline && guideline.getParent() instanceof ConstraintLayout);

            main.findViewById(R.id.tab4).performClick();
            assertTrue(Member.idleUntil(() -> page(main) instanceof GymLocationsFragment));
            // The list's toString becomes the failure message, showing every text that was found
            // when a label is missing.
            List<String> texts = Member.texts(main);
            assertTrue(texts.toString(), texts.contains(main.getString(R.string.tab_list))
                    && texts.contains(main.getString(R.string.tab_map)));
            // The gym list is a child of the gyms page, so it is looked up in the page's child
            // fragment manager, not in the activity's.
            assertNotNull("the gym list stands in its container",
                    page(main).getChildFragmentManager().findFragmentById(R.id.fragment_container));

            main.findViewById(R.id.tab5).performClick();
            assertTrue(Member.idleUntil(() -> page(main) instanceof HomeCommunityFragment));
            // The stream label is polled on its own, after the fragment swap has been confirmed.
            assertTrue(Member.idleUntil(() -> Member.texts(main).contains(main.getString(R.string.stream))));
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void communityPartnersBlockListsPartnersAndFiltersBySport() throws Exception {
        // The first %s fills the id suffix and the second fills the username, so formatting with 3
        // and 4 gives the ids p-3 and p-4, the two items the list must hold.
        String partner = "{\"_id\":\"p-%s\",\"username\":\"%s\",\"train2gether\":{\"short_text\":\"Running\"}}";
        try (LocalBackend backend = new LocalBackend()) {
            // The partner search returns two profiles, and the studio search returns the one title
            // that the filter dialog's studio field must find later.
            backend.answerAppSettings().answer("/api/profiles/seeking-partner",
                    "[" + String.format(partner, 3, "carl") + "," + String.format(partner, 4, "dora") + "]")
                    .answer("/api/poi", "[{\"_id\":\"gym1\",\"title\":\"Fit Nord\"}]");
            Member.logIn(backend);
            MainActivity main = Member.openMainScreen();
            main.findViewById(R.id.tab5).performClick();
            assertTrue(Member.idleUntil(() -> page(main) instanceof HomeCommunityFragment));
            RecyclerView partners = page(main).requireView().findViewById(R.id.resultList);
            // Requires both partners in the adapter, at least one laid-out child and a nonzero
            // height. The 411x891dp qualifier gives the screen a size to lay out in, and on
            // timeout the request log is the message.
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> partners.getAdapter().getItemCount() == 2
                    && partners.getChildCount() > 0 && partners.isShown() && partners.getHeight() > 0));

            TextView filter = page(main).requireView().findViewById(R.id.commentTextView);
            assertEquals(main.getString(R.string.filter), filter.getText().toString());
            filter.performClick();
            // The dialog is added to the page's child fragment manager under this tag, so both the
            // wait and the lookup below go through that manager.
            assertTrue(Member.idleUntil(() -> page(main).getChildFragmentManager().findFragmentByTag("TrainTogetherFilterDialog") != null));
            DialogFragment dialog = (DialogFragment) page(main).getChildFragmentManager().findFragmentByTag("TrainTogetherFilterDialog");
            // the studio field lists its own search's titles, not those another title list gets
            PoiTitleAdapter other = new PoiTitleAdapter(main, android.R.layout.simple_list_item_1, android.R.id.text1);
            AutoCompleteTextView studio = dialog.requireView().findViewById(R.id.typeAc);
            ((PoiTitleAdapter) studio.getAdapter()).getFilter().filter("Fit");
            // Filtering for "Fit" must give exactly the one title the backend answered. The second
            // adapter must still count 0, which shows that its results are not shared with the
            // studio field's adapter.
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> studio.getAdapter().getCount() == 1));
            assertEquals(0, other.getCount());
            other.unregister();
            ((EditText) dialog.requireView().findViewById(R.id.searchQuery)).setText("yoga");
            // Applying the filter must send a new partner search carrying the typed query as
            // q=yoga together with the train2gether_tags search term.
            dialog.requireView().findViewById(R.id.applyB).performClick();
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> backend.requests.stream().anyMatch(r ->
                    r.startsWith("GET /api/profiles/seeking-partner?") && r.contains("q=yoga") && r.contains("searchTerms=train2gether_tags"))));
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void studioPagesOpenFromTheMenuAndTheHomePage() throws Exception {
        // Today's UTC date as yyyy-MM-dd, used below to build two check-in sessions that fall on
        // today.
        String day = LocalDate.now(ZoneOffset.UTC).toString();
        try (LocalBackend backend = new LocalBackend()) {
            // Logs in at gym1 and answers the studio, empty bookings and courses, the QR token,
            // two check-ins and two articles. The studio's settings turn on the features behind
            // each item and button that this test taps.
            backend.answerAppSettings()
                    .answer("/auth/login", Member.LOGIN_AT_GYM1)
                    .answer("/api/poi/gym1", STUDIO).answer("/api/booking", "[]").answer("/api/courses", "[]")
                    .answer("/api/pstec/token", "{\"token\":\"M-4711\"}")
                    .answer("/api/beaconcheckin", "[{\"checkin\":\"" + day + "T08:00:00.000Z\",\"checkout\":\"" + day + "T09:00:00.000Z\"},"
                            + "{\"checkin\":\"" + day + "T17:00:00.000Z\",\"checkout\":\"" + day + "T18:00:00.000Z\"}]")
                    .answer("/api/news", "[{\"_id\":\"a-1\",\"title\":\"Desk stretches\",\"media\":{}},"
                            + "{\"_id\":\"a-2\",\"title\":\"Healthy lunch\",\"media\":{}}]");
            Member.logIn(backend);
            MainActivity main = Member.openMainScreen();
            Toolbar toolbar = main.findViewById(R.id.mainToolbar);
            // shown returns false for a missing item instead of throwing, so the poll simply keeps
            // waiting until both items exist and are visible.
            assertTrue(Member.idleUntil(() -> shown(toolbar.getMenu().findItem(R.id.action_qr_code))
                    && shown(toolbar.getMenu().findItem(R.id.action_company_fitness))));

            toolbar.getMenu().performIdentifierAction(R.id.action_qr_code, 0);
            // opened checks the page class carried by the intent that the tap started, and builds
            // that page's screen.
            SingleFragmentActivityNew qr = opened(main, QrCodeFragment.class);
            ImageView code = qr.findViewById(R.id.firstImage);
            assertTrue(Member.idleUntil(() -> code.getVisibility() == View.VISIBLE && code.getDrawable() instanceof BitmapDrawable));
            Bitmap image = ((BitmapDrawable) code.getDrawable()).getBitmap();
            // One int per pixel, filled row by row with the width as stride; a 300x300 bitmap, for
            // example, needs 90000 entries.
            int[] pixels = new int[image.getWidth() * image.getHeight()];
            image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
            // RGBLuminanceSource turns the ARGB pixels into luminance, and HybridBinarizer turns
            // that into the black-and-white bitmap ZXing reads.
            BinaryBitmap scanned = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)));
            // PURE_BARCODE tells the reader that the image holds only the code, so it does not
            // search for it. The decoded text must equal the token from /api/pstec/token.
            assertEquals("M-4711", new QRCodeReader().decode(scanned, Map.of(DecodeHintType.PURE_BARCODE, true)).getText());

            toolbar.getMenu().performIdentifierAction(R.id.action_company_fitness, 0);
            SingleFragmentActivityNew hub = opened(main, CompanyFitnessFragment.class);
            assertTrue(Member.idleUntil(() -> Member.texts(hub).contains("Desk stretches")));
            RecyclerView articles = hub.findViewById(R.id.rlv_article_articles);
            // Only the first article is asserted before the scroll. Scrolling to position 1 makes
            // the list bind the second article, whose title must then appear.
            articles.scrollToPosition(1);
            assertTrue(Member.idleUntil(() -> Member.texts(hub).contains("Healthy lunch")));

            // the home page shown anew has the studio's settings as loaded: its booking shows the
            // plans button in the row of buttons, which opens the studio's schedule
            main.findViewById(R.id.tab1).performClick();
            // Both conditions are checked because requireView below throws while the fragment has
            // no view.
            assertTrue(Member.idleUntil(() -> page(main) instanceof HomeFragment && page(main).getView() != null));
            RecyclerView buttons = page(main).requireView().findViewById(R.id.jumpInRecycler);
            String plans = main.getString(R.string.home_plans);
            // The plans button is polled for in the adapter itself, before any view for it may
            // have been bound.
            assertTrue(Member.idleUntil(() -> position(buttons, plans) >= 0));
            // Scrolling the row binds the button to a view, so its text can be found in the window
            // and clicked.
            buttons.scrollToPosition(position(buttons, plans));
            assertTrue(Member.idleUntil(() -> Member.texts(main).contains(plans)));
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText searches the whole window for the title. The first match must have
            // a laid-out height before it is clicked.
            main.getWindow().getDecorView().findViewsWithText(found, plans, View.FIND_VIEWS_WITH_TEXT);
            assertTrue(found.get(0).getHeight() > 0);
            found.get(0).performClick();
            assertEquals(CoursesScheduleActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

            // the home page's check-ins: 3 of 12
            TextView checkins = main.findViewById(R.id.starPointsFromCommitHours);
            // 3 check-ins out of a maximum of 12 is 3 / 12 = 0.25, shown as 25.0%. contentEquals
            // compares against the CharSequence without converting it.
            assertTrue(Member.idleUntil(() -> checkins.getVisibility() == View.VISIBLE && "25.0%".contentEquals(checkins.getText())));
            assertTrue(checkins.getHeight() > 0);
            checkins.performClick();
            SingleFragmentActivityNew history = opened(main, CheckinHistoryFragment.class);
            // Both answered sessions fall on today, so this year's total reads "<year>: 2", and
            // exactly two session ranges of the form dd:dd - dd:dd must be listed.
            String total = LocalDate.now().getYear() + ": 2";
            assertTrue(Member.idleUntil(() -> Member.texts(history).contains(total)
                    && Member.texts(history).stream().filter(t -> t.matches("\\d\\d:\\d\\d - \\d\\d:\\d\\d")).count() == 2));
        }
    }

    /** The position of the button that reads the title in the row of buttons, -1 if it has none. */
    private static int position(RecyclerView buttons, String title) {
        ActionAdapter adapter = (ActionAdapter) buttons.getAdapter();
        // The null check is part of the loop condition, so a row without an adapter returns -1
        // instead of throwing; the first matching title wins.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            if (title.equals(adapter.getItemAt(i).getTitle())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Called inside polled conditions, where a missing item must read as not shown rather than
     * throw.
     */
    private static boolean shown(MenuItem item) {
        return item != null && item.isVisible();
    }

    /** The page that the main screen started, in the single page screen, set up. */
    private static SingleFragmentActivityNew opened(MainActivity main, Class<? extends Fragment> page) {
        // getNextStartedActivity takes the next started intent off Robolectric's queue, so each
        // call sees a later one.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // A null intent is compared as null with the expected class. The assertion then fails with
        // a message instead of a NullPointerException on getSerializableExtra.
        assertEquals(page, intent == null ? null : intent.getSerializableExtra("EXTRA_CLASS"));
        // setup() takes the activity through create, start and resume, so its fragment and views
        // exist when it is returned.
        return Robolectric.buildActivity(SingleFragmentActivityNew.class, intent).setup().get();
    }

    private static Fragment page(MainActivity main) {
        // Returns the tab fragment currently in view2, or null before one has been added.
        return main.getSupportFragmentManager().findFragmentById(R.id.view2);
    }
}
