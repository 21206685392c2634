package app.webrtc.signaling;

/**
 * Possible types of WebRTC SDP.
 */
public enum SdpType {
    /**
     * Each constant's annotation holds the same lowercase text as its name.
     */
    @B5.c_2("offer")
    offer,

    @B5.c_2("answer")
    answer,
}
