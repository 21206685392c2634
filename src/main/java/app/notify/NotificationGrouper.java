/*
 * Collects incoming push notifications into groups matched by notification id and posts them
 * through one shared NotificationCompat builder. It posts one system notification per group and,
 * when more than one group exists, a summary under id 200. Callers get the single instance through
 * createConfig, feed items with add, then call postAll. add updates the running count and the
 * newest title, body and timestamp that the summary uses. Content, style and buttons for each
 * group are chosen by its NotificationStyle and by the Android version, with older releases
 * getting inbox, big-text or plain-text layouts. dismiss and clear shrink the collected state, and
 * dismiss reposts the summary from the items that remain.
 */
package app.notify;

import de.lorletec.R;
import app.locale.LocaleHelper;
import app.notification.NotificationAction;
import app.notification.NotificationGroup;
import app.notification.NotificationStyle;
import app.notification.PushNotification;
import app.util.AndroidUtils;
import app.util.CollectionUtils;
import app.util.EmptyUtils;
import app.util.StringUtils;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.SpannableStringBuilder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.Person;
import androidx.core.app.RemoteInput;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 消息分组显示
 */
public class NotificationGrouper {
    /**
     * Activity and receiver classes used as targets of content, action and reply intents; every
     * broadcast built here goes to receiverClass.
     */
    private Class<?> mainActivity;
    private Class<?> replyActivity;
    private Class<?> videoChatActivity;
    private Class<?> conversationActivity;
    private Class<?> receiverClass;

    /**
     * Ticker and fallback title, read through the plain Context rather than the user-localized
     * resources.
     */
    private String defaultTitle;

    /**
     * Name of the Person that messaging styles use as the app's own user, resolved once from the
     * localized resources in the constructor.
     */
    private String summaryText;

    /**
     * Singleton set by the first createConfig call; getInstance returns null before that call.
     */
    private static NotificationGrouper instance;
    /**
     * Sum of getCount over all groups, rebuilt by recount; it drives the "N messages" summary
     * line.
     */
    private int totalCount;

    @Deprecated
    private String bigTextCached;
    @Deprecated
    private String inboxCachedText;
    @Deprecated
    private String singleMessageText;
    @Deprecated
    private String singleCachedText;
    @Deprecated
    private String newMessagesText;
    @Deprecated
    private String replyLabel;
    @Deprecated
    private String chatTextCache;
    @Deprecated
    private String declineText;
    @Deprecated
    private String allowText;
    @Deprecated
    private String openText;
    @Deprecated
    private String videoText;
    @Deprecated
    private String videoChatText;
    @Deprecated
    private String checkoutText;
    @Deprecated
    private String leaveText;
    @Deprecated
    private String stayText;

    /**
     * Resources localized for the userId given to the constructor; the count words and button
     * labels are read from here.
     */
    private Resources resources;
    /**
     * One builder shared by every post, so each post path must overwrite or reset any field a
     * previous post may have set, such as custom views, category, actions and group flags.
     */
    private NotificationCompat.Builder builder;
    /**
     * Person named summaryText, built on first use by getMessagingStyle and reused after that.
     */
    private Person cachedStyle;
    /**
     * Groups in insertion order; the list stays null until the first add creates it in
     * findOrCreateGroup. Being copy-on-write, each loop iterates over a snapshot even while groups
     * are added or removed.
     */
    private CopyOnWriteArrayList<NotificationGroup> notifications;
    /**
     * Title, body and timestamp of the newest item, set by add and recomputed by dismiss; the
     * pre-N summary reads them.
     */
    private String latestTitle;
    private String latestText;

    private long latestTimestamp;

    /**
     * Fallback lookup that getCachedString consults for ids outside its fixed list.
     */
    private HashMap<Integer, String> stringCache;

    /**
     * Stores the target classes, resolves strings and preconfigures the shared builder with
     * ticker, icons and accent color, which later posts keep unless they overwrite them.
     */
    public NotificationGrouper(Context context, String channelId, final Class<?> mainActivity, Class<?> replyActivity, Class<?> conversationActivity, Class<?> videoChatActivity, Class<?> receiverClass,
                               int contentTitle, final String userId, int summaryText, int smallIcon, int androidLogo, int color) {
        this.mainActivity = mainActivity;
        this.replyActivity = replyActivity;
        this.conversationActivity = conversationActivity;
        this.videoChatActivity = videoChatActivity;
        this.receiverClass = receiverClass;

        defaultTitle = context.getString(contentTitle);
        resources = LocaleHelper.getLocalizedResources(userId, context);

        stringCache = new HashMap<>();

        this.summaryText = resources.getString(summaryText);

        // loadLargeIcon gets no bitmap here, so the large icon is the decoded logo at or below
        // Lollipop and null on later versions.
        builder = new NotificationCompat.Builder(context, channelId)
                .setTicker(defaultTitle)
                .setSmallIcon(smallIcon)
                .setLargeIcon(loadLargeIcon(context, androidLogo, null))
                .setColor(ContextCompat.getColor(context, color));

        // setOnlyAlertOnce makes reposting under an existing id update it without alerting again;
        // the defaults and priority numbers are passed as given.
        builder.setAutoCancel(true)
               .setOnlyAlertOnce(true)
               .setAllowSystemGeneratedContextualActions(false)
               .setDefaults(-1)
               .setPriority(0);
    }

