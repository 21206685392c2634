package app.webrtc.signaling;

public class SessionMessage extends SignalingMessage {
    @B5.c_2("video")
    public Boolean video;

    @B5.c_2("audio")
    public Boolean audio;

    @B5.c_2("sdp")
    public SessionDescriptionPayload sdp;

    /**
     * The flags are primitive here, so these messages never carry a null audio or video.
     */
    public SessionMessage(String from, SdpType type, String sdp, boolean video, boolean audio) {
        this.from = from;
        this.video = video;
        this.audio = audio;
        this.sdp = new SessionDescriptionPayload(type, sdp);
    }
}
