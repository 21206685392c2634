package app.webrtc.signaling;

import org.webrtc.SessionDescription;

/**
 * A member of the call's presence channel: who it is, whether it is in the call, and the offer it
 * sent until a peer connection takes it.
 */
public class PeerInfo {
    public final String id;
    public final String name;
    public String avatarUrl;
    public String thumbName;
    public String thumbId;
    /** Set while the member is in the call; only active peers are sent offers, answers and candidates. */
    public boolean active;

    public SessionDescription remoteSdp;
    public SessionMessage sdpMessage;

    public PeerInfo(String id, String name, String avatarUrl) {
        this.id = id;
        this.name = name;
        this.avatarUrl = avatarUrl;
    }

    /**
     * For a member known only by its presence data: the avatar url is left unset, to be built from
     * the thumb parts.
     */
    public PeerInfo(String id, String name, String thumbName, String thumbId) {
        this.id = id;
        this.name = name;
        this.thumbName = thumbName;
        this.thumbId = thumbId;
    }
}
