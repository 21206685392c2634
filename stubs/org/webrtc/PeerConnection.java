// Stand-in for WebRTC's PeerConnection: a connection that takes the descriptions set on it but, with no media engine here, cannot create an offer or answer, so it never reaches a peer.
package org.webrtc;

import java.util.List;

/**
 * Keeps only the last remote description it is given, and each observer callback runs at once on
 * the calling thread, while WebRTC answers later on its own signalling thread.
 */
public class PeerConnection {
    private SessionDescription remoteDescription;

    PeerConnection() {
    }

    public void addTrack(MediaStreamTrack track, List<String> streamIds) {
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        sdpObserver.onCreateFailure("no media engine to describe the session");
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        sdpObserver.onCreateFailure("no media engine to describe the session");
    }

    /**
     * Every description is accepted with onSetSuccess, and onSetFailure is never called, while
     * WebRTC checks the description and can fail.
     */
    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        sdpObserver.onSetSuccess();
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        remoteDescription = sdp;
        sdpObserver.onSetSuccess();
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    /** No candidate is gathered or checked here, so a peer's candidate leads nowhere. */
    public void addIceCandidate(IceCandidate candidate) {
    }

    public void removeIceCandidates(IceCandidate[] candidates) {
    }

    public void dispose() {
        remoteDescription = null;
    }

    public interface Observer {
        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onIceConnectionChange(IceConnectionState newState);

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);
    }

    public enum IceConnectionState {
        DISCONNECTED, FAILED
    }

    public static class RTCConfiguration {
        public final List<IceServer> iceServers;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    public static class IceServer {
        public final String uri;
        public final String username;
        public final String password;

        private IceServer(Builder builder) {
            uri = builder.uri;
            username = builder.username;
            password = builder.password;
        }

        public static Builder builder(String uri) {
            return new Builder(uri);
        }

        public static class Builder {
            private final String uri;
            private String username = "";
            private String password = "";

            private Builder(String uri) {
                this.uri = uri;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(this);
            }
        }
    }
}