    /**
     * Conversation title for a group's messaging style: the count text, such as "3 " plus the
     * lowercased comments string, but null before Android P or while only one group exists.
     */
    private CharSequence groupSummary(NotificationGroup group) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || notifications.size() <= 1)
            return null;

        return getNotificationText(group);
    }

    public static NotificationGrouper getInstance() {
        return instance;
    }

    /**
     * Builds the instance only on the first call; later calls return it unchanged and ignore all
     * of their arguments.
     */
    public static NotificationGrouper createConfig(Context context, Class<?> mainActivity, Class<?> replyActivity, Class<?> conversationActivity, Class<?> videoChatActivity, Class<?> receiverClass, String channelId, int contentTitle, String userId, int summaryText, int smallIcon, int androidLogo, int color) {
        if (instance == null) {
            instance = new NotificationGrouper(context, channelId, mainActivity, replyActivity, conversationActivity, videoChatActivity, receiverClass, contentTitle, userId, summaryText, smallIcon, androidLogo, color);
        }

        return instance;
    }

    /**
     * Returns icon when it is given; otherwise it decodes the androidLogo resource at or below
     * Lollipop and returns null on later versions.
     */
    private Bitmap loadLargeIcon(Context context, int androidLogo, Bitmap icon) {
        if (icon != null) {
            return icon;
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP)
            return null;

        return BitmapFactory.decodeResource(context.getResources(), androidLogo);
    }

    /**
     * Broadcast to receiverClass that carries the id as EXTRA_ID and uses the id as request code.
     * Intents with different actions are not equal, so the delete and dismiss intents for the same
     * id stay separate PendingIntents; FLAG_UPDATE_CURRENT refreshes the extras of an equal one.
     */
    private PendingIntent createBroadcast(Context context, final String action, int notificationId, boolean mutable) {
        return PendingIntent.getBroadcast(context, notificationId, new Intent(context, receiverClass).setAction(action).putExtra("EXTRA_ID", notificationId), AndroidUtils.addLayoutFlags(PendingIntent.FLAG_UPDATE_CURRENT, mutable));
    }

    /**
     * Stores each id in the fixed list in its own field on first use, and every later call for
     * that id returns the stored value whatever lowerCase it passes. For example, messages is
     * first read with lowerCase true and stays lowercase for all callers.
     */
    private String getCachedString(int id, boolean lowerCase) {
        String text;

        if (id == R.string.message_one) {
            return singleMessageText = singleMessageText == null ? (lowerCase ? resources.getString(id).toLowerCase() : resources.getString(id)) : singleMessageText;
        } else if (id == R.string.accept) {
            return allowText = allowText == null ? lowerCase ? resources.getString(id).toLowerCase() : resources.getString(id) : allowText;
        } else if (id == R.string.video_chat) {
            return openText = openText == null ? lowerCase ? resources.getString(id).toLowerCase() : resources.getString(id) : openText;
        } else if (id == R.string.decline) {
            return declineText = declineText == null ? lowerCase ? resources.getString(id).toLowerCase() : resources.getString(id) : declineText;
        } else if (id == R.string.messages) {
            return newMessagesText = newMessagesText == null ? lowerCase ? resources.getString(id).toLowerCase() : resources.getString(id) : newMessagesText;
        } else if (id == R.string.reply) {
            return replyLabel = replyLabel == null ? lowerCase ? resources.getString(id).toLowerCase() : resources.getString(id) : replyLabel;
        } else if (id == R.string.dismiss) {
            return chatTextCache = chatTextCache == null ? lowerCase ? resources.getString(id).toLowerCase() : resources.getString(id) : chatTextCache;
        } else if (id == R.string.comment_one) {
            return videoText = videoText == null ? lowerCase ? resources.getString(id).toLowerCase() : resources.getString(id) : videoText;
        } else if (id == R.string.comments) {
            return videoChatText = videoChatText == null ? lowerCase ? resources.getString(id).toLowerCase() : resources.getString(id) : videoChatText;
        } else if (id == R.string.chat_message_one) {
            return checkoutText = checkoutText == null ? lowerCase ? resources.getString(id).toLowerCase() : resources.getString(id) : checkoutText;
        } else if (id == R.string.chat_messages) {
            return leaveText = leaveText == null ? lowerCase ? resources.getString(id).toLowerCase() : resources.getString(id) : leaveText;
        } else if (id == R.string.like_one) {
            return stayText = stayText == null ? lowerCase ? resources.getString(id).toLowerCase() : resources.getString(id) : stayText;
        } else if (id == R.string.likes) {
            return singleCachedText = singleCachedText == null ? lowerCase ? resources.getString(id).toLowerCase() : resources.getString(id) : singleCachedText;
        } else if (id == R.string.share_one) {
            return bigTextCached = bigTextCached == null ? lowerCase ? resources.getString(id).toLowerCase() : resources.getString(id) : bigTextCached;
        } else if (id == R.string.shares) {
            return inboxCachedText = inboxCachedText == null ? lowerCase ? resources.getString(id).toLowerCase() : resources.getString(id) : inboxCachedText;
        }

        // Ids outside the list come from stringCache when it has an entry, else from resources in
        // the requested casing; the result is not stored.
        text = stringCache.get(id);
        text = text == null ? lowerCase ? resources.getString(id).toLowerCase() : resources.getString(id) : text;

        return text;
    }

    /**
     * The summary gets its own content text, and in getLatestTitle its own title, only before N;
     * from N on both are null.
     */
    private CharSequence getLatestText() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return null;

        return latestText;
    }

    private CharSequence getLatestTitle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return null;

        return latestTitle;
    }

    /**
     * Expanded pre-N summary: the header shows the newest "title: body" and each line lists
     * another item. Any item whose timestamp equals latestTimestamp is skipped, since the header
     * already shows it. For example, items at 5, 9 and 7 with latestTimestamp 9 give lines for 5
     * and 7.
     */
    private NotificationCompat.InboxStyle buildInboxStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return null;
        }

        final NotificationCompat.InboxStyle inbox = new NotificationCompat.InboxStyle()
                .setBigContentTitle(latestTitle + ": " + latestText)
                .setSummaryText(buildSummaryLine());


        // Groups whose item list is null add no lines.
        for (NotificationGroup group : notifications) {
            if (group.notifications == null)
                continue;

            for (PushNotification pushNotification : group.notifications) {
                if (latestTimestamp != pushNotification.timestamp) {
                    inbox.addLine(StringUtils.toDisplayText(pushNotification.title)
                            + (EmptyUtils.isEmptyString(pushNotification.body) ? "" : (": " + pushNotification.body)));
                }
            }
        }



        return inbox;
    }

    /**
     * Total count plus the lowercased word, e.g. totalCount 1 picks message_one and 3 picks
     * messages, giving "3 " followed by that string.
     */
    private CharSequence buildSummaryLine() {
        return totalCount + " " + getCachedString(totalCount == 1 ? R.string.message_one : R.string.messages, true);
    }

    /**
     * Ticker text: the first item's targetTitle only on N and later for a general group with
     * exactly one item; otherwise defaultTitle, which also covers a null item list.
     */
    private CharSequence getTitle(NotificationGroup group) {
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.N) || (group.notifications == null || group.notifications.size() > 1))
            return defaultTitle;

        if (group.style == NotificationStyle.general)
            return group.notifications.get(0).targetTitle;

        return defaultTitle;
    }

    private Person getMessagingStyle() {
        if (cachedStyle != null)
            return cachedStyle;

        return cachedStyle = new Person.Builder().setName(summaryText).build();
    }

    /**
     * Predicate dismiss uses to find the groups whose id equals the dismissed id.
     */
    private static boolean matchesId(int id, NotificationGroup group) {
        return group.groupId == id;
    }

    /**
     * Posts one group under its groupId. Every content field, style, intent, custom view and group
     * key is set again on the shared builder so nothing carries over from the previous post, and
     * actions are added back after clearActions. The group key is set only when multiple is true,
     * so a lone notification is not bundled.
     */
    private void addNotification(NotificationGroup group, NotificationManagerCompat notificationManager, Context context, boolean multiple) {
        builder.setTicker(getTitle(group))
                .setLargeIcon(group.getLargeIcon())
                .setContentTitle(getContentText(group))
                .setContentText(getSubText(group))
                .setSubText(getLegacyText(group))
                .setStyle(buildNotificationStyle(group))
                .setCategory(group.getCategory())
                .setContentIntent(createContentIntent(context, group, mainActivity))
                .setDeleteIntent(createBroadcast(context, NotificationAction.notifications_delete.name(), group.groupId, false))
                .setGroupSummary(false)
                .setGroup(multiple ? "MESSAGES_GROUP" : null)
                .setCustomContentView(group.buildCompactView(context))
                .setCustomBigContentView(group.buildCustomView(context))
                .clearActions();

        addActions(context, builder, group);

        // Without POST_NOTIFICATIONS the builder is still configured, but nothing is posted and no
        // error is raised.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        notificationManager.notify(group.groupId, builder.build());
    }

    /**
     * Posts the group summary under id 200, the id that createContentIntent and dismiss also treat
     * as the summary. Custom views, category and actions left by the last child post are cleared,
     * and the summary's delete broadcast also carries 200.
     */
    private void postSummary(Context context, NotificationManagerCompat notificationManager) {
        builder.setSubText(buildSummaryLine())
                .setContentTitle(getLatestTitle())
                .setContentText(getLatestText())
                .setStyle(buildInboxStyle())
                .setCustomContentView(null)
                .setCustomBigContentView(null)
                .setGroupSummary(true)
                .setCategory(null)
                .clearActions()
                .setContentIntent(createContentIntent(context, null, mainActivity))
                .setDeleteIntent(createBroadcast(context, NotificationAction.notifications_delete.name(), 200, false))
                .setGroup("MESSAGES_GROUP");

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        notificationManager.notify(200, builder.build());
    }

    private void addActions(Context context, NotificationCompat.Builder builder, NotificationGroup group) {
        final List<NotificationCompat.Action> actions = buildActions(group, context);

        // A null or empty list from buildActions leaves the builder without actions.
        if (EmptyUtils.isEmptyCollection(actions))
            return;

        for (NotificationCompat.Action action : actions) {
            builder.addAction(action);
        }
    }

    /**
     * 是否是聊天消息式分组显示
     */
    private boolean isAllMessage() {
        // True when every item in every group is of type message. Groups with empty lists are
        // skipped, so having no items at all also yields true; the summary's tap intent uses this
        // to choose open_chat.
        for (NotificationGroup group : notifications) {
            if (EmptyUtils.isEmptyCollection(group.notifications)) {
                continue;
            }

            for (PushNotification notification : group.notifications) {
                if (!app.notification.NotificationType.message.equals(notification.type)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Recomputes totalCount from scratch; it becomes zero when the list is null or empty.
     */
    private void recount() {
        totalCount = 0;

        if (notifications == null) {
            return;
        }

        for (NotificationGroup group : notifications) {
            totalCount += group.getCount();
        }
    }

    /**
     * Accept-labelled action that targets nextActivity, or the main activity when nextActivity is
     * null, carrying the group's open action.
     */
    private NotificationCompat.Action createVideoAction(Context context, Class<?> nextActivity, NotificationGroup group) {
        return createActivityAction(context, nextActivity, group.getOpenAction(), R.drawable.accept, R.string.accept, group);
    }

    /**
     * Shared action builder: the label comes from getCachedString in its original case, no UI is
     * shown, generated replies are off, and a RemoteInput is attached only when one is given.
     */
    private NotificationCompat.Action.Builder buildActionBuilder(int icon, int stringPlaceholder, RemoteInput input, PendingIntent pendingIntent) {
        final NotificationCompat.Action.Builder builder = new NotificationCompat.Action.Builder(icon, getCachedString(stringPlaceholder, false), pendingIntent)
                .setShowsUserInterface(false)
                .setAllowGeneratedReplies(false);

        if (input != null)
            builder.addRemoteInput(input);

        return builder;
    }

    /**
     * With no nextActivity the intent comes from AndroidUtils.newClearTopIntent for the main
     * activity; otherwise AndroidUtils.createNextTaskIntent builds it from mainActivity and
     * nextActivity and adds the target id and group id. The request code Objects.hash(action,
     * groupId) stops different actions on the same group from overwriting each other's
     * PendingIntent.
     */
    private NotificationCompat.Action createActivityAction(Context context, Class<?> nextActivity, NotificationAction action, int icon, int stringPlaceholder, NotificationGroup group) {
        final Intent intent = nextActivity == null
                ? AndroidUtils.newClearTopIntent(context, mainActivity)
                    .putExtra("EXTRA_NOTIFICATION_ACTION", action)
                    .putExtra("EXTRA_NOTIFICATION", group)
                .putExtra("EXTRA_NOTIFICATION_TYPE", 104)
                : AndroidUtils.createNextTaskIntent(context, mainActivity, nextActivity, -1)
                    .putExtra("EXTRA_TARGET_ID", group.groupTargetId)
                    .putExtra("EXTRA_NOTIFICATION_ACTION", action)
                    .putExtra("EXTRA_ID", group.groupId)
                    .putExtra("EXTRA_NOTIFICATION", group)
                    .putExtra("EXTRA_NOTIFICATION_TYPE", 104);

        return buildActionBuilder(icon, stringPlaceholder, null, PendingIntent.getActivity(context, Objects.hash(action, group.groupId), intent, AndroidUtils.addLayoutFlags(PendingIntent.FLAG_UPDATE_CURRENT)))
                .build();
    }

    /**
     * Button that broadcasts notifications_dismiss for the id, with the label given and the
     * semantic action value passed as is.
     */
    private NotificationCompat.Action createDismissAction(Context context, int stringResourcePlaceholder, int notificationId) {
        return buildActionBuilder(R.drawable.close, stringResourcePlaceholder, null, createBroadcast(context, NotificationAction.notifications_dismiss.name(), notificationId, false))
                .setSemanticAction(4)
                .build();
    }

    /**
     * Count label chosen by style: for stream_like, count 1 picks like_one and 4 picks likes,
     * giving "4 " plus the lowercased string. For checkout, a single item returns null so no count
     * appears, and styles not listed fall back to message_one or messages.
     */
    private String getNotificationText(NotificationGroup group) {
        final int count = group.getCount();
        final String spacedNumber = count + " ";

        String text;

        switch (group.style) {
            case stream_like:
                text = spacedNumber + getCachedString(count == 1 ? R.string.like_one : R.string.likes, true);
                break;
            case checkout:
                if (count == 1) {
                    return null;
                } else {
                    text = spacedNumber + getCachedString(R.string.messages, true);
                }
                break;
            case stream_comment:
                text = spacedNumber + getCachedString(count == 1 ? R.string.comment_one : R.string.comments, true);
                break;
            case chat:
                text = spacedNumber + getCachedString(count == 1 ? R.string.chat_message_one : R.string.chat_messages, true);
                break;
            case stream_share:
                text = spacedNumber + getCachedString(count == 1 ? R.string.share_one : R.string.shares, true);
                break;
            default:
                text = spacedNumber + getCachedString(count == 1 ? R.string.message_one : R.string.messages, true);
        }

        return text;
    }

    /**
     * @param image 消息是否是图片
     */
    private NotificationCompat.MessagingStyle.Message createMessage(PushNotification notification, CharSequence message, Person userPerson, boolean image) {
        final NotificationCompat.MessagingStyle.Message result = new NotificationCompat.MessagingStyle.Message(
                message,
                notification.getTimestamp(),
                userPerson
        );

        if (image) {
            result.setData("image/*", notification.uri);
        }

        return result;
    }

    /**
     * @param title 要显示的名字
     * @param bitmap 要显示的头像
     */
    private Person buildPerson(CharSequence title, Bitmap bitmap) {
        // The icon is set only on P and later and only for a non-null bitmap; otherwise the Person
        // carries just a name.
        Person.Builder builder = new Person.Builder()
                .setName(title);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && bitmap != null)
            builder.setIcon(IconCompat.createWithBitmap(bitmap));

        return builder.build();
    }

    /**
     * 创建聊天消息的发送者
     */
    private Person buildMessageText(PushNotification notification) {
        // Sender for an item. Without a username it is a Person named by the title, on P and later
        // or for comment and message types, and null in every other case. With a username, the
        // name is the display username, followed by " title:" for comments and messages, and the
        // item's image is the icon.
        final Person userPerson;

        if (EmptyUtils.isEmptyString(notification.username)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    || notification.type == app.notification.NotificationType.stream_comment || notification.type == app.notification.NotificationType.message) {
                userPerson = new Person.Builder().setName(notification.title).build();
            } else {
                return null;
            }
        } else {
            final SpannableStringBuilder title = new SpannableStringBuilder(StringUtils.toDisplayText(notification.username));

            if (notification.type == app.notification.NotificationType.stream_comment || notification.type == app.notification.NotificationType.message)
                title.append(" ").append(notification.title).append(":");

            userPerson = buildPerson(title, notification.image);
        }

        return userPerson;
    }

    /**
     * Free-text reply field whose text arrives under the key EXTRA_REPLY_TEXT, labelled with
     * reply_hint.
     */
    private RemoteInput buildRemoteInput() {
        return new RemoteInput.Builder("EXTRA_REPLY_TEXT")
                .setLabel(resources.getString(R.string.reply_hint))
                .build();
    }

    /**
     * Before N there is no inline reply: the action opens the reply activity for stream_comment,
     * or the conversation activity otherwise, flagged with EXTRA_MODE_REPLY. From N on it
     * broadcasts chat_reply to receiverClass with a RemoteInput. Both PendingIntents use groupId
     * as request code and pass true as addLayoutFlags' second argument, the same slot
     * createBroadcast names mutable.
     */
    private NotificationCompat.Action createReplyAction(Context context, NotificationGroup group) {
        PendingIntent handler;
        RemoteInput remoteInput;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            int requestCode = 226;
            final Intent intent;

            if (group.style == NotificationStyle.stream_comment) {
                requestCode = 244;
                intent = AndroidUtils.createNextTaskIntent(context, mainActivity, replyActivity, requestCode)
                        .putExtra("EXTRA_ACT_ID", group.groupTargetId);
            } else {
                intent = AndroidUtils.createNextTaskIntent(context, mainActivity, conversationActivity, requestCode)
                        .putExtra("INTENT_CONVERSATION_ID", group.groupTargetId);
            }

            handler = PendingIntent.getActivity(context, group.groupId, intent.putExtra("EXTRA_MODE_REPLY", true).putExtra("EXTRA_ID", group.groupId), AndroidUtils.addLayoutFlags(PendingIntent.FLAG_UPDATE_CURRENT, true));
            remoteInput = null;
        } else {
            final Intent intent = new Intent(context, receiverClass)
                    .setAction(NotificationAction.chat_reply.name())
                    .putExtra("EXTRA_TARGET_ID", group.groupTargetId)
                    .putExtra("EXTRA_REPLY_TYPE", group.style)
                    .putExtra("EXTRA_ID", group.groupId);

            handler = PendingIntent.getBroadcast(context, group.groupId, intent, AndroidUtils.addLayoutFlags(PendingIntent.FLAG_UPDATE_CURRENT, true));
            remoteInput = buildRemoteInput();
        }

        return buildActionBuilder(R.drawable.reply, R.string.reply, remoteInput, handler)
                .setSemanticAction(1)
                .build();
    }

    /**
     * Picks the expanded style, and order matters because earlier checks win. The listed styles
     * get no style, a custom_view_31 group with one item gets a one-message conversation, and
     * waiting_list delegates to the group. Pre-N single items get big text, and everything else
     * becomes a messaging style over all items.
     */
    private NotificationCompat.Style buildNotificationStyle(NotificationGroup group) {
        if (group.style == NotificationStyle.custom_view || group.style == NotificationStyle.general
                || group.style == NotificationStyle.video_chat || group.style == NotificationStyle.routine
                || group.style == NotificationStyle.routine_open_category || group.style == NotificationStyle.checkout)
            return null;

        if (group.style == NotificationStyle.custom_view_31 && group.notifications.size() == 1) {
            final PushNotification notification = group.notifications.get(0);

            // An empty title is replaced on the item itself with defaultTitle, so later reads of
            // that item see the default.
            if (EmptyUtils.isEmptyString(notification.title))
                notification.title = defaultTitle;

            final SpannableStringBuilder string = new SpannableStringBuilder(StringUtils.toDisplayText(notification.title));

            final Person userPerson = buildPerson(string, notification.largeIcon);
            // On P and later the body is formatted with toDisplayText; earlier versions pass the
            // body unchanged.
            final NotificationCompat.MessagingStyle style = new NotificationCompat.MessagingStyle(userPerson)
                    .addMessage(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                            ? createMessage(notification, StringUtils.toDisplayText(notification.body), userPerson, false)
                            : createMessage(notification, notification.body, userPerson, false));

            style.setConversationTitle(StringUtils.toDisplayText(notification.targetTitle));

            return style;
        }

        if (group.style == NotificationStyle.waiting_list) {
            return group.buildStyle();
        }

        // Pre-N group with exactly one item: the body is expanded, with the total summary line
        // beneath.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && group.notifications.size() == 1) {
            final PushNotification notification = group.notifications.get(0);

            return new NotificationCompat.BigTextStyle()
                    .bigText(notification.body)
                    .setSummaryText(buildSummaryLine())
                    .setBigContentTitle(notification.title);
        }

        // Every item's messages go under the app's own Person. The conversation title comes from
        // groupSummary, and the group-conversation flag is set when more than one group exists.
        final NotificationCompat.MessagingStyle messagingStyle = new NotificationCompat.MessagingStyle(getMessagingStyle());

        if (group.notifications != null) {
            for (PushNotification notification : group.notifications) {
                for (NotificationCompat.MessagingStyle.Message message : createMessages(notification)) {
                    messagingStyle.addMessage(message);
                }
            }
        }

        messagingStyle.setConversationTitle(groupSummary(group));
        messagingStyle.setGroupConversation((notifications.size() > 1));

        return messagingStyle;
    }

    /**
     * Turns one item into messages. On P and later a silent item becomes one body message under
     * the app Person. Comment and message items give their body, plus an empty-text image message
     * when a uri exists on P and later. Other types give their title, or empty text on P and later
     * when there is no username. For example, a message with a uri on P yields two entries.
     */
    private ArrayList<NotificationCompat.MessagingStyle.Message> createMessages(PushNotification notification) {
        ArrayList<NotificationCompat.MessagingStyle.Message> messages = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && notification.silent) {
            messages.add(createMessage(notification, notification.body, getMessagingStyle(), false));

            return messages;
        }

        final Person userPerson = buildMessageText(notification);

        if (notification.type == app.notification.NotificationType.stream_comment || notification.type == app.notification.NotificationType.message) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                messages.add(createMessage(notification, StringUtils.toDisplayText(notification.body), userPerson, false));

                if (notification.uri != null) {
                    messages.add(createMessage(notification, "", userPerson, true));
                }
            } else {
                messages.add(createMessage(notification, notification.body, userPerson, false));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && EmptyUtils.isEmptyString(notification.username)) {
                messages.add(createMessage(notification, "", userPerson, false));
            } else {
                messages.add(createMessage(notification, notification.title, userPerson, false));
            }
        }

        return messages;
    }

    /**
     * Broadcasts the named action with the style, target id and group id. Both buttons of a group
     * share groupId as request code, but their different actions keep the PendingIntents apart.
     */
    private NotificationCompat.Action createBroadcastAction(Context context, int iconRes, int stringResourcePlaceholder, NotificationAction action, NotificationGroup group) {
        return buildActionBuilder(iconRes, stringResourcePlaceholder, null, PendingIntent.getBroadcast(context, group.groupId, new Intent(context, receiverClass).setAction(action.name()).putExtra("EXTRA_TYPE", group.style).putExtra("EXTRA_TARGET_ID", group.groupTargetId).putExtra("EXTRA_ID", group.groupId), AndroidUtils.addLayoutFlags(PendingIntent.FLAG_UPDATE_CURRENT)))
                .build();
    }

    /**
     * Returns the group whose groupId equals the item's notificationId, creating the list on first
     * use. With no match, a new empty group is appended and returned, and the caller's
     * addNotification fills it.
     */
    private NotificationGroup findOrCreateGroup(PushNotification notification) {
        if (notifications == null) {
            notifications = new CopyOnWriteArrayList<>();
        } else {
            for (NotificationGroup group : notifications) {
                if (group.groupId == notification.notificationId)
                    return group;
            }
        }

        NotificationGroup group = new NotificationGroup();
        notifications.add(group);

        return group;
    }

    /**
     * Buttons by style: reply and dismiss for stream_comment and chat, accept and decline for
     * video_chat and waiting_list, and leave and stay for checkout. train2gether gets accept and
     * decline or an open-profile button, depending on its first item's status. Returns null
     * otherwise, including for train2gether with any other status.
     */
    private List<NotificationCompat.Action> buildActions(NotificationGroup group, Context context) {
        if (NotificationStyle.stream_comment.equals(group.style) || NotificationStyle.chat.equals(group.style)) {
            final ArrayList<NotificationCompat.Action> container = new ArrayList<>(2);

            container.add(createReplyAction(context, group));
            container.add(createDismissAction(context, R.string.dismiss, group.groupId));

            return container;
        } else if (NotificationStyle.video_chat.equals(group.style)) {
            final ArrayList<NotificationCompat.Action> container = new ArrayList<>(2);

            container.add(createVideoAction(context, videoChatActivity, group));
            container.add(createDismissAction(context, R.string.decline, group.groupId));

            return container;
        } else if (NotificationStyle.train2gether.equals(group.style)) {
            final Object status = group.notifications.get(0).status;
            if ("pending".equals(status)) {
                final ArrayList<NotificationCompat.Action> container = new ArrayList<>(2);

                container.add(createBroadcastAction(context, R.drawable.accept, R.string.accept, NotificationAction.accept, group));
                container.add(createBroadcastAction(context, R.drawable.close, R.string.decline, NotificationAction.decline, group));

                return container;
            } else if ("accept".equals(status)) {
                return Collections.singletonList(createActivityAction(context, conversationActivity, NotificationAction.open_chat_profile, R.drawable.profile, R.string.open_profile, group));
            }
        } else if (NotificationStyle.waiting_list.equals(group.style)) {
            final ArrayList<NotificationCompat.Action> container = new ArrayList<>(2);

            container.add(createVideoAction(context, null, group));
            container.add(createBroadcastAction(context, R.drawable.close, R.string.decline, NotificationAction.decline, group));

            return container;
        } else if (NotificationStyle.checkout.equals(group.style)) {
            final ArrayList<NotificationCompat.Action> container = new ArrayList<>(2);

            container.add(createBroadcastAction(context, R.drawable.leave, R.string.leave, NotificationAction.checkout_leave, group));
            container.add(createBroadcastAction(context, R.drawable.close, R.string.stay, NotificationAction.checkout_stay, group));

            return container;
        }

        return null;
    }

    /**
     * Tap intent: a group's tap carries the group and its open action under request code groupId.
     * The summary, passed as a null group, uses 200 and adds open_chat only when isAllMessage
     * holds. FLAG_CANCEL_CURRENT drops any earlier PendingIntent with the same request code so the
     * new extras apply; the numeric intent flags are passed as given.
     */
    private PendingIntent createContentIntent(Context context, NotificationGroup group, Class<?> nextActivityClass) {
        final Intent intent = new Intent(context, nextActivityClass)
                .setFlags(335544320);

        intent.putExtra("EXTRA_NOTIFICATION_TYPE", 104);

        int notificationId;

        if (group == null) {
            if (isAllMessage()) {
                intent.putExtra("EXTRA_NOTIFICATION_ACTION", NotificationAction.open_chat);
            }

            notificationId = 200;
        } else {
            intent.putExtra("EXTRA_NOTIFICATION_ACTION", group.getOpenAction())
                    .putExtra("EXTRA_NOTIFICATION", group);
            notificationId = group.groupId;

        }

        return PendingIntent.getActivity(context, notificationId, intent, AndroidUtils.addLayoutFlags(PendingIntent.FLAG_CANCEL_CURRENT));
    }

    /**
     * 通知的副标题
     */
    private CharSequence getSubText(NotificationGroup group) {
        // Before N with a single item, the subtext comes from that item in this group.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.N) && group.notifications.size() == 1) {
            if (group.style == NotificationStyle.video_chat) {
                return group.getTitle();
            }

            return group.notifications.get(0).body;
        }

        // From N on, or for groups with more than one item, these styles show the first item's
        // body, so the group must hold at least one item; video_chat shows the group's title, and
        // other styles return null.
        if (group.style == NotificationStyle.general || group.style == NotificationStyle.routine || group.style == NotificationStyle.custom_view_31
                || group.style == NotificationStyle.routine_open_category || group.style == NotificationStyle.chat
                || group.style == NotificationStyle.waiting_list || group.style == NotificationStyle.checkout) {
            return group.notifications.get(0).body;
        } else if (group.style == NotificationStyle.video_chat) {
            return group.getTitle();
        }

        return null;
    }

    private CharSequence getContentText(NotificationGroup group) {
        // Before N with a single item, the text is that item's title and body.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.N) && group.notifications.size() == 1) {
            if (group.style == NotificationStyle.video_chat) {
                return getCachedString(R.string.video_chat, false);
            }

            return group.notifications.get(0).title + " " + group.notifications.get(0).body;
        }

        // These styles show the first item's title formatted by toDisplayText; chat shows that
        // title unformatted, video_chat shows the video_chat label, and other styles return null.
        if (group.style == NotificationStyle.general || group.style == NotificationStyle.routine || group.style == NotificationStyle.custom_view_31 || group.style == NotificationStyle.routine_open_category || group.style == NotificationStyle.waiting_list || group.style == NotificationStyle.checkout)  {
            return StringUtils.toDisplayText(group.notifications.get(0).title);
        } else if (group.style == NotificationStyle.chat) {
            return group.notifications.get(0).title;
        } else if (group.style == NotificationStyle.video_chat) {
            return getCachedString(R.string.video_chat, false);
        }

        return null;
    }

    /**
     * The count text is the sub text only before P; from P on it is null.
     */
    private CharSequence getLegacyText(NotificationGroup group) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            return null;

        return getNotificationText(group);
    }

    public boolean isEmpty() {
        return EmptyUtils.isEmptyCollection(notifications);
    }

    /**
     * Expects at least one earlier add, since add creates the list. Children are grouped only when
     * more than one group exists, and then the summary is posted after them.
     */
    public void postAll(NotificationManagerCompat notificationManager, Context context) {
        final boolean multiple = notifications.size() > 1;

        for (NotificationGroup group : notifications) {
            addNotification(group, notificationManager, context, multiple);
        }

        if (multiple)
            postSummary(context, notificationManager);
    }

    /**
     * The group must hold the item before recount so that totalCount includes it. The newest
     * fields take the last item added, not the one with the largest timestamp; this is returned
     * for chaining.
     */
    public NotificationGrouper add(PushNotification pushNotification) {
        final NotificationGroup group = findOrCreateGroup(pushNotification);
        group.addNotification(pushNotification);
        recount();

        latestTitle = pushNotification.title;
        latestText = pushNotification.body;
        latestTimestamp = pushNotification.timestamp;

        return this;
    }

    /**
     * 添加消息到已先显示的通知里
     * @param notificationId 需要添加消息到的通知id
     */
    public void appendToNotification(String message, NotificationManagerCompat notificationManager, Context context, int notificationId) {
        // Rebuilds the matching group's conversation from its items, adds message as sent by the
        // app Person at the current time, and reposts under the same id. Only the first group with
        // that id is used, nothing happens when no group matches, and message is not added to the
        // group's items.
        if (EmptyUtils.isEmptyCollection(notifications))
            return;

        for (NotificationGroup group : notifications) {
            if (group.groupId != notificationId) {
                continue;
            }

            if (group.notifications == null) {
                return;
            }

            final NotificationCompat.MessagingStyle messagingStyle = new NotificationCompat.MessagingStyle(getMessagingStyle());

            for (PushNotification notification : group.notifications) {
                for (NotificationCompat.MessagingStyle.Message msg : createMessages(notification)) {
                    messagingStyle.addMessage(msg);
                }
            }

            messagingStyle.addMessage(message, System.currentTimeMillis(), getMessagingStyle());


            // Clears the icon, title, text, category, content intent and actions left on the
            // shared builder so that only the conversation shows; the delete intent passes true
            // for mutable.
            builder.setLargeIcon(null).setContentTitle(null).setContentText(null).setSubText(null).setStyle(messagingStyle).setCategory(null).setContentIntent(null)
                    .setDeleteIntent(createBroadcast(context, NotificationAction.notifications_delete.name(), group.groupId, true)).setGroupSummary(false).setGroup(notifications.size() > 1 ? "MESSAGES_GROUP" : null).clearActions();

            notificationManager.notify(group.groupId, builder.build());
            break;
        }
    }

    /**
     * Drops every group and resets the counters; the latest title and text become empty strings,
     * not null.
     */
    public void clear() {
        if (!EmptyUtils.isEmptyCollection(notifications))
            notifications.clear();

        totalCount = 0;
        latestTimestamp = 0;
        latestTitle = latestText = "";
    }

    /**
     * @param id Match {@link NotificationGroup#groupId}.
     */
    public void dismiss(Context context, NotificationManagerCompat notification_context, int id) {
        // Id 200 is the summary: dismissing it only swaps in a new empty list and returns, without
        // recounting or reposting. Any other id removes a matching group through
        // CollectionUtils.removeLastMatching, cancels that system notification and recounts.
        if (EmptyUtils.isEmptyCollection(notifications))
            return;

        if (id == 200) {
            notifications = new CopyOnWriteArrayList<>();
            return;
        } else {
            CollectionUtils.removeLastMatching(notifications, group -> matchesId(id, group));
            notification_context.cancel(id);

            recount();
        }

        // When no items remain, the summary is not reposted.
        if (totalCount == 0)
            return;

        // Rescans the remaining items for the newest timestamp; starting from 0 lets the first
        // item seed the values. For example, timestamps 4, 8 and 6 leave latestTimestamp at 8 with
        // that item's title and body.
        latestTimestamp = 0;

        for (NotificationGroup group : notifications) {
            if (EmptyUtils.isEmptyCollection(group.notifications))
                continue;

            for (PushNotification notification : group.notifications) {
                if (latestTimestamp == 0 || notification.getTimestamp() > latestTimestamp) {
                    latestTimestamp = notification.getTimestamp();
                    latestTitle = notification.title;
                    latestText = notification.body;
                }
            }
        }

        postSummary(context, notification_context);
    }

}
