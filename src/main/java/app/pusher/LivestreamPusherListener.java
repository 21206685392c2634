/*
 * Receives events from a Pusher presence channel, decodes the two member-list events it recognises
 * from JSON with Gson, and forwards them to a LivestreamListener. A successful subscription
 * triggers the listener's onStart. Authentication failures, user join and leave callbacks, and
 * user-set information are ignored. Malformed JSON is logged together with the raw payload instead
 * of being propagated, so one bad event does not stop later ones.
 */
package app.pusher;

import hr.velraria.LivestreamListener;

import com.pusher.client.channel.PresenceChannelEventListener;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.User;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.lorletec.common.model.LivestreamUsersEvent;
import de.lorletec.common.model.LivestreamsHrEvent;

import java.util.List;
import java.util.Set;

import logging.Logger;

public class LivestreamPusherListener implements PresenceChannelEventListener {
    /**
     * Public and replaceable from outside; onSubscriptionSucceeded skips onStart when it is null.
     */
    public LivestreamListener listener;
    private Gson gson;

    public LivestreamPusherListener(LivestreamListener livestreamListener, Gson gson) {
        this.listener = livestreamListener;
        this.gson = gson;
    }

    @Override
    public void onAuthenticationFailure(String str, Exception exc) {
    }

    @Override
    public void onEvent(PusherEvent channelEvent) {
        channelEvent.getChannelName();
        String event = channelEvent.getEventName();
        String data = channelEvent.getData();
        // Event names other than the two below are dropped without logging.
        if (event.equals("member_list_hr")) {
            try {
                // The payload is a JSON array. The anonymous TypeToken subclass keeps the element
                // type LivestreamsHrEvent, which a plain class literal would lose through erasure.
                this.listener.onHrBatch((List) this.gson.fromJson(data, new TypeToken<List<LivestreamsHrEvent>>() {
                }.getType()));
            } catch (JsonSyntaxException e) {
                Logger.e(e, "Content received from pusher: %s", data);
            }
        } else if (event.equals("member_list_update")) {
            try {
                // The update payload is a single JSON object, so it is decoded straight to
                // LivestreamUsersEvent.
                this.listener.onUserUpdate((LivestreamUsersEvent) this.gson.fromJson(data, LivestreamUsersEvent.class));
            } catch (JsonSyntaxException e) {
                Logger.e(e, "Content received from pusher: %s", data);
            }
        }
    }

    @Override
    public void userSubscribed(String str, User userInfo) {
    }

    @Override
    public void userUnsubscribed(String str, User userInfo) {
    }

    @Override
    public void onUsersInformationReceived(String str, Set<User> users) {
    }

    @Override
    public void onSubscriptionSucceeded(String str) {
        LivestreamListener livestreamListener = this.listener;
        if (livestreamListener != null) {
            livestreamListener.onStart();
        }
    }
}
