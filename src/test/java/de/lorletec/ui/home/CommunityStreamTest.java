package de.lorletec.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.woym.WOYMActivity;

import java.util.stream.IntStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testing.LocalBackend;
import testing.Member;

/**
 * The community tab's own feed: its two posts show with their Comments button, and a comment
 * typed into the composer that the button opens is posted to the post; the page stays shown, and
 * a post's Share offers the share sheet with the post's link (the project's web route); shared
 * through the app's own editor, the member's text is sent as the post's share and its count rises;
 * a share that the backend refuses shows one error.
 * A member's attend of a course names the course; an invite shared to another app has a subject in words.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CommunityStreamTest {

    private static final String POST = "{\"_id\":\"act%s\",\"activity_type\":\"status\",\"body_str\":\"Post %s\",\"owner\":\"p-2\",\"target\":\"p-2\","
            + "\"created\":\"2026-12-0%sT10:00:00.000Z\",\"references\":{\"owner\":{\"_id\":\"p-2\",\"username\":\"ben.kurz\"}}}";
    private static final String ATTEND = "{\"_id\":\"act3\",\"activity_type\":\"attend\",\"owner\":\"p-3\",\"target\":\"c-1\",\"created\":\"2026-12-03T10:00:00.000Z\","
            + "\"references\":{\"owner\":{\"_id\":\"p-3\",\"username\":\"carla\"},\"target\":{\"_id\":\"c-1\",\"type\":\"course\",\"title\":\"Spinning\"}}}";
    private static final String INVITE = "{\"_id\":\"act4\",\"activity_type\":\"invite\",\"body_str\":\"Come along!\",\"owner\":\"p-4\",\"target\":\"e-1\",\"created\":\"2026-12-04T10:00:00.000Z\","
            + "\"references\":{\"owner\":{\"_id\":\"p-4\",\"username\":\"dora\"},\"target\":{\"_id\":\"e-1\",\"type\":\"event\",\"title\":\"Summer party\"}}}";

    @After
    public void closeApp() throws Exception {
        Member.closeApp();
    }

    @Test
    public void feedShowsPostsAndACommentIsPosted() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings()
                    .answer("/api/prj::a1566598-1ae3-4d4e-b977-fba1451fc36c", "{\"_id\":\"prj::a1566598-1ae3-4d4e-b977-fba1451fc36c\",\"settings\":{\"web-base-url\":\"https://gym.example\","
                            + "\"web-routes\":{\"attend-event\":\"/e/{eventId}/a/{activityId}\"}}}")
                    .answer("/api/profile/p-1/personal-stream", "{\"response\":[" + String.format(POST, 1, 1, 1) + "," + String.format(POST, 2, 2, 2) + "," + ATTEND + "," + INVITE + "]}");
            Member.logIn(backend);
            MainActivity main = Member.openMainScreen();
            main.findViewById(R.id.tab5).performClick();

            assertTrue(Member.idleUntil(() -> main.findViewById(R.id.recyclerView) != null
                    && ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 6));
            RecyclerView feed = main.findViewById(R.id.recyclerView);
            feed.scrollToPosition(2);
            assertTrue(Member.texts(main).toString(), Member.idleUntil(() -> Member.texts(main).contains("Post 2")));
            // carla's attend of a course names the course
            feed.scrollToPosition(3);
            assertTrue(Member.texts(main).toString(), Member.idleUntil(() -> Member.texts(main).contains("carla attended Spinning")));
            feed.scrollToPosition(1);
            assertTrue(Member.texts(main).toString(), Member.idleUntil(() -> Member.texts(main).contains("Post 1")));
            assertTrue(Member.texts(main).toString(), Member.texts(main).contains("ben.kurz posted"));
            View post = feed.findViewHolderForAdapterPosition(1).itemView;
            assertTrue(Member.texts(main).toString(), Member.texts(main).contains(main.getString(R.string.comments)));

            post.findViewById(R.id.commentButton).performClick();
            View composer = main.findViewById(R.id.comment_input);
            ((EditText) composer.findViewById(R.id.edit_text)).setText("Nice one");
            composer.findViewById(R.id.send_button).performClick();
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> backend.requests.stream().anyMatch(
                    r -> r.startsWith("POST /api/activity/act1/comment?") && r.contains("\"body_str\":\"Nice one\""))));
            assertTrue(Member.texts(main).toString(), Member.texts(main).contains("Post 1"));

            // the post shared: the share sheet offers its text with the post's link
            post.findViewById(R.id.shareButton).performClick();
            Intent chooser = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(shared, shared.contains("Post 1") && shared.contains("https://gym.example/e/p-2/a/act1"));

            // the app's own entry of the sheet: the text written in its editor is shared, and the
            // post's row counts the share
            shareInApp(main, chooser);
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> backend.requests.stream().anyMatch(
                    r -> r.startsWith("POST /api/activity/act1/share?") && r.contains("Great session, Ben!"))));
            assertTrue(Member.texts(main).toString(), Member.idleUntil(() -> IntStream.range(0, feed.getChildCount()).mapToObj(feed::getChildAt)
                    .anyMatch(row -> Member.texts(row).contains("Post 1") && Member.texts(row).stream().anyMatch(t -> t.endsWith(" 1 share")))));

            // a share that the backend refuses (a path answered with null gets 404) shows one error
            backend.answer("/api/activity/act1/share", null);
            post.findViewById(R.id.shareButton).performClick();
            shareInApp(main, shadowOf(main).getNextStartedActivity());
            String error = main.getString(R.string.genericError);
            assertTrue(Member.idleUntil(() -> ShadowToast.showedToast(error)));
            assertEquals(1, Member.toastsSaying(error));

            // dora's invite shared to another app: its subject reads as a sentence
            feed.scrollToPosition(4);
            assertTrue(Member.texts(main).toString(), Member.idleUntil(() -> Member.texts(main).contains("Summer party")));
            feed.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.shareButton).performClick();
            Intent invite = (Intent) shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("dora posted Summer party: Come along!", invite.getStringExtra(Intent.EXTRA_SUBJECT));
        }
    }

    /** Shares the post through the app's own entry of the share sheet, with the text written in its editor. */
    private static void shareInApp(MainActivity main, Intent chooser) {
        Intent own = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        Member.shareInEditor(main, chooser, Robolectric.buildActivity(WOYMActivity.class, own).setup().get(), "Great session, Ben!");
    }
}
