// Stand-in for WebRTC's SessionDescription: an offer or answer as the signalling messages carry it.
package org.webrtc;

public class SessionDescription {
    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }

    public enum Type {
        OFFER, ANSWER
    }
}
