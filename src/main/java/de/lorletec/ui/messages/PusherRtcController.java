/*
 * Relays WebRTC call signaling for one conversation over Pusher channels and turns channel events
 * into ChatEventListener callbacks. initialize must run first: it builds the presence, private and
 * per-user channel names and fills the profile and peer maps from the conversation members, which
 * every later send and receive relies on. subscribe then attaches presence handlers that decode
 * offers, answers, ICE candidates and media status addressed to this user, plus a listener for
 * incoming messages, member-leave and remote-action events. Offers, answers and queued candidates
 * go out on the presence channel only to peers marked active, and unsubscribe detaches everything.
 */
package de.lorletec.ui.messages;

import listeners.ChatEventListener;
import app.chat2.SocketEvent;
import app.message.ConversationIds;
import app.message.Post;
import app.pusher.PusherService;
import app.util.CloudinaryUrls;
import app.util.EmptyUtils;
import app.util.StringUtils;
import app.webrtc.signaling.CallInfo;
import app.webrtc.signaling.MediaStatusMessage;
import app.webrtc.signaling.PeerInfo;
import app.webrtc.signaling.SdpType;
import app.webrtc.signaling.SessionMessage;
import app.webrtc.signaling.SignalingCandidateMessage;
import app.webrtc.signaling.SignalingMessage;
import logging.Logger;

import com.pusher.client.channel.PrivateChannel;
import com.pusher.client.channel.PrivateChannelEventListener;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.User;

