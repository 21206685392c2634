package app.pusher;

import static app.util.EmptyUtils.isEmptyCollection;
import static app.util.EmptyUtils.isEmptyMap;
import static app.util.EmptyUtils.isEmptyString;

import app.chat2.ChatEventListener;
import app.chat2.SocketEvent;
import app.chat2.SocketPayload;
import app.config.ActivityLauncher;
import app.message.ConversationIds;
import app.model3.OnlineStatus;
import de.lorletec.common.model.LivestreamUser;
import app.prefs.PreferenceStore;
import app.util.CollectionUtils;
import app.util.EqualityUtils;
import app.util.StringUtils;

import feedback.MessageHolder;
import feedback.ResultHolder;

import hr.velraria.HrStore;
import hr.velraria.LivestreamListener;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import de.lorletec.BaseApp;
import de.lorletec.api.modelnoproguard.base.BaseIdModel;
import de.lorletec.common.model.ConversationInvitation;
import de.lorletec.core.api.gson.DefaultGson;
import de.lorletec.core.jobs.conversation.ConversationInvitationJob;
import de.lorletec.core.jobs.conversation.ConversationMarkReadJob;
import de.lorletec.core.jobs.conversation.UserStatusJob;
import de.lorletec.core.jobs.event.VoidRequest;
import de.lorletec.core.jobs.profile.ProfileLoadJob;
import de.lorletec.core.jobs.vacations.VacationInvitationJob;
import de.lorletec.core.jobs.vacations.VacationJobMarker;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.user.ProfileStatus;
import de.lorletec.core.model.useractivity.UserActivity;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import com.pusher.client.Authorizer;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.Channel;
import com.pusher.client.channel.PresenceChannel;
import com.pusher.client.channel.PresenceChannelEventListener;
import com.pusher.client.channel.PrivateChannel;
import com.pusher.client.channel.PrivateChannelEventListener;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.User;
import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionState;
import com.pusher.client.connection.ConnectionStateChange;
import com.pusher.client.util.HttpAuthorizer;
import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

/**
 * Web socket connection
 */
public class PusherService implements ConnectionEventListener, PrivateChannelEventListener, HrStore {
    private Pusher pusher;
    private final PreferenceStore session;
    private final com.birbit.android.jobqueue.JobManager jobScheduler;
    private final Gson gson;
    private HttpAuthorizer authorizer;
    private String accessToken;
    private boolean connectRequested;
    private final Map<Integer, Integer> refCounts;
    private final AtomicBoolean reconnectPending;

    public PusherService(PreferenceStore session, com.birbit.android.jobqueue.JobManager jobScheduler, Gson gson) {
        this.session = session;
        this.jobScheduler = jobScheduler;
        this.gson = gson;
        this.accessToken = session.getAuthToken();
        refCounts = new ConcurrentHashMap<>();
        userId = session.getProfileId();
        reconnectPending = new AtomicBoolean(false);
        // initPusher runs last because createAuthorizer reads accessToken, which must already be
        // set from the session.
        initPusher();
    }

    public void markRead(final UserActivity activity) {
        // Both ids are required: targetId feeds the read job, and ownerId selects the channel the
        // read event goes to.
        if (activity == null || isEmptyString(activity.getOwnerId()) || isEmptyString(activity.targetId)) {
            return;
        }

        // The activity is marked locally before the job runs. The read event is non-silent, so it
        // is dropped unless the owner's channel is already subscribed.
        activity.setRead(true);
        activity.setReadDate(new Date());
        jobScheduler.addJobInBackground(new ConversationMarkReadJob(activity.targetId));
        //send notification
        dispatchEvent(new SocketPayload(activity.getOwnerId(), SocketEvent.MESSAGE_READ, activity, false));
    }

    /**
     * Requests the connection and connects
     */
    public void start() {
        connectRequested = true;
        connect();
    }

    /**
     * Cancels all subscribes and disconnects if no service holds a reference
     */
    public void stop() {
        // Both flags are cleared first, so a DISCONNECTED callback during teardown does not start
        // a reconnect.
        connectRequested = false;
        reconnectPending.set(false);
        // Presence is requested before unsubscribing. sendPresence itself skips logged-out
        // sessions and the flag-cache mode.
        sendPresence(OnlineStatus.offline);
        // unsubscribeAll and disconnectIfUnused do nothing unless connected. Calling stop while
        // disconnected therefore only resets the flags and may schedule the presence job.
        unsubscribeAll();
        disconnectIfUnused();
    }

    /**
     * Cancels all subscribes and disconnects if connected
     */
    public void disconnect() {
        if (!isConnected()) {
            return;
        }
        unsubscribeAll();
        disconnectIfUnused();
    }

    /**
     * Disconnects from pusher if connected and no service holds a reference
     */
    public void disconnectIfUnused() {
        // Any service still holding a count in refCounts keeps the connection open, even after
        // stop.
        if (isConnected() && isEmptyMap(refCounts)) {
            //cancel a pending reconnect
            reconnectPending.set(false);
            pusher.disconnect();
        }
    }

    /**
     * Releases a reference held by the given service.
     * Stops when no references remain and no connection was requested.
     */
    @Override
    public void addUsers(int serviceId) {
        // Drops one count for serviceId, and an entry at 1 or less is removed. Example:
        // removeUsers(7) twice, then addUsers(7), leaves 7→1. A second addUsers(7) removes the
        // entry and, if start was not requested, calls stop. An unknown id changes no count but
        // can still trigger stop.
        Integer entry = refCounts.get(serviceId);
        if (entry != null) {
            //decrement and remove if <= 1
            if (entry.intValue() <= 1) {
                refCounts.remove(Integer.valueOf(serviceId));
            } else {
                refCounts.put(serviceId, entry.intValue() - 1);
            }
        }
        if (refCounts.isEmpty() && !connectRequested) {
            stop();
        }
    }

    @Override
    public void removeUsers(int serviceId) {
        // Adds one count for serviceId, starting from 0 when absent. Example: a first call stores
        // 7→1.
        Integer entry = refCounts.get(serviceId);
        Integer current = entry == null ? 0 : entry.intValue();
        refCounts.put(serviceId, ++current);
    }


    public static String toPrivateChannel(String profileId) {
        // Returns null for an empty id. subscribe and unsubscribeInternal both ignore an empty
        // channel name, so such a call does nothing.
        return isEmptyString(profileId) ? null : "private-" + StringUtils.toChannelSuffix(profileId);
    }


    //region connection state listener
    private final Set<PusherEventListener> allListeners = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private final Set<StateListener> stateListeners = Collections.newSetFromMap(new ConcurrentHashMap<>());

    /**
     * Register a state listener to listen to pusher connection state and also to subscription
     * changes. Whenever the pusher connection state changes, it will be notified with
     * ConnectionStateChange object containing connection state
     *
     * @param listener the state listener
     */
    public void addStateListener(StateListener listener) {
        this.stateListeners.add(listener);

        // notify the new listener right after it signs up
        if (!isEmptyCollection(stateListeners)) {
            final ConnectionState state = getConnectionState();
            final ConnectionStateChange stateChange = new ConnectionStateChange(ConnectionState.DISCONNECTED, state);

            listener.onStateChanged(stateChange);
        }
    }

