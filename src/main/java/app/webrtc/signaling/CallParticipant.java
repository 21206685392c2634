/*
 * Two constructors build either the local participant, which gets a fresh ProxyVideoSink and both
 * media flags on, or a remote one taken from peer info and its session message. close() detaches
 * and drops the sink; it leaves the renderer alone.
 */
package app.webrtc.signaling;

import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoSink;

import app.signaling.ProxyVideoSink;

/**
 * Simple helper class to store information about the user who is participating in the call
 */
public class CallParticipant {
    public String kind;
    public String sessionId;
    public String name;
    public ProxyVideoSink connection;
    public boolean isLocal;

    public SurfaceViewRenderer renderer;
    public boolean showPrefix;

    public boolean hasAudio;
    public boolean hasVideo;

    public CallParticipant(boolean isLocal, String name, String sessionId) {
        this.isLocal = isLocal;
        // The local participant always gets the kind "isMe".
        this.kind = "isMe";
        this.name = name;
        this.connection = new ProxyVideoSink();
        this.sessionId = sessionId;
        this.hasAudio = true;
        this.hasVideo = true;
    }

    public CallParticipant(PeerInfo peerInfo, SessionMessage msg, VideoSink connection) {
        // The peer's id fills kind and its avatarUrl fills sessionId.
        this.kind = peerInfo.id;
        this.sessionId = peerInfo.avatarUrl;
        this.name = peerInfo.name;
        // The sink must be a ProxyVideoSink, otherwise this cast throws ClassCastException.
        this.connection = (ProxyVideoSink) connection;

        // Without a session message the peer is assumed to send both audio and video
        if(msg != null) {
            // A missing (null) flag in the message counts as false.
            this.hasAudio = Boolean.TRUE.equals(msg.audio);
            this.hasVideo = Boolean.TRUE.equals(msg.video);
        } else {
            this.hasAudio = true;
            this.hasVideo = true;
        }
    }

    /**
     * With showPrefix set, the given text goes in front, e.g. "Host" and a stored name "cam1" give
     * "Host cam1"; showPrefix is false until set, so by default only the stored name is returned.
     */
    public String decorateName(String name) {
        if (showPrefix) return name +" "+ this.name;
        return this.name;
    }

    /**
     * Clears the sink's target before dropping it; later calls do nothing because connection is
     * already null.
     */
    public void close() {
        if (connection != null) {
            connection.setTarget(null);
            connection = null;
        }
    }
}