import android.os.Handler;
import android.os.HandlerThread;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import de.lorletec.core.api.gson.DefaultGson;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PusherRtcController {

    private PusherService pusherClient;
    private Gson gson;
    private ChatEventListener listener;
    private String userId;
    private String presenceChannel;
    private String privateChannel;
    private String conversationChannel;
    private PrivateChannel presenceSubscription;
    private PrivateChannel conversationSubscription;
    private PrivateChannelEventListener channelListener;
    /**
     * True when subscribe found the private channel already open and only bound to it, so
     * unsubscribe unbinds rather than unsubscribing a channel this controller did not open.
     */
    private boolean subscribed;
    private String owner;
    /**
     * Keyed by user id and never holds the local user; a peer's active flag gates answerCall,
     * startCall and addIceCandidate.
     */
    private Map<String, PeerInfo> peers;
    /**
     * Unlike peers, this includes the local user and is used only to look up usernames and avatars
     * for notifications.
     */
    private Map<String, Profile> profiles;
    private String conversationId;
    private int avatarSize;

    /**
     * Looper thread on which addIceCandidate runs its sends, moving them off the caller's thread.
     */
    private HandlerThread signalingThread;
    private Handler signalingHandler;

    public PusherRtcController(PusherService pusherService, Gson gson, String userId, int avatarSize) {
        this.pusherClient = pusherService;
        this.userId = userId;
        this.gson = gson;
        this.avatarSize = avatarSize;
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive, so the Handler could not be built otherwise.
        signalingThread = new HandlerThread("pusher-rtc");
        signalingThread.start();
        signalingHandler = new Handler(signalingThread.getLooper());
    }

    /**
     * Needs initialize first, since conversationChannel is set there; the payload uses the
     * TV_MANAGE event that the channel listener decodes back into onRemoteMessage(action, id).
     */
    public void connectConversation(String id) {
        pusherClient.triggerEvent(conversationChannel, SocketEvent.TV_MANAGE.getEventName(),
                gson.toJson(new ActionParams("connect_conv", id)), false);
    }

    public void initialize(Conversation conversation, ChatEventListener listener) {
        this.listener = listener;
        // Presence and private channels share the conversation's suffix, while conversationChannel
        // uses the user's suffix; for a suffix s this gives "presence-s" and "private-s".
        String suffix = StringUtils.toChannelSuffix(conversation.getId());
        presenceChannel = "presence-" + suffix;
        privateChannel = "private-" + suffix;
        suffix = StringUtils.toChannelSuffix(userId);
        conversationChannel = "private-" + suffix;
        owner = conversation.getOwner();
        conversationId = conversation.getId();
        List<Profile> profiles = conversation.getMemberProfiles();
        peers = Collections.synchronizedMap(new HashMap<String, PeerInfo>(profiles.size()));
        this.profiles = Collections.synchronizedMap(new HashMap<String, Profile>(profiles.size()));
        for (Profile p : profiles) {
            String id = p.getId();
            this.profiles.put(id, p);
            // The local user stays in profiles but gets no PeerInfo, so no signaling can be
            // addressed to itself.
            if (!id.equals(userId)) {
                peers.put(id, new PeerInfo(id, p.getUsername(), p.getAvatar(0)));
            }
        }
    }

    /**
     * The userId parameter is the sender and shadows the field; for an unknown sender the listener
     * still gets the CallInfo with only roomId and region set.
     */
    public void notifyIncomingMessage(String msgI, String msgF, String userId) {
        CallInfo ci = new CallInfo();

        ci.roomId = msgI;
        ci.region = msgF;
        Profile p = this.profiles.get(userId);
        if (p != null) {
            ci.userId = p.getUsername();
            ci.token = p.getAvatar(avatarSize);
        }
        listener.onRemoteUserConnected(ci);
    }

    public void answerCall(String userId, String sdp, Boolean mic, Boolean cam) {
        PeerInfo peer = peers.get(userId);
        // Messages for an unknown or inactive peer are dropped without any error reaching the
        // caller.
        if (peer != null && peer.active) {
            sendAnswerMessage(userId, new SessionMessage(this.userId, SdpType.answer, sdp, mic, cam));
        }
    }

    public void addIceCandidate(String userId, SignalingCandidateMessage candidate) {
        PeerInfo peer = peers.get(userId);
        if (peer != null && peer.active) {
            // The activity check runs here and again on the signaling thread, because the presence
            // handler can mark the peer inactive between posting and running.
            candidate.from = this.userId;
            signalingHandler.post(new Runnable() {
                @Override
                public void run() {
                    sendIceCandidateIfReady(peer, candidate);
                }
            });
        }
    }

    private void sendIceCandidateIfReady(PeerInfo peer, SignalingCandidateMessage candidate) {
        if (peer == null || !peer.active) {
            return;
        }
        candidate.setTo(peer.id);
        sendIceCandidate(candidate);
    }

    public void startCall(String userId, String sdp, Boolean mic, Boolean cam) {
        // The message is built before the peer check and simply discarded when the peer is unknown
        // or inactive.
        SessionMessage sm = new SessionMessage(this.userId, SdpType.offer, sdp, mic, cam);

        PeerInfo peer = peers.get(userId);
        if (peer == null || !peer.active) {
            return;
        }
        sendOfferMessage(userId, sm);
    }

    /**
     * Unlike addIceCandidate, this skips the peer check and the signaling thread, sending one
     * event per candidate directly on the caller's thread.
     */
    public void sendIceCandidates(String to, ArrayList<SignalingCandidateMessage> candidates) {
        if (EmptyUtils.isEmptyCollection(candidates)) {
            return;
        }
        for (SignalingMessage message : candidates) {
            pusherClient.triggerChannelEvent(presenceChannel,
                    SocketEvent.VIDEO_CALL_ICE_CANDIDAT.getEventName(), gson.toJson(message.setTo(to)));
        }
    }

    public void updateStatus(String peerId, Boolean mic, Boolean cam) {
        // The message carries no recipient, so every member on the presence channel receives it.
        sendStatus(new MediaStatusMessage(peerId, mic, cam));
    }

    /**
     * Known peers are only reactivated; an unknown one is built from the presence user info parsed
     * as a Post, with an avatar URL assembled from thumb id, thumb name and user id when none is
     * given. On a parse failure it returns null.
     */
    private PeerInfo obtainPeer(String userId, User info) {
        PeerInfo peer = peers.get(userId);
        if (peer == null) {
            try {
                Post p = gson.fromJson(info.getInfo(), Post.class);
                peer = new PeerInfo(userId, p.username, p.getThumbName(), p.getThumbId());
                if (peer.avatarUrl == null) {
                    // no avatar url given - create it from parts
                    peer.avatarUrl = CloudinaryUrls.build(peer.thumbId, peer.thumbName, peer.id, 0, 0, 0);
                }
                // Cached only after a successful parse, so a bad payload is parsed again on the
                // next presence event.
                peers.put(userId, peer);
            } catch (JsonSyntaxException e) {
                Logger.e(e, "Invalid Ice: %s", info.getInfo());
                peer = null;
            }
        }
        if (peer != null) {
            // This is the only place in this class that sets active to true, for new and existing
            // peers alike.
            peer.active = true;
        }
        return peer;
    }

    private void sendAnswerMessage(String userId, SessionMessage message) {
        pusherClient.triggerChannelEvent(presenceChannel, SocketEvent.VIDEO_CALL_ANSWER.getEventName(),
                gson.toJson(message.setTo(userId)));
    }

    private void sendIceCandidate(SignalingCandidateMessage candidate) {
        pusherClient.triggerChannelEvent(presenceChannel, SocketEvent.VIDEO_CALL_ICE_CANDIDAT.getEventName(),
                gson.toJson(candidate));
    }

    private void sendOfferMessage(String userId, SessionMessage message) {
        pusherClient.triggerChannelEvent(presenceChannel, SocketEvent.VIDEO_CALL_SDP.getEventName(),
                gson.toJson(message.setTo(userId)));
    }

    private void sendStatus(MediaStatusMessage message) {
        pusherClient.triggerChannelEvent(presenceChannel, SocketEvent.VIDEO_CALL_STATUS.getEventName(),
                gson.toJson(message));
    }

    public void subscribe() {

        // Each callback below handles a different presence payload; go by the type each body
        // decodes rather than the callback name.
        pusherClient.subscribeVideoCall(presenceChannel, new app.chat2.ChatEventListener() {
            @Override
            public void onMessage(User u) {
                // The peer stays in the map but inactive, so sends to it are dropped until
                // obtainPeer reactivates it.
                String id = u.getId();
                PeerInfo peer = peers.get(id);
                if (peer != null) {
                    // mark peer that is not in the video call
                    peer.active = false;
                }

                // notify that a peer left the channel
                if (listener != null) {
                    listener.onPeerLeft(id);
                }
            }

            @Override
            public void onTypingStarted(String data) {
                // triggered when a peer sends an answer
                if (listener == null) {
                    return;
                }
                try {
                    SessionMessage sm = gson.fromJson(data, SessionMessage.class);
                    // Every member shares the presence channel, so messages whose to field is not
                    // this user are ignored, as are those without an SDP.
                    if (sm == null || sm.sdp == null || !userId.equals(sm.to)) {
                        return;
                    }
                    PeerInfo peer = peers.get(sm.from);
                    // Answers from senders not in peers never reach the listener.
                    if (peer == null) {
                        return;
                    }
                    listener.onAnswerReceived(peer, sm);
                } catch (JsonSyntaxException e) {
                    Logger.e(e, "Invalid Answer: %s", data);
                }
            }

            @Override
            public void onTypingFinished(String data) {
                // triggered when ice candidat is send
                if (listener == null) {
                    return;
                }
                try {
                    SignalingCandidateMessage sm = gson.fromJson(data, SignalingCandidateMessage.class);
                    // Candidates are not checked against peers, only against the recipient.
                    if (sm == null || !userId.equals(sm.to)) {
                        return;
                    }
                    listener.applyIceCandidate(sm.from, sm);
                } catch (JsonSyntaxException e) {
                    Logger.e(e, "Invalid Ice: %s", data);
                }
            }

            @Override
            public void onStatusUpdate(String data) {
                // triggered when a peer sends an offer
                if (listener == null) {
                    return;
                }
                try {
                    SessionMessage sm = gson.fromJson(data, SessionMessage.class);
                    if (sm == null || sm.sdp == null || !userId.equals(sm.to)) {
                        return;
                    }
                    // The sender is not checked here, so the listener gets null as the peer when
                    // the sender is not in peers.
                    listener.onOfferReceived(peers.get(sm.from), sm);
                } catch (JsonSyntaxException e) {
                    Logger.e(e, "Invalid Offer: %s", data);
                }
            }

            @Override
            public void onUsersChanged(Set<User> infos) {
                // The local user is skipped and every other member is created or reactivated;
                // onSessionStart fires once afterwards, even for an empty set.
                for(User u : infos) {
                    String id = u.getId();
                    if (userId.equals(id)) {
                        continue;
                    }
                    obtainPeer(id, u);
                }
                if (listener != null) {
                    listener.onSessionStart();
                }
            }

            @Override
            public void onConversationDeleted(String data) {
                // triggered when video/audio status is changed
                if (listener == null) {
                    return;
                }
                try {
                    MediaStatusMessage sm = gson.fromJson(data, MediaStatusMessage.class);
                    // Status from senders not in peers is ignored, but inactive peers still pass.
                    if (sm == null || !peers.containsKey(sm.from)) {
                        return;
                    }
                    listener.onStreamStateChanged(sm);
                } catch (JsonSyntaxException e) {
                    Logger.e(e, "Invalid Status: %s", data);
                }
            }

            @Override
            public void onUserJoined(User u) {
                // called when the peer joined the channel
                String id = u.getId();
                // obtainPeer returns null when the user info fails to parse, and that null is
                // passed to onPeerReset.
                PeerInfo peer = obtainPeer(id, u);
                if (listener != null) {
                    listener.onPeerReset(peer);
                }
            }
        });

        // listens for events on the private conversation and user channels
        channelListener = new PrivateChannelEventListener() {
            @Override
            public void onSubscriptionSucceeded(String s) {}

            @Override
            public void onAuthenticationFailure(String s, Exception e) {}

            @Override
            public void onEvent(PusherEvent channelEvent) {

                if (listener == null) {
                    // no listener attached anymore - so there is no point in processing the events
                    return;
                }

                String data = channelEvent.getData();
                String name = channelEvent.getEventName();
                try {
                    // Dispatch is by event name; any other name falls through with no effect.
                    if (SocketEvent.MESSAGE_INCOMING.getEventName().equals(name)) {
                        UserActivity activity = gson.fromJson(data, UserActivity.class);

                        // only messages from other users that are not system messages
                        if (activity == null || EmptyUtils.isEmptyString(activity.getOwnerId())
                                || activity.getOwnerId().equals(userId)
                                || !ActivityType.MESSAGE.equals(activity.getActivityType())
                                || (activity.getSettings() != null && activity.getSettings().isSystemMessage())) {
                            return;
                        }
                        // The activity id becomes roomId and its body becomes region in the
                        // CallInfo.
                        notifyIncomingMessage(activity.getId(), activity.getBody(), activity.getOwnerId());
                    } else if (SocketEvent.CONVERSATION_USER_LEAVE.getEventName().equals(name)) {
                        ConversationIds ci = gson.fromJson(data, ConversationIds.class);
                        if (ci == null || EmptyUtils.isEmptyString(ci.conversation_id)) {
                            return;
                        }
                        // conversationChannel is named from the user, not the conversation, so
                        // leave events for other conversations arrive here and are skipped.
                        if (!ci.conversation_id.equals(conversationId)) {
                            return;
                        }
                        CallInfo info = new CallInfo();
                        // roomId carries the member's profile id, and the profile lookup fills
                        // username and avatar when known.
                        info.roomId = ci.profile_id;
                        Profile p = profiles.get(ci.profile_id);
                        if (p != null) {
                            info.userId = p.getUsername();
                            info.token = p.getAvatar(avatarSize);
                        }
                        listener.onInviteRequested(info);
                    } else if (SocketEvent.TV_MANAGE.getEventName().equals(name)) {
                        // A null parse result is ignored; otherwise action and id are forwarded
                        // unchecked.
                        ActionParams params = DefaultGson.fromJson(gson, data, ActionParams.class);
                        if (params == null) {
                            return;
                        }
                        listener.onRemoteMessage(params.action, params.id);
                    }
                } catch (JsonSyntaxException e) {
                    // Only JSON syntax errors are caught; they cover all three branches and are
                    // logged with the raw data.
                    Logger.e(e, "Content received from pusher: %s", data);
                }
            }
        };

        // An open private channel is reused by binding MESSAGE_INCOMING to it; otherwise a new
        // subscription is made for that event, and the subscribed flag records which path ran.
        presenceSubscription = pusherClient.findChannel(privateChannel);
        if (presenceSubscription != null) {
            subscribed = true;
            presenceSubscription.bind(SocketEvent.MESSAGE_INCOMING.getEventName(), channelListener);
        } else {
            subscribed = false;
            pusherClient.subscribe(privateChannel, channelListener, SocketEvent.MESSAGE_INCOMING.getEventName());
        }

        // The user channel is only joined when it already exists; no subscription is opened for
        // it. Finding it does not change subscribed, which still describes the private channel.
        conversationSubscription = pusherClient.findChannel(conversationChannel);
        if (conversationSubscription != null) {
            conversationSubscription.bind(SocketEvent.CONVERSATION_USER_LEAVE.getEventName(), channelListener);
            conversationSubscription.bind(SocketEvent.TV_MANAGE.getEventName(), channelListener);
        }
    }

    public void unsubscribe(boolean cleanListener) {
        // The presence channel is unsubscribed on every call, while the block below runs only
        // once, because channelListener is cleared at its end.
        pusherClient.unsubscribeChannel(presenceChannel);

        if (channelListener != null) {

            // Mirrors subscribe: a borrowed channel is only unbound, while a channel this
            // controller subscribed to is unsubscribed.
            if (subscribed) {
                if (presenceSubscription != null) {
                    try {
                        presenceSubscription.unbind(SocketEvent.MESSAGE_INCOMING.getEventName(), channelListener);
                    } catch (Throwable t) {
                        // failures while unbinding are ignored
                    }
                }
            } else {
                pusherClient.unsubscribeChannel(privateChannel);
            }

            if (conversationSubscription != null) {
                try {
                    conversationSubscription.unbind(SocketEvent.CONVERSATION_USER_LEAVE.getEventName(), channelListener);
                    conversationSubscription.unbind(SocketEvent.TV_MANAGE.getEventName(), channelListener);
                } catch (Throwable t) {
                    // failures while unbinding are ignored
                }
            }
            channelListener = null;
        }

        if (cleanListener) {
            // With the listener null every handler returns early, and once the looper quits,
            // candidates posted by addIceCandidate are no longer run.
            this.listener = null;
            // only a full cleanup stops the signaling thread
            signalingThread.quit();
        }
    }
}
