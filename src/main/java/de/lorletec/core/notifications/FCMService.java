/*
 * Turns incoming Firebase push messages into system notifications. A message is dropped if the
 * user has turned notifications off, or if it is a conversation invite that is not a video call.
 * Otherwise the data map is parsed into a PushNotification and enriched with images. Stream and
 * message types also load their linked activity through ActivityService before NotificationHelper
 * shows the result with a grouping config. Most handled messages then queue a
 * NotificationsCountJob, and a token refresh schedules device registration. Both dependency fields
 * start null and are injected through AdapterBinder the first time they are needed.
 */
package de.lorletec.core.notifications;

import com.birbit.android.jobqueue.JobManager;

import app.locale.LocaleHelper;

import app.util.AndroidUtils;
import app.util.EmptyUtils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import app.config.BoolConstants;
import app.image.MediaImageUrls;
import app.image2.ImageLoader;
import app.injection.AdapterBinder;
import app.notification.NotificationType;
import app.notification.PushNotification;
import app.notify.NotificationGrouper;
import app.notify.NotificationHelper;
import app.prefs.PreferenceStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import de.lorletec.R;
import de.lorletec.api.ApiException;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.activity.GetActivityByIdJob;
import de.lorletec.core.jobs.activity.NotificationsCountJob;
import de.lorletec.core.model.media.Cloudinary;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.messages.ChatActivity;
import de.lorletec.ui.messages.VideoChat;
import de.lorletec.ui.woym.WOYMDetailActivity;

import java.io.File;
import java.util.Map;

public class FCMService extends FirebaseMessagingService {
    /**
     * Package-private so FCMServiceInjector can assign it; null until injection, which
     * onMessageReceived triggers on demand.
     */
    JobManager jobManager;
    /**
     * Also filled by FCMServiceInjector; enrichNotification injects it lazily and skips the
     * activity lookup if it is still null.
     */
    ActivityService activityService;


    /**
     * Only a category of exactly "invite_to_conversation" with conversation_is_video_call equal to
     * "false" is filtered out. A missing flag yields null, which does not match, so that invite is
     * still shown.
     */
    private boolean isNonVideoConversationInvite(Map<String, String> data, String category) {
        if (!"invite_to_conversation".equals(category)) {
            return false;
        }
        return "false".equals(data.get("conversation_is_video_call"));
    }

    /**
     * Loads additional data (images, activity details) for the notification.
     * Returns null if the linked activity no longer exists.
     */
    private PushNotification enrichNotification(PushNotification n) {

        // These five types need no server lookup; at most their thumbnail is fetched as a cropped
        // large icon.
        if (NotificationType.direct_poi.equals(n.type)
                || NotificationType.invite_to_conversation.equals(n.type)
                || NotificationType.checkout.equals(n.type)
                || NotificationType.deep_link.equals(n.type)
                || NotificationType.routine.equals(n.type)
        ) {
            if (!EmptyUtils.isEmptyString(n.thumbUrl)) {
                n.largeIcon = loadBitmap(n.thumbUrl, false);
            }
            return n;
        }
        if (NotificationType.invite_to_train2gether.equals(n.type)) {
            if (!EmptyUtils.isEmptyString(n.thumbUrl)) {
                // From Android P (API 28) the thumbnail becomes the notification's big image,
                // scaled with centerInside; older versions get it as the large icon instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    n.image = loadBitmap(n.thumbUrl, true);
                else
                    n.largeIcon = loadBitmap(n.thumbUrl, false);
            }
            return n;
        }

        // Only stream_comment, stream_like, message and stream_share go on to fetch the linked
        // activity; any other type is returned as parsed.
        if (!NotificationType.stream_comment.equals(n.type)
                && !NotificationType.stream_like.equals(n.type)
                && !NotificationType.message.equals(n.type)
                && !NotificationType.stream_share.equals(n.type)) {
            return n;
        }

        // Without an item id there is nothing to look up, so the push is shown with its own data.
        if (EmptyUtils.isEmptyString(n.itemId)) {
            return n;
        }

        if (activityService == null) {
            AdapterBinder.injectService(this);
        }
        if (activityService == null) {
            return n;
        }

        // Example: a stream_comment on API 24+ selects "target,created,owner.username", then the
        // owner thumb fields, then ",body_str," and the photo and video fields; stream_like on API
        // 23 selects only the first three.
        String select = "target,created,owner.username";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            select += "," + Cloudinary.toSelect("owner.media.thumb");
        }
        if (NotificationType.stream_comment.equals(n.type) || NotificationType.message.equals(n.type)) {
            select += ",body_str," + Cloudinary.toSelect("media.photo", "media.video");
        }