    /**
     * Unregister the given state listener from notifications
     *
     * @param listener - the state listener to be unregistered
     */
    public void removeStateListener(StateListener listener) {
        this.stateListeners.remove(listener);
    }

    /**
     * Register a EventListener to listen to all pusher connection events
     *
     * @param listener the EventListener
     */
    public void addEventListener(PusherEventListener listener) {
        this.allListeners.add(listener);
    }

    /**
     * Remove the given EventListener from notifications
     *
     * @param listener - the EventListener to be unregistered
     */
    public void removeEventListener(PusherEventListener listener) {
        this.allListeners.remove(listener);
    }
    //endregion

    //region message incoming listener

    private final List<MessageIncomingListener> messageIncomingListeners = new CopyOnWriteArrayList<>();

    /**
     * Register a MessageIncomingListener to listen to incoming messages
     *
     * @param listener - The listener
     */
    public void addMessageIncomingListener(MessageIncomingListener listener) {
        messageIncomingListeners.add(listener);
    }

    /**
     * Remove the given MessageIncomingListener from notifications
     *
     * @param listener - the MessageIncomingListener to be unregistered
     */
    public void removeMessageIncomingListener(MessageIncomingListener listener) {
        messageIncomingListeners.remove(listener);
    }

    //endregion

    //region message received listener

    private final List<MessageReceivedListener> messageReceivedListeners = new CopyOnWriteArrayList<>();

    /**
     * Register a MessageReceivedListener to listen to delivered messages
     *
     * @param listener - The listener
     */
    public void addMessageReceivedListener(MessageReceivedListener listener) {
        messageReceivedListeners.add(listener);
    }

    /**
     * Remove the given MessageReceivedListener from notifications
     *
     * @param listener - the MessageReceivedListener to be unregistered
     */
    public void removeMessageReceivedListener(MessageReceivedListener listener) {
        messageReceivedListeners.remove(listener);
    }

    //endregion

    //region message read listener

    private final List<MessageReadListener> messageReadListeners = new CopyOnWriteArrayList<>();

    /**
     * Register a MessageReadListener to listen to read messages
     *
     * @param listener - The listener
     */
    public void addMessageReadListener(MessageReadListener listener) {
        messageReadListeners.add(listener);
    }

    /**
     * Remove the given MessageReadListener from notifications
     *
     * @param listener - the MessageReadListener to be unregistered
     */
    public void removeMessageReadListener(MessageReadListener listener) {
        messageReadListeners.remove(listener);
    }

    //endregion

    //region typing started listener

    private TypingStartedListener typingStartedListener;

    /**
     * Register a typingStartedListener to listen for typing started events
     *
     * @param listener - The listener
     */
    public void setTypingStartedListener(TypingStartedListener listener) {
        typingStartedListener = listener;
    }

    /**
     * Remove the given typingStartedListener
     */
    public void clearTypingStartedListener() {
        typingStartedListener = null;
    }

    //endregion

    //region typing stopped listener

    private TypingStoppedListener typingStoppedListener;

    /**
     * Register a typingStoppedListener to listen for typing stopped events
     *
     * @param listener - The listener
     */
    public void setTypingStoppedListener(TypingStoppedListener listener) {
        typingStoppedListener = listener;
    }

    /**
     * Remove the given typingStoppedListener
     */
    public void clearTypingStoppedListener() {
        typingStoppedListener = null;
    }

    //endregion

    //region quiz completed listener

    private QuizListener quizListener;

    /**
     * Register a quiz listener to listen for quiz completed and created events
     *
     * @param listener - The listener
     */
    public void setQuizListener(QuizListener listener) {
        quizListener = listener;
    }

    /**
     * Remove the given quiz completed listener
     */
    public void clearQuizListener() {
        quizListener = null;
    }


    //endregion

    //region profile status listener

    private final List<ProfileStatusListener> profileStatusListeners = new CopyOnWriteArrayList<>();

    /**
     * Register a ProfileStatusListener to listen to profile status changes (e.g. online status)
     *
     * @param listener - The listener
     */
    public void addProfileStatusListener(ProfileStatusListener listener) {
        profileStatusListeners.add(listener);
        // Called on every add. subscribeGlobal returns early once "chatglobal" is in
        // subscribedChannels.
        subscribeGlobal("chatglobal", SocketEvent.PROFILE_STATUS_UPDATE.getEventName());
    }

    /**
     * Remove the given ProfileStatusListener from notifications
     *
     * @param listener - the ProfileStatusListener to be unregistered
     */
    public void removeProfileStatusListener(ProfileStatusListener listener) {
        profileStatusListeners.remove(listener);
        // The shared global channel is left only when the last profile status listener is removed.
        if (isEmptyCollection(profileStatusListeners)) {
            unsubscribeChannel("chatglobal");
        }
    }

    //endregion

    //region conversation listener

    private final List<ConversationListener> conversationListeners = new CopyOnWriteArrayList<>();

    /**
     * Register a ConversationListener to listen to conversation changes
     *
     * @param listener - The listener
     */
    public void addConversationListener(ConversationListener listener) {
        conversationListeners.add(listener);
    }

    /**
     * Remove the given PusherService.ConversationListener from notifications
     *
     * @param listener - the ConversationListener to be unregistered
     */
    public void removeConversationListener(ConversationListener listener) {
        conversationListeners.remove(listener);
    }

    //endregion

    /**
     * Notify the listener for raw event. Currently does nothing.
     *
     * @param event - the event
     */
    private void notifyRawEvent(final PusherEvent event) {
    }

    private void logPublish(String channel, String eventName, String message) {
    }

    private void notifySubscriptionChanged(String channelName, boolean success) {
        if (!isEmptyCollection(stateListeners)) {
            for (final StateListener stateListener : stateListeners) {
                stateListener.onSubscriptionChanged(channelName, success);
            }
        }
    }

    /**
     * Checks if the user is registered and connected
     *
     * @return true if connected
     */
    private boolean isConnected() {
        // false while pusher or its d() is null, so it is usable before and during initialisation.
        return pusher != null && pusher.getConnection() != null && pusher.getConnection().getState() == ConnectionState.CONNECTED;
    }

    public ConnectionState getConnectionState() {
        if (pusher == null) {
            // Reported as DISCONNECTED until initPusher has assigned pusher.
            return ConnectionState.DISCONNECTED;
        }
        return pusher.getConnection().getState();
    }

    public PrivateChannel findChannel(String channelName) {
        if (pusher == null) {
            return null;
        }
        return pusher.getPrivateChannel(channelName);
    }

