package app.webrtc.signaling;

public class SignalingMessage {
    @B5.c_2("from")
    public String from;

    @B5.c_2("to")
    public String to;

    /**
     * Returns this instance so the recipient can be set while chaining.
     */
    public SignalingMessage setTo(String to) {
        this.to = to;
        return this;
    }

}
