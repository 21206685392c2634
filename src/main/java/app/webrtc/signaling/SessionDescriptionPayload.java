package app.webrtc.signaling;

public class SessionDescriptionPayload {
    @B5.c_2("type")
    public SdpType type;

    @B5.c_2("sdp")
    public String sdp;

    public SessionDescriptionPayload(SdpType type, String sdp) {
        this.type = type;
        this.sdp = sdp;
    }

    @Override
    public String toString() {
        // Prints only the SDP text, or "null"; the type is left out.
        return "" + sdp;
    }
}
