/*
 * Drives two comment screens of one member against a local backend and checks that each screen
 * lists, and changes, only its own post's comments. The backend answers are set before the login.
 * Each screen is started from a plain host activity and then built from the intent that start
 * fired, so both screens are alive at once. A comment typed into the first screen is posted, and
 * an older one is deleted through its date and a confirmation dialog. After each change, the
 * second screen's list must still read as it did.
 */
package de.lorletec.ui.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ContentCategory;

import de.lorletec.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.LocalBackend;
import testing.Member;

/**
 * The comments of two posts, each on its own comment screen as the feed's comment button opens
 * it: a comment that the member posts, and her own comment that she deletes by its date, change
 * the list of that screen alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CommentsActivityTest {

    /**
     * Runs after the test whether it passed or failed, so the state left by Member.logIn does not
     * reach the next test.
     */
    @After
    public void closeApp() throws Exception {
        Member.closeApp();
    }

    @Test
    public void aPostedAndADeletedCommentChangeTheirOwnScreenOnly() throws Exception {
        // Try-with-resources closes the backend at the end of the test, also when an assertion
        // throws.
        try (LocalBackend backend = new LocalBackend()) {
            // a member whose account is confirmed may comment
            backend.answerAppSettings().answer("/auth/login", Member.LOGIN_AT_GYM1.replace("\"username\":\"anna\"}", "\"username\":\"anna\",\"confirmed\":true}"))
                    .answer("/api/activity/act1/comment?", "{\"response\":{\"_id\":\"a3\",\"owner\":\"p-1\",\"body_str\":\"Well done\"}}")
                    .answer("/api/activity/act1/comments", "{\"response\":[{\"_id\":\"a1\",\"owner\":\"p-1\",\"body_str\":\"Great run\","
                            + "\"created\":\"2026-12-01T10:00:00.000Z\"}]}")
                    .answer("/api/activity/act2/comments", "{\"response\":[{\"_id\":\"a2\",\"body_str\":\"Nice pace\"}]}");
            // The login comes after the answers, so the confirmed login answer is the one the app
            // receives.
            Member.logIn(backend);
            // This host activity only gives CommentsActivity.start a context to fire its intent
            // from.
            ComponentActivity feed = Robolectric.buildActivity(ComponentActivity.class).setup().get();
            CommentsActivity first = open(feed, "act1");
            CommentsActivity second = open(feed, "act2");
            // Both lists must show their backend comment before typing, or the later list checks
            // could race the first load.
            assertTrue(Member.idleUntil(() -> Member.texts(first).contains("Great run") && Member.texts(second).contains("Nice pace")));

            EditText field = first.findViewById(R.id.comment_input);
            field.setText("Well done");
            long now = SystemClock.uptimeMillis();
            // A single ACTION_DOWN, 5 pixels in from the field's right edge and 5 from its top, is
            // the only gesture sent; the post must follow from it with no ACTION_UP.
            field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, field.getWidth() - 5, 5, 0));
            // The new comment is expected above the loaded one, giving the order "Well done",
            // "Great run"; on failure the screen's texts are printed.
            assertTrue(Member.texts(first).toString(), Member.idleUntil(() -> comments(first).equals(List.of("Well done", "Great run"))));
            assertEquals(List.of("Nice pace"), comments(second));

            // her own comment, now second, is deleted by a tap on its date and a yes
            RecyclerView list = first.findViewById(R.id.commentList);
            // After the post pushed it down, adapter position 1 holds "Great run", so that is the
            // comment whose date is tapped.
            list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.comment_date).performClick();
            // The dialog fragment is added by a later transaction, so the test waits for its tag
            // before casting it.
            assertTrue(Member.idleUntil(() -> first.getSupportFragmentManager().findFragmentByTag("TAG_CONFIRMATION_DIALOG_FRAGMENT") != null));
            DialogFragment confirm = (DialogFragment) first.getSupportFragmentManager().findFragmentByTag("TAG_CONFIRMATION_DIALOG_FRAGMENT");
            // The fragment's dialog is created after the fragment is attached, so it can still be
            // null or hidden here.
            assertTrue(Member.idleUntil(() -> confirm.getDialog() != null && confirm.getDialog().isShowing()));
            ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(Member.texts(first).toString(), Member.idleUntil(() -> comments(first).equals(List.of("Well done"))));
            assertEquals(List.of("Nice pace"), comments(second));
        }
    }

    /**
     * Each call takes the next intent the host fired, so act1 must be opened before act2 to pair
     * each screen with its post.
     */
    private static CommentsActivity open(ComponentActivity feed, String post) {
        CommentsActivity.start(feed, post, ContentCategory.ACTIVITY);
        return Robolectric.buildActivity(CommentsActivity.class, shadowOf(feed).getNextStartedActivity()).setup().get();
    }

    /** The comment bodies that the screen lists. */
    private static List<String> comments(CommentsActivity screen) {
        RecyclerView list = screen.findViewById(R.id.commentList);
        List<String> bodies = new ArrayList<>();
        // Only the rows laid out as children are read, not every adapter item; the short lists
        // here fit on the tall test screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            bodies.add(((TextView) list.getChildAt(i).findViewById(R.id.comment_body)).getText().toString());
        }
        return bodies;
    }
}