    //region magicline dispatch
    private void dispatchMagiclineUpdate() {
        jobScheduler.addJobInBackground(ProfileLoadJob.newBuilder("MAGICLINE_PROFILE_UPDATE")
                .setUpdateProfile(true)
                .withUserId(userId)
                .withDefaults()
                .withInclude("pusher_channels")
                .createJob()
        );
    }
    //endregion

    //region server profile update dispatch
    private void dispatchServerProfileUpdate() {
        final ProfileLoadJob.ProfileLoadJobBuilder builder =
                ProfileLoadJob.newBuilder("SERVER_PROFILE_UPDATE").setUpdateProfile(true);
        builder.withUserId(userId)
                .addField("poi,membership,membership.membership_plan,member_groups,member_groups.facilities,services", true)
                .withInclude("pusher_channels");
        jobScheduler.addJobInBackground(builder.createJob());
    }
    //endregion

    //region chat channel
    private void subscribeGlobal(String channelName, String... events) {
        if (isEmptyString(channelName) || subscribedChannels.contains(channelName)) {
            return;
        }

        try {
            Channel channel = pusher.getChannel(channelName);
            // An existing channel that reports b() is only recorded. A new subscription is
            // recorded later by f().
            if (channel != null && channel.isSubscribed()) {
                subscribedChannels.add(channelName);
                return;
            }
            try {
                // IllegalArgumentException from this call is ignored without logging. Other
                // exceptions are logged by the outer catch.
                pusher.subscribe(channelName, this, events);
            } catch (IllegalArgumentException ignored) {
            }
        } catch (final Exception e) {
            Timber.d(e);
        }
    }

    /**
     * Allows to subscribe to a server channel from other components without event filter.
     *
     * @param channel - name of the channel
     */
    public void subscribeChannel(String channel) {
        if (isEmptyString(channel)) {
            return;
        }
        subscribe(channel, this);
    }

    /**
     * Subscribes to a chat channel with message, typing and conversation events.
     *
     * @param withQuiz - define if quiz related events are important
     */
    public void subscribeChatChannel(String channelName, boolean withQuiz) {
        if (isEmptyString(channelName)) {
            return;
        }

        Set<String> events = new HashSet<>();
        events.add(SocketEvent.MESSAGE_INCOMING.getEventName());
        events.add(SocketEvent.MESSAGE_RECEIVED.getEventName());
        events.add(SocketEvent.MESSAGE_READ.getEventName());
        events.add(SocketEvent.TYPING_BEGAN.getEventName());
        events.add(SocketEvent.TYPING_FINISHED.getEventName());
        events.add(SocketEvent.CONVERSATION_INVITE.getEventName());
        events.add(SocketEvent.CONVERSATION_JOIN.getEventName());
        events.add(SocketEvent.CONVERSATION_LEAVE.getEventName());
        events.add(SocketEvent.CONVERSATION_KICK.getEventName());
        events.add(SocketEvent.CONVERSATION_UPDATE.getEventName());

        if (withQuiz) {
            events.add(CLIENT_USER_QUIZ_COMPLETED);
            events.add(CLIENT_USER_COMPLETION_CREATED);
        }

        subscribe(channelName, this, events.toArray(new String[0]));
    }

    /**
     * Subscribes to a presence channel for video call events and member changes.
     */
    public void subscribeVideoCall(String channelName, final ChatEventListener listener) {
        if (isEmptyString(channelName)) {
            return;
        }

        try {
            Set<String> events = new HashSet<>();
            events.add(SocketEvent.VIDEO_CALL_SDP.getEventName());
            events.add(SocketEvent.VIDEO_CALL_ANSWER.getEventName());
            events.add(SocketEvent.VIDEO_CALL_ICE_CANDIDAT.getEventName());
            events.add(SocketEvent.STATUS_UPDATE.getEventName());

            // listener must not be null, because every callback calls it without a check.
            pusher.subscribePresence(channelName, new PresenceChannelEventListener() {
                @Override
                public void userSubscribed(String channel, User userInfo) {
                    listener.onUserJoined(userInfo);
                }

                @Override
                public void onUsersInformationReceived(String name, Set<User> data) {
                    listener.onUsersChanged(data);
                }

                @Override
                public void onSubscriptionSucceeded(String name) {
                }

                @Override
                public void userUnsubscribed(String channel, User userInfo) {
                    listener.onMessage(userInfo);
                }

                @Override
                public void onAuthenticationFailure(String message, Exception e) {

                }

                @Override
                public void onEvent(PusherEvent event) {
                    notifyRawEvent(event);
                    String eventName = event.getEventName();
                    if (SocketEvent.VIDEO_CALL_SDP.getEventName().equals(eventName)) {
                        listener.onStatusUpdate(event.getData());
                    } else if (SocketEvent.VIDEO_CALL_ANSWER.getEventName().equals(eventName)) {
                        listener.onTypingStarted(event.getData());
                    } else if (SocketEvent.VIDEO_CALL_ICE_CANDIDAT.getEventName().equals(eventName)) {
                        listener.onTypingFinished(event.getData());
                    } else if (SocketEvent.STATUS_UPDATE.getEventName().equals(eventName)) {
                        listener.onConversationDeleted(event.getData());
                    }
                }
            }, events.toArray(new String[0]));

        } catch (final Throwable e) {
            Timber.d(e);
        }
    }

    /**
     * Marks the channel as subscribed and sends the events queued for it
     */
    @Override
    public synchronized void onSubscriptionSucceeded(String globalChannelName) {
        //subscribed successfully
        notifySubscriptionChanged(globalChannelName, true);
        // The channel must be added before the pending payloads are dispatched. Otherwise
        // dispatchEvent would still see it as unsubscribed and queue them again instead of
        // sending.
        subscribedChannels.add(globalChannelName);
        List<SocketPayload> payloads = pendingEvents.remove(globalChannelName);

        if (payloads != null) {
            for (SocketPayload payload : payloads) {
                dispatchEvent(payload);
            }
        }
    }