        UserActivity act = null;
        // Only a 404 ApiException drops the notification. Any other failure is swallowed, act
        // stays null and the unenriched push is shown.
        try {
            // the page stays null, as the params start without one
            act = activityService.getById((GetActivityByIdJob.GetActivityByIdJobParams) new GetActivityByIdJob.GetActivityByIdJobParams(null)
                    .withId(n.itemId)
                    .withInclude("owner", true)
                    .withSelect(select)
                    .withLimit(null)
            );
        } catch (Throwable t) {
            // the linked activity has been deleted, don't show the notification
            if (t instanceof ApiException) {
                if (((ApiException) t).error.httpCode == 404) {
                    return null;
                }
            }
        }
        // Reached on a non-404 failure or when the service returns no activity.
        if (act == null) {
            return n;
        }
        // replace timestamp in the notification (an activity without its date keeps the push's)
        if (act.getCreated() != null) {
            n.timestamp = act.getCreated().getTime();
        }

        Profile p = act.getOwner();
        if (p != null) {
            // The owner's username overrides the one parsed from the push; the title stripping
            // below uses it.
            n.username = p.getUsername();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The owner's 280 px avatar is loaded with useFullImage set, so the whole picture
                // is fitted instead of cropped.
                String url = MediaImageUrls.getCachedContainerImageUrlBySize(p.getMedia(), n.username, 280);
                n.image = loadBitmap(url, true);
            }

