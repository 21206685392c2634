package de.lorletec.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.gyms.schedule.TabPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import de.lorletec.R;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.videos.VideoActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import testing.LocalBackend;
import testing.Member;

/**
 * Another member's profile, opened as ProfileActivity.startProfile opens it: the screen loads it,
 * takes their name as its title, has its action bar with the profile's menu, and its workout tab
 * lists the member's workouts from their stream; the menu's Report sends a reason the member gives.
 * Opened from a community post's avatar, it shows the photo count that the backend gives; there, and
 * on the member's own profile opened from home, the tab row shows once the profile has loaded, a tap
 * on a tab brings its page into the window; her own Workouts page shows her first workout inside it,
 * and her own video count opens her videos.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ProfileActivityTest {

    @After
    public void closeApp() throws Exception {
        Member.closeApp();
    }

    private static final String WORKOUT = "{\"_id\":\"a-%s\",\"activity_type\":\"workout\",\"owner\":\"p-2\",\"created\":\"2026-12-0%sT10:00:00.000Z\","
            + "\"references\":{\"owner\":{\"_id\":\"p-2\",\"username\":\"ben.kurz\"}}}";
    private static final String HER_WORKOUT = WORKOUT.replace("p-2", "p-1").replace("ben.kurz", "anna");

    @Test
    public void anotherMembersProfileShowsTheirNameMenuAndWorkouts() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings().answer("/api/bodymeasurement", "[]")
                    .answer("/api/profile/p-2", "{\"_id\":\"p-2\",\"username\":\"ben.kurz\",\"first_name\":\"Ben\",\"last_name\":\"Kurz\"}")
                    .answer("/api/profile/p-2/stream", "{\"response\":[]}")
                    .answer("/api/profile/p-2/stream?envelope=true&include=relations,owner,target&detach=true&includeFlags=true"
                            + "&includeFlagsOn=target&dailyGroup=1&activity_type=workout",
                            "{\"response\":[" + String.format(WORKOUT, 1, 1) + "," + String.format(WORKOUT, 2, 3) + "]}");
            Member.logIn(backend);
            Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
            Profile other = new Profile("p-2");

            ProfileActivity.Launcher.startProfile(feed, other, "p-1");
            Intent opened = shadowOf(feed).getNextStartedActivity();
            ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class, opened).setup().get();

            assertTrue(Member.texts(screen).toString(), Member.idleUntil(() -> "ben.kurz".equals(String.valueOf(screen.getTitle()))));
            List<String> asked = backend.requests;
            assertTrue(asked.toString(), asked.stream().anyMatch(r -> r.startsWith("GET /api/profile/p-2")));
            // the toolbar is the action bar, with the profile's menu
            assertTrue(Member.texts(screen).toString(), screen.getSupportActionBar() != null && Member.texts(screen).contains("Chat"));

            // the workout tab: the member's two workouts, the second one scrolled to
            assertTrue(Member.texts(screen).toString(), Member.idleUntil(() -> Member.texts(screen).contains("Dec 1, 2026")));
            assertTrue(asked.toString(), asked.stream().anyMatch(r -> r.startsWith("GET /api/profile/p-2/stream?") && r.contains("activity_type=workout")));
            ArrayList<View> found = new ArrayList<>();
            screen.getWindow().getDecorView().findViewsWithText(found, "Dec 1, 2026", View.FIND_VIEWS_WITH_TEXT);
            View list = found.get(0);
            while (!(list instanceof RecyclerView)) {
                list = (View) list.getParent();
            }
            ((RecyclerView) list).scrollToPosition(1);
            assertTrue(Member.texts(screen).toString(), Member.idleUntil(() -> Member.texts(screen).contains("Dec 3, 2026")));

            // the menu's Report asks why in a dialog that says so, wants a reason, and sends it
            shadowOf(screen).clickMenuItem(R.id.action_report);
            Dialog report = ShadowDialog.getLatestDialog();
            List<String> words = Member.texts(report.getWindow().getDecorView());
            assertTrue(words.toString(), words.containsAll(Arrays.asList(screen.getString(R.string.report_title),
                    screen.getString(R.string.send), screen.getString(R.string.cancel))));
            EditText reason = report.findViewById(R.id.input);
            assertEquals(screen.getString(R.string.report_hint), String.valueOf(reason.getHint()));
            report.findViewById(R.id.confirmButton).performClick();
            assertEquals(screen.getString(R.string.error_cant_be_empty), String.valueOf(reason.getError()));
            reason.setText("Spam");
            report.findViewById(R.id.confirmButton).performClick();
            assertTrue(asked.toString(), Member.idleUntil(() -> asked.stream().anyMatch(r -> r.startsWith("POST /api/profile/p-2/report") && r.contains("Spam"))));
        }
    }

    @Test
    public void followersCountOpensTheFollowers() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings().answer("/api/bodymeasurement", "[]")
                    .answer("/api/profile/p-2", "{\"_id\":\"p-2\",\"username\":\"ben.kurz\",\"cnt_followers\":2,\"cnt_follows\":1}")
                    .answer("/api/profile/p-2/stream", "{\"response\":[]}");
            Member.logIn(backend);
            Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
            ProfileActivity.Launcher.startProfile(feed, new Profile("p-2"), "p-1");
            ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class, shadowOf(feed).getNextStartedActivity()).setup().get();
            TextView followers = screen.findViewById(R.id.followingCountView);
            assertTrue(Member.texts(screen).toString(), Member.idleUntil(() -> "2".contentEquals(followers.getText())));
            assertEquals("Followers", ((TextView) screen.findViewById(R.id.followingDetailView)).getText().toString());

            followers.performClick();
            Intent opened = shadowOf(screen).getNextStartedActivity();
            assertEquals(ProfilesActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(ProfilesActivity.ProfileListMode.FOLLOWERS, opened.getParcelableExtra("TAG_STRATEGY"));
            assertEquals("p-2", opened.getStringExtra("TAG_TARGET_ID"));
        }
    }

    @Test
    public void aPostsAvatarOpensTheProfileWithItsPhotoCountTabsAndPages() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings().answer("/api/bodymeasurement", "[]")
                    .answer("/api/profile/p-1/personal-stream", "{\"response\":[{\"_id\":\"a-1\",\"activity_type\":\"status\",\"body_str\":\"Leg day\",\"owner\":\"p-2\","
                            + "\"references\":{\"owner\":{\"_id\":\"p-2\",\"username\":\"ben.kurz\"}}}]}")
                    .answer("/api/profile/p-2", "{\"_id\":\"p-2\",\"username\":\"ben.kurz\",\"first_name\":\"Ben\",\"last_name\":\"Kurz\"}")
                    .answer("/api/profile/p-2/stream", "{\"response\":[]}")
                    .answer("/api/profile/p-2/photos?count=1", "2").answer("/api/profile/p-2/videos?count=1", "0")
                    // a member whose email is confirmed, as opening a profile asks
                    .answer("/auth/login", Member.LOGIN.replace("\"username\":\"anna\"", "\"username\":\"anna\",\"confirmed\":true"));
            Member.logIn(backend);
            MainActivity main = Member.openMainScreen();
            main.findViewById(R.id.tab5).performClick();
            assertTrue(Member.texts(main).toString(), Member.idleUntil(() -> Member.texts(main).contains("Leg day")));
            RecyclerView feed = main.findViewById(R.id.recyclerView);
            feed.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.avatarView).performClick();
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals("p-2", opened.getStringExtra("EXTRA_PROFILE_ID"));

            ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class, opened).setup().get();
            TextView photos = screen.findViewById(R.id.secondFollowerCountView);
            ViewPager pages = screen.findViewById(R.id.pager);
            // the count that the backend gives (the stored one is 0) adds a tab, and the pager shows its page too
            assertTrue(Member.texts(screen).toString(), Member.idleUntil(() -> "2".contentEquals(photos.getText())
                    && pages.getChildCount() == pages.getAdapter().getCount()));
            // loaded: the progress is gone, the tab row shows, and a tap on Workouts brings its page on screen
            assertTrue(Member.idleUntil(() -> screen.getProgressBar().getVisibility() == View.GONE));
            assertTrue(onScreen(screen.findViewById(R.id.tabLayout)));
            assertTrue(tapTabShowsItsPage(screen, "Workouts"));
        }
    }

    @Test
    public void ownProfileFromHomeShowsItsTabsPagesAndVideos() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings().answer("/api/bodymeasurement", "[]")
                    .answer("/api/profile/p-1", "{\"_id\":\"p-1\",\"username\":\"anna\",\"first_name\":\"Anna\",\"last_name\":\"Berg\"}")
                    .answer("/api/profile/p-1/photos?count=1", "0").answer("/api/profile/p-1/videos?count=1", "1")
                    .answer("/api/profile/p-1/stream?", "{\"response\":[" + String.format(HER_WORKOUT, 1, 1) + "," + String.format(HER_WORKOUT, 2, 3) + "]}");
            Member.logIn(backend);
            MainActivity main = Member.openMainScreen();
            // the home page's score block opens her profile
            main.findViewById(R.id.starPointsFromAchievements).performClick();
            ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

            // loaded: the progress is gone, the tab row shows, and a tap on Workouts brings its page on screen
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> screen.getProgressBar().getVisibility() == View.GONE));
            assertTrue(onScreen(screen.findViewById(R.id.tabLayout)));
            assertTrue(tapTabShowsItsPage(screen, "Workouts"));
            // her first workout's row stands on screen inside the page
            assertTrue(Member.texts(screen).toString(), Member.idleUntil(() -> rowInsidePage(screen, "Dec 1, 2026")));
            // her video count, the way to her videos
            View videos = screen.findViewById(R.id.appointmentCountView);
            assertTrue(onScreen(videos));
            videos.performClick();
            Intent opened = shadowOf(screen).getNextStartedActivity();
            assertEquals(VideoActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("p-1", opened.getStringExtra("PROFILE_ID"));

            // Following, on her own profile, shows her feed in place of the header and tab row
            backend.answer("/api/profile/p-1/stream", "{\"response\":[{\"_id\":\"a-1\",\"activity_type\":\"status\",\"body_str\":\"Leg day\",\"owner\":\"p-1\","
                    + "\"references\":{\"owner\":{\"_id\":\"p-1\",\"username\":\"anna\"}}}]}");
            TextView following = screen.findViewById(R.id.followButton);
            assertTrue(onScreen(following));
            assertEquals("Following", following.getText().toString());
            following.performClick();
            ViewGroup feed = screen.findViewById(R.id.rootLayout);
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> onScreen(feed) && Member.texts(feed).contains("Leg day")));
            // her feed fills the pages' place: a tap at its foot, below her post, lands in the feed's container, not in the page beneath
            Rect pages = new Rect();
            screen.findViewById(R.id.pager).getGlobalVisibleRect(pages);
            View below = viewAt(screen.getWindow().getDecorView(), pages.centerX(), pages.bottom - 1);
            Object up = below;
            while (up instanceof View && up != feed) {
                up = ((View) up).getParent();
            }
            assertEquals("a tap below her post reaches " + below, feed, up);

            // Back takes her feed away: the tab row is back, and a tap at the centre of a tab's page lands in that page
            screen.onBackPressed();
            assertTrue(Member.idleUntil(() -> onScreen(screen.findViewById(R.id.tabLayout))));
            assertTrue(tapTabShowsItsPage(screen, "Workouts"));
            ViewPager pager = screen.findViewById(R.id.pager);
            View page = ((TabPagerAdapter) pager.getAdapter()).getPage(pager.getCurrentItem()).rootView;
            Rect shown = new Rect();
            page.getGlobalVisibleRect(shown);
            View hit = viewAt(screen.getWindow().getDecorView(), shown.centerX(), shown.centerY());
            View in = hit;
            while (in != page && in.getParent() instanceof View) {
                in = (View) in.getParent();
            }
            assertEquals("a tap at the page's centre reaches " + hit, page, in);
            // a second Following shows her feed once
            following.performClick();
            assertTrue(Member.idleUntil(() -> Member.texts(feed.getChildAt(feed.getChildCount() - 1)).contains("Leg day")));
            assertEquals(1, Collections.frequency(Member.texts(feed), "Leg day"));
        }
    }

    /** The row that shows this text has a size, and its top and the text lie within the shown tab page's visible bounds. */
    private static boolean rowInsidePage(ProfileActivity screen, String text) {
        ViewPager pager = screen.findViewById(R.id.pager);
        View page = ((TabPagerAdapter) pager.getAdapter()).getPage(pager.getCurrentItem()).rootView;
        Rect shown = new Rect();
        int[] at = new int[2];
        ArrayList<View> found = new ArrayList<>();
        page.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        if (found.isEmpty() || !page.getGlobalVisibleRect(shown)) {
            return false;
        }
        View match = found.get(0);
        View row = match;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.getLocationInWindow(at);
        int rowTop = at[1];
        match.getLocationInWindow(at);
        return row.getHeight() > 0 && shown.contains(at[0], rowTop) && match.isShown()
                && shown.contains(at[0], at[1]) && shown.contains(at[0], at[1] + match.getHeight() - 1);
    }

    /** The view that takes a tap at this point of the window, as the window hands the touch down on (then cancelled). */
    private static View viewAt(View window, int x, int y) {
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
        window.dispatchTouchEvent(touch);
        View taker = window;
        Object target;
        while (taker instanceof ViewGroup && (target = ReflectionHelpers.getField(taker, "mFirstTouchTarget")) != null) {
            taker = ReflectionHelpers.getField(target, "child");
        }
        touch.setAction(MotionEvent.ACTION_CANCEL);
        window.dispatchTouchEvent(touch);
        return taker;
    }

    /** The view has a size and shows, at least in part, within the window. */
    private static boolean onScreen(View view) {
        return view.isShown() && view.getHeight() > 0 && view.getGlobalVisibleRect(new Rect());
    }

    /**
     * Taps the tab with this title and lets frames pass, each drawing the pager, which slides it on;
     * true once the tab's page has a size and fills the window's width within the window.
     */
    private static boolean tapTabShowsItsPage(ProfileActivity screen, String title) {
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        ViewPager pager = screen.findViewById(R.id.pager);
        int tab = 0;
        while (!title.contentEquals(tabs.getTabAt(tab).getText())) {
            tab++;
        }
        tabs.getTabAt(tab).view.performClick();
        View page = ((TabPagerAdapter) pager.getAdapter()).getPage(tab).rootView;
        Rect shown = new Rect();
        return Member.idleUntil(() -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            pager.computeScroll();
            return page.getHeight() > 0 && page.getGlobalVisibleRect(shown) && shown.left == 0 && shown.right == pager.getWidth();
        });
    }
}