    /**
     * We received the message here
     *
     * @param event - the message
     */
    @Override
    public void onEvent(PusherEvent event) {
        String channelName = event.getChannelName();
        String eventName = event.getEventName();
        String data = event.getData();
        notifyRawEvent(event);

        // first handle events not in enum globally
        if ("admin_profile_update".equals(eventName)) {
            dispatchServerProfileUpdate();
            return;
        }

        if ("magicline_changes_update".equals(eventName)) {
            dispatchMagiclineUpdate();
            return;
        }

        if ("runtastic-new-activity".equals(eventName)) {
            handleRuntasticActivity(data);
            return;
        }

        // When the flag cache is set, this consumes client-user_quiz_completed before
        // handleCompletionEvent sees it. In that mode quizListener is not called for it.
        if (handleClientEvent(eventName, data)) return;

        if (handleCompletionEvent(eventName)) return;


        // handle socket events
        SocketEvent socketEvent = SocketEvent.fromEventName(eventName);

        // Event names unknown to SocketEvent are ignored.
        if (socketEvent == null) {
            return;
        }
        switch (socketEvent) {
            case MESSAGE_INCOMING:
                handleMessageIncoming(channelName, data);
                break;
            case MESSAGE_RECEIVED:
                handleMessageReceived(channelName, data);
                break;
            case STATUS_UPDATE:
            case PROFILE_STATUS_UPDATE:
                handleProfileStatus(data);
                break;
            case MESSAGE_READ:
                handleMessageRead(channelName, data);
                break;
            case TYPING_BEGAN:
                notifyTypingStarted(channelName);
                break;
            case CONVERSATION_PING:
                handleConversationPing(event.getData());
                break;
            case TYPING_FINISHED:
                notifyTypingStopped(channelName);
                break;
            case PASSWORD_CHANGE:
                EventBus.getDefault().post(new VoidRequest());
                break;
            case CONVERSATION_INVITE:
            case CONVERSATION_JOIN:
            case CONVERSATION_LEAVE:
            case CONVERSATION_UPDATE:
                handleConversationUpdate(data);
                break;
            case CONVERSATION_KICK:
            case CONVERSATION_USER_KICK:
                handleConversationKicked(data);
                break;
            case CONVERSATION_DELETE:
                handleConversationDeleted(data);
                break;
            case CONVERSATION_USER_INVITE:
                handleConversationUserInvite(data);
                break;
            case TRIP_INVITE:
                handleTripInvite(data);
                break;
            case TRIP_KICK:
            case TRIP_OTHER_LEFT:
            case TRIP_OTHER_KICK:
            case TRIP_OTHER_ACCEPT:
            case TRIP_DELETE:
                handleTripEvent(data);
                break;
            default:
                return;
        }
    }

    private void handleTripEvent(String data) {
        EventBus.getDefault().postSticky(new VacationJobMarker());
    }

    private void handleTripInvite(String data) {
        try {
            BaseIdModel idModel = DefaultGson.fromJson(gson, data, BaseIdModel.class);
            if (idModel == null || isEmptyString(idModel._id)) {
                return;
            }
            VacationInvitationJob job = new VacationInvitationJob(idModel._id);
            jobScheduler.addJobInBackground(job);
        } catch (final JsonParseException e) {
            Timber.d(e);
        }
    }

    private void handleConversationPing(String data) {
        try {
            Conversation conversation = DefaultGson.fromJson(gson, data, Conversation.class);

            // Only video-call pings are handled.
            if (conversation == null || !conversation.is_video_call) {
                return;
            }

            // Without an owner, the invitation is loaded by a job. Pings owned by the current
            // user, or arriving while userId is null, are ignored.
            if (conversation.getOwner() == null) {
                ConversationInvitationJob job = new ConversationInvitationJob(conversation.getId());
                jobScheduler.addJobInBackground(job);
            } else if (userId != null && !conversation.getOwner().equals(userId)) {
                // If the ping lacks a type, or lacks both a title and an owner profile, the
                // invitation is loaded by a job. Otherwise one is built from the ping and posted
                // directly.
                if (isEmptyString(conversation.getType()) || (isEmptyString(conversation.getTitle())
                        && conversation.getOwnerProfile() == null)) {
                    ConversationInvitationJob job = new ConversationInvitationJob(conversation.getId());
                    jobScheduler.addJobInBackground(job);
                } else {
                    ConversationInvitation invitation = new ConversationInvitation(0);
                    invitation.id = conversation.getId();
                    invitation.title = conversation.getTitle();
                    if (conversation.media != null && conversation.media.thumb != null) {
                        invitation.cloudinary_id = conversation.media.thumb.cloudinary_id;
                        invitation.cloudinary_name = conversation.media.thumb.cloudinary_name;
                        // Thumb dimensions are cast to int, dropping any fraction.
                        invitation.width = (int) conversation.media.thumb.width;
                        invitation.height = (int) conversation.media.thumb.height;
                    }

                    ResultHolder convReq = new ConversationInvitationJob.ConversationInvitationRequest(null);
                    convReq.value = invitation;
                    EventBus.getDefault().post(convReq);
                }
            }
        } catch (final JsonParseException e) {
            Timber.d(e);
        }
    }

    private void handleConversationUserInvite(String data) {
        try {
            ConversationIds ids = DefaultGson.fromJson(gson, data, ConversationIds.class);
            if (ids == null) {
                return;
            }
            // Only invitations addressed to the current profile are acted on.
            if (userId != null && userId.equals(ids.profile_id)) {
                ConversationInvitationJob job = new ConversationInvitationJob(ids.conversation_id);
                jobScheduler.addJobInBackground(job);
                return;
            }
        } catch (final JsonParseException e) {
            Timber.d(e);
        }
    }

    private static final String CLIENT_USER_QUIZ_COMPLETED = "client-user_quiz_completed";

    private static final String CLIENT_USER_COMPLETION_CREATED = "client-user_completion_created";

    private boolean handleCompletionEvent(String eventName) {
        if (CLIENT_USER_QUIZ_COMPLETED.equals(eventName)) {
            if (quizListener != null) {
                quizListener.onQuizCompleted();
            }
            return true;
        }

        if (CLIENT_USER_COMPLETION_CREATED.equals(eventName)) {
            if (quizListener != null) {
                quizListener.onCompletionCreated();
            }
            return true;
        }

        return false;
    }

    private boolean handleClientEvent(String eventName, String data) {
        if (!BaseApp.getFlagCache()) {
            return false;
        }

        final String CLIENT_USER_QUIZ_COMPLETED = "client-user_quiz_completed";
        if (CLIENT_USER_QUIZ_COMPLETED.equals(eventName)) {

            return true;
        }

        final String CLIENT_USER_AVATAR_COMPLETED = "client-user_avatar_completed";
        if (CLIENT_USER_AVATAR_COMPLETED.equals(eventName)) {
            Map info = DefaultGson.fromJson(gson, data, new TypeToken<Map<String, String>>() {
            }.getType());
            isEmptyMap(info);
            return true;
        }
        final String CLIENT_USER_AVATAR_FAILED = "client-user_avatar_failed";
        if (CLIENT_USER_AVATAR_FAILED.equals(eventName)) {

            return true;
        }


        return false;
    }
    //endregion

    //region message incoming
    //region run time activity
    private void handleRuntasticActivity(String data) {
        if (!BaseApp.isRuntasticEnabled()) {
            return;
        }
        ActivityLauncher.submitRuntasticActivity(session, gson, data);
    }
    //endregion