            // strip the username from the title
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !EmptyUtils.isEmptyString(n.username)) {
                // Example: title "anna liked your post" with username "anna" becomes "liked your
                // post"; every occurrence of the name is removed and the rest is trimmed.
                n.title = n.title.replace(n.username, "").trim();
            }
        }

        if (NotificationType.stream_comment.equals(n.type) || NotificationType.message.equals(n.type)) {
            // The push body is replaced by the activity's own text, even when that text is null.
            n.body = act.getBody();

            MediaContainer mc = act.getMedia();
            if (mc != null) {
                Media photo = mc.getPhoto();
                // A photo wins over a video; if the container has neither, thumbUrl keeps whatever
                // the push carried.
                if (photo != null) {
                    n.thumbUrl = MediaImageUrls.getMediaThumbUrl(photo, 280);
                } else {
                    Media video = mc.getVideo();
                    if (video != null) {
                        n.thumbUrl = MediaImageUrls.getMediaThumbUrl(video, 280);
                    }
                }

                if (!EmptyUtils.isEmptyString(n.thumbUrl)) {
                    // From API 28 the image is passed as a content Uri to a cached file rather
                    // than as a bitmap; older versions use a cropped large icon.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        n.uri = loadImageUri(n.thumbUrl);
                    } else {
                        n.largeIcon = loadBitmap(n.thumbUrl, false);
                    }
                }
            }
        }

        // Set last so the shown notification refers to the activity's target.
        n.setTargetId(act.getTargetId());
        return n;
    }

    // loads the image as a bitmap of at most 280x280 px
    private Bitmap loadBitmap(String thumbUrl, boolean useFullImage) {
        // An empty URL returns null without starting Glide.
        if (EmptyUtils.isEmptyString(thumbUrl)) {
            return null;
        }

        try {
            // bitmap.get() blocks until Glide finishes, so this must run off the main thread.
            RequestBuilder<Bitmap> request = Glide.with(this)
                    .asBitmap()
                    .load(thumbUrl)
                    .apply(ImageLoader.DEFAULT_OPTIONS);

            if (useFullImage) {
                // Without centerInside the bitmap is shaped only by ImageLoader.DEFAULT_OPTIONS.
                request = request.centerInside();
            }
            FutureTarget<Bitmap> bitmap = request
                    .submit(280, 280);

            return bitmap.get();
        } catch (Throwable t) {
            // Any load failure is logged and null returned, so the notification is simply shown
            // without that image.
            t.printStackTrace();
        }

        return null;
    }


    // loads the image into a cached file and returns a content Uri for it
    private Uri loadImageUri(String thumbUrl) {
        if (EmptyUtils.isEmptyString(thumbUrl)) {
            return null;
        }

        try {
            // asFile yields Glide's cached copy of the download, which FileProvider then exposes
            // under the app's provider authority.
            RequestBuilder<File> request = Glide.with(this)
                    .asFile()
                    .load(thumbUrl)
                    .apply(ImageLoader.DEFAULT_OPTIONS);

            FutureTarget<File> file = request.submit(280, 280);
            // getUriForFile throws if the cache file lies outside the provider's configured paths;
            // the catch below turns that into null.
            return FileProvider.getUriForFile(this, AndroidUtils.getProviderAuthority(this), file.get());
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return null;
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        // Checked first, so when notifications are disabled not even the count job is queued.
        if (!notificationManager.areNotificationsEnabled()) {
            return;
        }
        Map<String, String> data = message.getData();
        String category = data.get("category");

        if (isNonVideoConversationInvite(data, category)) {
            return;
        }

        PushNotification push = PushNotification.parse(data, category);
        if (push != null) {
            // May block on network and image loads before anything is shown.
            push = enrichNotification(push);
            if (push == null) {
                // bail out if linked object in PN has been deleted.
                return;
            }
            // A legacy push with an empty title falls back to the app name.
            if (push.type == NotificationType.legacy && EmptyUtils.isEmptyString(push.title)) {
                push.title = getString(R.string.app_name);
            }

            // The config supplies the activities for taps, the receiver for notification actions,
            // the channel from the push, the language, and the icon, color and text resources.
            NotificationHelper.show(
                    this,
                    push,
                    notificationManager,
                    NotificationGrouper.createConfig(
                            this,
                            MainActivity.class,
                            WOYMDetailActivity.class,
                            ChatActivity.class,
                            VideoChat.class,
                            NotificationActionsBroadcast.class,
                            push.channelId(),
                            R.string.app_name,
                            LocaleHelper.getLanguage2(),
                            R.string.notification_default_text,
                            R.drawable.ic_notification,
                            R.mipmap.ic_launcher,
                            R.color.refresh_progress_1
                    )
            );
        }

        // Reached even when parse returned null, so the count refreshes for every message that
        // passes the early checks.
        if (null == jobManager) {
            AdapterBinder.injectService(this);
        }
        jobManager.addJob(new NotificationsCountJob());
    }


    @Override
    public void onNewToken(String s) {
        // The token string is not stored here; the scheduled RegisterDeviceForPNsJob sends
        // registration using its own providers.
        PreferenceStore settings = new PreferenceStore(this);
        // The profile flavor requires a logged-in user, the other flavor an authenticated one.
        // Neither registers while a POI selection is being forced.
        if (BoolConstants.PROFILE_FLAVOR) {
            if (settings.isLoggedIn() && !settings.hasForceSelectPoi()) {
                RegisterDeviceForPNsJob.scheduleRegistration(this, true);
            }
        } else {
            if (settings.isAuthenticated() && !settings.hasForceSelectPoi()) {
                RegisterDeviceForPNsJob.scheduleRegistration(this, true);
            }
        }
    }
}
