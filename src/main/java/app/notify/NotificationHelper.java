/*
 * Builds, posts, cancels and routes the app's push notifications on Android. Incoming pushes are
 * handed to a shared NotificationGrouper, which posts them; the dismiss helpers keep that grouper
 * in step with the system tray, and cancel id 200 once the grouper reports empty. Notification
 * taps and action buttons come back as Intents: parseNotificationIntent turns broadcast actions
 * into a NotificationSpec, and handleNotificationIntent picks the Activity to start. Channel
 * helpers create the channels that the builders post to, such as CHANNEL_PROGRESS for
 * showProgressNotification.
 */
package app.notify;

import de.lorletec.R;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.RemoteInput;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.BaseBundle;
import android.os.Build;
import android.os.SystemClock;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.Locale;

import app.notification.NotificationAction;
import app.notification.NotificationGroup;
import app.notification.NotificationSpec;
import app.notification.NotificationStyle;
import app.notification.PushNotification;
import app.util.EmptyUtils;

public class NotificationHelper {

    /**
     * Resolves the Activity class by reflection. If the class cannot be loaded, it only prints the
     * stack trace and starts nothing.
     */
    private static void startActivityByName(Activity activity,
                                            String activityClassName,
                                            PushNotification pushNotification,
                                            int requestCode) {
        try {
            Class<?> targetType = Class.forName(activityClassName);
            startActivityWithTarget(activity, targetType, pushNotification, requestCode);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    private static void postReplyNotification(Context context, String replyText, int channelId) {
        // Reply appending runs only on API 28 and above; older devices get no visible update for a
        // sent reply.
        if (Build.VERSION.SDK_INT < 28) return;
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        NotificationGrouper instance = NotificationGrouper.getInstance();
        if (instance != null) {
            instance.appendToNotification(replyText, notificationManager, context, channelId);
        }
    }

    /**
     * Adds the push to the app's notification groups and posts them.
     */
    public static void show(Context context, PushNotification push, NotificationManagerCompat manager, NotificationGrouper grouper) {
        // Runs the same add-then-post chain as dispatchNotificationAction, but without any null
        // handling, so both manager and grouper must be non-null.
        grouper.add(push).postAll(manager, context);
    }

    public static void cancelNotification(Context context, int i) {
        // A null context is ignored rather than throwing, so this can be called after the caller's
        // context is gone.
        if (context == null) return;
        NotificationManagerCompat.from(context).cancel(i);
    }

    /**
     * Turns a notification action Intent into a NotificationSpec for the caller to act on,
     * dismissing the related notification on the way. It returns null for a null Intent, an empty
     * or unknown action, a reply without text, and the two notifications_* actions.
     */
    public static NotificationSpec parseNotificationIntent(Context context, Intent intent) {
        if (intent == null) return null;

        String action = intent.getAction();
        // Intents without EXTRA_ID fall back to 200, the same id that the dismiss helpers cancel
        // once the grouper is empty.
        int intExtra = intent.getIntExtra("EXTRA_ID", 200);

        if (EmptyUtils.isEmptyString(action)) return null;

        NotificationAction notificationAction;
        try {
            // valueOf throws for any string that is not an exact enum constant name, and the catch
            // turns that into a null result.
            notificationAction = NotificationAction.valueOf(action);
        } catch (Throwable e) {
            return null;
        }

        switch (notificationAction) {
            case chat_reply:
                // The reply text is found only in the RemoteInput results bundle, under
                // EXTRA_REPLY_TEXT, and not in the plain Intent extras.
                BaseBundle remoteInput = RemoteInput.getResultsFromIntent(intent);
                if (remoteInput != null) {
                    String replyText = remoteInput.getString("EXTRA_REPLY_TEXT");
                    String targetId = intent.getStringExtra("EXTRA_TARGET_ID");
                    NotificationStyle style = (NotificationStyle) intent.getSerializableExtra("EXTRA_REPLY_TYPE");
                    // A spec is returned only for non-empty reply text. A missing bundle or empty
                    // text falls through, dismisses the notification and returns null.
                    if (!EmptyUtils.isEmptyString(replyText)) {
                        postReplyNotification(context, replyText, intExtra);
                        return new NotificationSpec(replyText, style, targetId, intExtra);
                    }
                }
                dismissNotification(context, intExtra);
                return null;
            case accept:
            case decline:
                // The type is read before the dismissal, but neither step depends on the other.
                NotificationStyle type = (NotificationStyle) intent.getSerializableExtra("EXTRA_TYPE");
                dismissNotification(context, intExtra);
                String targetId0 = intent.getStringExtra("EXTRA_TARGET_ID");
                return new NotificationSpec(type, targetId0, notificationAction);
            case checkout_stay:
            case checkout_leave:
                dismissNotification(context, intExtra);
                String targetId1 = intent.getStringExtra("EXTRA_TARGET_ID");
                // Both checkout actions report the fixed checkout style and carry the action
                // itself, so the caller can tell stay from leave.
                return new NotificationSpec(NotificationStyle.checkout, targetId1, notificationAction);
            case notifications_delete:
                dismissNotification(context, intExtra);
                // The two notifications_* actions differ only in which dismiss helper they call,
                // and both end at the null return below.
                break;
            case notifications_dismiss:
                dismissNotificationById(context, intExtra);
                break;
        }
        return null;
    }

    /**
     * Routes a tap on a notification to the right screen. It first cancels the group's
     * notification (or id 200 when no group was sent), then picks a target from the action. Any
     * action not matched explicitly opens chatProfileConversationClass.
     */
    public static void handleNotificationIntent(Activity activity, Intent intent,
                                                Class<?> chatClass,
                                                Class<?> nextTaskContainerClass,
                                                Class<?> mainActivityClass,
                                                Class<?> videoChatClass,
                                                Class<?> routineDetailClass,
                                                Class<?> conversationClass,
                                                Class<?> chatProfileConversationClass,
                                                Class<?> waitingListClass,
                                                NotificationListener listener) {

        boolean hasAction = intent.hasExtra("EXTRA_NOTIFICATION_ACTION");
        // Without an action extra, or with a null one, the user is sent to the main screen and
        // notification 200 is cleared.
        if (!hasAction) {
            dismissNotification(activity, 200);
            startActivityNoExtras(activity, mainActivityClass);
            return;
        }

        NotificationAction action = (NotificationAction) intent.getSerializableExtra("EXTRA_NOTIFICATION_ACTION");
        if (action == null) {
            dismissNotification(activity, 200);
            startActivityNoExtras(activity, mainActivityClass);
            return;
        }

        NotificationGroup notif = intent.getParcelableExtra("EXTRA_NOTIFICATION");
        // This runs before routing, so a null group still clears notification 200.
        cancelNotificationFor(activity, notif);

        // open_chat is checked before the null-group test because it needs no group. Every branch
        // after that test reads notif, so keep the null check ahead of them.
        if (action == NotificationAction.open_chat) {
            Intent chatIntent = new Intent(activity, chatClass);
            chatIntent.putExtra("EXTRA_NEXT_TASK", nextTaskContainerClass);
            activity.startActivityForResult(chatIntent, 235);
        } else if (action == NotificationAction.open_notifications || notif == null) {
            startActivityNoExtras(activity, mainActivityClass);
        } else if (action == NotificationAction.open_waiting_list) {
            startWaitingListActivity(activity, waitingListClass, notif);
        } else if (action == NotificationAction.open_text) {
            showMessageDialog(activity, notif, mainActivityClass, listener);
        } else if (action == NotificationAction.checkout_dialog) {
            listener.onGroupUpdated(notif);
        } else if (action == NotificationAction.open_video_chat) {
            // Request code 0 makes startActivityWithExtra use plain startActivity. 226 and 244
            // below ask for a result.
            startActivityWithExtra(activity, videoChatClass, "EXTRA_TARGET_ID", notif.groupTargetId, 0);
        } else if (action == NotificationAction.open_routine) {
            startActivityWithTarget(activity, routineDetailClass, notif.notifications.get(0), 0);
        } else if (action == NotificationAction.open_routine_category) {
            startActivityByName(activity, "de.lorletec.ui.routine.RoutineCategoryDetailActivity", notif.notifications.get(0), 0);
        } else if (action == NotificationAction.open_conversation || action == NotificationAction.open_chat_profile) {
            startActivityWithExtra(activity, conversationClass, "EXTRA_TARGET_ID", notif.groupTargetId, 226);
        } else {
            startActivityWithExtra(activity, chatProfileConversationClass, "EXTRA_TARGET_ID", notif.groupTargetId, 244);
        }
    }

    /**
     * On API 26 and above, creates the app's fixed set of channels. When z is true and
     * CHANNEL_PN_GENERAL already exists, it returns at once. Otherwise each createChannel call
     * still skips any id that already exists, so a repeated call only re-checks.
     */
    public static void createNotificationChannels(Context context, boolean z) {
        if (Build.VERSION.SDK_INT < 26) return;

        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (z && manager.getNotificationChannel("CHANNEL_PN_GENERAL") != null) return;

        // CHANNEL_PN_CHAT, FEED, DEEP_LINKS and GENERAL all pass false, so they get importance 3,
        // badges, vibration and lights. CHANNEL_PROGRESS passes true.
        createSimpleChannel(manager, "CHANNEL_PN_CHAT",
                context.getString(R.string.chatChannelName),
                false);

        createChannel(manager, "CHANNEL_PN_FEED",
                context.getString(R.string.feedChannelName), null, false, null);

        createChannel(manager, "CHANNEL_PN_DEEP_LINKS",
                context.getString(R.string.deepLinksChannelName), null, false, null);

        createChannel(manager, "CHANNEL_PN_GENERAL",
                context.getString(R.string.generalChannelName), null, false, null);

        createChannel(manager, "CHANNEL_PROGRESS",
                context.getString(R.string.progressChannelName), null, true, null);
    }

    public static void createChannelIfMissing(Context context, String channelId, String channelName, boolean highImportance) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (manager.getNotificationChannel(channelId) == null) {
            createChannel(manager, channelId, channelName, null, highImportance, null);
        }
    }

    /**
     * Creates a channel only if none with this id exists. An existing channel is left as it is, so
     * a changed name or setting does not reach a channel that is already there.
     */
    public static void createChannel(NotificationManagerCompat manager,
                                     String channelId,
                                     String channelName,
                                     String description,
                                     boolean highImportance,
                                     String group) {
        if (manager.getNotificationChannel(channelId) != null) return;

        // 2 = low importance, 3 = default importance
        int importance = highImportance ? 2 : 3;

        NotificationChannelCompat.Builder builder = new NotificationChannelCompat.Builder(channelId, importance)
                .setName(channelName)
                .setDescription(description)
                .setGroup(group)
                .setShowBadge(!highImportance);

        if (highImportance) {
            // Passing a null sound and null attributes removes the channel's sound.
            builder.setSound(null, null);
        } else {
            builder.setVibrationEnabled(true).setLightsEnabled(true);
        }

        manager.createNotificationChannel(builder.build());
    }

    public static void createSimpleChannel(NotificationManagerCompat manager, String channelId, String channelName, boolean highImportance) {
        createChannel(manager, channelId, channelName, null, highImportance, null);
    }

    public static void createProgressChannel(Context context) {
        if (Build.VERSION.SDK_INT < 26) return;

        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (manager.getNotificationChannel("CHANNEL_PROGRESS") != null) return;

        createChannel(manager, "CHANNEL_PROGRESS",
                context.getString(R.string.progressChannelName),
                null, true, null);
    }

    /**
     * Without a grouper, only id i is cancelled. With one, removal of i is left to
     * grouper.dismiss, and 200 is cancelled once the grouper has no entries left.
     */
    public static void dismissNotification(Context context, int i) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        NotificationGrouper grouper = NotificationGrouper.getInstance();

        if (grouper == null) {
            manager.cancel(i);
            return;
        }

        grouper.dismiss(context, manager, i);

        if (grouper.isEmpty()) {
            // Id 200 is cleared only after the grouper's last entry is gone, so it outlives the
            // individual dismissals.
            manager.cancel(200);
        }
    }