    private void handleMessageIncoming(String channelName, String data) {
        // Returns before parsing when nobody listens. In that case markReceived is never called,
        // so the sender gets no receipt.
        if (isEmptyCollection(messageIncomingListeners) && allListeners.isEmpty()) {
            return;
        }

        try {
            final UserActivity activity = DefaultGson.fromJson(gson, data, UserActivity.class);

            if (activity == null) {
                return;
            }

            // A payload with an owner id carries the full message and is acknowledged back to its
            // owner. One with only an id tells listeners to fetch the message themselves. A
            // payload with neither is dropped silently.
            if (!isEmptyString(activity.getOwnerId())) {
                for (final MessageIncomingListener messageIncomingListener : messageIncomingListeners) {
                    messageIncomingListener.onMessageIncoming(channelName, activity);
                }
                for (PusherEventListener listener : allListeners) {
                    listener.onMessageIncoming(channelName, activity);
                }
                //send messageTargetReceived
                markReceived(activity);
            } else if (!isEmptyString(activity.getId())) {
                for (final MessageIncomingListener messageIncomingListener : messageIncomingListeners) {
                    messageIncomingListener.onMessageIdIncoming(channelName, activity.getId());
                }
                for (PusherEventListener listener : allListeners) {
                    listener.onMessageIdIncoming(channelName, activity.getId());
                }
            }
        } catch (final JsonParseException e) {
            Timber.e(e, "Content received from pusher: %s", data);
        }
    }

    /**
     * Marks the message as received and notifies its owner
     *
     * @param activity - the activity
     */
    public void markReceived(UserActivity activity) {
        // The receipt is silent. dispatchEvent subscribes the owner's channel if needed, sends
        // once, and leaves the channel again.
        activity.setReceived(true);
        activity.setReceivedDate(new Date());
        //send messageTargetReceived event to the user
        dispatchEvent(new SocketPayload(activity.getOwnerId(), SocketEvent.MESSAGE_RECEIVED, activity, true));
    }

    private void handleMessageReceived(String channelName, String data) {
        if (isEmptyCollection(messageReceivedListeners) && allListeners.isEmpty()) {
            return;
        }
        final UserActivity activity = DefaultGson.fromJson(gson, data, UserActivity.class);
        if (activity == null) {
            return;
        }
        for (final MessageReceivedListener messageReceivedListener : messageReceivedListeners) {
            messageReceivedListener.onMessageReceived(channelName, activity);
        }
        for (PusherEventListener listener : allListeners) {
            listener.onMessageReceived(channelName, activity);
        }
    }

    private void handleMessageRead(String channelName, String data) {
        if (isEmptyCollection(messageReadListeners) && allListeners.isEmpty()) {
            return;
        }
        final UserActivity activity = DefaultGson.fromJson(gson, data, UserActivity.class);
        if (activity == null) {
            return;
        }
        for (final MessageReadListener messageReadListener : messageReadListeners) {
            messageReadListener.onMessageRead(channelName, activity);
        }
        for (PusherEventListener listener : allListeners) {
            listener.onMessageRead(channelName, activity);
        }
    }

    private void handleProfileStatus(String data) {
        if (isEmptyCollection(profileStatusListeners) && allListeners.isEmpty()) {
            return;
        }
        final ProfileStatus profileStatus = DefaultGson.fromJson(gson, data, ProfileStatus.class);
        if (profileStatus == null) {
            return;
        }
        final String id = profileStatus.getId();
        if (isEmptyString(id)) {
            return;
        }
        final OnlineStatus status = profileStatus.getStatus();
        for (final ProfileStatusListener profileStatusListener : profileStatusListeners) {
            profileStatusListener.onStatusChanged(id, status);
        }
        for (PusherEventListener listener : allListeners) {
            listener.onStatusChanged(id, status);
        }
    }

    private void handleConversationUpdate(String data) {
        if (isEmptyCollection(conversationListeners) && allListeners.isEmpty()) {
            return;
        }

        BaseIdModel conv = DefaultGson.fromJson(gson, data, BaseIdModel.class);

        if (conv == null || isEmptyString(conv._id)) {
            return;
        }

        for (ConversationListener conversationListener : conversationListeners) {
            conversationListener.onConversationUpdated(conv._id);
        }

        for (PusherEventListener listener : allListeners) {
            listener.onConversationUpdated(conv._id);
        }
    }

    private void handleConversationKicked(String data) {
        if (isEmptyCollection(conversationListeners) && allListeners.isEmpty()) {
            return;
        }

        try {
            ConversationIds ids = DefaultGson.fromJson(gson, data, ConversationIds.class);
            if (ids == null) {
                return;
            }

            // Kicks of other profiles are ignored. Listeners only hear about the current user
            // being kicked.
            if (userId == null || !userId.equals(ids.profile_id)) {
                return;
            }

            for (ConversationListener conversationListener : conversationListeners) {
                conversationListener.onConversationKicked(ids.conversation_id);
            }

            for (PusherEventListener listener : allListeners) {
                listener.onConversationKicked(ids.conversation_id);
            }
        } catch (final JsonParseException e) {
            Timber.d(e);
        }

    }

    private void handleConversationDeleted(String data) {
        if (isEmptyCollection(conversationListeners) && allListeners.isEmpty()) {
            return;
        }

        // Unlike conversation updates, _id is not checked here. Listeners may therefore receive a
        // null or empty id.
        BaseIdModel ids = DefaultGson.fromJson(gson, data, BaseIdModel.class);
        if (ids == null) {
            return;
        }

        for (ConversationListener conversationListener : conversationListeners) {
            conversationListener.onConversationDeleted(ids._id);
        }

        for (PusherEventListener listener : allListeners) {
            listener.onConversationDeleted(ids._id);
        }
    }
    //endregion

    //region typing
    public void notifyTypingStarted(String channelName) {
        if (typingStartedListener != null) {
            typingStartedListener.onTypingStarted(channelName);
        }
        for (PusherEventListener listener : allListeners) {
            listener.onTypingStarted(channelName);
        }
    }

    public void notifyTypingStopped(String channelName) {
        if (typingStoppedListener != null) {
            typingStoppedListener.onTypingStopped(channelName);
        }
        for (PusherEventListener listener : allListeners) {
            listener.onTypingStopped(channelName);
        }
    }

    /**
     * Call this after you start typing
     *
     * @param channelName - the channelName
     * @param model       - identify the one who writes
     */
    public void sendTypingStarted(String channelName, BaseIdModel model) {
        // Non-silent, so nothing is sent unless the channel is already in subscribedChannels.
        dispatchEvent(new SocketPayload(channelName, SocketEvent.TYPING_BEGAN, model, false));
    }

    /**
     * Call this after you stopped typing
     *
     * @param channelName - the channelName
     * @param model       - identify the one who has stopped typing
     */
    public void sendTypingStopped(String channelName, BaseIdModel model) {
        dispatchEvent(new SocketPayload(channelName, SocketEvent.TYPING_FINISHED, model, false));
    }
    //endregion

    //region send event on channel
    //region deferredSends

    //events to send once the connection is established
    private Map<String, List<SocketPayload>> deferredSends;

    private void deferSend(String channelName, String eventName, String data, String id) {
        if (deferredSends == null) {
            // Created lazily as a ConcurrentHashMap, because flushDeferred may iterate it while
            // sendEvent adds to it.
            deferredSends = new ConcurrentHashMap<>();
        }
        CollectionUtils.addToMultiMapWithCapacity(deferredSends, channelName,
                new SocketPayload(channelName, eventName, data, id), 1);
    }

