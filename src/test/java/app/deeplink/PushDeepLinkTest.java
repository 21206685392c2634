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

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import testing.LocalBackend;
import testing.Member;

/**
 * A push with a deep link, as the push service shows it and the member taps it: the main screen
 * shows its message, and its "ok" loads the target and opens the article, the gym, the gym of a
 * gym's article or the photo mission.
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
                    .answer("/api/event/e-1", "{\"response\":{\"_id\":\"e-1\",\"title\":\"Best squat\"}}");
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
        }
    }

    /** Delivers the push to the push service, opens the main screen with its notification's intent, answers "ok"; the screen then opened. */
    private static Intent tap(String targetType, String target) throws Exception {
        Bundle data = new Bundle();
        data.putString("category", "deep_link");
        data.putString("notification_subject", "News from your gym");
        data.putString("message", "Have a look");
        data.putString("target_type", targetType);
        data.putString("target", target);
        FCMService service = Robolectric.buildService(FCMService.class).create().get();
        Thread push = new Thread(() -> service.onMessageReceived(new RemoteMessage(data)));
        push.start();
        push.join();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        Intent tapped = shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent();
        manager.cancelAll();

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