    /**
     * A null group maps to id 200, so the fallback still clears something.
     */
    public static void cancelNotificationFor(Context context, NotificationGroup group) {
        if (group == null) {
            dismissNotification(context, 200);
        } else {
            dismissNotification(context, group.groupId);
        }
    }

    /**
     * Unlike dismissNotification, having no grouper here cancels every notification from the app,
     * not just id i.
     */
    public static void dismissNotificationById(Context context, int i) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        NotificationGrouper grouper = NotificationGrouper.getInstance();
        if (grouper != null) {
            dismissWithManager(context, grouper, manager, i);
        } else {
            manager.cancelAll();
        }
    }

    private static void dismissWithManager(Context context,
                                           NotificationGrouper grouper,
                                           NotificationManagerCompat manager,
                                           int id) {
        // The id is cancelled directly before grouper.dismiss, so it leaves the tray whatever the
        // grouper does with it.
        manager.cancel(id);
        grouper.dismiss(context, manager, id);
        if (grouper.isEmpty()) {
            manager.cancel(200);
        }
    }

    public static void dismissNotificationDelayed(Context context, int i) {
        if (Build.VERSION.SDK_INT >= 28) {
            // On API 28 and above this blocks the calling thread for 500 ms before dismissing, so
            // it should not be called on the main thread.
            SystemClock.sleep(500L);
        }
        dismissNotificationById(context, i);
    }

    public static void clearAllNotifications(Context context) {
        NotificationGrouper grouper = NotificationGrouper.getInstance();
        if (grouper != null) {
            // Clears the grouper's entries as well as the tray, so the grouper holds nothing for
            // notifications that are gone.
            grouper.clear();
        }
        NotificationManagerCompat.from(context).cancelAll();
    }

    public static Bitmap loadLargeIcon(Context context, int drawableId) {
        // A bitmap is decoded only on API 21 and below. Newer devices get null, which sets no
        // large icon.
        if (Build.VERSION.SDK_INT <= 21) {
            return BitmapFactory.decodeResource(context.getResources(), drawableId);
        }
        return null;
    }

    private static void onDialogOptionClicked(PushNotification notif,
                                              Activity activity,
                                              Class<?> mainActivityClass,
                                              NotificationListener listener,
                                              DialogInterface dialog,
                                              int which) {
        // Only deep_link and stream types react to the OK button. Other types just close the
        // dialog.
        switch (notif.type) {
            case deep_link:
                listener.onMessageAdded(notif);
                break;
            case stream:
                startActivityNoExtras(activity, mainActivityClass);
                break;
        }
    }

    private static void startActivityNoExtras(Activity activity, Class<?> targetClass) {
        Intent intent = new Intent(activity, targetClass);
        // Request code 235 is also used for the open_chat start above.
        activity.startActivityForResult(intent, 235);
    }

    private static void startWaitingListActivity(Activity activity, Class<?> targetClass, NotificationGroup group) {
        Intent intent = new Intent(activity, targetClass);
        intent.putExtra("EXTRA_TARGET_ID", group.groupTargetId);
        intent.putExtra("EXTRA_ACTION", NotificationAction.open_waiting_list);
        activity.startActivity(intent);
    }

    private static void showMessageDialog(Activity activity, NotificationGroup group,
                                          Class<?> mainActivityClass, NotificationListener listener) {
        // Shows the first notification of the group. An empty group or an empty body shows no
        // dialog at all.
        if (EmptyUtils.isEmptyCollection(group.notifications)) {
            return;
        }
        PushNotification notif = group.notifications.get(0);
        if (EmptyUtils.isEmptyString(notif.body)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(notif.title)
                .setPositiveButton("ok", (dlg, which) -> onDialogOptionClicked(notif, activity, mainActivityClass, listener, dlg, which))
                .setMessage(notif.body)
                .create()
                .show();
    }

    /**
     * Posts only when the user has notifications enabled for the app and POST_NOTIFICATIONS is
     * granted (0 is PERMISSION_GRANTED). Otherwise the notification is dropped silently.
     */
    public static void notifyIfPermitted(Context context, int i, Notification notification) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (!manager.areNotificationsEnabled()) {
            return;
        }
        if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
            return;
        }
        manager.notify(i, notification);
    }

    public static void dispatchNotificationAction(Context context,
                                                  PushNotification pushNotification,
                                                  NotificationManagerCompat manager,
                                                  NotificationGrouper grouper) {
        // The enabled check runs only when the manager is built here. A manager passed in by the
        // caller is used without it.
        if (manager == null) {
            manager = NotificationManagerCompat.from(context);
            if (!manager.areNotificationsEnabled()) return;
        }
        if (grouper == null) {
            grouper = NotificationGrouper.getInstance();
        }
        // With no grouper passed in and no shared instance, the push is dropped.
        if (grouper == null) return;

        grouper.add(pushNotification).postAll(manager, context);
    }

    public static void showProgressNotification(Context context,
                                                String title,
                                                String text,
                                                NotificationCompat.Action action,
                                                long current,
                                                long total,
                                                boolean indeterminate,
                                                int notifId,
                                                int smallIcon,
                                                int largeIcon) {
        // Posts to CHANNEL_PROGRESS, which must already exist on API 26 and above (see
        // createProgressChannel). The same notifId updates one notification in place, and
        // setOnlyAlertOnce keeps those updates from alerting again.
        if (context == null) return;

        NotificationManagerCompat manager = NotificationManagerCompat.from(context);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "CHANNEL_PROGRESS")
                .setOnlyAlertOnce(true)
                .setSmallIcon(smallIcon)
                .setLargeIcon(loadLargeIcon(context, largeIcon))
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text));

        // An indeterminate bar wins over the numbers. With total 0 or less and no indeterminate
        // flag, no bar is shown and the big-text style stays.
        if (indeterminate) {
            builder.setProgress(0, 0, true);
        } else if (total > 0L) {
            // The big-text style is dropped so the progress bar and the percentage text are what
            // show.
            builder.setStyle(null);

            // progress is shown on a 0..1000 scale
            double progress = (double) current / total;
            int scaledMax = 1000;
            // For example, current 512000 and total 1024000 give progress 0.5 and a bar at 500 of
            // 1000. The text reads "50% (500 KB)", since 512000 / 1024 = 500.
            int scaledCurrent = (int) Math.round(progress * scaledMax);

            builder.setProgress(scaledMax, scaledCurrent, false);
            builder.setContentText(String.format(Locale.US, "%d%% (%,d KB)", (int) (progress * 100), current / 1024L));
        }

        if (action != null) {
            builder.addAction(action);
        }

        // Building happens even without permission. Only the post is skipped, with no error to the
        // caller.
        if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
            return;
        }
        manager.notify(notifId, builder.build());
    }

    private static void startActivityWithExtra(Activity activity, Class<?> targetClass,
                                               String key, String value, int requestCode) {
        Intent intent = new Intent(activity, targetClass);
        intent.putExtra(key, value);
        // A request code of 0 or less starts the Activity without asking for a result.
        if (requestCode <= 0) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private static void startActivityWithTarget(Activity activity, Class<?> targetClass,
                                                PushNotification notif, int requestCode) {
        Intent intent = new Intent(activity, targetClass);
        // The whole PushNotification goes under EXTRA_TARGET_ID, whereas startActivityWithExtra
        // puts a String id under the same key.
        intent.putExtra("EXTRA_TARGET_ID", notif);
        if (requestCode <= 0) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