    private void flushDeferred() {
        if (isEmptyMap(deferredSends)) {
            return;
        }

        for (Iterator<Map.Entry<String, List<SocketPayload>>> iterator = deferredSends.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, List<SocketPayload>> e = iterator.next();
            // The entry is removed before its payloads are sent. A payload that sendEvent defers
            // again then lands in a fresh entry, not in the list being iterated. The
            // ConcurrentHashMap iterator tolerates that insert.
            iterator.remove();
            List<SocketPayload> values = e.getValue();
            String channelName = e.getKey();
            if (isEmptyCollection(values)) {
                continue;
            }

            for (SocketPayload value : values) {
                try {
                    // The payload fields read here must stay in step with the argument order used
                    // in deferSend. If the state has dropped to disconnected, sendEvent throws and
                    // the payload is logged and lost.
                    sendEvent(channelName, value.message, (String) value.data, value.channel);
                } catch (final IllegalStateException e2) {
                    Timber.d(e2);
                }
            }
        }
    }
    //endregion

    //region pendingEvents
    private final Map<String, List<SocketPayload>> pendingEvents = new ConcurrentHashMap<>();

    /**
     * Sends the event if connected, defers it while connecting and throws if disconnected
     *
     * @param channelName - the channel name
     * @param eventName   - the event name
     * @param data        - data to be send
     * @param id          - message id
     */
    public void sendEvent(String channelName, String eventName, String data, String id) {

        if (pusher == null) {
            throw new IllegalStateException("Pusher is not initialized");
        }

        final ConnectionState state = pusher.getConnection().getState();
        // Callers that may run while disconnected must catch IllegalStateException, as
        // flushDeferred does.
        if (state == null || state == ConnectionState.DISCONNECTED || state == ConnectionState.DISCONNECTING) {
            throw new IllegalStateException("Pusher is not connected");
        } else if (state == ConnectionState.CONNECTING || state == ConnectionState.RECONNECTING) {
            //defer until we connect again
            deferSend(channelName, eventName, data, id);
            return;
        }

        PrivateChannel publicChannel = pusher.getPrivateChannel(channelName);

        try {
            if (publicChannel != null && publicChannel.isSubscribed()) {
                publicChannel.trigger(eventName, data);
                //normal event
                EventBus.getDefault().post(new MessageHolder(id));
                return;
            } else {
                //we haven't subscribed to this channel yet
                //subscribe and wait
                pusher.subscribePrivate(channelName, new PrivateChannelEventListener() {
                    @Override
                    public void onSubscriptionSucceeded(String subscribedChannel) {
                        PrivateChannel dummyChannel = pusher.getPrivateChannel(subscribedChannel);
                        if (dummyChannel != null) {
                            dummyChannel.trigger(eventName, data);
                            //normal event
                            EventBus.getDefault().post(new MessageHolder(id));
                            pusher.unsubscribe(subscribedChannel);//this will unsubscribe
                        }
                    }

                    @Override
                    public void onAuthenticationFailure(String message, Exception ex) {
                        Timber.d(ex);
                    }

                    @Override
                    public void onEvent(PusherEvent event) {
                    }
                }, eventName);
            }
        } catch (final IllegalStateException e) {
            Timber.d(e);
        }
    }

    public void dispatchEvent(SocketPayload payload) {
        // Unlike sendEvent, nothing is deferred while connecting. Events dispatched before the
        // state is CONNECTED are lost.
        if (!isConnected()) {
            return;
        }
        SocketEvent event = payload.getEvent();
        String id = payload.getKey();
        String channelName;
        switch (event) {
            //conversation
            case MESSAGE_INCOMING:
            case MESSAGE_RECEIVED:
            case MESSAGE_READ:
            case TYPING_BEGAN:
            case TYPING_FINISHED:
                // don't send message to yourself
                if (!isEmptyString(id) && id.equalsIgnoreCase(session.getProfileId())) {
                    return;
                }
                channelName = resolveChannel(id);
                break;
            case STATUS_UPDATE:
            case PASSWORD_CHANGE:
                channelName = resolveChannel(id);
                break;
            default:
                return;
        }

        // Payloads queued below are flagged. When f() dispatches them again, the channel is
        // already in subscribedChannels, so silent && flagged makes triggerEvent send once and
        // then leave the channel. Unflagged payloads leave the subscription in place.
        if (subscribedChannels.contains(channelName)) {
            triggerEvent(channelName, event.getEventName(), gson.toJson(payload.getData()), payload.silent && payload.flagged);
        } else {
            // Only silent payloads, such as the receipt from markReceived, subscribe on demand. A
            // non-silent payload for a channel not yet in subscribedChannels is dropped. This
            // covers markRead and typing events sent before the partner channel was joined.
            if (payload.silent) {
                if (subscribe(channelName, this, SocketEvent.getNames())) {
                    List<SocketPayload> pendingListeners = pendingEvents.get(channelName);
                    if (pendingListeners == null) {
                        pendingListeners = new ArrayList<>();
                    }
                    payload.flagged = true;
                    // Kept per channel until f() reports the subscription succeeded. Nothing here
                    // removes them if the subscription never succeeds.
                    pendingListeners.add(payload);
                    pendingEvents.put(channelName, pendingListeners);
                }
            }
        }
    }

    //endregion

    private String resolveChannel(String id) {
        // Ids starting with "prf::" are mapped through toPrivateChannel. Any other id is used as
        // the channel name unchanged. The id must not be null.
        return !id.startsWith("prf::") ? id : toPrivateChannel(id);
    }

    /**
     * Triggers an event on a subscribed channel.
     *
     * @param channelName - the channel to trigger the event to
     * @param message     - the message to be send
     * @param disconnect  - unsubscribe the channel afterwards
     */
    public void triggerEvent(String channelName, String eventName, String message, boolean disconnect) {

        // No-op when disconnected. With disconnect set, the channel is left even when it did not
        // report b() and nothing was sent.
        if (!isConnected()) {
            return;
        }

        logPublish(channelName, eventName, message);

        PrivateChannel channel = pusher.getPrivateChannel(channelName);
        try {
            if (channel != null && channel.isSubscribed()) {
                channel.trigger(eventName, message);
            }

            if (disconnect) {
                unsubscribeChannel(channelName);
            }

        } catch (final IllegalStateException e) {
            Timber.d(e);
        }
    }

    @Override
    public void triggerChannelEvent(String channelName, String eventName, String message) {

        if (!isConnected()) {
            return;
        }

        logPublish(channelName, eventName, message);

        PresenceChannel channel = pusher.getPresenceChannel(channelName);
        if (channel != null) {
            try {
                if (channel.isSubscribed()) {
                    channel.trigger(eventName, message);
                }
            } catch (final IllegalStateException e) {
                Timber.d(e);
            }
        }
    }

    //endregion

