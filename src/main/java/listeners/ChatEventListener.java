package listeners;

import app.webrtc.signaling.CallInfo;
import app.webrtc.signaling.MediaStatusMessage;
import app.webrtc.signaling.PeerInfo;
import app.webrtc.signaling.SessionMessage;
import app.webrtc.signaling.SignalingCandidateMessage;

/**
 * The call signaling that arrives over the conversation's channels: offers, answers and
 * candidates of the peers, who joins and leaves, media state, chat messages and TV actions.
 */
public interface ChatEventListener {
    void onSessionStart();

    void onPeerReset(PeerInfo peer);

    void onPeerLeft(String peerId);

    void onOfferReceived(PeerInfo peer, SessionMessage sdpMessage);

    void onAnswerReceived(PeerInfo peer, SessionMessage sdpMessage);

    void applyIceCandidate(String peerId, SignalingCandidateMessage message);

    void onStreamStateChanged(MediaStatusMessage message);

    void onRemoteUserConnected(CallInfo callInfo);

    void onInviteRequested(CallInfo callInfo);

    void onRemoteMessage(String type, String id);
}
