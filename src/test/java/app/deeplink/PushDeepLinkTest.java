package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import avatars.PhotomissionPageFragment;

import com.google.firebase.messaging.RemoteMessage;

import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.model.Photomission;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.notifications.FCMService;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.magazine.MagazineDetailsActivity;
import de.lorletec.ui.messages.ChatActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import testing.LocalBackend;
import testing.Member;

/**
 * A push with a deep link, as the push service shows it and the member taps it: the main screen
 * shows its message, and its "ok" loads the target and opens the article, the gym, the gym of a
 * gym's article or the photo mission. A chat message's push shows the message's text, and a
 * training partner's request is accepted from its notification's Accept.
 */
@RunWith(RobolectricTestRunner.class)
public class PushDeepLinkTest {

    @Test
    public void tappedPushOpensItsTarget() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings().answer("/api/p-1/personal-stream", "0")
                    .answer("/api/news/n-1", "{\"_id\":\"n-1\",\"title\":\"Stretch better\"}")
                    .answer("/api/news/n-2", "{\"_id\":\"n-2\",\"title\":\"New sauna\",\"poi\":\"g-1\",\"references\":{\"poi\":{\"_id\":\"g-1\",\"title\":\"Gym One\"}}}")
                    .answer("/api/poi/g-1", "{\"_id\":\"g-1\",\"title\":\"Gym One\"}")
                    .answer("/api/event/e-1", "{\"response\":{\"_id\":\"e-1\",\"title\":\"Best squat\"}}")
                    .answer("/api/activity/m-1", "{\"_id\":\"m-1\",\"body_str\":\"See you at six\",\"target\":\"c-1\","
                            + "\"references\":{\"owner\":{\"_id\":\"p-2\",\"username\":\"ben.kurz\"}}}");
            Member.logIn(backend);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");

            Intent article = tap("news", "n-1");
            assertEquals(MagazineDetailsActivity.class.getName(), article.getComponent().getClassName());
            assertEquals("Stretch better", ((News) Parcels.unwrap(article.getParcelableExtra("EXTRA_EVENT"))).title);

            Intent gym = tap("poi", "g-1");
            assertEquals(GymDetailsActivity.class.getName(), gym.getComponent().getClassName());
            assertEquals("Gym One", ((Poi) gym.getParcelableExtra("EXTRA_POI")).getTitle());

            Intent gymArticle = tap("poi-news", "n-2");
            assertEquals(GymDetailsActivity.class.getName(), gymArticle.getComponent().getClassName());
            assertEquals("New sauna", ((News) Parcels.unwrap(gymArticle.getParcelableExtra("EXTRA_NEWS"))).title);

            Intent mission = tap("event", "e-1");
            assertEquals(SingleFragmentActivityNew.class.getName(), mission.getComponent().getClassName());
            assertEquals(PhotomissionPageFragment.class, mission.getSerializableExtra("EXTRA_CLASS"));
            assertEquals("Best squat", ((Photomission) mission.getParcelableExtra("EXTRA_ITEM")).getTitle());

            // a push without its target opens nothing
            assertNull(tap("news", ""));

            // a chat message whose activity has no date is shown with the message's text
            Notification chat = deliver(push("category", "message", "notification_subject", "ben.kurz wrote", "message", "New message",
                    "conversation_id", "c-1", "message_id", "m-1")).get(0);
            assertEquals("See you at six", NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(chat).getMessages().get(0).getText().toString());
            // tapping it opens the conversation, which answers the main screen with its result
            MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(chat.contentIntent).getSavedIntent()).setup().get();
            ShadowActivity.IntentForResult[] conversation = new ShadowActivity.IntentForResult[1];
            assertTrue(Member.idleUntil(() -> (conversation[0] = shadowOf(main).getNextStartedActivityForResult()) != null));
            assertEquals(ChatActivity.class.getName(), conversation[0].intent.getComponent().getClassName());
            assertEquals(226, conversation[0].requestCode);

            // a training partner's request accepted from its notification
            List<Notification> request = deliver(push("category", "invite_to_train2gether", "notification_subject", "lena.berg wants to train with you",
                    "username", "lena.berg", "profile_id", "p-5", "status", "pending"));
            Notification.Action accept = request.stream().filter(n -> n.actions != null).flatMap(n -> java.util.Arrays.stream(n.actions))
                    .filter(a -> a.title.toString().equals("Accept")).findFirst().get();
            accept.actionIntent.send();
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> backend.requests.stream().anyMatch(
                    r -> r.startsWith("POST /api/profile/p-5/train2getherStatus") && r.contains("accept"))));
        }
    }

    /** A push's data from its keys and values. */
    private static Bundle push(String... keysAndValues) {
        Bundle data = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return data;
    }

    /** Delivers the push to the push service on a thread of its own, as a push comes in; the notifications it posted that are not a summary. */
    private static List<Notification> deliver(Bundle data) throws Exception {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> before = shadowOf(manager).getAllNotifications();
        FCMService service = Robolectric.buildService(FCMService.class).create().get();
        Thread push = new Thread(() -> service.onMessageReceived(new RemoteMessage(data)));
        push.start();
        push.join();
        // the manager keeps no order, a push may post its group's others again, and the group's summary (posted once several groups show) is not the push's own notification
        List<Notification> shown = shadowOf(manager).getAllNotifications().stream()
                .filter(n -> (n.flags & Notification.FLAG_GROUP_SUMMARY) == 0 && before.stream().noneMatch(b -> b == n)).collect(Collectors.toList());
        assertTrue(shown.toString(), !shown.isEmpty());
        return shown;
    }

    /** Delivers the push to the push service, opens the main screen with its notification's intent, answers "ok"; the screen then opened. */
    private static Intent tap(String targetType, String target) throws Exception {
        Bundle data = push("category", "deep_link", "notification_subject", "News from your gym", "message", "Have a look",
                "target_type", targetType, "target", target);
        Intent tapped = shadowOf(deliver(data).get(0).contentIntent).getSavedIntent();
        ((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, tapped).setup().get();
        assertTrue(Member.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(Member.texts(main).toString(), shadowOf(dialog).getMessage().toString().equals("Have a look"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowAlertDialog.reset();
        Intent[] opened = new Intent[1];
        Member.idleUntil(() -> (opened[0] = shadowOf(main).getNextStartedActivity()) != null);
        return opened[0];
    }
}
