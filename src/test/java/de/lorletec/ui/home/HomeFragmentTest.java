package de.lorletec.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import avatars.PhotomissionDetailFragment;
import avatars.PhotomissionPageFragment;

import adapters2.RecyclerAdapterController;

import de.lorletec.R;
import de.lorletec.core.model.Photomission;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.webview.WebViewActivity;

import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import testing.LocalBackend;
import testing.Member;

/**
 * The home page's buttons and cards as the main screen shows them: the trial training button reads
 * its word and the gyms' "more" link stays hidden while no gyms were asked for; a tap on a shop
 * product's row opens the product's page; the photo mission card, on screen with its image and
 * title, opens the missions, whose tabs show the counts of open and closed missions, the Closed
 * tab the closed mission and the Open tab the open one. The greeting's second line names the
 * member's studio by its street, and the score block's label names the member. A mission's page
 * shows the newest pictures under New and the most liked under Popular, and a tab's reply that
 * comes in after the member went to the other tab is not shown there.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /** The first page of closed missions, as the missions page asks for it. */
    private static final String CLOSED_MISSIONS = "/api/event?select=sub_project,title,start,end,desc,prize,media.headers,media.thumb,is_video_allowed,is_image_allowed&page=1&limit=10&isOpen=false";

    @Test
    public void homeButtonsShopRowAndPhotoMissionCard() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings().answer("/api/p-1/personal-stream", "0")
                    .answer("/api/prj::", "{\"_id\":\"prj::a1566598-1ae3-4d4e-b977-fba1451fc36c\",\"settings\":{\"enable_trial_training\":true}}")
                    .answer("/api/event", "[{\"_id\":\"ev-0\",\"title\":\"Spring walk\",\"media\":{}},{\"_id\":\"ev-1\",\"title\":\"Summer selfie\",\"media\":{}}]")
                    .answer("/api/event?select=_id", "[{\"_id\":\"ev-1\",\"media\":{}}]")
                    .answer(CLOSED_MISSIONS, "[{\"_id\":\"ev-2\",\"title\":\"Winter run\",\"media\":{}}]")
                    .answer("/api/event?count=1", "3").answer("/api/event?count=1&isOpen=false", "1")
                    .answer("/api/shop/products", "[" + product("sp-1", "Protein bar").replace("}}", "},\"price\":9.5,\"currency\":\"EUR\"}") + "," + product("sp-2", "Water bottle") + "]")
                    .answer("/api/profile/p-1", "{\"_id\":\"p-1\",\"references\":{}}")
                    .answer("/api/poi/gym1", "{\"_id\":\"gym1\",\"title\":\"Fit Nord\",\"street\":\"Hauptstr. 5\",\"zip\":\"10115\",\"city\":\"Berlin\","
                            + "\"project\":\"prj::a1566598-1ae3-4d4e-b977-fba1451fc36c\"}")
                    .answer("/auth/login", Member.LOGIN_AT_GYM1);
            Member.logIn(backend);
            MainActivity main = Member.openMainScreen();

            String trial = main.getString(R.string.book_trial_training);
            assertTrue(Member.idleUntil(() -> Member.texts(main).contains("Protein bar") && Member.texts(main).contains(trial)));
            assertNotEquals(View.VISIBLE, main.findViewById(R.id.viewOnMaps).getVisibility());
            // the greeting's second line names the member's studio by its street
            String studio = main.getString(R.string.home_frame_2) + " Hauptstr. 5";
            assertTrue(Member.texts(main).toString(), Member.idleUntil(() -> Member.texts(main).stream().anyMatch(t -> t.startsWith(studio))));
            // the score block's label names the member by her first and last name, not her user name anna
            TextView name = main.findViewById(R.id.starPointsFromAchievements);
            assertTrue(String.valueOf(name.getText()), Member.idleUntil(() -> "Anna Berg".contentEquals(name.getText())));

            RecyclerView shop = main.findViewById(R.id.cardSurveysGyms);
            shop.getChildAt(0).performClick();
            Intent product = shadowOf(main).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), product.getComponent().getClassName());
            assertTrue(product.getStringExtra("key_url"), product.getStringExtra("key_url").contains("/shop/products/sp-1"));
            // a pull to refresh that brings a product without a price first leaves no old price in its row
            assertTrue(Member.texts(main).toString(), Member.texts(main).contains("EUR 9.50"));
            backend.answer("/api/shop/products", "[" + product("sp-3", "Yoga mat") + "," + product("sp-2", "Water bottle") + "]");
            ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(main.findViewById(R.id.swipeLayout), "mListener")).onRefresh();
            assertTrue(Member.idleUntil(() -> Member.texts(main).contains("Yoga mat")));
            assertFalse(Member.texts(main).toString(), Member.texts(main).contains("EUR 9.50"));

            // the photo mission card shows once the open mission's header has loaded, with its image and
            // title inside it; the member scrolls to it and taps it once it stands on the screen with a size
            View missionCard = main.findViewById(R.id.dailyCheckInSkeletonLayout);
            Rect shown = new Rect();
            assertTrue(Member.idleUntil(() -> {
                if (!missionCard.isShown() || missionCard.getWidth() == 0 || missionCard.getHeight() == 0) {
                    return false;
                }
                missionCard.requestRectangleOnScreen(new Rect(0, 0, missionCard.getWidth(), missionCard.getHeight()), true);
                return missionCard.getGlobalVisibleRect(shown) && shown.height() == missionCard.getHeight();
            }));
            for (int part : new int[] {R.id.dummyImage, R.id.dummyImageText}) {
                View view = missionCard.findViewById(part);
                assertTrue(main.getResources().getResourceEntryName(part), view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
            }
            assertEquals(main.getString(R.string.photomission), ((TextView) missionCard.findViewById(R.id.dummyImageText)).getText().toString());
            missionCard.performClick();
            assertTrue(Member.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.view2) instanceof PhotomissionDetailFragment));
            String open = main.getString(R.string.request_interactions_open) + " (3)";
            assertTrue(Member.texts(main).toString(), Member.idleUntil(() -> Member.texts(main).contains(open) && Member.texts(main).contains("Summer selfie")));
            List<String> requests = backend.requests;
            assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("GET /api/event?count=1&isOpen=false")));
            // the missions open on the card's mission, the second open one
            ViewPager pages = main.getSupportFragmentManager().findFragmentById(R.id.view2).requireView().findViewById(R.id.pager);
            assertTrue(Member.idleUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return pages.getCurrentItem() == 1;
            }));

            // the Closed tab shows the closed mission, the Open tab the open one again
            Member.clickRowOf(main, main.getString(R.string.request_interactions_closed) + " (1)");
            assertTrue(Member.texts(main).toString(), Member.idleUntil(() -> Member.texts(main).contains("Winter run") && !Member.texts(main).contains("Summer selfie")));
            Member.clickRowOf(main, open);
            assertTrue(Member.texts(main).toString(), Member.idleUntil(() -> Member.texts(main).contains("Summer selfie") && !Member.texts(main).contains("Winter run")));
        }
    }

    @Test
    public void missionPageKeepsEachTabsOrder() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            String attends = "/api/event/ev-1/attends?includeFlags=true&include=owner&detach=true&sort=";
            backend.answerAppSettings().answer(attends + "-created", "[" + picture("a-1") + "," + picture("a-2") + "]")
                    .answer(attends + "-act_lke_count", "[" + picture("a-2") + "," + picture("a-1") + "]");
            Member.logIn(backend);
            Photomission mission = new Photomission();
            mission.setId("ev-1");
            mission.setTitle("Summer selfie");
            mission.setStart(new Date());
            mission.setEnd(new Date());
            Activity card = Robolectric.buildActivity(Activity.class).setup().get();
            PhotomissionPageFragment.start(card, mission);
            SingleFragmentActivityNew page = Robolectric.buildActivity(SingleFragmentActivityNew.class, shadowOf(card).getNextStartedActivity()).setup().get();
            Object fragment = page.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PhotomissionPageFragment).findFirst().get();
            RecyclerView pictures = page.findViewById(R.id.list_pictures);
            String newest = page.getString(R.string.label_new), popular = page.getString(R.string.label_popular);
            assertTrue(Member.idleUntil(() -> List.of("a-1", "a-2").equals(shown(pictures))));

            // Popular's first page is asked for, but the member is back on New before it comes in
            Member.clickRowOf(page, popular);
            Member.clickRowOf(page, newest);
            assertTrue(Member.idleUntil(() -> backend.requests.stream().anyMatch(r -> r.contains("sort=-act_lke_count"))
                    && (int) ReflectionHelpers.getField(fragment, "pendingRequests") == 0));
            assertEquals(List.of("a-1", "a-2"), shown(pictures));
            Member.clickRowOf(page, popular);
            assertTrue(String.valueOf(shown(pictures)), Member.idleUntil(() -> List.of("a-2", "a-1").equals(shown(pictures))));
            Member.clickRowOf(page, newest);
            assertEquals(List.of("a-1", "a-2"), shown(pictures));
        }
    }

    @After
    public void closeApp() throws Exception {
        Member.closeApp();
    }

    /** A member's picture in a photo mission. */
    private static String picture(String id) {
        return "{\"_id\":\"" + id + "\",\"activity_type\":\"attend\",\"owner\":\"p-2\",\"created\":\"2026-12-01T10:00:00.000Z\"}";
    }

    /** The ids of the pictures that the mission's page shows, in their order (a later page that the local backend answers alike repeats them). */
    private static List<String> shown(RecyclerView pictures) {
        List<StreamItem> items = ((RecyclerAdapterController.BaseListAdapter<StreamItem, ?>) pictures.getAdapter()).getItems2();
        return items == null ? null : items.stream().map(item -> item.id).distinct().collect(Collectors.toList());
    }

    private static String product(String id, String name) {
        return "{\"_id\":\"" + id + "\",\"name\":\"" + name + "\",\"inventory_type\":\"without_tracking\",\"media\":{}}";
    }
}