    //subscribed channels, may contain entries with "private-" prefix
    private final Set<String> subscribedChannels = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    /**
     * Subscribes the channel unless it is already subscribed
     *
     * @param channelId - the channel name
     * @return true if the channel is or will be subscribed
     */
    public boolean subscribe(String channelId, PrivateChannelEventListener listener, String... eventNames) {
        if (isEmptyString(channelId)) {
            return false;
        }

        // subscribedChannels is checked first. A channel is added here only when it already
        // reports b(). Otherwise it is added later by the f() callback of the listener passed in.
        if (subscribedChannels.contains(channelId)) {
            return true;
        }

        try {
            Channel channel = pusher.getPrivateChannel(channelId);
            if (channel != null && channel.isSubscribed()) {
                subscribedChannels.add(channelId);
                notifySubscriptionChanged(channelId, true);
                return true;
            }

            try {
                channel = pusher.subscribePrivate(channelId, listener, eventNames);
                return channel != null;
            } catch (IllegalArgumentException e) {
                // An "Already subscribed" rejection counts as success, so dispatchEvent still
                // queues its payload. Any other IllegalArgumentException returns false.
                if (e.getMessage() != null && e.getMessage().startsWith("Already subscribed")) {
                    return true;
                }
                return false;
            }
        } catch (final Exception e) {
            Timber.d(e);
        }
        return false;
    }

    //region unsubscribing

    /**
     * Unsubscribe the given channel name
     *
     * @param channelID - the channel name to unsubscribe
     */
    public void unsubscribeChannel(String channelID) {
        unsubscribeInternal(channelID, true);
    }

    /**
     * Function to remove the subscription to the channel name, in pusher
     *
     * @param channelId            - the channel name
     * @param removeFromSubscribed - if its true then it will remove channelId from list of channels stored
     */
    public void unsubscribeInternal(String channelId, boolean removeFromSubscribed) {

        if (isEmptyString(channelId)) {
            return;
        }
        // Listeners are told false before pusher.l is called. Empty names are ignored above.
        notifySubscriptionChanged(channelId, false);

        pusher.unsubscribe(channelId);
        if (removeFromSubscribed) {
            subscribedChannels.remove(channelId);
        }
    }

    /**
     * Will loop through list of channels stored and remove the subscription of them
     */
    public void unsubscribeAll() {
        // Nothing happens while disconnected. subscribedChannels then keeps its entries, and later
        // subscribe calls treat those channels as already subscribed.
        if (!isConnected() || isEmptyCollection(subscribedChannels)) {
            return;
        }

        try {
            for (Iterator<String> iterator = subscribedChannels.iterator(); iterator.hasNext(); ) {
                String channelId = iterator.next();
                // Removed through the iterator and unsubscribed with removeFromSubscribed false,
                // so the set is not modified twice per channel.
                iterator.remove();
                unsubscribeInternal(channelId, false);
            }
        } catch (ConcurrentModificationException e) {
            Timber.d(e);
        }
    }

    /**
     * Unsubscribe given conversation - uses default channel type.
     *
     * @param conversation - the conversation
     */
    public void unsubscribeConversation(Conversation conversation) {
        if (conversation == null) {
            return;
        }
        unsubscribeChannel(conversation.getDefaultPusherChannel());
    }

    public void unsubscribePrivateChannels(List<String> channelIds) {
        // channelIds must not be null. Each id is converted with toPrivateChannel before being
        // dropped from subscribedChannels.
        for (String id : channelIds) {
            String channel = toPrivateChannel(id);
            pusher.unsubscribe(channel);
            subscribedChannels.remove(channel);
        }
    }

    //endregion

    //region connection management

    private String userId;

    /**
     * If not yet connected, will establish connection to pusher websocket server
     */
    public void connect() {
        if (isConnected()) {
            return;
        }

        if (session.isAuthenticated()) {
            // userId is refreshed from the session before anything else, because a() treats an
            // empty userId as logged out and stops. The own private channel is requested before
            // the connection call.
            userId = session.getProfileId();
            subscribe(toPrivateChannel(userId), this, eventNamesToSubscribe());

            // While the state is DISCONNECTING, the call is not made now. reconnectPending makes
            // a() repeat it once DISCONNECTED arrives.
            if (pusher.getConnection().getState() == ConnectionState.DISCONNECTING) {
                //try after we confirm disconnection
                reconnectPending.set(true);
            } else {
                pusher.connect(this, ConnectionState.ALL);
            }
        }
    }

    private String[] eventNamesToSubscribe() {
        List<String> eventNames;
        // With the flag cache set, only the three client events are bound. Otherwise every
        // SocketEvent name is bound, plus the three server events handled at the top of m().
        // SocketEvent.listNames() must return a modifiable list, because entries are appended to
        // it.
        if (BaseApp.getFlagCache()) {
            eventNames = new ArrayList<>();
            eventNames.add(CLIENT_USER_QUIZ_COMPLETED);
            eventNames.add("client-user_avatar_completed");
            eventNames.add("client-user_avatar_failed");
        } else {
            eventNames = SocketEvent.listNames();
            eventNames.add("admin_profile_update");
            eventNames.add("magicline_changes_update");
            eventNames.add("runtastic-new-activity");
        }
        return eventNames.toArray(new String[0]);
    }

    private void initPusher() {
        final Authorizer authorizer = createAuthorizer();
        final PusherOptions options = new PusherOptions().setUseTLS(true).setAuthorizer(authorizer).setCluster("eu");
        this.pusher = new Pusher("YOUR_PUSHER_KEY", options);
    }

    private Authorizer createAuthorizer() {
        authorizer = new HttpAuthorizer("https://rest.example/api/pusher/auth");
        // The field must be assigned before this call, because updateAuthHeader returns early
        // while it is null.
        updateAuthHeader();
        return authorizer;
    }

    private void updateAuthHeader() {
        if (authorizer == null) {
            return;
        }

        Map<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("x-access-token", accessToken);
        authorizer.setHeaders(requestHeaders);
    }

    public void setAccessToken(String accessToken) {
        // The auth header is rebuilt only when the token actually changes.
        if (!EqualityUtils.stringsEqual(this.accessToken, accessToken)) {
            this.accessToken = accessToken;
            updateAuthHeader();
        }
    }

    public void sendPresence(OnlineStatus status) {
        // Presence jobs are skipped for logged-out sessions and when the flag cache is set.
        if (session.isAuthenticated() && !BaseApp.getFlagCache()) {
            jobScheduler.addJobInBackground(new UserStatusJob(status));
        }
    }
    //endregion

    //region listeners
    @Override
    public void onConnectionStateChange(final ConnectionStateChange stateChange) {
        // Logged out: stop is called, and state listeners are not told about this change.
        if (isEmptyString(userId)) {
            //we are logged out
            stop();
            return;
        }

        if (!isEmptyCollection(stateListeners)) {
            for (final StateListener stateListener : stateListeners) {
                stateListener.onStateChanged(stateChange);
            }
        }
        if (stateChange.getCurrentState() == ConnectionState.CONNECTED) {
            //if anything before this was scheduled cancel it
            reconnectPending.set(false);
            sendPresence(OnlineStatus.online);
            // check for deferred messages
            flushDeferred();
        } else {
            if (stateChange.getCurrentState() == ConnectionState.DISCONNECTED) {
                // reconnectPending is cleared only on CONNECTED, in stop and in
                // disconnectIfUnused. Each DISCONNECTED seen while it is still set repeats the
                // connection call.
                if (reconnectPending.get()) {
                    //we are waiting for disconnect to reconnect
                    pusher.connect(this, ConnectionState.ALL);
                }
            }
        }
    }

