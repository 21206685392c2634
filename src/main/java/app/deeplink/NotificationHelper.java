package app.deeplink;

import app.config.ActivityLauncher;
import app.notification.NotificationGroup;
import app.notification.NotificationType;
import app.notification.PushNotification;
import app.notify.NotificationListener;
import app.util.AndroidUtils;
import app.util.EmptyUtils;

import api.ApiFactory2;

import org.parceler.Parcels;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import de.lorletec.ui.MainActivity;
import de.lorletec.ui.messages.ChatActivity;
import de.lorletec.ui.messages.ConversationListFragment;
import de.lorletec.ui.messages.VideoChat;
import de.lorletec.ui.notifications.NotificationsActivity;
import de.lorletec.ui.routine.RoutinePostDetailActivity;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.ui.woym.WOYMDetailActivity;

/**
 * Helper for Notifications with simple layout and intent
 */
@Deprecated
public class NotificationHelper {

    /**
     * Only the first notification of the group is shown, and only if it has a body. Either button
     * enqueues a POI checkout for targetId and itemId, with false on positive and true on
     * negative.
     */
    private static void showNotificationDialog(final Activity activity, NotificationGroup data) {
        if (EmptyUtils.isEmptyCollection(data.notifications)) {
            return;
        }

        final PushNotification pn = data.notifications.get(0);
        if (EmptyUtils.isEmptyString(pn.body)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(pn.title)
                .setPositiveButton(2131953000, (dialog, which) -> onPositiveClick(activity, pn, dialog, which))
                .setNegativeButton(2131953924, (dialog, which) -> onNegativeClick(activity, pn, dialog, which))
                .setMessage(pn.body)
                .create().show();
    }

    /**
     * handles a notification intent, e.g. one created by
     * {@link #showBeaconNotification(Context, String, boolean, boolean)}
     *
     * @param activity valid activity which is used for further navigation towards activities or modal dialog
     * @param intent   received intent
     * @return true if intent was from type notification
     */
    public static boolean handleNotificationIntent(final Activity activity, Intent intent) {
        // Returns true whenever a type other than -1 is present, even when nothing is shown. -1 is
        // the read default, so a stored -1 counts as no notification.
        if (intent != null && intent.hasExtra("EXTRA_NOTIFICATION_TYPE")) {
            int type = intent.getIntExtra("EXTRA_NOTIFICATION_TYPE", -1);
            if (type == -1) {
                return false;
            }
            switch (type) {
                case 100:
                    // With no payload, type 100 opens the notification list.
                    if (!intent.hasExtra("EXTRA_NOTIFICATION")) {
                        NotificationsActivity.start(activity);
                    } else {
                        PushNotification pn = Parcels.unwrap(intent.getParcelableExtra("EXTRA_NOTIFICATION"));
                        // A missing payload or type shows nothing but still returns true.
                        if (pn != null && pn.type != null) {
                            // does not trigger deep link first - has only few possible targets and simple to handle here
                            switch (pn.type) {
                                case stream:
                                    WOYMDetailActivity.openById(activity, pn.targetId);
                                    break;

                                default:
                                    if (!EmptyUtils.isEmptyString(pn.body)) {
                                        new AlertDialog.Builder(activity)
                                                .setTitle(pn.title)
                                                .setPositiveButton("ok", (dialog, which) -> onNotificationDialogClick(pn, activity, dialog, which))
                                                .setMessage(pn.body)
                                                .create().show();
                                    }
                                    break;
                            }
                        }
                    }
                    break;
                case 104:
                    // Type 104 goes to the shared helper. Group updates show the dialog, and
                    // single messages go through the default deep link handler, which may be null.
                    app.notify.NotificationHelper.handleNotificationIntent(activity, intent, MainActivity.class, ConversationListFragment.class, NotificationsActivity.class, VideoChat.class, RoutinePostDetailActivity.class, ChatActivity.class, WOYMDetailActivity.class, WebViewActivity.class, new NotificationListener() {
                        @Override
                        public void onGroupUpdated(NotificationGroup notificationGroup) {
                            showNotificationDialog(activity, notificationGroup);
                        }

                        @Override
                        public void onMessageAdded(PushNotification pn) {
                            DeepLinkHandler deepLinkHandler = ActivityLauncher.createDefaultHandler();
                            if (deepLinkHandler != null) {
                                deepLinkHandler.handleDeepLink(activity, pn);
                            }
                        }
                    });
                    break;
                default:
                    // Every other type, including the 102 set by showBeaconNotification, is
                    // handled by ActivityLauncher.
                    ActivityLauncher.handleNotificationIntent(intent, activity, type);
                    break;
            }
            return true;
        }
        return false;
    }

    private static void onNotificationDialogClick(PushNotification pn, Activity activity, DialogInterface dialog, int which) {
        // Only reached from the default dialog branch, where pn.type is non-null.
        switch (pn.type) {
            case message:
                ChatActivity.startWithTarget(activity, pn.targetId);
                break;
            case stream:
                NotificationsActivity.start(activity);
                break;
            default:
                break;
        }
    }

    private static void onNegativeClick(final Activity activity, final PushNotification pn, DialogInterface dialog, int which) {
        ApiFactory2.enqueuePoiCheckout(activity, true, pn.targetId, pn.itemId);
    }

    private static void onPositiveClick(final Activity activity, final PushNotification pn, DialogInterface dialog, int which) {
        ApiFactory2.enqueuePoiCheckout(activity, false, pn.targetId, pn.itemId);
    }

    /**
     * show notification with preset icons
     *
     * @param context         - any context
     * @param title           - message title
     * @param body            - message body
     * @param progress        - message progress
     * @param max             - message max progress
     * @param requestCode     - request code for intent
     *                        should be reused for same intents
     */
    public static void showNotification(Context context, String title, String body, long progress, long max, int requestCode) {
        // No action and not ongoing.
        showNotificationFull(context, title, body, null, progress, max, false, requestCode);
    }


    /**
     * Highly configurable method for showing notification
     *
     * @param context         - any context
     * @param title           - message title
     * @param body            - message body
     * @param action          - optional notification action
     * @param progress        - message progress
     * @param max             - message max progress
     * @param onGoing         - notification is ongoing
     * @param requestCode     - request code for intent
     *                        should be reused for same intents
     */
    public static void showNotificationFull(Context context, String title, String body, NotificationCompat.Action action,
                                            long progress, long max, boolean onGoing, int requestCode) {
        app.notify.NotificationHelper.showProgressNotification(context, title, body, action, progress, max, onGoing, requestCode, 2131230859, 2131755009);
    }

    /**
     * Simple method for showing notification without progress
     *
     * @param context  any context
     * @param title    message title
     * @param body     message body
     * @param action   - optional notification action
     * @param onGoing  notification is ongoing
     * @param intentId intent id
     */
    public static void showNotificationSimple(Context context, String title, String body,
                                              NotificationCompat.Action action, boolean onGoing, int intentId) {
        // Progress and max are both 0.
        showNotificationFull(context, title, body, action, 0, 0, onGoing, intentId);
    }

    /**
     * shows local message used by Notification Builder of target OS
     *
     * @param context     any context
     * @param body        the text to be displayed in notification body
     * @param shopFlag    true for showing it as shop hint
     * @param workoutFlag true for showing it as workout hint
     */
    public static void showBeaconNotification(Context context, String body, boolean shopFlag, boolean workoutFlag) {
        // Shop and workout hints share notification id 102, so each one replaces the other. The id
        // also becomes EXTRA_NOTIFICATION_TYPE below.
        PushNotification pn = new PushNotification(context.getString(2131951760), body);
        if (shopFlag) {
            pn.type = NotificationType.kontaktio_shop;
            pn.notificationId = 102;
        } else if (workoutFlag) {
            pn.type = NotificationType.kontaktio_workout;
            pn.notificationId = 102;
        } else {
            pn.type = NotificationType.kontaktio_info;
        }

        NotificationManagerCompat compat = NotificationManagerCompat.from(context);
        if (!compat.areNotificationsEnabled()) {
            return;
        }
        // opens MainActivity on click
        Intent notifyIntent = new Intent(context, MainActivity.class)
                .putExtra("EXTRA_NOTIFICATION_TYPE", pn.notificationId)
                .putExtra("EXTRA_NOTIFICATION", Parcels.wrap(pn))
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 with FLAG_CANCEL_CURRENT cancels the earlier pending intent, so only the
        // latest beacon extras are delivered.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, pn.channelId())
                .setSmallIcon(2131230859)
                .setTicker(pn.title)
                .setContentTitle(pn.title)
                .setLargeIcon(app.notify.NotificationHelper.loadLargeIcon(context, 2131755009))
                .setColor(ContextCompat.getColor(context, 2131100540))
                .setAutoCancel(true)
                .setDefaults(1)
                .setContentIntent(PendingIntent.getActivity(context, 0, notifyIntent, AndroidUtils.addLayoutFlags(PendingIntent.FLAG_CANCEL_CURRENT)));

        // if we have body text set it to content and expanded style
        if (!EmptyUtils.isEmptyString(pn.body)) {
            mBuilder.setContentText(pn.body);
            mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(pn.body));
        }
        // Without POST_NOTIFICATIONS the built notification is dropped silently.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
            return;
        compat.notify(pn.notificationId, mBuilder.build());
    }
}
