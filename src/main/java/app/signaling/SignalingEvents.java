package app.signaling;

import app.webrtc.signaling.PeerInfo;
import app.webrtc.signaling.SessionMessage;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

/**
 * What a {@link PeerConnClient} reports about its peer connections: the local descriptions and
 * candidates to signal, connected and failed peers, and the end of the client.
 */
public interface SignalingEvents {
    void onPeerConnected(String peerId, PeerInfo peer, SessionMessage sdpMessage);

    void onRemoteSessionDescription(String peerId, SessionDescription sdp, boolean isOffer);

    void onIceCandidate(String peerId, IceCandidate iceCandidate);

    void onIceCandidatesRemoved(String peerId, IceCandidate[] candidates);

    void onPeerError(String peerId, boolean isReconnect, String userUid);

    void onUnrecoverableError(String errorMessage);

    void onSignalingClosed();
}