    @Override
    public void onError(String message, String code, Exception e) {
    }

    @Override
    public void onAuthenticationFailure(String message, Exception e) {
        Timber.e("onAuthenticationFailure " + message);
    }
    //endregion

    @Override
    public void remove(String channelName) {
        if (isEmptyString(channelName)) {
            return;
        }

        if (isConnected()) {
            // Only attempted while connected. Empty names are ignored above.
            pusher.unsubscribe(channelName);
        }
    }

    @Override
    public void unregister(String channelName) {
        if (isEmptyString(channelName)) {
            return;
        }

        // Only attempted while connected, and only for a channel that reports b().
        if (isConnected()) {
            PresenceChannel channel = pusher.getPresenceChannel(channelName);
            if (channel != null && channel.isSubscribed()) {
                User member = channel.getMe();
                if (member != null) {
                    // Announces leaving with "xuser:" plus the member value before calling
                    // pusher.l. This pairs with the "user:" message sent on join in isAcquired.
                    channel.trigger("client-hr", "xuser:" + member.getId());
                }
                pusher.unsubscribe(channelName);
            }
        }
    }

    @Override
    public boolean tryAcquire(String channelName, LivestreamListener listener, String... eventNames) {
        if (!isConnected()) {
            return false;
        }
        try {
            // true only means the call did not throw. It does not confirm that the subscription
            // succeeded.
            pusher.subscribePresence(channelName, new LivestreamPusherListener(listener, gson), eventNames);
            return true;
        } catch (final Throwable t) {
            Timber.d(t);
            return false;
        }
    }

    @Override
    public boolean isAcquired(String channelName, LivestreamListener listener) {
        if (isEmptyString(channelName)) {
            return false;
        }

        try {
            Channel channel = pusher.getPresenceChannel(channelName);
            // false is returned only here, after onStart, when the channel already reports b().
            // Every other path returns true, including caught exceptions.
            if (channel != null && channel.isSubscribed()) {
                if (listener != null) {
                    listener.onStart();
                }
                return false;
            }
            try {
                pusher.subscribePresence(channelName, new PresenceChannelEventListener() {
                    @Override
                    public void userSubscribed(final String channelId, final User member) {

                    }

                    @Override
                    public void onUsersInformationReceived(String channelId, Set<User> users) {
                    }

                    @Override
                    public void onSubscriptionSucceeded(String channelId) {
                        Log.d("DBG", "onSubscriptionSucceeded: " + channelId + " (DsHr)");
                        PresenceChannel presenceChannel = pusher.getPresenceChannel(channelId);
                        if (presenceChannel != null) {
                            if (listener != null) {
                                listener.onStart();
                            }
                            LivestreamUser identity = presenceChannel.getMe().getInfo(LivestreamUser.class);
                            // Sent after onStart as the join announcement. It pairs with the
                            // "xuser:" message in unregister.
                            presenceChannel.trigger("client-hr", "user:" + gson.toJson(identity));
                        }
                    }

                    @Override
                    public void userUnsubscribed(final String channelId, final User member) {

                    }

                    @Override
                    public void onAuthenticationFailure(final String message, final Exception e) {

                    }

                    @Override
                    public void onEvent(PusherEvent event) {
                        String channel = event.getChannelName();
                        String eventName = event.getEventName();
                        notifyRawEvent(event);
                        if (!isEmptyString(eventName) && !isEmptyString(channel)) {
                            if ("client-users-disconnect".equals(eventName)) {
                                pusher.unsubscribe(channel);
                                if (listener != null) {
                                    listener.onDisconnected();
                                }
                            }
                        }
                    }
                }, "client-users-disconnect");
            } catch (final IllegalArgumentException e2) {
            }
        } catch (final Exception e1) {
            Timber.d(e1);
        }
        return true;
    }

    //region listener interfaces
    public interface LivestreamEvent {
    }

    public interface StateListener {
        /**
         * Called when the connection state changes
         *
         * @param state - the state
         */
        void onStateChanged(ConnectionStateChange state);

        void onSubscriptionChanged(String channelName, boolean success);
    }

    /**
     * Allows to listen to some pusher events of specific type on specific channel
     */
    public interface PusherEventListener extends MessageIncomingListener, MessageReceivedListener, MessageReadListener, ProfileStatusListener,
            TypingStartedListener, TypingStoppedListener, ConversationListener {
    }

    /**
     * Listener for a incoming message
     */
    public interface MessageIncomingListener {
        /**
         * If the new message event be sent to the client
         *
         * @param channel  - the channel id
         * @param activity the message
         */
        void onMessageIncoming(String channel, UserActivity activity);

        /**
         * If the id (string) of the new message event be sent to the client
         * The client must request the id directly from the server
         *
         * @param channel - the channel id
         * @param id      the message id
         */
        default void onMessageIdIncoming(String channel, String id) {
        }
    }

    /**
     * Listener for a received message
     */
    public interface MessageReceivedListener {
        /**
         * If the activity be sent to the client
         *
         * @param channel  - the channel id
         * @param activity the message
         */
        void onMessageReceived(String channel, UserActivity activity);
    }

    /**
     * Listener for a read message
     */
    public interface MessageReadListener {
        /**
         * If the activity be sent to the client
         *
         * @param channel  - the channel name
         * @param activity the message
         */
        void onMessageRead(String channel, UserActivity activity);
    }

    /**
     * The profile status listener allows registered users to get notified when a user is online
     */
    public interface ProfileStatusListener {
        /**
         * Gets called when the status of a profile changes
         *
         * @param id     the user id
         * @param status the online status
         */
        void onStatusChanged(String id, OnlineStatus status);
    }

    /**
     * The conversation listener allows registered users to get notified about conversation changes
     */
    public interface ConversationListener {
        void onConversationUpdated(String id);

        /**
         * Gets called when the current user has been kicked from a conversation
         */
        void onConversationKicked(String id);

        /**
         * Gets called when a conversation gets deleted
         */
        void onConversationDeleted(String id);
    }

    public interface TypingStartedListener {
        /**
         * Called when a conversation partner started to write a message
         *
         * @param channel the channel the client is subscribed to
         */
        void onTypingStarted(String channel);
    }

    public interface TypingStoppedListener {
        /**
         * Called when a conversation partner stopped to write a message
         *
         * @param channel the channel the client is subscribed to
         */
        void onTypingStopped(String channel);
    }

    public interface QuizListener {
        void onQuizCompleted();

        void onCompletionCreated();
    }
    //endregion

}
