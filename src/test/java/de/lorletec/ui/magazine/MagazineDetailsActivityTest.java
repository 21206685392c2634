/*
 * Drives the article screen end to end against a LocalBackend that serves canned JSON for each
 * path, with Member helpers logging in and opening the main screen. Each screen the app would
 * launch is taken from the shadow's next started intent and built by hand with Robolectric, so the
 * test walks main screen, article, gallery and editor in that order. Asynchronous loading is
 * waited out through Member.idleUntil before each check, and backend.requests records what the app
 * asked for.
 */
package de.lorletec.ui.magazine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.image.MediasActivity;
import de.lorletec.ui.woym.WOYMActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.LocalBackend;
import testing.Member;

/**
 * A magazine article, as a confirmed member opens it from the magazine tab's category list: the screen
 * opens, asks the backend for the article and shows its text, its videos link opens its videos, and
 * its share button opens the post editor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MagazineDetailsActivityTest {

    @Test
    public void anArticleOpensFromItsCategoryWithItsText() throws Exception {
        // The backend is closed when the try block ends, whether the test passes or fails.
        try (LocalBackend backend = new LocalBackend()) {
            // The login answer is the shared Member.LOGIN with a confirmed flag spliced in after
            // the username; if that exact username text were absent, replace would leave the login
            // unconfirmed.
            backend.answerAppSettings()
                    .answer("/auth/login", Member.LOGIN.replace("\"username\":\"anna\"", "\"username\":\"anna\",\"confirmed\":true"))
                    .answer("/api/categories/home-categories", "[{\"_id\":\"c-1\",\"title\":\"Yoga\"}]")
                    .answer("/api/news?", "[{\"_id\":\"n-1\",\"title\":\"Stretch better\",\"media\":{}},"
                            + "{\"_id\":\"n-2\",\"title\":\"Run longer\",\"media\":{}}]")
                    .answer("/api/news/n-1", "{\"_id\":\"n-1\",\"title\":\"Stretch better\","
                            + "\"desc_html\":\"<p>Ten minutes a day</p>\",\"desc_str\":\"Ten minutes a day\",\"media\":{"
                            + "\"images\":[" + media("i-1") + "," + media("i-2") + "],\"videos\":[" + media("v-1") + "]}}");
            // Logging in comes after every answer is registered, so the first requests already
            // find them.
            Member.logIn(backend);
            MainActivity main = Member.openMainScreen();

            main.findViewById(R.id.tab3).performClick();
            // Waiting for the second title means both rows are bound before the first one is
            // clicked; the failure message carries the screen's current texts.
            assertTrue(Member.texts(main).toString(), Member.idleUntil(() -> Member.texts(main).contains("Run longer")));
            RecyclerView articles = main.findViewById(R.id.recyclerView);
            // Child 0 is the first laid-out row, the article n-1 whose full text the backend
            // serves.
            articles.getChildAt(0).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            Activity article = Robolectric.buildActivity(MagazineDetailsActivity.class, next).setup().get();

            assertTrue(Member.texts(article).toString(),
                    Member.idleUntil(() -> Member.texts(article).contains("Ten minutes a day")));
            // The article is fetched by its own id; the question mark shows a query string follows
            // the path.
            assertTrue(backend.requests.stream().anyMatch(r -> r.startsWith("GET /api/news/n-1?")));

            // the article's videos link opens its one video
            RecyclerView videos = article.findViewById(R.id.extraList);
            // The list's adapter may be set only after the article loads, so the check guards
            // against null before counting the one video.
            assertTrue(Member.idleUntil(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 1));
            article.findViewById(R.id.ratingView).performClick();
            Intent gallery = shadowOf(article).getNextStartedActivity();
            // Comparing a null-safe class name makes a missing launch fail as an assertion instead
            // of a NullPointerException.
            assertEquals(MediasActivity.class.getName(), gallery == null ? null : gallery.getComponent().getClassName());
            // The extra holds the videos only: one entry, although the article also has two
            // images.
            assertEquals(1, ((List<?>) Parcels.unwrap(gallery.getParcelableExtra("TAG_IMAGES"))).size());

            // sharing opens the post editor; left unposted, the share button works again
            View share = article.findViewById(R.id.shareButton);
            share.performClick();
            Intent editor = shadowOf(article).getNextStartedActivity();
            assertEquals(WOYMActivity.class.getName(), editor == null ? null : editor.getComponent().getClassName());
            // A cancelled result with no data stands for leaving the editor without posting.
            shadowOf(article).receiveResult(editor, Activity.RESULT_CANCELED, null);
            assertTrue(share.isClickable());
        }
    }

    /**
     * Builds one media JSON object; media("v-1") gives cloudinary_id "v-1", cloudinary_name
     * "demo", width 640 and height 480.
     */
    private static String media(String id) {
        return "{\"cloudinary_id\":\"" + id + "\",\"cloudinary_name\":\"demo\",\"width\":640,\"height\":480}";
    }
}
