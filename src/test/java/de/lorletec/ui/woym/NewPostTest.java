package de.lorletec.ui.woym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.woym.model.WOYM;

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
 * A new post from My feed on the community tab, as the feed's header row opens its editor: the
 * editor shows the post type and its Share button, an empty post is not shared, a post that the
 * backend refuses shows one error, and the text shared again is posted to the member's profile and
 * shows on top of My feed, its row naming her with her photo. A shared workout's summary names its
 * muscles under Muscles.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class NewPostTest {

    /** The member's photo: a 2x2 red PNG. */
    private static final String PHOTO = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGP4z8AARAwQCgAf7gP9i18U1AAAAABJRU5ErkJggg==";

    @Test
    public void postWrittenInTheEditorIsPosted() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // the post is refused first: a path answered with null gets 404
            backend.answerAppSettings().answer("/api/profile/p-1/personal-stream", "{\"response\":[]}")
                    .answer("/auth/login", Member.LOGIN.replace("\"last_name\":\"Berg\"", "\"last_name\":\"Berg\",\"username\":\"anna\",\"media\":{\"thumb\":{\"imageUrl\":\"" + PHOTO + "\"}}"))
                    .answer("/api/profile/p-1/status", null);
            Member.logIn(backend);
            MainActivity main = Member.openMainScreen();
            main.findViewById(R.id.tab5).performClick();
            assertTrue(Member.idleUntil(() -> main.findViewById(R.id.avatarContainer) != null));
            assertTrue(Member.texts(main).toString(), Member.texts(main).containsAll(java.util.List.of("My feed", main.getString(R.string.new_post_hint))));

            main.findViewById(R.id.avatarContainer).performClick();
            Intent opened = shadowOf(main).getNextStartedActivity();
            WOYMActivity editor = Robolectric.buildActivity(WOYMActivity.class, opened).setup().get();
            assertTrue(Member.texts(editor).toString(), Member.texts(editor).containsAll(java.util.List.of("Post", "Share")));

            // nothing written: Share keeps the editor open
            editor.findViewById(R.id.woymActionButton).performClick();
            assertFalse(editor.isFinishing());
            Member.shareInEditor(main, opened, editor, "Leg day done");
            String error = main.getString(R.string.genericError);
            assertTrue(Member.idleUntil(() -> ShadowToast.showedToast(error)));

            // sent again, the post is taken
            backend.answer("/api/profile/p-1/status", "{\"response\":{\"_id\":\"act9\",\"activity_type\":\"status\",\"body_str\":\"Leg day done\","
                    + "\"owner\":\"p-1\",\"created\":\"2026-12-03T10:00:00.000Z\"}}");
            main.findViewById(R.id.avatarContainer).performClick();
            Intent again = shadowOf(main).getNextStartedActivity();
            Member.shareInEditor(main, again, Robolectric.buildActivity(WOYMActivity.class, again).setup().get(), "Leg day done");
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> backend.requests.stream().filter(
                    r -> r.startsWith("POST /api/profile/p-1/status?") && r.contains("\"body_str\":\"Leg day done\"")).count() == 2));
            assertTrue(Member.texts(main).toString(), Member.idleUntil(() -> Member.texts(main).contains("Leg day done")));
            assertEquals(1, Member.toastsSaying(error));

            // the post's row names its author, with her photo
            RecyclerView feed = main.findViewById(R.id.recyclerView);
            View post = IntStream.range(0, feed.getChildCount()).mapToObj(feed::getChildAt)
                    .filter(row -> Member.texts(row).contains("Leg day done")).findFirst().get();
            String author = ((TextView) post.findViewById(R.id.summaryView)).getText().toString();
            assertTrue(author, author.contains("anna"));
            ImageView avatar = post.findViewById(R.id.avatarView);
            assertTrue(String.valueOf(avatar.getDrawable()), Member.idleUntil(() -> avatar.getDrawable() instanceof BitmapDrawable));
        }
    }

    @Test
    public void sharedWorkoutSummaryNamesItsMuscles() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings();
            Member.logIn(backend);
            WOYM workout = new WOYM();
            workout.type = WOYM.TYPE_WORKOUT;
            workout.shareMode = true;
            workout.workoutMuscle = "Legs and glutes";
            workout.workoutLevel = "starter";
            MainActivity main = Member.openMainScreen();
            WOYMActivity.startEdit(main, workout);
            WOYMActivity editor = Robolectric.buildActivity(WOYMActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            assertTrue(Member.idleUntil(() -> editor.findViewById(R.id.summary_) != null && ((TextView) editor.findViewById(R.id.summary_)).length() > 0));
            String summary = ((TextView) editor.findViewById(R.id.summary_)).getText().toString();
            assertTrue(summary, summary.startsWith(editor.getString(R.string.muscles) + ":\nLegs and glutes\n"));
        }
    }

    @After
    public void closeApp() throws Exception {
        Member.closeApp();
    }
}
