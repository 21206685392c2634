package de.lorletec.ui.gyms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import de.lorletec.R;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.image.GalleryActivity;
import de.lorletec.ui.rate.RateDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import testing.LocalBackend;
import testing.Member;

/**
 * The member's own gym, opened from its row in the main screen's gym list: the screen loads the gym
 * by its id and shows it, its studio page at its own height in the screen's scroll (its three
 * photos in the gallery, where a photo opens the photo gallery at that photo, its address and
 * website rows), today's opening hours and its tabs (its courses tab comes once the gym is known
 * to have courses) and each tab's page (the courses page again after the others), no placeholder
 * of the layout's unused buttons, its Stream tab counting a post's comments and shares in words,
 * and the ratings and rating screen of the comments tab for a member whose account is confirmed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class GymDetailsActivityTest {

    @After
    public void closeApp() throws Exception {
        Member.closeApp();
    }

    @Test
    public void theGymIsLoadedAndShownWithItsTabs() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            String slot = "[{\"uid\":\"c1-s\",\"start\":\"18:00\",\"stop\":\"19:00\"}]";
            String open = "[{\"start\":\"06:00\",\"stop\":\"22:00\"}]";
            String hours = "{\"monday\":" + open + ",\"tuesday\":" + open + ",\"wednesday\":" + open + ",\"thursday\":" + open
                    + ",\"friday\":" + open + ",\"saturday\":" + open + ",\"sunday\":" + open + "}";
            backend.answerAppSettings().answer("/api/booking", "[]")
                    .answer("/auth/login", Member.LOGIN_AT_GYM1.replace("\"username\":\"anna\"", "\"username\":\"anna\",\"confirmed\":true"))
                    .answer("/api/p-1/personal-stream", "0")
                    .answer("/api/poi", "[{\"_id\":\"gym1\",\"title\":\"Fit Nord\",\"location\":{\"coordinates\":[9.99,53.55]}},"
                            + "{\"_id\":\"gym2\",\"title\":\"Studio Sued\",\"location\":{\"coordinates\":[11.57,48.13]}}]")
                    .answer("/api/poi/gym1", "{\"_id\":\"gym1\",\"title\":\"Fit Nord\",\"street\":\"Hafenstrasse 4\",\"city\":\"Hamburg\",\"checkins_number\":7,\"hours_schedule\":" + hours
                            + ",\"media\":{\"images\":[{\"id\":\"ph1\",\"imageUrl\":\"" + backend.url() + "photos/ph1.jpg\"},"
                            + "{\"id\":\"ph2\",\"imageUrl\":\"" + backend.url() + "photos/ph2.jpg\"},"
                            + "{\"id\":\"ph3\",\"imageUrl\":\"" + backend.url() + "photos/ph3.jpg\"}]}}")
                    .answer("/api/poi/gym1/stream", "[{\"_id\":\"a1\",\"activity_type\":\"status\",\"body_str\":\"Leg day\",\"owner\":\"p-2\",\"act_cmn_count\":2,"
                            + "\"act_share_count\":1,\"created\":\"2026-12-01T10:00:00.000Z\",\"references\":{\"owner\":{\"_id\":\"p-2\",\"username\":\"ben.kurz\"}}}]")
                    .answer("/api/poi/gym1/ratings", "{\"response\":[{\"_id\":\"r7\",\"body_str\":\"Friendly staff\",\"body_num\":5},"
                            + "{\"_id\":\"r8\",\"body_str\":\"Too crowded\",\"body_num\":2}]}")
                    .answer("/api/courses", "[{\"_id\":\"c1\",\"poi_id\":\"gym1\",\"title\":\"Yoga\",\"hours_schedule\":{\"monday\":" + slot
                            + ",\"tuesday\":" + slot + ",\"wednesday\":" + slot + ",\"thursday\":" + slot + ",\"friday\":" + slot
                            + ",\"saturday\":" + slot + ",\"sunday\":" + slot + "}}]")
                    .answer("/api/courses?count=1", "1");
            shadowOf(Member.logIn(backend)).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            // the member opens the gyms, their list, pulls it to search and taps the gym's row
            MainActivity main = Member.openMainScreen();
            main.openGymsList();
            assertTrue(Member.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.view2) instanceof GymLocationsFragment));
            Fragment gyms = main.getSupportFragmentManager().findFragmentById(R.id.view2);
            gyms.requireView().findViewById(R.id.tab_list).performClick();
            assertTrue(Member.idleUntil(() -> main.findViewById(R.id.swipeRefreshLayout) != null));
            SwipeRefreshLayout pull = main.findViewById(R.id.swipeRefreshLayout);
            ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> Member.texts(main).contains("Studio Sued")));
            Member.clickRowOf(main, "Fit Nord");
            Activity screen = Robolectric.buildActivity(GymDetailsActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();

            assertTrue(backend.requests.toString(), Member.idleUntil(() -> backend.requests.stream().anyMatch(r -> r.startsWith("GET /api/poi/gym1?"))));
            assertTrue(Member.texts(screen).toString(), Member.idleUntil(() -> Member.texts(screen).contains("Fit Nord")));
            assertFalse(Member.texts(screen).toString(), Member.texts(screen).stream().anyMatch(t -> t.matches("Main|Submit|Add review|Share button2")));
            // the gallery lays out the three photos, each card with its image at its size; the
            // member scrolls the screen to the address and website rows, which show
            assertTrue(Member.idleUntil(() -> {
                RecyclerView gallery = screen.findViewById(R.id.galleryList);
                return gallery != null && gallery.getAdapter() != null && gallery.getAdapter().getItemCount() == 3
                        && gallery.findViewHolderForAdapterPosition(2) != null;
            }));
            RecyclerView gallery = screen.findViewById(R.id.galleryList);
            for (int i = 0; i < 3; i++) {
                View card = gallery.findViewHolderForAdapterPosition(i).itemView;
                ImageView photo = card.findViewById(R.id.imageView);
                assertTrue("photo " + i, photo != null && photo.isShown() && card.getWidth() > 0 && card.getHeight() > 0);
            }
            // a photo opens the gallery at that photo
            gallery.findViewHolderForAdapterPosition(1).itemView.performClick();
            GalleryActivity photos = Robolectric.buildActivity(GalleryActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
            ViewPager pager = photos.findViewById(R.id.viewPager);
            assertTrue(Member.idleUntil(() -> pager.getAdapter().getCount() == 3 && pager.getCurrentItem() == 1 && pager.getChildCount() > 0));
            TextView address = screen.findViewById(R.id.footerButton);
            assertTrue(String.valueOf(address.getText()), Member.idleUntil(() -> "Hafenstrasse 4 Hamburg".contentEquals(address.getText())));
            for (int row : new int[] {R.id.footerButton, R.id.reserveButton}) {
                View shown = screen.findViewById(row);
                shown.requestRectangleOnScreen(new Rect(0, 0, shown.getWidth(), shown.getHeight()), true);
                assertTrue(screen.getResources().getResourceEntryName(row), shown.getHeight() > 0 && shown.getGlobalVisibleRect(new Rect()));
            }
            // today's opening hours
            assertTrue(Member.texts(screen).toString(), Member.idleUntil(() -> Member.texts(screen).stream().anyMatch(t -> t.endsWith(": 06:00 - 22:00"))));
            TabLayout tabs = screen.findViewById(R.id.tabLayout2);
            assertTrue(Member.idleUntil(() -> tabs.getTabCount() == 4));
            assertEquals("Courses", String.valueOf(tabs.getTabAt(1).getText()));
            RecyclerView pages = (RecyclerView) ((ViewPager2) screen.findViewById(R.id.viewpager)).getChildAt(0);
            for (int i : new int[] {1, 2, 3, 0, 1}) {
                tabs.getTabAt(i).select();
                assertTrue(Member.idleUntil(() -> pages.findViewHolderForAdapterPosition(tabs.getSelectedTabPosition()) != null));
            }
            assertTrue(Member.texts(screen).toString(), Member.idleUntil(() -> Member.texts(screen).contains("Yoga")));
            // the Stream tab counts its post's comments and shares in words
            assertEquals("Stream", String.valueOf(tabs.getTabAt(2).getText()));
            tabs.getTabAt(2).select();
            assertTrue(Member.texts(screen).toString(), Member.idleUntil(() -> Member.texts(screen).contains("2 comments 1 share")));

            // the comments tab shows the gym's ratings; the member, whose account is confirmed, rates the gym there
            tabs.getTabAt(3).select();
            assertTrue(Member.texts(screen).toString(), Member.idleUntil(() -> Member.texts(screen).contains("Friendly staff")));
            screen.findViewById(R.id.comments_home_update).performClick();
            Intent rate = shadowOf(screen).getNextStartedActivity();
            assertEquals(RateDetailActivity.class.getName(), rate == null ? null : rate.getComponent().getClassName());
        }
    }
}
