/*
 * Walks from the main screen's bell to the notifications inbox, from the like row there to
 * WOYMDetailActivity, and on through commenting and reporting, all against a local backend. The
 * login answer gains a username, and the post's two comments come from a shared COMMENT template.
 * The comment endpoint answers a third comment rewritten to the member's profile and username.
 * Each step builds the activity that the previous click started. backend.requests is checked for
 * the acts lookup, the comment POST and the report POST.
 */
package de.lorletec.ui.woym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.notifications.NotificationsActivity;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import testing.LocalBackend;
import testing.Member;

/**
 * A post's details opened by its id, as a tapped like of it in the notifications inbox (which the
 * main screen's toolbar bell opens) opens them: the post is loaded under its type's title with its
 * body and its two comments; a comment typed into the composer that the post's Comments button
 * opens is posted and shows as the third, under the member's name, and the post's menu reports it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PostDetailsTest {

    /**
     * The format slots are, in order, the id suffix, the body and the hour digit of the created
     * time. Comments 1, 2 and 3 therefore get hours 11, 12 and 13, and their times rise in that
     * order.
     */
    private static final String COMMENT = "{\"_id\":\"cmt%s\",\"activity_type\":\"comment\",\"body_str\":\"%s\",\"owner\":\"p-3\",\"target\":\"act1\","
            + "\"created\":\"2026-12-01T1%s:00:00.000Z\",\"references\":{\"owner\":{\"_id\":\"p-3\",\"username\":\"cara.lind\"}}}";

    @Test
    public void postOpenedByIdShowsItsBodyAndComments() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // The username is inserted just before first_name, giving the login profile the name
            // that the posted comment later shows under.
            backend.answerAppSettings().answer("/auth/login", Member.LOGIN.replace("\"first_name\"", "\"username\":\"anna\",\"first_name\""))
                    .answer("/api/activity/act1", "{\"_id\":\"act1\",\"activity_type\":\"status\",\"body_str\":\"Post 1\",\"owner\":\"p-2\",\"act_cmn_count\":2,"
                            + "\"created\":\"2026-12-01T10:00:00.000Z\",\"references\":{\"owner\":{\"_id\":\"p-2\",\"username\":\"ben.kurz\"}}}")
                    .answer("/api/acts?", "[" + String.format(COMMENT, 1, "Great form", 1) + "," + String.format(COMMENT, 2, "Keep going", 2) + "]")
                    .answer("/api/activity/act1/comment", "{\"response\":" + String.format(COMMENT, 3, "Nice one", 3).replace("p-3", "p-1").replace("cara.lind", "anna") + "}")
                    .answer("/api/p-1/personal-stream", "[{\"_id\":\"lk1\",\"activity_type\":\"like\",\"target\":\"act1\",\"owner\":\"p-3\","
                            + "\"created\":\"2026-12-01T14:00:00.000Z\",\"references\":{\"owner\":{\"_id\":\"p-3\",\"username\":\"cara.lind\"}}}]");
            Member.logIn(backend);
            // the member opens the inbox with the main screen's toolbar bell
            MainActivity main = Member.openMainScreen();
            // The toolbar container's click starts the inbox, and its intent is checked to target
            // NotificationsActivity before it is built.
            main.findViewById(R.id.menuContainer).performClick();
            Intent bell = shadowOf(main).getNextStartedActivity();
            assertEquals(NotificationsActivity.class.getName(), bell.getComponent().getClassName());
            // On top of setup, visible() makes the inbox window visible.
            Activity inbox = Robolectric.buildActivity(NotificationsActivity.class, bell).setup().visible().get();
            assertTrue(Member.texts(inbox).toString(), Member.idleUntil(() -> Member.texts(inbox).contains("cara.lind")));

            // The like by p-3 is the only personal-stream entry, so the row naming that user is
            // the like of act1.
            Member.clickRowOf(inbox, "cara.lind");
            // The details screen is built from the intent the inbox row started, which carries the
            // post's id.
            WOYMDetailActivity details = Robolectric.buildActivity(WOYMDetailActivity.class, shadowOf(inbox).getNextStartedActivity()).setup().get();

            // Comments are matched by suffix because each comment's text begins with its author's
            // name. The count must be exactly 2, one for each comment answered by acts.
            assertTrue(Member.texts(details).toString(), Member.idleUntil(() -> Member.texts(details).containsAll(java.util.List.of("Progress pic", "Post 1"))
                    && Member.texts(details).stream().filter(t -> t.endsWith("Great form") || t.endsWith("Keep going")).count() == 2));
            // The comments must have been fetched with the post's id as target.
            assertTrue(backend.requests.toString(), backend.requests.stream().anyMatch(r -> r.startsWith("GET /api/acts?") && r.contains("target=act1")));
            RecyclerView list = details.findViewById(R.id.recyclerList);
            // Adapter position 0 holds the post itself, and its comments sit inside that row.
            ViewGroup post = (ViewGroup) list.findViewHolderForAdapterPosition(0).itemView;

            post.findViewById(R.id.commentButton).performClick();
            View composer = details.findViewById(R.id.commentInput);
            assertTrue(composer.isShown());
            // the field and its send button stand on one row, and no empty preview shows while no image is picked
            View field = composer.findViewById(R.id.edit_text);
            View send = composer.findViewById(R.id.send_button);
            // Positions are read only once both views have been laid out with a height.
            assertTrue(Member.idleUntil(() -> field.getHeight() > 0 && send.getHeight() > 0));
            int[] fieldAt = new int[2];
            int[] sendAt = new int[2];
            field.getLocationOnScreen(fieldAt);
            send.getLocationOnScreen(sendAt);
            // The two vertical spans must overlap. For example, a field spanning 100 to 148 and a
            // send button starting at 110 with height 40 pass, because 110 < 148 and 100 < 150.
            assertTrue(fieldAt[1] + "-" + (fieldAt[1] + field.getHeight()) + " vs " + sendAt[1],
                    sendAt[1] < fieldAt[1] + field.getHeight() && fieldAt[1] < sendAt[1] + send.getHeight());
            // The image, video and remove views must not be shown while no media is picked.
            for (int id : new int[] {R.id.iv_image, R.id.iv_video, R.id.rv_remove}) {
                assertTrue(details.getResources().getResourceEntryName(id), !composer.findViewById(id).isShown());
            }
            ((EditText) composer.findViewById(R.id.edit_text)).setText("Nice one");
            // The send button is found again inside the composer, the same view as send above.
            composer.findViewById(R.id.send_button).performClick();
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> backend.requests.stream().anyMatch(
                    r -> r.startsWith("POST /api/activity/act1/comment?") && r.contains("\"body_str\":\"Nice one\""))));
            // the comment posted shows as the post's third, under the member's name, and the post counts three
            assertTrue(Member.texts(details).toString(), Member.idleUntil(() -> Member.texts(details).contains("3 comments 0 shares")));
            assertTrue(Member.texts(details).toString(), Member.texts(details).contains("anna Nice one"));
            List<String> comments = Member.texts(details).stream()
                    .filter(t -> t.endsWith("Great form") || t.endsWith("Keep going") || t.endsWith("Nice one")).collect(Collectors.toList());
            assertEquals(comments.toString(), 3, comments.size());
            // Index 0 holding the first loaded comment and index 2 holding the new one show that
            // the posted comment comes after the two loaded ones.
            assertTrue(comments.toString(), comments.get(0).endsWith("Great form") && comments.get(2).endsWith("Nice one"));

            // the post's own menu (its comments, inside the row, have theirs)
            View menu = IntStream.range(0, post.getChildCount()).mapToObj(post::getChildAt).filter(v -> v.getId() == R.id.moreView).findFirst().get();
            // A non-zero height shows the menu button was laid out, and the More text must be on
            // screen.
            assertTrue(menu.getHeight() > 0 && Member.texts(details).contains(details.getString(R.string.more)));
            menu.performClick();
            PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
            // The report entry is expected as the menu's last item.
            MenuItem report = popup.getMenu().getItem(popup.getMenu().size() - 1);
            assertTrue(report.getTitle().toString(), report.getTitle().toString().equals(details.getString(R.string.report_message)));
            // The item is selected by calling the popup's click listener through its shadow, as a
            // tap would.
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(report);
            // The report dialog is the latest one shown; its input takes the reason.
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.input)).setText("Spam");
            // Confirming must send the typed reason to the post's report endpoint.
            dialog.findViewById(R.id.confirmButton).performClick();
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> backend.requests.stream().anyMatch(
                    r -> r.startsWith("POST /api/activity/act1/report") && r.contains("Spam"))));
        }
    }
}
